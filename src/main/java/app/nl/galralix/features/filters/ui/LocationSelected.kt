/*
 * Stores the selected city into the state held by the shared location reference.
 */
package app.nl.galralix.features.filters.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class LocationSelected(
    private val location: Ref.ObjectRef<MutableState<String?>>
) : (String) -> Unit {
    override fun invoke(selectedCity: String) {
        location.element.value = selectedCity
    }
}
