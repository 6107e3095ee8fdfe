/*
 * Renders the location row of a lazy list through the dialog's LocationView, showing the location
 * held in a shared reference.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class LocationItem(
    private val dialog: NearbyFiltersBottomSheetDialog,
    private val location: Ref.ObjectRef<MutableState<String?>>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) = with(dialog) {
        // The same reference goes to LocationSelected, so a selection writes into the state this
        // row reads.
        LocationView(
            location.element.value,
            LocationSelected(location)
        )
    }
}
