/*
 * Pins a layout child's top to its parent's top inside a ConstraintLayout.
 */
package app.nl.galralix.features.filters.ui

import androidx.constraintlayout.compose.ConstrainScope

internal class TopLinkConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
