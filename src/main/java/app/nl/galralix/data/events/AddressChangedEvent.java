/*
 * Wraps one AddressResource, fixed at construction, and hands it back unchanged through its single
 * getter.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.AddressResource;

public class AddressChangedEvent {

	private final AddressResource mAddressResource;

	public AddressChangedEvent(AddressResource addressResource) {
		mAddressResource = addressResource;
	}

	public AddressResource getAddressResource() {
		return mAddressResource;
	}

}
