/*
 * Shows a group of unique selling points in a recycled Compose view and sends taps on them to
 * in-app deep-link navigation. The composition strategy is set once at construction, and each bind
 * replaces the view's content with the given group.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.nl.galralix.features.inspiration.models.usps.USPGroup
import app.nl.galralix.utils.Navigate
import nl.galralix.sdelements.component.banner.usp.model.USPGroupPresentable
import nl.galralix.sdelements.component.banner.usp.model.USPPresentable
import nl.galralix.sdelements.component.banner.usp.ui.UniqueSellingPointView

class InspirationUspViewHolder (
    override val composeView: ComposeView
) : ComposeViewHolder(composeView) {

    init {
        // Keeps the composition alive while the view is detached during scrolling, and disposes of
        // it only when the view tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    fun bind(group: USPGroup) {
        composeView.setContent {
            MaterialTheme {
                UniqueSellingPointView(remember {
                    group as USPGroupPresentable<USPPresentable>
                }, onClick = { url : String ->
                    Navigate.handleInternalDeepLink(url, itemView.context as AppCompatActivity)
                })
            }
        }
    }
}
