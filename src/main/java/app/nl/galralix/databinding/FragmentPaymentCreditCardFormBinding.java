/*
 * Turns a view tree from fragment_payment_credit_card_form, whose root is a LinearLayout, into
 * typed references. These are a text view, four TextInput fields for card number, CVC, month and
 * year, and two LinearLayout sections. inflate builds the tree and passes the root to bind. bind
 * resolves each id in turn, throws NullPointerException naming the first absent one, and otherwise
 * builds the instance from the root and the found views.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentPaymentCreditCardFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so any TextView subclass under dialog_cvc_button, a Button included,
     * passes the lookup.
     */
    @NonNull
    public final TextView dialogCvcButton;

    @NonNull
    public final TextInput inputCardnumber;

    @NonNull
    public final TextInput inputCvccode;

    @NonNull
    public final TextInput inputMonth;

    @NonNull
    public final TextInput inputYear;

    @NonNull
    public final LinearLayout sectionCredicard;

    @NonNull
    public final LinearLayout sectionValidation;

    /**
     * Receives views that bind has already resolved; being private, it lets instances come only
     * from bind or inflate.
     */
    private FragmentPaymentCreditCardFormBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCvcButton,
            @NonNull TextInput inputCardnumber, @NonNull TextInput inputCvccode, @NonNull TextInput inputMonth,
            @NonNull TextInput inputYear, @NonNull LinearLayout sectionCredicard,
            @NonNull LinearLayout sectionValidation) {
        this.rootView = rootView;
        this.dialogCvcButton = dialogCvcButton;
        this.inputCardnumber = inputCardnumber;
        this.inputCvccode = inputCvccode;
        this.inputMonth = inputMonth;
        this.inputYear = inputYear;
        this.sectionCredicard = sectionCredicard;
        this.sectionValidation = sectionValidation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentCreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root element's layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent, if any, only shapes the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_payment_credit_card_form, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true; otherwise this call throws
            // NullPointerException after inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentCreditCardFormBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            // The order of these lookups decides which id the error names. If dialog_cvc_button
            // and input_year are both missing, only dialog_cvc_button is reported.
            id = R.id.dialog_cvc_button;
            TextView dialogCvcButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCvcButton == null) {
                break missingId;
            }

            id = R.id.input_cardnumber;
            // TextInput is the nl.galralix.inputs class; a view of another type under this id
            // throws ClassCastException instead of the missing-view error.
            TextInput inputCardnumber = ViewBindings.findChildViewById(rootView, id);
            if (inputCardnumber == null) {
                break missingId;
            }

            id = R.id.input_cvccode;
            TextInput inputCvccode = ViewBindings.findChildViewById(rootView, id);
            if (inputCvccode == null) {
                break missingId;
            }

            id = R.id.input_month;
            TextInput inputMonth = ViewBindings.findChildViewById(rootView, id);
            if (inputMonth == null) {
                break missingId;
            }

            id = R.id.input_year;
            TextInput inputYear = ViewBindings.findChildViewById(rootView, id);
            if (inputYear == null) {
                break missingId;
            }

            id = R.id.section_credicard;
            LinearLayout sectionCredicard = ViewBindings.findChildViewById(rootView, id);
            if (sectionCredicard == null) {
                break missingId;
            }

            id = R.id.section_validation;
            LinearLayout sectionValidation = ViewBindings.findChildViewById(rootView, id);
            if (sectionValidation == null) {
                break missingId;
            }

            // The cast to LinearLayout comes last, so a root of another class fails with
            // ClassCastException only once every child id is present.
            return new FragmentPaymentCreditCardFormBinding((LinearLayout) rootView, dialogCvcButton, inputCardnumber,
                    inputCvccode, inputMonth, inputYear, sectionCredicard, sectionValidation);
        }
        // getResourceName gives the package:type/entry form of the id, so the message shows the
        // XML id of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
