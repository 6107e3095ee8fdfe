/*
 * Binds the two status texts and the status image of a VoucherClaimedFragment, each as optional,
 * and sets them back to null on unbind.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherClaimedFragment_ViewBinding implements Unbinder {
    private VoucherClaimedFragment target;
    
    public VoucherClaimedFragment_ViewBinding(VoucherClaimedFragment target, View source) {
        this.target = target;
        
        // When an id is absent the field stays null rather than failing; a view of the wrong type
        // still throws.
        target.mVoucherClaimedStatus = Utils.findOptionalViewAsType(source, R.id.txt_voucher_claim_status, "field 'mVoucherClaimedStatus'", TextView.class);
        target.mVoucherClaimedMessage = Utils.findOptionalViewAsType(source, R.id.txt_voucher_claimed_message, "field 'mVoucherClaimedMessage'", TextView.class);
        target.mImageStatus = Utils.findOptionalViewAsType(source, R.id.img_status, "field 'mImageStatus'", ImageView.class);
    }
    
    @Override
    public void unbind() {
        VoucherClaimedFragment target = this.target;
        // Each binding can be released once; a second call throws here because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mVoucherClaimedStatus = null;
        target.mVoucherClaimedMessage = null;
        target.mImageStatus = null;
    }
}
