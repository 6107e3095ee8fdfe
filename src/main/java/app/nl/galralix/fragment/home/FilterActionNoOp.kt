package app.nl.galralix.fragment.home

/**
 * No-op callback passed to the planning load APIs.
 */
internal object FilterActionNoOp: () -> Unit {
  /**
   * Planning loads started here need no follow-up, so nothing runs.
   */
  override operator fun invoke() {}
}
