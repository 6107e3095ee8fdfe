/*
 * Constraint block that pins an element's top edge to its parent's top.
 */
package app.nl.galralix.features.filters.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }

}
