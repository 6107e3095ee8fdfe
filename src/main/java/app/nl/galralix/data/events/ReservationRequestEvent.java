package app.nl.galralix.data.events;

import app.nl.galralix.models.requests.LmdReservationRequest;
import app.nl.galralix.models.resources.CartResource;

public class ReservationRequestEvent {

    private LmdReservationRequest mLmdReservationRequest;

    private CartResource mCartResource;

    public ReservationRequestEvent(LmdReservationRequest lmdReservationRequest){
        mLmdReservationRequest = lmdReservationRequest;
    }

    /**
     * Each constructor sets only one field. With a cart the stored request stays null, so the
     * getter reads the request from the cart.
     */
    public ReservationRequestEvent(CartResource cartResource){
        mCartResource = cartResource;
    }

    public LmdReservationRequest getLmdReservationRequest(){
        // Events built from a request directly carry no cart
        if (mCartResource == null) {
            return mLmdReservationRequest;
        }
        return mCartResource.getLmdReservationRequest();
    }

    public CartResource getCartResource() {
        return mCartResource;
    }
}
