/*
 * Defines a subtype of NearbyDealItemResource that adds no fields and is Serializable.
 */
package app.nl.galralix.features.filters.model.nearby

import app.nl.galralix.models.resources.NearbyDealItemResource

import java.io.Serializable

class EmptyStateItem : NearbyDealItemResource(), Serializable
