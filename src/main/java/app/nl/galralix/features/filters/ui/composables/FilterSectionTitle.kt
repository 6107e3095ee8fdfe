/*
 * Renders a filter section heading as SDText in the component-title style, with a preview wrapped
 * in MaterialTheme.
 */
package app.nl.galralix.features.filters.ui.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import nl.galralix.typography.SDText
import nl.galralix.typography.SDTextStyle

@Composable
fun FilterSectionTitle(
    label: String,
    modifier: Modifier = Modifier,
) {
    SDText(label, SDTextStyle.componentTitle, modifier)
}

@Composable
@Preview
fun FilterSectionTitlePreview() {
    // The preview needs MaterialTheme around it so that theme values are available when rendering.
    MaterialTheme {
        FilterSectionTitle("Filter section title")
    }
}
