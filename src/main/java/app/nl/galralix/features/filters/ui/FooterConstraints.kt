/*
 * Constraint block that places a content area between a header above and a footer button below.
 */
package app.nl.galralix.features.filters.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FooterConstraints(
    private val header: ConstrainedLayoutReference,
    private val footerButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(header.bottom)
        // With both vertical edges linked, content shorter than the gap is centered between header
        // and footer by the default vertical bias.
        constrainAs.bottom.linkTo(footerButton.top)
        // wrap content, limited to the space between header and footer
        constrainAs.height = Dimension.preferredWrapContent
    }

}
