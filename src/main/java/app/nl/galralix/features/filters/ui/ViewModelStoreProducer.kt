/*
 * Returns the view model store of the lazily resolved owner, initializing the lazy on the first
 * invocation.
 */
package app.nl.galralix.features.filters.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
