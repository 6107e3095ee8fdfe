/*
 * Wraps one PhoneNumberResource reference; the final field is set once in the constructor and
 * exposed through a getter.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.PhoneNumberResource;

public class PhoneNumberChangedEvent {

	private final PhoneNumberResource mPhoneNumberResource;

	public PhoneNumberChangedEvent(PhoneNumberResource resource) {
		mPhoneNumberResource = resource;
	}

	public PhoneNumberResource getPhoneNumberResource() {
		return mPhoneNumberResource;
	}
}
