/*
 * Lays out experiences as a horizontally scrolling Compose row of emoticon buttons, with the same
 * spacing at both ends and between the buttons.
 */
package app.nl.galralix.features.planning.viewholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.nl.galralix.features.search.models.search.Experience
import nl.galralix.sdelements.component.buttons.EmoticonButton
import nl.galralix.spacing.SDSpacing

/**
 * One scrolling row of experience buttons; a tap hands the experience to onItemClick.
 */
@Composable
fun ExperienceList(experiences: List<Experience>, onItemClick: (Experience) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = SDSpacing.spacing2),
        horizontalArrangement = Arrangement.spacedBy(SDSpacing.spacing2)
    ) {
        // The row composes only the buttons in view; each click lambda captures its own
        // experience, so a tap reports the tapped item wherever the row is scrolled.
        items(experiences) { experience ->
            EmoticonButton(
                unicode = experience.unicodeIcon,
                label = experience.label,
                onClick = { onItemClick(experience) }
            )
        }
    }
}
