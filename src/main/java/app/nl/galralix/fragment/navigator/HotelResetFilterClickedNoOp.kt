/*
 * Function object taking no arguments whose call has no effect.
 */
package app.nl.galralix.fragment.navigator

private object HotelResetFilterClickedNoOp : () -> Unit {

    override fun invoke() = Unit
}
