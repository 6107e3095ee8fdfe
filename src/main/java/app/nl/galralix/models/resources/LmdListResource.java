/*
 * Declares an empty marker interface, which LmdDealResource implements.
 */
package app.nl.galralix.models.resources;

public interface LmdListResource {
}
