/*
 * Returns the view model store of the lazily held owner; invoking this resolves that owner if it
 * has not been resolved yet.
 */
package app.nl.galralix.fragment.navigator

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RestaurantDealListViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
