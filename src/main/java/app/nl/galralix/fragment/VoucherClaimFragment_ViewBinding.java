/*
 * Connects a VoucherClaimFragment to its layout. Four views are looked up as optional and stored
 * on the fragment, and a click on rl_btn_claim calls onClaimVoucherButtonClicked. unbind clears
 * the fields and the listener, and calling it twice throws.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.inputs.TextInput;

public class VoucherClaimFragment_ViewBinding implements Unbinder {
    private VoucherClaimFragment target;

    private View claimButtonView;

    public VoucherClaimFragment_ViewBinding(final VoucherClaimFragment target, View source) {
        this.target = target;

        // Each of these four lookups yields null instead of failing when its id is absent, so the
        // fragment must be ready for null fields.
        target.codeInput = Utils.findOptionalViewAsType(source, R.id.voucher_code_input, "field 'codeInput'", TextInput.class);
        target.mClaimVoucherTitle = Utils.findOptionalViewAsType(source, R.id.txt_claim_voucher_title, "field 'mClaimVoucherTitle'", TextView.class);
        target.mClaimVoucherMessage = Utils.findOptionalViewAsType(source, R.id.txt_claim_voucher_message, "field 'mClaimVoucherMessage'", TextView.class);
        target.mClaimVoucherButton = Utils.findOptionalViewAsType(source, R.id.txt_claim, "field 'mClaimVoucherButton'", TextView.class);

        View claimButton;
        // This clickable view is required but is not kept on the fragment. mClaimVoucherButton
        // points at txt_claim, a separate id, so clicks on that view are not handled by this
        // binding.
        claimButton = Utils.findRequiredView(source, R.id.rl_btn_claim, "method 'onClaimVoucherButtonClicked'");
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
        VoucherClaimFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.codeInput = null;
        target.mClaimVoucherTitle = null;
        target.mClaimVoucherMessage = null;
        target.mClaimVoucherButton = null;

        claimButtonView.setOnClickListener(null);
        claimButtonView = null;
    }
}
