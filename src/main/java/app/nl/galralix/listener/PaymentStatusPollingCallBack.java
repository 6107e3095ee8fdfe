/*
 * Callback that reports whether polling a payment status ended in success.
 */
package app.nl.galralix.listener;

public interface PaymentStatusPollingCallBack {
    void didGetPaymentStatus(boolean success);
}
