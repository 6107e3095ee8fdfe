/*
 * Holds either a voucher or a reservation, chosen by constructor. Each constructor stores its
 * argument and sets the other final field to null, so a receiver can tell the cases apart by which
 * getter returns non-null.
 */
package app.nl.galralix.data.events;

import app.nl.galralix.models.resources.ReservationsItemResource;
import app.nl.galralix.models.resources.VoucherAbstractResource;

public class ReviewAddSelectedEvent {
    private final VoucherAbstractResource selectedVoucher;
    private final ReservationsItemResource reservationsItemResource;

    public ReviewAddSelectedEvent(VoucherAbstractResource selectedVoucher){
        this.selectedVoucher = selectedVoucher;
        // A final field must be assigned in every constructor, which is why this one sets it to
        // null explicitly.
        reservationsItemResource = null;
    }

    public ReviewAddSelectedEvent(ReservationsItemResource reservationsItemResource){
        this.reservationsItemResource = reservationsItemResource;
        selectedVoucher = null;
    }

    public VoucherAbstractResource getSelectedVoucher(){
        return selectedVoucher;
    }

    public ReservationsItemResource getSelectedReservation(){
        return reservationsItemResource;
    }
}
