/*
 * Forwards each call to the given owner producer without caching its result.
 */
package app.nl.galralix.features.filters.ui

import androidx.lifecycle.ViewModelStoreOwner

class FiltersBottomSheetDialogOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
