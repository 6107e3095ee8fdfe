/*
 * Renders the search screen's experiences section with Compose inside a RecyclerView row. The view
 * holder keeps one ComposeView, and every bind replaces its whole content with the title and list
 * of the given ExperiencesResponse.
 */
package app.nl.galralix.features.search.ui.viewholder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.nl.galralix.features.inspiration.viewholder.ComposeViewHolder
import app.nl.galralix.features.planning.viewholders.ExperienceList
import app.nl.galralix.features.search.models.search.ExperiencesResponse
import app.nl.galralix.view.interfaces.OnItemClickListener
import nl.galralix.spacing.SDSpacing
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

/**
 * The experiences section of the search screen: an optional title and one row of experience
 * buttons. A tap reports the Experience with position 0 and no view.
 */
class ExperiencesSectionViewHolder(
    override val composeView: ComposeView
) : ComposeViewHolder(composeView) {
    init {
        // Keeps the composition alive until the lifecycle of the view tree is destroyed, instead
        // of disposing it whenever the row leaves the window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    fun bind(experiences: ExperiencesResponse, listener: OnItemClickListener<Any>?) {
        // Each call replaces the previous content, so a recycled row shows only the latest
        // response.
        composeView.setContent {
            MaterialTheme {
                Column(modifier = Modifier.padding(bottom = SDSpacing.spacing2)) {
                    // Without a title only the row of experiences is shown.
                    experiences.title?.let {
                        SDText(
                            text = it,
                            style = SDTextStyle.componentTitle,
                            modifier = Modifier.padding(horizontal = SDSpacing.spacing2, vertical = SDSpacing.spacing1)
                        )
                    }
                    // The listener is captured at bind time, so a new listener takes effect on the
                    // next bind; with no listener a tap does nothing.
                    ExperienceList(experiences = experiences.experiences, onItemClick = { experience ->
                        listener?.onItemClick(null, 0, experience)
                    })
                }
            }
        }
    }
}
