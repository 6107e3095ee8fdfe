/*
 * Supplies view model CreationExtras by trying a given producer first, then the owner's defaults,
 * then empty extras.
 */
package app.nl.galralix.features.filters.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FiltersBottomSheetDialogCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The lazy owner is only resolved when the producer is absent or returns null.
        return extrasProducer?.invoke() ?: owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
