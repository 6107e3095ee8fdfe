/*
 * Built from either a ReservationInfoRequest or a CartResource; getReservationInfoRequest takes
 * its result from whichever source was given.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.requests.ReservationInfoRequest;
import app.nl.galralix.models.resources.CartResource;

public class ReservationInfoChangedEvent {

	private CartResource mCartResource;
	private ReservationInfoRequest reservationInfoRequest;

	public ReservationInfoChangedEvent(ReservationInfoRequest reservationInfo) {
		reservationInfoRequest = reservationInfo;
	}

	public ReservationInfoChangedEvent(CartResource cartResource) {
		mCartResource = cartResource;
	}

	/**
	 * A non-null cart wins and is asked for its reservation info at call time. A null cart falls
	 * back to the stored request, which is null whenever the cart constructor was used.
	 */
	public ReservationInfoRequest getReservationInfoRequest() {
		if (mCartResource == null) {
			return reservationInfoRequest;
		}
		return mCartResource.getReservationInfo();
	}

	public CartResource getCartResource() {
		return mCartResource;
	}
}
