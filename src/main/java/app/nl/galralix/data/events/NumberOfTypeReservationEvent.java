/*
 * Pairs a CartResource with an AmountWrapper and offers shortcuts into both. Reservation info
 * comes from the cart, while the amount and label values come from the wrapper.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.requests.ReservationInfoRequest;
import app.nl.galralix.models.resources.AmountWrapper;
import app.nl.galralix.models.resources.CartResource;

public class NumberOfTypeReservationEvent {


    private CartResource mCartResource;
    private AmountWrapper mAmountWrapper;

    public NumberOfTypeReservationEvent(CartResource cartResource,AmountWrapper amountWrapper ){
        mCartResource = cartResource;
        mAmountWrapper = amountWrapper;
    }

    /**
     * Delegates to the cart, so a null cart makes this throw NullPointerException.
     */
    public ReservationInfoRequest getReservationInfoRequest(){
        return mCartResource.getReservationInfo();
    }

    public CartResource getCartResource() {
        return mCartResource;
    }
    
    public AmountWrapper getAmountWrapper() {
        return mAmountWrapper;
    }

    public int getAmount ()
    {
        return mAmountWrapper.getAmount();
    }

    /**
     * Reads getAmountlabel, whereas getAmount reads getAmount; both throw if the wrapper is null.
     */
    public int getNumberOfType()
    {
        return mAmountWrapper.getAmountlabel();
    }
}
