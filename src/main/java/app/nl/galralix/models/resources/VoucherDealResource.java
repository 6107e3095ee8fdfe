/*
 * Declares a resource type with no fields or behaviour.
 */
package app.nl.galralix.models.resources;

public class VoucherDealResource {

}
