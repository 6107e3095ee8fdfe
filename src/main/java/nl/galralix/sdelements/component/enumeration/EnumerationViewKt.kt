/*
 * Renders a rounded, colored panel with an optional colored title and one or more lists of items,
 * each item an optional tinted checkmark beside text shown through DefaultHtmlTextView.
 * EnumerationView picks its spacing and layout once from the available width. It hands each list
 * to buildEnumerationItemList, which emits one EnumerationItemView per entry. When there are
 * several lists, initializeHolder places them side by side when isTablet holds and stacks them
 * otherwise. The optional click callback travels unchanged from EnumerationView down to every
 * item's text view.
 */
@file:JvmName("EnumerationViewKt")

package nl.galralix.sdelements.component.enumeration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import nl.galralix.extension.convertToColorAlpha
import nl.galralix.sdelements.R
import nl.galralix.sdelements.component.enumeration.model.EnumerationItemPresentable
import nl.galralix.sdelements.component.enumeration.model.EnumerationLabelPresentable
import nl.galralix.sdelements.component.enumeration.model.EnumerationPresentable
import nl.galralix.sdelements.utils.isTablet
import nl.galralix.sdelements.utils.rememberScreenInfo
import nl.galralix.shapes.SDRadius
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.DefaultHtmlTextView
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * onClick defaults to null and is forwarded as is to every item, so callers that omit it pass null
 * into each DefaultHtmlTextView.
 */
@Composable
fun EnumerationView(
    properties: EnumerationPresentable,
    onClick: ((String) -> Unit)? = null
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // The screen type is determined once from the initial width
        val initialWidth = remember { maxWidth }
        // remember has no keys, so screenType and the spacing derived from it stay fixed even if
        // maxWidth changes later, for as long as this composition is kept.
        val screenType = remember { rememberScreenInfo(initialWidth) }
        // The same value is the outer Row's horizontal padding and the panel's inner padding on
        // every side, so tablet panels get both wider margins and more room inside.
        val horizontalSpacing = if (isTablet(screenType)) SDSpacing.spacing4 else SDSpacing.spacing2

        Row(
            modifier = Modifier.padding(horizontal = horizontalSpacing, vertical = SDSpacing.spacing2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // clip comes before background so the color is drawn only inside the rounded corners,
            // and padding follows fillMaxWidth so it insets the content within the colored area.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(SDRadius.radiusMedium))
                    .background(color = convertToColorAlpha(properties.backgroundColor))
                    .fillMaxWidth()
                    .padding(horizontalSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null label shows no title, and the items start directly at the panel's top
                // padding.
                properties.label?.let { labelPresentable ->
                    EnumerationTitle(
                        label = labelPresentable,
                        isTablet = isTablet(screenType)
                    )
                }

                // The number of lists picks the layout: zero shows at most the title, one puts its
                // items straight into the panel, and two or more go through initializeHolder.
                val rows = properties.rows.size

                if (rows == 1) {
                    val enumerationItems = properties.rows.first()
                    buildEnumerationItemList(enumerationItems, onClick = onClick)
                } else if (rows > 1) {
                    initializeHolder(isExpanded = isTablet(screenType)) {
                        properties.rows.forEach { enumerationItems ->
                            if (isTablet(screenType)) {
                                // On tablets each list sits in its own Column with weight 1F, so
                                // every list gets the same weight inside the holder's Row.
                                Column(
                                    modifier = Modifier.weight(1F),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    buildEnumerationItemList(enumerationItems = enumerationItems, onClick = onClick)
                                }
                            } else {
                                // Off tablet, the items of all lists follow one another in the
                                // holder's Column, with no gap between lists beyond each item's
                                // own top padding.
                                buildEnumerationItemList(enumerationItems = enumerationItems, onClick = onClick)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun buildEnumerationItemList(
    enumerationItems: List<EnumerationItemPresentable>,
    onClick: ((String) -> Unit)? = null
) {
    // An empty list emits nothing.
    enumerationItems.forEach { enumerationItem ->
        EnumerationItemView(
            enumerationItem = enumerationItem,
            onClick = onClick
        )
    }
}

@Composable
fun initializeHolder(
    isExpanded: Boolean,
    content: @Composable () -> Unit
) {
    // content runs in exactly one branch: in a Row with spacing4 gaps between lists, or in a
    // top-aligned Column.
    if (isExpanded) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacing4),
            verticalAlignment = Alignment.Top
        ) {
            content()
        }
    } else {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

@Composable
fun EnumerationTitle(
    label: EnumerationLabelPresentable,
    isTablet: Boolean
) {
    SDText(
        label.text,
        when {
            // The larger title style is used only on tablets, and either style is recolored with
            // the label's own color.
            isTablet -> SDTextStyle.componentTitleLarge
            else -> SDTextStyle.componentTitle
        }.modify(
            color = convertToColorAlpha(label.color)
        )
    )
}

@Composable
fun EnumerationItemView(
    enumerationItem: EnumerationItemPresentable,
    onClick: ((String) -> Unit)? = null
) {
    // The top padding also applies to the first item, which keeps it apart from the title or the
    // panel edge.
    Row(
        modifier = Modifier.padding(top = SDSpacing.spacing2),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Any non-null icon shows the same checkmark drawable; only the icon's color is read, and
        // it is used as the tint.
        enumerationItem.icon?.let {
            Image(
                painter = painterResource(id = R.drawable.checkmark),
                contentDescription = "checkmark",
                modifier = Modifier.padding(
                    top = SDSpacing.spacingHalf,
                    end = SDSpacing.spacing2
                ),
                colorFilter = ColorFilter.tint(convertToColorAlpha(it.color))
            )
        }

        val listTextStyle = SDTextStyle.body.modify(
            color = convertToColorAlpha(enumerationItem.label.color)
        )
        // The label color goes in twice, inside the style and as an ARGB int taken from that
        // style, so both carry the same color.
        DefaultHtmlTextView(
            label = enumerationItem.label.text,
            style = listTextStyle,
            textColor = listTextStyle.color.toArgb(),
            modifier = Modifier,
            onClick = onClick
        )
    }
}
