/*
 * Event describing a chosen voucher: the voucher itself, two link Strings, and an addToBackstack
 * flag that the constructor always sets to true. The member voucher details link is taken from a
 * VouchersContentContainer when one is held, and otherwise from the constructor argument.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.parcelables.VouchersContentContainer;
import app.nl.galralix.models.resources.VoucherAbstractResource;

public class VoucherSelectedEvent
{
    private VoucherAbstractResource selectedVoucher;
    private VouchersContentContainer contentContainer;

    private String memberVoucherDetailsLink;
    private String voucherInfoLink;
    private boolean addToBackstack;

    public VoucherSelectedEvent(VoucherAbstractResource selectedVoucher, String memberVoucherDetailsLink, String voucherInfoLink)
    {
        this.memberVoucherDetailsLink = memberVoucherDetailsLink;
        this.voucherInfoLink = voucherInfoLink;
        this.selectedVoucher = selectedVoucher;
        this.addToBackstack = true;
    }

    public VouchersContentContainer getContentContainer()
    {
        return contentContainer;
    }

    public VoucherAbstractResource getSelectedVoucher()
    {
        return this.selectedVoucher;
    }

    public String getMemberVoucherDetailsLink()
    {
        // A null container falls back to the constructor's link. Otherwise the container's link is
        // used, even when that link is null.
        return this.contentContainer == null ? this.memberVoucherDetailsLink : this.contentContainer.getMemberVoucherDetailsLink();
    }

    public String getVoucherInfoLink()
    {
        return this.voucherInfoLink;
    }

    public boolean addToBackstack()
    {
        return this.addToBackstack;
    }
}
