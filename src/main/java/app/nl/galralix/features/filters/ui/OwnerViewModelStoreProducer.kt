/*
 * Function object that calls the wrapped owner producer on every invocation, without caching the
 * result.
 */
package app.nl.galralix.features.filters.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
