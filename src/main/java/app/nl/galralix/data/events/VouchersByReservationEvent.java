/*
 * Event with no fields or methods, so only its type carries meaning.
 */
package app.nl.galralix.data.events;

public class VouchersByReservationEvent
{
}
