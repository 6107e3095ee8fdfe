/*
 * Binds the single required recycler view of a VoucherByCampaignListFragment, and clears it again
 * on unbind.
 */
package app.nl.galralix.fragment;

import android.view.View;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherByCampaignListFragment_ViewBinding implements Unbinder {
    private VoucherByCampaignListFragment target;

    public VoucherByCampaignListFragment_ViewBinding(VoucherByCampaignListFragment target,
                                                     View source) {
        this.target = target;

        // Throws if rv_voucherlist is missing or is not an SDRecyclerView, so a bad layout fails
        // when binding rather than later.
        target.mVoucherRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voucherlist, "field 'mVoucherRecyclerView'", SDRecyclerView.class);
    }

    @Override
    public void unbind() {
        VoucherByCampaignListFragment target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVoucherRecyclerView = null;
    }
}
