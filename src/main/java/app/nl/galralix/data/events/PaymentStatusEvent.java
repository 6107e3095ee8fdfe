/*
 * Carries a single PaymentStatusFragment.Status value, given at construction and returned by
 * getStatus.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.fragment.PaymentStatusFragment;

public class PaymentStatusEvent {

	private PaymentStatusFragment.Status mStatus;

	public PaymentStatusEvent(PaymentStatusFragment.Status status) {
		mStatus = status;
	}

	public PaymentStatusFragment.Status getStatus() {
		return mStatus;
	}
}
