/*
 * Renders an inspiration list header as a title with an optional view-all button and emoji icon.
 * The position given at bind time is captured, and that position and header are handed to the
 * constructor's callback when the title is clicked.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.features.inspiration.models.InspirationItem
import app.nl.galralix.features.inspiration.models.title.TitleElement
import nl.galralix.extension.getEmoji
import nl.galralix.sdelements.component.icon.IconType
import nl.galralix.sdelements.component.title.TitleElement

class ListHeaderViewHolder(
    override val composeView: ComposeView,
    val onLoadMoreButton: (position: Int, listHeader: InspirationItem.Header) -> Unit
) : ComposeViewHolder(composeView) {
    fun bind(inspirationListHeader: InspirationItem.Header, position: Int) {
        composeView.setContent {
            MaterialTheme {
                // The button title is set only when the header's flag asks for it; otherwise it is
                // null.
                TitleElement(
                    titleElement = TitleElement(
                        title = inspirationListHeader.label,
                        buttonTitle = if(inspirationListHeader.shouldShowAllDealsButton) SDCustomRecyclerViewAdapter.getTranslation("22345.App_InspirationViewAllDeals") else null,
                        iconType = inspirationListHeader.unicodeIcon?.getEmoji()?.let {
                            // An icon is set only when the header has a unicode icon that getEmoji
                            // turns into a non-null value; otherwise the title has no icon.
                            IconType.Emoticon(emoji = it)
                        }
                    ),
                    onClick = {
                        onLoadMoreButton.invoke(position, inspirationListHeader)
                    }
                )
            }
        }
    }
}
