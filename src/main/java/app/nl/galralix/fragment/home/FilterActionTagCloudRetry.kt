package app.nl.galralix.fragment.home

/**
 * Callback for the tag cloud search results. Passes the resulting action back to
 * [HomeViewModel.filterActionHandler].
 */
internal class FilterActionTagCloudRetry(
  private val viewModel: HomeViewModel,
): (FilterEvent) -> Unit {
  /**
   * Whatever event the search yields is dispatched again through the handler's when.
   */
  override operator fun invoke(filterAction: FilterEvent) {
    viewModel.filterActionHandler(filterAction)
  }
}
