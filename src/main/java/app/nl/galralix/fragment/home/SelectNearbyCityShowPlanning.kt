package app.nl.galralix.fragment.home

/**
 * Callback used by [HomeViewModel.selectNearbyCity] that shows the planning of the newly selected
 * nearby city.
 */
internal class SelectNearbyCityShowPlanning(
  private val showPlanning: () -> Unit,
): () -> Unit {
  override operator fun invoke() {
    // The planning is shown only once this callback is invoked.
    showPlanning()
  }
}
