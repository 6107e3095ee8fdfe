/*
 * Binds the list, empty-state, banner and button views of a VoucherListFragment, all as required.
 * Two clicks are sent to the fragment: the buy button to onBuyButtonClicked and the claim button
 * to onClaimVoucherButtonClicked. Each clickable view is kept in its own field, so unbind can
 * detach both listeners after clearing the fragment's fields.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoucherListFragment_ViewBinding implements Unbinder {
    private VoucherListFragment target;

    /**
     * Both views are stored here only for unbind; the claim button is not stored on the fragment
     * at all.
     */
    private View buyVouchersView;
    private View claimButtonView;

    public VoucherListFragment_ViewBinding(final VoucherListFragment target, View source) {
        this.target = target;

        // A missing id or a wrong type in any of these lookups throws, so the layout must contain
        // every one of them.
        target.mVoucherRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voucherlist, "field 'mVoucherRecyclerView'", SDRecyclerView.class);
        target.mNoVouchers = Utils.findRequiredViewAsType(source, R.id.ll_no_vouchers, "field 'mNoVouchers'", LinearLayout.class);
        target.mNoVouchersDescription = Utils.findRequiredViewAsType(source, R.id.txt_no_vouchers_description, "field 'mNoVouchersDescription'", TextView.class);

        View buyVouchers;
        // The description names both the field and the method, because this one view is stored as
        // mBuyVouchers and is also the click source.
        buyVouchers = Utils.findRequiredView(source, R.id.btn_buy_vouchers, "field 'mBuyVouchers' and method 'onBuyButtonClicked'");
        target.mBuyVouchers = Utils.castView(buyVouchers, R.id.btn_buy_vouchers, "field 'mBuyVouchers'", Button.class);
        buyVouchersView = buyVouchers;
        // Clicks go through a debouncing listener, which ignores further clicks until a runnable
        // posted to the view turns them back on.
        buyVouchers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyButtonClicked();
            }
        });

        target.mGiftCardText = Utils.findRequiredViewAsType(source, R.id.txt_giftcard, "field 'mGiftCardText'", TextView.class);
        target.mBannerMainView = Utils.findRequiredViewAsType(source, R.id.banner_main_view, "field 'mBannerMainView'", CoordinatorLayout.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_promo_button, "field 'mBannerView'", LinearLayout.class);
        target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.gift_box_promo_image, "field 'mBannerImage'", ImageView.class);
        target.mBannerIndicatorImage = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicatorImage'", ImageView.class);
        target.mBannerText = Utils.findRequiredViewAsType(source, R.id.giftcard_promo_text_view, "field 'mBannerText'", TextView.class);

        View claimButton;
        // btn_ll_claim is looked up only for its click; no field on the fragment receives it.
        claimButton = Utils.findRequiredView(source, R.id.btn_ll_claim, "method 'onClaimVoucherButtonClicked'");
        claimButtonView = claimButton;
        claimButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClaimVoucherButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VoucherListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat call throw at the check above.
        this.target = null;

        target.mVoucherRecyclerView = null;
        target.mNoVouchers = null;
        target.mNoVouchersDescription = null;
        target.mBuyVouchers = null;
        target.mGiftCardText = null;
        target.mBannerMainView = null;
        target.mBannerView = null;
        target.mBannerImage = null;
        target.mBannerIndicatorImage = null;
        target.mBannerText = null;

        // Both listeners are removed so neither view keeps the fragment reachable. These fields
        // are non-null here, because the constructor would have thrown otherwise.
        buyVouchersView.setOnClickListener(null);
        buyVouchersView = null;

        claimButtonView.setOnClickListener(null);
        claimButtonView = null;
    }
}
