package app.nl.galralix.fragment.home

import app.nl.galralix.features.filters.HomeFilterFlowManager
import app.nl.galralix.features.filters.model.FilterCriteriaResponse
import app.nl.galralix.features.personalization.viewmodel.PersonalizationRecentlyVisitedViewModel
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.planning.PlanningResponse
import app.nl.galralix.models.resources.planning.banner.BannerResponse
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory
import app.nl.galralix.models.resources.planning.tag.TagCloudResponse

/**
 * Callback executed within [HomeViewModel.loadPlanningByUnique] once the API result has been received.
 * Updates the various observables on the view model with the received data and then reassembles the
 * deal list.
 */
internal class LoadPlanningResult(
  private val viewModel: HomeViewModel,
  private val cityUnique: String,
  private val onPlanningFetched: () -> Unit,
): (
  PlanningResponse?,
  BannerResponse?,
  TagCloudResponse?,
  FilterCriteriaResponse?,
  PersonalizationRecentlyVisitedViewModel?,
  APIError?,
) -> Unit {
  override operator fun invoke(
    planningResponse: PlanningResponse?,
    bannerResponse: BannerResponse?,
    tagCloudResponse: TagCloudResponse?,
    filterCriteriaResponse: FilterCriteriaResponse?,
    personalizationViewModel: PersonalizationRecentlyVisitedViewModel?,
    apiError: APIError?,
  ) {
    // Every observable is overwritten, null included, so a call without data clears the previous
    // planning, banner and tag cloud.
    viewModel.planningResponse.value = planningResponse
    viewModel.bannerResponse.value = bannerResponse
    viewModel.tagCloudResponse.value = tagCloudResponse

    // Store the filter criteria in the HomeFilterFlowManager.
    HomeFilterFlowManager.filterCriteriaResponse = filterCriteriaResponse
    // Both cached criteria fields become null when the response is null.
    HomeFilterFlowManager.filterCriteria = filterCriteriaResponse?.filters

    viewModel.personalizationViewModel.value = personalizationViewModel
    // apiError is stored even alongside data, so it is reset to null after a call without an
    // error.
    viewModel.apiError.value = apiError

    // Reset the tag cloud category to popular.
    viewModel.tagCloudCategory.value = TagCloudCategory(_name = "popular")

    // Reassemble the deal list.
    viewModel.assembleDealList(LoadPlanningNoOp)

    // After the planning API call is completed, the filter criteria can be loaded based on the city.
    viewModel.startFilterCriteria(cityUnique)

    // Called last, after the deal list is reassembled and filter criteria loading has started.
    onPlanningFetched()
  }
}
