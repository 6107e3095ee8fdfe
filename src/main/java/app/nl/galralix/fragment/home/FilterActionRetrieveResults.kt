package app.nl.galralix.fragment.home

/**
 * Callback for [FilterEvent.RetrieveFilterResults]. Passes the resulting action back to
 * [HomeViewModel.filterActionHandler].
 */
internal class FilterActionRetrieveResults(
  private val viewModel: HomeViewModel,
): (FilterEvent) -> Unit {
  /**
   * The returned event goes back through the handler's when, which picks the next step.
   */
  override operator fun invoke(filterAction: FilterEvent) {
    viewModel.filterActionHandler(filterAction)
  }
}
