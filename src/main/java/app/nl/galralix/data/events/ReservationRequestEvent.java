/*
 * Event holding either a reservation request or a cart resource, and a reader tells the two cases
 * apart by which getter returns non-null.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.requests.LmdReservationRequest;
import app.nl.galralix.models.resources.CartResource;

public class ReservationRequestEvent {

    private LmdReservationRequest mLmdReservationRequest;

    private CartResource mCartResource;

    /**
     * With a request, the cart field is left null, so getCartResource returns null for this event.
     */
    public ReservationRequestEvent(LmdReservationRequest lmdReservationRequest){
        mLmdReservationRequest = lmdReservationRequest;
    }

    /**
     * Each constructor sets only one field. With a cart the stored request stays null.
     */
    public ReservationRequestEvent(CartResource cartResource){
        mCartResource = cartResource;
    }

    public LmdReservationRequest getLmdReservationRequest(){
        return mLmdReservationRequest;
    }

    public CartResource getCartResource() {
        return mCartResource;
    }
}
