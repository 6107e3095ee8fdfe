/*
 * Returns the store of the lazy owner, which is resolved on the first invoke and reused
 * afterwards.
 */
package app.nl.galralix.features.filters.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FiltersBottomSheetDialogViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
