package app.nl.galralix.fragment.home

import app.nl.galralix.features.filters.HomeFilterFlowManager
import app.nl.galralix.features.filters.utils.FilterFlow
import app.nl.galralix.features.search.TweakWiseFlowManager
import app.nl.galralix.services.rest.service.RequestedFrom
import app.nl.galralix.utils.deepLink.DeepLinkHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Handler for filter-related actions coming from planning, nearby or filter views.
 */
class FilterActionHandler(
  private val action: FilterEvent,
  private val viewModel: HomeViewModel,
) {
  /**
   * Events not matched below fall to the empty else branch and do nothing.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    when (action) {
      // Fetches the filter criteria and then launches the city planning view.
      is FilterEvent.LaunchCityPlanning -> {
        HomeFilterFlowManager.fetchFilterCriteria(
          coroutineScope = scope,
          onFilterAction = FilterActionLaunchCityPlanning(viewModel, action, scope)
        )
      }

      // Retrieves the filter results for the given filter criteria.
      is FilterEvent.RetrieveFilterResults -> {
        HomeFilterFlowManager.fetchFilterSearchResults(
          flow = FilterFlow.FILTER,
          filterCriteria = action.filterCriteria,
          coroutineScope = scope,
          onFilterAction = FilterActionRetrieveResults(viewModel)
        )
      }

      // Retrieves the filter results for the selected tag cloud category, the observable will update with the results.
      is FilterEvent.FilterTagCloudResults -> {
        var result = false

        // result records whether cached criteria existed, because the let block is skipped when
        // filterCriteria is null.
        HomeFilterFlowManager.filterCriteria?.let { existing ->
          result = true
          // This changes the shared cached criteria in place, so later searches keep this
          // category.
          existing.categories = action.tagCloudCategory
          // Only distance sorting is replaced. Any other sorting value is kept as it is.
          if (existing.sorting == "distance") {
            existing.sorting = "default"
          }

          // Fetch the filter results for the given filter criteria, and update the observable once done.
          HomeFilterFlowManager.fetchFilterSearchResults(
            flow = FilterFlow.HOME,
            filterCriteria = existing,
            coroutineScope = scope,
            onFilterAction = FilterActionTagCloudRetry(viewModel)
          )
        }

        if (!result) {
          // No cached filter criteria, fetch them first.
          HomeFilterFlowManager.fetchFilterCriteria(
            coroutineScope = scope,
            onFilterAction = FilterActionFallback(viewModel)
          )
        }
      }

      // Launches the select city screen.
      is FilterEvent.LaunchCitySelect -> {
        emit(Event.LaunchCitySelect)
      }

      // Changes the planning for the selected city, the observable will update with the new city planning.
      is FilterEvent.ChangeCitySelect -> {
        // A null cityUnique leaves the selected city and the planning unchanged.
        action.cityUnique?.let { newCity ->
          DeepLinkHandler.setSelectedCityByUnique(newCity)

          viewModel.loadPlanningByUnique(
            newCity, RequestedFrom.View.HOME,
            onPlanningFetched = FilterActionNoOp
          )
        }
      }

      // Modifies the filter criteria and then updates the filter badge.
      is FilterEvent.ModifyFilterCriteria -> {
        // Old results are cleared before the new criteria are stored.
        viewModel.filterResultResponse.value = null

        // let also runs when filterCriteriaResponse is null. In that case both cached fields are
        // set to null.
        action.filterCriteriaResponse.let { filterCriteriaResponse ->
          HomeFilterFlowManager.filterCriteriaResponse = filterCriteriaResponse
          HomeFilterFlowManager.filterCriteria = filterCriteriaResponse?.filters

          // Update the observable for the filter badge to update as soon as possible.
          emit(Event.UpdateBadge)
        }
      }

      // Loads the filter results for the given filter criteria, this will update the observable.
      is FilterEvent.LoadFilterResults -> {
        // Results are stored before the city planning event is emitted.
        viewModel.filterResultResponse.value = action.filterResultResponse

        // If the tweakwise experience is empty, and no deals were found, fetch the popular category.
        if (TweakWiseFlowManager.experienceList.isEmpty()) {
          // With == true, null deals count as not empty, so no popular category fetch is made.
          if (action.filterResultResponse.deals?.isEmpty() == true) {
            TweakWiseFlowManager.getExperiences(
              cityUnique = DeepLinkHandler.selectedCity?.unique
                ?: "", tag = "popular", scope
            )
          }
        }

        // This is emitted in every case, whether or not experiences were requested.
        emit(Event.LaunchCityPlanning)
      }

      // Launches the nearby view.
      is NearbyFilterEvent.LaunchNearby -> {
        emit(Event.LaunchNearby)
      }
      else -> {}
    }
  }
}

suspend fun CoroutineScope.filterActionRoutine(action: FilterEvent, viewModel: HomeViewModel) {
  FilterActionHandler(action, viewModel)(this)
}
