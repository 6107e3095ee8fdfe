/*
 * A list row hosting a Compose view that shows a single right-aligned filter button with an
 * optional badge. The composition strategy is set once when the holder is created. Each bind()
 * replaces the Compose content and then shows or hides the whole row.
 */
package app.nl.galralix.features.planning.viewholders

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.nl.galralix.features.planning.compose.IconBadgeButton
import nl.galralix.color.SDColor
import nl.galralix.spacing.SDSpacing

class FilterSectionViewHolder(val composeView: ComposeView) :
    SDViewHolder(composeView) {

    init {
        // Ties disposal of the composition to the destroyed state of the view tree's lifecycle
        // rather than to detach, so a recycled row keeps its composition while it scrolls off and
        // back.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    /**
     * showFilterButton comes before the required badgeLabel, so a caller that leaves it at its
     * default must pass the later arguments by name.
     */
    fun bind(
        showFilterButton: Boolean = true,
        badgeLabel: String?,
        onFilterButtonClicked: () -> Unit
    ) {
        composeView.setContent {
            // The button text is looked up by translation key inside the composition, each time
            // the content is set.
            val label = getTranslation("36078.App_FilterHomeLabelButton")

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SDColor.white)
                    .padding(                    end = SDSpacing.spacing2,
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                IconBadgeButton(
                    label = label,
                    badgeLabel = badgeLabel,
                    onClick = { onFilterButtonClicked() }
                )
            }
        }
        // GONE removes the row from layout entirely, so a hidden button leaves no blank strip.
        composeView.visibility = if (showFilterButton) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
