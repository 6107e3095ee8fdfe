/*
 * A no-op action, usable wherever a () -> Unit is required.
 */
package app.nl.galralix.features.filters.ui

private object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
