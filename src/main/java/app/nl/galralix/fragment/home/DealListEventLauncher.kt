/*
 * Invoking this callback starts a coroutine in the model's viewModelScope that emits the stored
 * event.
 */
package app.nl.galralix.fragment.home

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class DealListEventLauncher(private val model: HomeViewModel, private val event: Event) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch {
            emit(event)
        }
    }
}
