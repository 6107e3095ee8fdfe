package app.nl.galralix.fragment.home

/**
 * Fallback callback used when no cached filter criteria are available. The resulting action is
 * passed back to [HomeViewModel.filterActionHandler].
 */
internal class FilterActionFallback(
  private val viewModel: HomeViewModel,
): (FilterEvent) -> Unit {
  /**
   * The handler receives whatever event the criteria fetch ends with.
   */
  override operator fun invoke(filterAction: FilterEvent) {
    viewModel.filterActionHandler(filterAction)
  }
}
