/*
 * Holds one value of type T each for mobile and desktop.
 */
package nl.galralix.model

interface MobileDesktop<T> {
    val mobile: T

    val desktop: T
}
