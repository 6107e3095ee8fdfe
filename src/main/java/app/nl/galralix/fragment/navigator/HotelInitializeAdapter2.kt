package app.nl.galralix.fragment.navigator

/**
 * Callback that ignores every call and holds no state.
 */
private object HotelInitializeAdapter2 : () -> Unit {

    override fun invoke() = Unit
}
