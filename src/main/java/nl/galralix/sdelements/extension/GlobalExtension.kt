/*
 * Returns the MobileDesktop's mobile value when isMobile is true, and desktop otherwise.
 */
package nl.galralix.sdelements.extension

import nl.galralix.sdelements.model.MobileDesktop

fun <T> MobileDesktop<T>.getValue(isMobile: Boolean): T = when (isMobile) {
    true -> mobile
    else -> desktop
}
