/*
 * Callback for a tentative payment row's print button, receiving that row's item.
 */
package app.nl.galralix.data.adapters;

import app.nl.galralix.models.resources.MemberVoucherDetailResource;

public interface TentativeVoucherPaymentAdapterListener {
    void printButtonClicked(MemberVoucherDetailResource.Tentative tentative);
}
