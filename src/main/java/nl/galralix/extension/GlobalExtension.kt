package nl.galralix.extension

import nl.galralix.model.MobileDesktop

/**
 * The chosen variant is returned as is; a null value is not replaced by the other one.
 */
fun <T> MobileDesktop<T>.getValue(isMobile: Boolean): T {
    return if (isMobile) {
        mobile
    } else {
        desktop
    }
}

/**
 * An empty string, whatever the receiver holds.
 */
fun String.emptyString(): String = ""
