/*
 * Wraps a tree inflated from fragment_payment_bc_app in typed references to two buttons, two image
 * views and two text views. inflate builds the tree and passes its root to bind, which resolves
 * the ids one after another and returns the found views together with the root. The first id that
 * cannot be found ends the lookup and is reported by name in a NullPointerException, so no later
 * id is checked. bind therefore needs a tree that holds all six ids with matching view types,
 * under a RelativeLayout root.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentPaymentBcAppBinding implements ViewBinding {
    /**
     * The same object bind received, held as a RelativeLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnOpenBancontactApp;

    @NonNull
    public final Button btnPayBancontact;

    @NonNull
    public final ImageView imgQrcode;

    @NonNull
    public final ImageView stateIcon;

    @NonNull
    public final TextView tvInfoCaption;

    @NonNull
    public final TextView tvStatus;

    private FragmentPaymentBcAppBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOpenBancontactApp,
            @NonNull Button btnPayBancontact, @NonNull ImageView imgQrcode, @NonNull ImageView stateIcon,
            @NonNull TextView tvInfoCaption, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnOpenBancontactApp = btnOpenBancontactApp;
        this.btnPayBancontact = btnPayBancontact;
        this.imgQrcode = imgQrcode;
        this.stateIcon = stateIcon;
        this.tvInfoCaption = tvInfoCaption;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentBcAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent, so nothing is attached and the layout_ attributes
        // on the root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentBcAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, because false is passed; the parent only supplies
        // layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_payment_bc_app, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException
            // here, after inflation has already run.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentBcAppBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            // Lookups run in a fixed order. For example, if both img_qrcode and tv_status are
            // missing, only img_qrcode is named, because the block is left at the first failure.
            id = R.id.btn_open_bancontact_app;
            Button btnOpenBancontactApp = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenBancontactApp == null) {
                break missingId;
            }

            id = R.id.btn_pay_bancontact;
            Button btnPayBancontact = ViewBindings.findChildViewById(rootView, id);
            if (btnPayBancontact == null) {
                break missingId;
            }

            id = R.id.img_qrcode;
            ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
            if (imgQrcode == null) {
                break missingId;
            }

            id = R.id.state_icon;
            ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
            if (stateIcon == null) {
                break missingId;
            }

            id = R.id.tv_info_caption;
            TextView tvInfoCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoCaption == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a root that is not a
            // RelativeLayout fails with ClassCastException rather than the missing-view message.
            return new FragmentPaymentBcAppBinding((RelativeLayout) rootView, btnOpenBancontactApp, btnPayBancontact,
                    imgQrcode, stateIcon, tvInfoCaption, tvStatus);
        }
        // The numeric id is turned into its package:type/entry resource name, so the message names
        // the missing view by its XML id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
