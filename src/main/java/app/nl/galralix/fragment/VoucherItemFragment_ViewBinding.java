/*
 * Binds the fourteen views of a VoucherItemFragment, all of them required, and sets them back to
 * null on unbind. This binding sets no click listeners, so unbind has no listener to remove and
 * only clears fields.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherItemFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private VoucherItemFragment target;

    public VoucherItemFragment_ViewBinding(VoucherItemFragment target, View source) {
        this.target = target;

        // Every lookup in this constructor is required. A missing id, or a view of another type,
        // throws at once, so a partial layout cannot be bound.
        target.voucherItemContainer = Utils.findRequiredViewAsType(source, R.id.voucherItemContainer, "field 'voucherItemContainer'", LinearLayout.class);
        target.mQRCode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'mQRCode'", ImageView.class);
        target.mCustomCodeImg = Utils.findRequiredViewAsType(source, R.id.img_custom_code, "field 'mCustomCodeImg'", ImageView.class);
        target.mCodeDescription = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'mCodeDescription'", TextView.class);
        target.mCustomCode = Utils.findRequiredViewAsType(source, R.id.txt_custom_code, "field 'mCustomCode'", TextView.class);
        target.mReservationInfo = Utils.findRequiredViewAsType(source, R.id.txt_reservation_info, "field 'mReservationInfo'", TextView.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'mLabel'", TextView.class);
        target.notReserved = Utils.findRequiredViewAsType(source, R.id.ll_not_reserved, "field 'notReserved'", LinearLayout.class);
        target.mNotReservedImg = Utils.findRequiredViewAsType(source, R.id.img_not_reserved, "field 'mNotReservedImg'", ImageView.class);
        target.mTxtNotReservedTitle = Utils.findRequiredViewAsType(source, R.id.txt_not_reserved_title, "field 'mTxtNotReservedTitle'", TextView.class);
        target.mTxtNotReservedMessage = Utils.findRequiredViewAsType(source, R.id.txt_not_reserved_message, "field 'mTxtNotReservedMessage'", TextView.class);
        // gotToReservation is stored as a Button, but this binding gives it no click listener.
        target.gotToReservation = Utils.findRequiredViewAsType(source, R.id.btn_gotToReservation, "field 'gotToReservation'", Button.class);
        // tvCopyCode must be a TextView and ivCopyCode an ImageView; swapping their ids in the
        // layout makes the cast throw.
        target.tvCopyCode = Utils.findRequiredViewAsType(source, R.id.txt_copy_code, "field 'tvCopyCode'", TextView.class);
        target.ivCopyCode = Utils.findRequiredViewAsType(source, R.id.iv_copy_code, "field 'ivCopyCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        VoucherItemFragment target = this.target;
        // Calling unbind a second time throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment reads null from each of these fields, so code that runs after
        // the view is gone must not use them.
        target.voucherItemContainer = null;
        target.mQRCode = null;
        target.mCustomCodeImg = null;
        target.mCodeDescription = null;
        target.mCustomCode = null;
        target.mReservationInfo = null;
        target.mLabel = null;
        target.notReserved = null;
        target.mNotReservedImg = null;
        target.mTxtNotReservedTitle = null;
        target.mTxtNotReservedMessage = null;
        target.gotToReservation = null;
        target.tvCopyCode = null;
        target.ivCopyCode = null;
    }
}
