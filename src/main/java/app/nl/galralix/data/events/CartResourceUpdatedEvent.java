/*
 * Carries one CartResource set at construction; the field is not final, but no method here
 * reassigns it.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.CartResource;

public class CartResourceUpdatedEvent {

	private CartResource mCartResource;

	public CartResourceUpdatedEvent(CartResource cartResource) {
		this.mCartResource = cartResource;
	}

	public CartResource getCartResource() {
		return this.mCartResource;
	}
}
