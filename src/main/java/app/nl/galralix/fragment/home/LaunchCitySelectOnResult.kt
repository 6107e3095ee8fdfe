package app.nl.galralix.fragment.home

/**
 * Result callback of [HomeViewModel.launchCitySelect] that notifies the caller that the planning
 * can be shown.
 */
internal class LaunchCitySelectOnResult(
  private val onPlanningCanBeShown: () -> Unit,
): () -> Unit {
  /**
   * Carries no result value, only the signal that planning can be shown.
   */
  override operator fun invoke() {
    onPlanningCanBeShown()
  }
}
