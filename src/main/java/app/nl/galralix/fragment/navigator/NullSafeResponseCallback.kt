package app.nl.galralix.fragment.navigator

import app.nl.galralix.models.resources.inspirations.InspirationDealsResponse

/**
 * Null-safe callback used by fetchNextPage.
 * Forwards the response to the callback only when it is not null.
 */
internal class NullSafeResponseCallback(
    private val callback: (InspirationDealsResponse) -> Unit
) : (InspirationDealsResponse?) -> Unit {

    override fun invoke(response: InspirationDealsResponse?) {
        // A null response is dropped, and the wrapped callback is then never called.
        response?.let { callback(it) }
    }
}
