/*
 * Declares no members, so implementing it adds only a shared type.
 */
package app.nl.galralix.models.resources;

public interface MenuListResource {
}
