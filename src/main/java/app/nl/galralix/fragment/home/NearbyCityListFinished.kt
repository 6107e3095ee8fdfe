package app.nl.galralix.fragment.home

/**
 * Convenience callback that simply notifies the caller that the nearby city list flow has ended.
 */
internal class NearbyCityListFinished(
  private val onFinished: () -> Unit,
): () -> Unit {
  /**
   * Only forwards the call. No list is written on this path.
   */
  override operator fun invoke() {
    onFinished()
  }
}
