package app.nl.galralix.fragment.home

/**
 * No-op callback passed to [HomeViewModel.assembleDealList].
 */
internal object LoadPlanningNoOp: () -> Unit {
  /**
   * Deal list reassembly needs no follow-up here, so nothing runs.
   */
  override operator fun invoke() {}
}
