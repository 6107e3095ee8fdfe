/*
 * Shows an enumeration element from the shared component library inside a list row and sends its
 * actions to the app's internal deep link handler, using the hosting activity.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.nl.galralix.utils.Navigate
import nl.galralix.sdelements.component.enumeration.EnumerationView
import nl.galralix.sdelements.component.enumeration.model.EnumerationPresentable

class EnumerationViewHolder(
    override val composeView: ComposeView
) : ComposeViewHolder(composeView) {

    /**
     * Keeps the composition while the row is detached and recycled, and disposes of it only when
     * the view tree lifecycle is destroyed.
     */
    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    /**
     * Each bind replaces the content. The item view's context must be an AppCompatActivity, or the
     * cast throws when an action fires.
     */
    fun bind(enumeration: EnumerationPresentable) {
        composeView.setContent {
            MaterialTheme {
                val presentableEnumeration = remember(enumeration) { enumeration }
                EnumerationView(
                    properties = presentableEnumeration,
                ) { action ->
                    Navigate.handleInternalDeepLink(action, itemView.context as AppCompatActivity)
                }
            }
        }
    }
}
