/*
 * Holds one reusable icon built from a drawable resource.
 */
package nl.galralix.sdelements.component.icon

import nl.galralix.sdelements.R

@Suppress("ktlint:standard:max-line-length")
object DrawableIconMock {
    val PERSON =
        IconType.DrawableIcon(R.drawable.person)
}
