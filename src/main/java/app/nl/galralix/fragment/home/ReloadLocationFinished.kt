package app.nl.galralix.fragment.home

/**
 * Callback used by [HomeViewModel.reloadLocationAndDeals] that notifies the caller once the
 * planning has been fetched.
 */
internal class ReloadLocationFinished(
  private val onPlanningFetched: () -> Unit,
): () -> Unit {
  override operator fun invoke() {
    // Forwards the signal only. No planning data passes through here.
    onPlanningFetched()
  }
}
