/*
 * Shows the result of a voucher claim. newInstance packs a company name and a success flag into
 * the arguments. onCreate reads them back from the saved state when there is one, and from the
 * arguments otherwise. onCreateView binds the views and fills them with translated success or
 * error text, and onSaveInstanceState writes the same two keys so the values survive re-creation.
 */
package app.nl.galralix.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VoucherClaimedFragment extends SDBaseFragment {

        @BindView(R.id.txt_voucher_claim_status)
        TextView mVoucherClaimedStatus;
        @BindView(R.id.txt_voucher_claimed_message)
        TextView mVoucherClaimedMessage;
        @BindView(R.id.img_status)
        ImageView mImageStatus;

        private String mCompanyName;
        private Boolean mStatus;

        /**
         * status is unboxed for putBoolean, so a null status throws here.
         */
        public static VoucherClaimedFragment newInstance(String companyName, Boolean status) {
            VoucherClaimedFragment fragment = new VoucherClaimedFragment();
            Bundle args = new Bundle();
            args.putString("companyName", companyName);
            args.putBoolean("status", status);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                mCompanyName = getArguments().getString("companyName");
                // getBoolean yields false when the key is absent, which selects the error branch
                // in onCreateView.
                mStatus = getArguments().getBoolean("status");
            } else {
                mCompanyName = savedInstanceState.getString("companyName");
                mStatus = savedInstanceState.getBoolean("status");
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_voucher_claimed, container, false);
            // Binding must happen before the text calls below, which use the bound fields.
            ButterKnife.bind(this, root);

            if (mStatus) {
                // Every ":company" in the translation is replaced with the name. For example, with
                // the name Noord, "Claimed at :company" becomes "Claimed at Noord".
                mVoucherClaimedMessage.setText(getTranslation("4264.App_claimedModalSuccessMessage").replace(":company", mCompanyName));
                mVoucherClaimedStatus.setText(getTranslation("4265.App_claimedModalSuccessHeader").replace(":company", mCompanyName));
            } else {
                // Only the error branch changes the status image; on success the image set in the
                // layout stays.
                mImageStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.error));
                // The error message is parsed as HTML, so tags in the translation become styling
                // rather than literal text.
                mVoucherClaimedMessage.setText(Html.fromHtml(getTranslation("4057.App_claimedModalErrorInvalidCode")));
                mVoucherClaimedStatus.setText(getTranslation("4266.App_claimedModalErrorHeader"));
            }


            return root;
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            outState.putString("companyName", mCompanyName);
            outState.putBoolean("status", mStatus);
            super.onSaveInstanceState(outState);
        }
    }
