/*
 * Wraps the fragment_reservation_place layout so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves twenty-one child ids in a fixed order and wraps the extra-option include in
 * its own binding before it calls the private constructor. The result is a LinearLayout root plus
 * final references that are never reassigned. If any id is absent, bind stops at the first one and
 * throws rather than returning a partial binding.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

/**
 * A view binding layout for [fragment_reservation_place] layout file
 */
@SuppressWarnings({"all", "ConstantConditions"})
public final class FragmentReservationPlaceBinding implements ViewBinding {
    // Root of the inflated tree, kept private and exposed only through getRoot; bind fills it by
    // casting the view it receives to LinearLayout.
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout btnPlaceReservation;

    @NonNull
    public final ImageView dealItemDisclosureIndicator;

    @NonNull
    public final View dealItemSeperator;

    @NonNull
    public final View extraOptionSeperator;

    // Holds the nested binding for the included layout, not the included view itself; that
    // binding's root is the view found under R.id.extraOptionView.
    @NonNull
    public final ViewExtraOptionBinding extraOptionView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextInput inputRemark;

    @NonNull
    public final TextView txtCompanyNote;

    @NonNull
    public final TextView txtCompanyNoteTitle;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDealItem;

    @NonNull
    public final TextView txtNumOfEntity;

    @NonNull
    public final TextView txtPhone;

    @NonNull
    public final TextView txtPhoneName;

    @NonNull
    public final TextView txtPlaceReservation;

    @NonNull
    public final LinearLayout wrapperAlterDate;

    @NonNull
    public final LinearLayout wrapperCompanyNote;

    @NonNull
    public final LinearLayout wrapperDealItem;

    @NonNull
    public final LinearLayout wrapperRemark;

    @NonNull
    public final LinearLayout wrapperReservations;

    @NonNull
    public final LinearLayout wrapperSelectPhone;

    // Private, so instances come only from bind, which passes each argument only after its null
    // check; that keeps the @NonNull promises on every field true.
    private FragmentReservationPlaceBinding(
        @NonNull LinearLayout rootView,
        @NonNull RelativeLayout btnPlaceReservation,
        @NonNull ImageView dealItemDisclosureIndicator,
        @NonNull View dealItemSeperator,
        @NonNull View extraOptionSeperator,
        @NonNull ViewExtraOptionBinding extraOptionView,
        @NonNull ImageView imageView,
        @NonNull TextInput inputRemark,
        @NonNull TextView txtCompanyNote,
        @NonNull TextView txtCompanyNoteTitle,
        @NonNull TextView txtDate,
        @NonNull TextView txtDealItem,
        @NonNull TextView txtNumOfEntity,
        @NonNull TextView txtPhone,
        @NonNull TextView txtPhoneName,
        @NonNull TextView txtPlaceReservation,
        @NonNull LinearLayout wrapperAlterDate,
        @NonNull LinearLayout wrapperCompanyNote,
        @NonNull LinearLayout wrapperDealItem,
        @NonNull LinearLayout wrapperRemark,
        @NonNull LinearLayout wrapperReservations,
        @NonNull LinearLayout wrapperSelectPhone) {
        this.rootView = rootView;
        this.btnPlaceReservation = btnPlaceReservation;
        this.dealItemDisclosureIndicator = dealItemDisclosureIndicator;
        this.dealItemSeperator = dealItemSeperator;
        this.extraOptionSeperator = extraOptionSeperator;
        this.extraOptionView = extraOptionView;
        this.imageView = imageView;
        this.inputRemark = inputRemark;
        this.txtCompanyNote = txtCompanyNote;
        this.txtCompanyNoteTitle = txtCompanyNoteTitle;
        this.txtDate = txtDate;
        this.txtDealItem = txtDealItem;
        this.txtNumOfEntity = txtNumOfEntity;
        this.txtPhone = txtPhone;
        this.txtPhoneName = txtPhoneName;
        this.txtPlaceReservation = txtPlaceReservation;
        this.wrapperAlterDate = wrapperAlterDate;
        this.wrapperCompanyNote = wrapperCompanyNote;
        this.wrapperDealItem = wrapperDealItem;
        this.wrapperRemark = wrapperRemark;
        this.wrapperReservations = wrapperReservations;
        this.wrapperSelectPhone = wrapperSelectPhone;
    }

    // Returns the same root that bind received, typed as the layout's LinearLayout so callers need
    // no cast.
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // Inflates without a parent: no parent layout params are applied and nothing is attached, so
    // the caller must add getRoot() to a container itself.
    @NonNull
    public static FragmentReservationPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    @NonNull
    public static FragmentReservationPlaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout's own root rather than the
        // parent, while the parent still supplies layout params; that root is what bind needs.
        View root = inflater.inflate(R.layout.fragment_reservation_place, parent, false);
        // Attaching by hand afterwards gives the same tree as inflating with attach true, but
        // keeps the correct view for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every path through inflate ends here, so a layout that lacks a required id throws during
        // inflation.
        return bind(root);
    }

    // Resolves every required child or throws; it accepts any view whose tree matches the layout,
    // including one already inflated elsewhere.
    @NonNull
    public static FragmentReservationPlaceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failure path below can still read which id was
        // tried last.
        int id;
        // Each break leaves the block with id still set to the lookup that returned null; reaching
        // the return means all lookups succeeded. For example, if txt_date is absent, id equals
        // R.id.txt_date when its check breaks, and the message names that id.
        missingId: {
            // Lookups search rootView's descendants in this fixed order, so the first missing id
            // in this order is the one reported.
            id = R.id.btn_place_reservation;
            // findChildViewById takes its return type from the variable, so a view of another
            // class under this id throws ClassCastException here instead of the missing-id error.
            RelativeLayout btnPlaceReservation = ViewBindings.findChildViewById(rootView, id);
            if (btnPlaceReservation == null) {
                break missingId;
            }

            id = R.id.deal_item_disclosure_indicator;
            ImageView dealItemDisclosureIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dealItemDisclosureIndicator == null) {
                break missingId;
            }

            id = R.id.deal_item_seperator;
            View dealItemSeperator = ViewBindings.findChildViewById(rootView, id);
            if (dealItemSeperator == null) {
                break missingId;
            }

            id = R.id.extra_option_seperator;
            View extraOptionSeperator = ViewBindings.findChildViewById(rootView, id);
            if (extraOptionSeperator == null) {
                break missingId;
            }

            // The include is found by its own id first; only its root view is checked here.
            id = R.id.extraOptionView;
            View extraOptionView = ViewBindings.findChildViewById(rootView, id);
            if (extraOptionView == null) {
                break missingId;
            }
            // The include's root is bound by its own binding class, and any exception from that
            // nested bind passes through here unchanged.
            ViewExtraOptionBinding binding_extraOptionView = ViewExtraOptionBinding.bind(extraOptionView);

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.input_remark;
            TextInput inputRemark = ViewBindings.findChildViewById(rootView, id);
            if (inputRemark == null) {
                break missingId;
            }

            id = R.id.txtCompanyNote;
            TextView txtCompanyNote = ViewBindings.findChildViewById(rootView, id);
            if (txtCompanyNote == null) {
                break missingId;
            }

            id = R.id.txtCompanyNoteTitle;
            TextView txtCompanyNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCompanyNoteTitle == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_deal_item;
            TextView txtDealItem = ViewBindings.findChildViewById(rootView, id);
            if (txtDealItem == null) {
                break missingId;
            }

            id = R.id.txt_num_of_entity;
            TextView txtNumOfEntity = ViewBindings.findChildViewById(rootView, id);
            if (txtNumOfEntity == null) {
                break missingId;
            }

            id = R.id.txt_phone;
            TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) {
                break missingId;
            }

            id = R.id.txt_phone_name;
            TextView txtPhoneName = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneName == null) {
                break missingId;
            }

            id = R.id.txt_place_reservation;
            TextView txtPlaceReservation = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaceReservation == null) {
                break missingId;
            }

            id = R.id.wrapper_alter_date;
            LinearLayout wrapperAlterDate = ViewBindings.findChildViewById(rootView, id);
            if (wrapperAlterDate == null) {
                break missingId;
            }

            id = R.id.wrapper_company_note;
            LinearLayout wrapperCompanyNote = ViewBindings.findChildViewById(rootView, id);
            if (wrapperCompanyNote == null) {
                break missingId;
            }

            id = R.id.wrapper_deal_item;
            LinearLayout wrapperDealItem = ViewBindings.findChildViewById(rootView, id);
            if (wrapperDealItem == null) {
                break missingId;
            }

            id = R.id.wrapper_remark;
            LinearLayout wrapperRemark = ViewBindings.findChildViewById(rootView, id);
            if (wrapperRemark == null) {
                break missingId;
            }

            id = R.id.wrapper_reservations;
            LinearLayout wrapperReservations = ViewBindings.findChildViewById(rootView, id);
            if (wrapperReservations == null) {
                break missingId;
            }

            id = R.id.wrapper_select_phone;
            LinearLayout wrapperSelectPhone = ViewBindings.findChildViewById(rootView, id);
            if (wrapperSelectPhone == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all lookups pass, so a missing id is
            // reported before a wrong root type, which would throw ClassCastException here.
            return new FragmentReservationPlaceBinding((LinearLayout) rootView, btnPlaceReservation,
                dealItemDisclosureIndicator, dealItemSeperator, extraOptionSeperator,
                binding_extraOptionView, imageView, inputRemark, txtCompanyNote,
                txtCompanyNoteTitle, txtDate, txtDealItem, txtNumOfEntity, txtPhone, txtPhoneName,
                txtPlaceReservation, wrapperAlterDate, wrapperCompanyNote, wrapperDealItem,
                wrapperRemark, wrapperReservations, wrapperSelectPhone);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form, so the message reads as a name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a layout that does not match this class fails at bind
        // time rather than at the first later use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
