package app.nl.galralix.fragment.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback executed after the city filter criteria have been fetched. Picks up the filter results from
 * the event, resets the tag cloud category to popular, and then transitions to city planning.
 */
internal class FilterActionLaunchCityPlanning(
  private val viewModel: HomeViewModel,
  private val action: FilterEvent,
  private val coroutineScope: CoroutineScope,
): (FilterEvent) -> Unit {
  override operator fun invoke(filterAction: FilterEvent) {
    // The cast requires the constructor's action to be a LaunchCityPlanning event. The handler's
    // matching branch guarantees this.
    viewModel.filterResultResponse.value = (action as FilterEvent.LaunchCityPlanning).filterResultResponse
    viewModel.setTagCloudCategory("popular")
    // emit suspends, so it is launched after the results and category are already set.
    coroutineScope.launch(block = FilterActionLaunchCityPlanningEmit())
  }
}
