/*
 * Event wrapping one ReservationRequest, stored as given at construction and returned as the same
 * reference by getReservationRequest().
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.requests.ReservationRequest;

public class ValidateEvent
{
	private ReservationRequest reservationRequest;

	public ValidateEvent(ReservationRequest reservationRequest)
	{
		this.reservationRequest = reservationRequest;
	}

	public ReservationRequest getReservationRequest()
	{
		return reservationRequest;
	}
}
