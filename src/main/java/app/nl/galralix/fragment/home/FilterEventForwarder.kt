/*
 * Adapts the model's filterActionHandler to a function type, passing each FilterEvent through.
 */
package app.nl.galralix.fragment.home

class FilterEventForwarder(private val model: HomeViewModel) : (FilterEvent) -> Unit {
    override fun invoke(event: FilterEvent) {
        model.filterActionHandler(event)
    }
}
