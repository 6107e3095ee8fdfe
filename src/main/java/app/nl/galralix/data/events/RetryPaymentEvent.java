/*
 * Wraps one Uri given at construction and exposes it through a getter, with no setter to change
 * it.
 */
package app.nl.galralix.data.events;

import android.net.Uri;

public class RetryPaymentEvent {
    private Uri paymentUri;

    public RetryPaymentEvent(Uri data) {
        this.paymentUri = data;
    }

    public Uri getPaymentUri() {
        return this.paymentUri;
    }
}
