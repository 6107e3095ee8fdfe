/*
 * Calls the owner producer and casts the result to ViewModelStoreOwner, throwing
 * ClassCastException when it is not one.
 */
package app.nl.galralix.fragment.navigator

import androidx.lifecycle.ViewModelStoreOwner

class RestaurantDealListViewModelOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
