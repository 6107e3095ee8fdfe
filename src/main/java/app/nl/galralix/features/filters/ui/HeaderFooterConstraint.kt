/*
 * Constrains a layout child to sit between a header's bottom and a footer button's top inside a
 * ConstraintLayout.
 */
package app.nl.galralix.features.filters.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeaderFooterConstraint(
    private val header: ConstrainedLayoutReference,
    private val footerButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(header.bottom)
        constrainAs.bottom.linkTo(footerButton.top)
        // The child wraps its content but never grows beyond the space between those two links.
        constrainAs.height = Dimension.preferredWrapContent
    }
}
