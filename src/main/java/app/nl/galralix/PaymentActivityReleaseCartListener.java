package app.nl.galralix;

import app.nl.galralix.data.events.ReleaseCartEvent;
import app.nl.galralix.listener.DialogOnClickListener;

// Releases the cart of the owning payment activity when the dialog button is clicked.
class PaymentActivityReleaseCartListener implements DialogOnClickListener {
    final PaymentActivityCartListener cartListener;

    PaymentActivityReleaseCartListener(PaymentActivityCartListener cartListener) {
        this.cartListener = cartListener;
    }

    @Override
    public void onButtonClick() {
        // Calls the activity's handler directly with a ReleaseCartEvent built from null.
        this.cartListener.paymentActivity.onReleaseCartEvent(new ReleaseCartEvent(null));
    }
}
