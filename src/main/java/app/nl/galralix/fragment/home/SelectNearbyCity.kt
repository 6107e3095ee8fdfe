/*
 * Switches to a nearby city: the matching entry from DeepLinkHandler's list goes into history,
 * becomes selected and current, sets the toolbar title, and gets its planning loaded.
 */
package app.nl.galralix.fragment.home

import android.widget.TextView

import app.nl.galralix.models.resources.NearbyCityResource
import app.nl.galralix.services.rest.service.RequestedFrom
import app.nl.galralix.utils.deepLink.DeepLinkHandler

suspend fun HomeViewModel.selectNearbyCity(
    city: NearbyCityResource,
    model: HomeViewModel,
    toolbarTitle: TextView?,
    showPlanning: () -> Unit
) {
    DeepLinkHandler.cities?.forEach { it ->
        if (it.slug.equals(city.slug, true)) {
            model.addCityToHistory(it)
            DeepLinkHandler.selectedCity = it
            model.currentCity.value = it
            toolbarTitle?.text = DeepLinkHandler.selectedCity?.headerName.orEmpty()
            model.loadPlanningByUnique(
                it.unique,
                RequestedFrom.View.HOME,
                onPlanningFetched = { showPlanning() }
            )
        }
    }
}
