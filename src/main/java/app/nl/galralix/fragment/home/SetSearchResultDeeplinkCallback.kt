/*
 * A single shared callback whose invoke does nothing when called.
 */
package app.nl.galralix.fragment.home

object SetSearchResultDeeplinkCallback : () -> Unit {
    override fun invoke() {}
}
