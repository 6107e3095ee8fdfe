/*
 * Closed set of two stateless cases, EmptyState and Experience, for exhaustive matching with when.
 */
package app.nl.galralix.features.search.common

sealed class DealListSearchSection {
  object EmptyState: DealListSearchSection()
  object Experience: DealListSearchSection()
}
