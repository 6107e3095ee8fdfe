/*
 * Marker type with no members that makes any implementing deal resource Serializable.
 */
package app.nl.galralix.models.resources;

import java.io.Serializable;

public interface DealBaseResource extends Serializable {
}
