/*
 * Bridges LiveData into Compose by copying the experiences of each Resource.Success emission into
 * the shared MutableState, which recomposes whatever reads it. Any other Resource state leaves the
 * last list shown unchanged.
 */
package app.nl.galralix.features.planning.viewholders

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

import app.nl.galralix.features.search.common.Resource
import app.nl.galralix.features.search.models.search.Experience
import app.nl.galralix.features.search.models.search.ExperiencesResponse

internal class ExperiencesObserver(
    private val experiences: MutableState<List<Experience>>
) : Observer<Resource<ExperiencesResponse>> {
    override fun onChanged(experiencesResponse: Resource<ExperiencesResponse>) {
        when (experiencesResponse) {
            is Resource.Success -> {
                experiences.value = experiencesResponse.data.experiences
            }
            else -> {}
        }
    }
}
