/*
 * Wraps one CartRequest, stored as given and returned by its getter; the class adds no validation.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.requests.CartRequest;

public class LaunchPaymentOverviewEvent {
    private CartRequest cartRequest;

    public LaunchPaymentOverviewEvent(CartRequest cartRequest) {
        this.cartRequest = cartRequest;
    }

    public CartRequest getCartRequest() {
        return cartRequest;
    }
}
