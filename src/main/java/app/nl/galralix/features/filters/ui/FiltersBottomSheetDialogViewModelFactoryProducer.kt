/*
 * Chooses a view model factory: the owner's default factory if it offers one, otherwise the
 * fragment's.
 */
package app.nl.galralix.features.filters.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FiltersBottomSheetDialogViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value forces the lazy owner to be created on this call.
        return owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
