package app.nl.galralix.fragment.home

import app.nl.galralix.models.resources.NearbyCityListResource

/**
 * Callback for [HomeViewModel.getNearbyCityList]. Copies the fetched list into the
 * nearbyCityListResource observable and then notifies the caller that the flow has ended.
 */
internal class NearbyCityListCallback(
  private val viewModel: HomeViewModel,
  private val onFinished: () -> Unit,
): (NearbyCityListResource) -> Unit {
  override operator fun invoke(nearbyCityListResource: NearbyCityListResource) {
    // The list is published before onFinished, so the caller can already read it when notified.
    viewModel.nearbyCityListResource.value = nearbyCityListResource
    onFinished()
  }
}
