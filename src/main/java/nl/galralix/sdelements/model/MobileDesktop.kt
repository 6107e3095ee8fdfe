/*
 * Holds one value of type T for desktop and one for mobile.
 */
package nl.galralix.sdelements.model

interface MobileDesktop<T> {
    val desktop: T
    val mobile: T
}
