/*
 * Stateless composables that draw separators between chat messages: a centred date label, a
 * brand-coloured "new message" marker framed by two horizontal rules, and a full-width
 * confirmation text shown through DefaultHtmlTextView. Each takes only its text and shares no
 * state with the others, so they can be placed in any order. A preview stacks all three on a white
 * background.
 */
package nl.galralix.sdelements.component.inbox.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import nl.galralix.color.SDColor
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.DefaultHtmlTextView
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle
import nl.galralix.typography.font.SDFontFamily

@Composable
fun DateDivider(dividerText: String) {
	Row(modifier = Modifier
		.padding(SDSpacing.spacing1)
		.fillMaxWidth(),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top) {
		// The text fills the whole row, so TextAlign.Center rather than the row's Start
		// arrangement decides where the label sits.
		SDText(
			text = dividerText,
			style = SDTextStyle.body.modify(fontFamilyProperty = SDFontFamily.roboto,
				fontWeight = FontWeight.W400,
				color = SDColor.chatBubbleTime,
				textAlign = TextAlign.Center),
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = SDSpacing.spacing1)
		)
	}
}

@Composable
fun NewMessageDivider(text: String) {
	Row(modifier = Modifier
		.padding(SDSpacing.spacing1)
		.fillMaxWidth(),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top) {
		// Both rules use weight(1f), so the width left after the label is split equally between
		// them, which keeps the label centred. For example, in a 300-wide row with a 100-wide
		// label, each rule gets 100. The top padding moves the rule down from the row's top edge.
		Divider(modifier = Modifier
			.weight(1f)
			.padding(top = SDSpacing.spacing1), color = SDColor.brand)
		SDText(
			text = text,
			style = SDTextStyle.caption.modify(fontWeight = FontWeight.W900, color = SDColor.brand),
			modifier = Modifier
				.wrapContentWidth()
				.padding(horizontal = SDSpacing.spacing1)
		)
		// This rule mirrors the first one; without it the label would be pushed to the row's end.
		Divider(modifier = Modifier
			.weight(1f)
			.padding(top = SDSpacing.spacing1), color = SDColor.brand)
	}
}

@Composable
fun MessageSentConfirmationDivider(message: String) {
	// DefaultHtmlTextView takes its colour as an ARGB Int, so the style's Compose Color is
	// converted with toArgb.
	DefaultHtmlTextView(
		label = message,
		style = SDTextStyle.messageSentConfirmation,
		textColor = SDTextStyle.messageSentConfirmation.color.toArgb(),
		modifier = Modifier.fillMaxWidth(1f))
}

/**
 * The background is set explicitly because the dividers draw none of their own.
 */
@Preview
@Composable
fun DividersPreview() {
	Column(modifier = Modifier
		.background(SDColor.white)
		.padding(SDSpacing.spacing1),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start) {
		DateDivider("Vandaag")
		NewMessageDivider("Nieuw bericht")
		DateDivider("10-03-2021")
		// This label contains break and bold tags, so the preview shows how markup in the message
		// is handled.
		MessageSentConfirmationDivider("Bedankt voor je bericht! We reageren doorgaans <br/><b>binnen 24 uur</b>")
	}
}
