/*
 * Exposes a fragment_payment_overview tree, rooted at a RelativeLayout, as fifteen typed
 * references. These are two dividers, a split-payment icon, caption and wrapper, two list views of
 * the app's ListView class, loyalty-campaign and stamp wrappers with their amount and detail
 * texts, a deal description, and a scroll view. inflate builds the tree and hands the root to
 * bind. bind resolves the ids in order, throws NullPointerException naming the first missing one,
 * and otherwise returns an instance holding the root and all fifteen views. Each found view must
 * also match its field's class, or the typed assignment throws ClassCastException.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

public final class FragmentPaymentOverviewBinding implements ViewBinding {
    /**
     * The object bind received, cast to RelativeLayout; getRoot returns it as is.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so a view of any class under divider_loyalty_campaign passes the
     * lookup; only its absence fails.
     */
    @NonNull
    public final View dividerLoyaltyCampaign;

    /**
     * Also a plain View, so only a missing divider_stamp can fail this lookup, never a type
     * mismatch.
     */
    @NonNull
    public final View dividerStamp;

    @NonNull
    public final ImageView ivSplitIcon;

    /**
     * ListView here is app.nl.galralix.view.ListView, not android.widget.ListView; the views
     * under these ids must be of that class.
     */
    @NonNull
    public final ListView listviewBalance;

    @NonNull
    public final ListView listviewPaymentOverview;

    /**
     * Holds the loyalty-campaign section together with txtAmountLoyaltyCampaign and
     * txtLoyaltyCampaignDetails; all three come from separate id lookups.
     */
    @NonNull
    public final LinearLayout llWrapperLoyaltyCampaign;

    @NonNull
    public final LinearLayout llWrapperStamp;

    /**
     * android.widget.ScrollView; a NestedScrollView under this id would fail, because it does not
     * extend ScrollView.
     */
    @NonNull
    public final ScrollView paymentOverviewScrollView;

    @NonNull
    public final TextView tvSplitPayment;

    @NonNull
    public final TextView txtAmountLoyaltyCampaign;

    @NonNull
    public final TextView txtAmountStamps;

    @NonNull
    public final TextView txtDealDescription;

    @NonNull
    public final TextView txtLoyaltyCampaignDetails;

    @NonNull
    public final TextView txtStampsDetails;

    /**
     * Same class as the root, but found as a child by id, so it is a different view from
     * getRoot().
     */
    @NonNull
    public final RelativeLayout wrapperSplitPayment;

    /**
     * Sixteen parameters in field order. Six are TextView, and two each are View, ListView and
     * LinearLayout, so swapping two same-typed arguments in bind would still compile but bind the
     * wrong views.
     */
    private FragmentPaymentOverviewBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLoyaltyCampaign,
            @NonNull View dividerStamp, @NonNull ImageView ivSplitIcon, @NonNull ListView listviewBalance,
            @NonNull ListView listviewPaymentOverview, @NonNull LinearLayout llWrapperLoyaltyCampaign,
            @NonNull LinearLayout llWrapperStamp, @NonNull ScrollView paymentOverviewScrollView,
            @NonNull TextView tvSplitPayment, @NonNull TextView txtAmountLoyaltyCampaign,
            @NonNull TextView txtAmountStamps, @NonNull TextView txtDealDescription,
            @NonNull TextView txtLoyaltyCampaignDetails, @NonNull TextView txtStampsDetails,
            @NonNull RelativeLayout wrapperSplitPayment) {
        this.rootView = rootView;
        this.dividerLoyaltyCampaign = dividerLoyaltyCampaign;
        this.dividerStamp = dividerStamp;
        this.ivSplitIcon = ivSplitIcon;
        this.listviewBalance = listviewBalance;
        this.listviewPaymentOverview = listviewPaymentOverview;
        this.llWrapperLoyaltyCampaign = llWrapperLoyaltyCampaign;
        this.llWrapperStamp = llWrapperStamp;
        this.paymentOverviewScrollView = paymentOverviewScrollView;
        this.tvSplitPayment = tvSplitPayment;
        this.txtAmountLoyaltyCampaign = txtAmountLoyaltyCampaign;
        this.txtAmountStamps = txtAmountStamps;
        this.txtDealDescription = txtDealDescription;
        this.txtLoyaltyCampaignDetails = txtLoyaltyCampaignDetails;
        this.txtStampsDetails = txtStampsDetails;
        this.wrapperSplitPayment = wrapperSplitPayment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root element's layout_
        // attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent only shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_payment_overview, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true; otherwise this throws
            // NullPointerException after inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentOverviewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            // The fixed lookup order decides what is reported. If divider_stamp and
            // wrapper_split_payment are both missing, the message names only divider_stamp, and
            // the second gap shows up only once the first is fixed.
            id = R.id.divider_loyalty_campaign;
            View dividerLoyaltyCampaign = ViewBindings.findChildViewById(rootView, id);
            if (dividerLoyaltyCampaign == null) {
                break missingId;
            }

            id = R.id.divider_stamp;
            View dividerStamp = ViewBindings.findChildViewById(rootView, id);
            if (dividerStamp == null) {
                break missingId;
            }

            id = R.id.iv_split_icon;
            ImageView ivSplitIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSplitIcon == null) {
                break missingId;
            }

            // The assignment to the app's ListView type fails with ClassCastException if an
            // android.widget.ListView sits under listview_balance.
            id = R.id.listview_balance;
            ListView listviewBalance = ViewBindings.findChildViewById(rootView, id);
            if (listviewBalance == null) {
                break missingId;
            }

            id = R.id.listview_payment_overview;
            ListView listviewPaymentOverview = ViewBindings.findChildViewById(rootView, id);
            if (listviewPaymentOverview == null) {
                break missingId;
            }

            id = R.id.ll_wrapper_loyalty_campaign;
            LinearLayout llWrapperLoyaltyCampaign = ViewBindings.findChildViewById(rootView, id);
            if (llWrapperLoyaltyCampaign == null) {
                break missingId;
            }

            id = R.id.ll_wrapper_stamp;
            LinearLayout llWrapperStamp = ViewBindings.findChildViewById(rootView, id);
            if (llWrapperStamp == null) {
                break missingId;
            }

            // This id is written in camel case in the layout, unlike the underscore ids around it,
            // so renaming either side breaks the lookup.
            id = R.id.paymentOverviewScrollView;
            ScrollView paymentOverviewScrollView = ViewBindings.findChildViewById(rootView, id);
            if (paymentOverviewScrollView == null) {
                break missingId;
            }

            id = R.id.tv_split_payment;
            TextView tvSplitPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvSplitPayment == null) {
                break missingId;
            }

            id = R.id.txt_amount_loyalty_campaign;
            TextView txtAmountLoyaltyCampaign = ViewBindings.findChildViewById(rootView, id);
            if (txtAmountLoyaltyCampaign == null) {
                break missingId;
            }

            id = R.id.txt_amount_stamps;
            TextView txtAmountStamps = ViewBindings.findChildViewById(rootView, id);
            if (txtAmountStamps == null) {
                break missingId;
            }

            id = R.id.txt_deal_description;
            TextView txtDealDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDealDescription == null) {
                break missingId;
            }

            id = R.id.txt_loyalty_campaign_details;
            TextView txtLoyaltyCampaignDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtLoyaltyCampaignDetails == null) {
                break missingId;
            }

            id = R.id.txt_stamps_details;
            TextView txtStampsDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtStampsDetails == null) {
                break missingId;
            }

            id = R.id.wrapper_split_payment;
            RelativeLayout wrapperSplitPayment = ViewBindings.findChildViewById(rootView, id);
            if (wrapperSplitPayment == null) {
                break missingId;
            }

            // The RelativeLayout cast of the root runs only after all fifteen children are found,
            // so a wrong root class fails with ClassCastException rather than the missing-view
            // message.
            return new FragmentPaymentOverviewBinding((RelativeLayout) rootView, dividerLoyaltyCampaign, dividerStamp,
                    ivSplitIcon, listviewBalance, listviewPaymentOverview, llWrapperLoyaltyCampaign, llWrapperStamp,
                    paymentOverviewScrollView, tvSplitPayment, txtAmountLoyaltyCampaign, txtAmountStamps,
                    txtDealDescription, txtLoyaltyCampaignDetails, txtStampsDetails, wrapperSplitPayment);
        }
        // getResourceName gives the package:type/entry form of the id, so the message shows the
        // XML id of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
