package app.nl.galralix.fragment.home

import kotlinx.coroutines.CoroutineScope

/**
 * Continuation of [FilterActionLaunchCityPlanning] that emits the LaunchCityPlanning event once launched
 * city filter results have been stored.
 */
internal class FilterActionLaunchCityPlanningEmit: suspend (CoroutineScope) -> Unit {
  /**
   * Runs inside the launched coroutine, so it follows the writes made before launching.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    emit(Event.LaunchCityPlanning)
  }
}
