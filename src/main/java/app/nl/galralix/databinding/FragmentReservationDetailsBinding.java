/*
 * Binds the views of the reservation details layout to typed fields so callers reach them without
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * twenty-one required children by id in a fixed order, wraps three of them in their own binding
 * classes, and hands everything to the private constructor. No instance exists unless every lookup
 * succeeds; the first missing id stops the search and is reported in a NullPointerException. All
 * fields are final and set once, so a binding keeps pointing at the view tree it was built from.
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
import app.nl.galralix.view.SDRecyclerView;
import app.nl.galralix.view.ScrollViewBottomFade;

public final class FragmentReservationDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView extraOptionCheckbox;

  @NonNull
  public final TextView headerExtraOption;

  @NonNull
  public final TextView headerSelectPhone;

  @NonNull
  public final TextView headerVouchers;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final LinearLayout listVouchers;

  /**
   * Typed as SDRecyclerView here, as in the overview binding, while the multi-select binding
   * declares a plain RecyclerView for the same rv_voucherlist id; each binding resolves ids only
   * inside its own root, so the types do not clash.
   */
  @NonNull
  public final SDRecyclerView rvVoucherlist;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeal;

  @NonNull
  public final TextView txtExtraOption;

  @NonNull
  public final TextView txtPersonsAndTime;

  @NonNull
  public final TextView txtPhoneName;

  @NonNull
  public final TextView txtPhoneNumber;

  /**
   * Holds a binding object rather than a view: bind finds the included layout's root by this id
   * and wraps it with ViewCompanyNoteBinding.bind, so inner views are reached through this field.
   * The customer note and reservation edit fields below are built the same way.
   */
  @NonNull
  public final ViewCompanyNoteBinding viewCompanyNote;

  @NonNull
  public final ViewCustomerNoteBinding viewCustomerNote;

  @NonNull
  public final ViewReservationEditBinding viewReservationEdit;

  @NonNull
  public final LinearLayout wrapperExtraOption;

  @NonNull
  public final LinearLayout wrapperReservationDetails;

  @NonNull
  public final ScrollViewBottomFade wrapperReservations;

  @NonNull
  public final LinearLayout wrapperSelectPhone;

  /**
   * Private, so instances come only from bind, which passes a checked non-null value for every
   * argument.
   */
  private FragmentReservationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView extraOptionCheckbox, @NonNull TextView headerExtraOption,
      @NonNull TextView headerSelectPhone, @NonNull TextView headerVouchers,
      @NonNull ImageView imgDisclosure, @NonNull LinearLayout listVouchers,
      @NonNull SDRecyclerView rvVoucherlist, @NonNull TextView txtCompany, @NonNull TextView txtDate,
      @NonNull TextView txtDeal, @NonNull TextView txtExtraOption,
      @NonNull TextView txtPersonsAndTime, @NonNull TextView txtPhoneName,
      @NonNull TextView txtPhoneNumber, @NonNull ViewCompanyNoteBinding viewCompanyNote,
      @NonNull ViewCustomerNoteBinding viewCustomerNote,
      @NonNull ViewReservationEditBinding viewReservationEdit,
      @NonNull LinearLayout wrapperExtraOption, @NonNull LinearLayout wrapperReservationDetails,
      @NonNull ScrollViewBottomFade wrapperReservations,
      @NonNull LinearLayout wrapperSelectPhone) {
    this.rootView = rootView;
    this.extraOptionCheckbox = extraOptionCheckbox;
    this.headerExtraOption = headerExtraOption;
    this.headerSelectPhone = headerSelectPhone;
    this.headerVouchers = headerVouchers;
    this.imgDisclosure = imgDisclosure;
    this.listVouchers = listVouchers;
    this.rvVoucherlist = rvVoucherlist;
    this.txtCompany = txtCompany;
    this.txtDate = txtDate;
    this.txtDeal = txtDeal;
    this.txtExtraOption = txtExtraOption;
    this.txtPersonsAndTime = txtPersonsAndTime;
    this.txtPhoneName = txtPhoneName;
    this.txtPhoneNumber = txtPhoneNumber;
    this.viewCompanyNote = viewCompanyNote;
    this.viewCustomerNote = viewCustomerNote;
    this.viewReservationEdit = viewReservationEdit;
    this.wrapperExtraOption = wrapperExtraOption;
    this.wrapperReservationDetails = wrapperReservationDetails;
    this.wrapperReservations = wrapperReservations;
    this.wrapperSelectPhone = wrapperSelectPhone;
  }

  /**
   * Meets the ViewBinding contract with the covariant RelativeLayout type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false stops
    // it from attaching; attaching is done by hand below. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reservation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so both paths return a binding over the same root view.
    return bind(root);
  }

  /**
   * Expects the root of fragment_reservation_details, or any RelativeLayout whose descendants
   * carry every required id; another root type passes the lookups but fails the cast at the end
   * with ClassCastException.
   */
  @NonNull
  public static FragmentReservationDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that failed.
    int id;
    // The labeled block works as a jump: any break skips the constructor call and lands on the
    // exception below. For example, if txt_date is absent, the first eight lookups succeed, id is
    // left at R.id.txt_date, and the later lookups never run.
    missingId: {
      id = R.id.extra_option_checkbox;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. The typed assignment relies on its generic return, so a view of
      // another class under this id fails here with ClassCastException rather than the missing-id
      // error.
      ImageView extraOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.header_extra_option;
      TextView headerExtraOption = ViewBindings.findChildViewById(rootView, id);
      if (headerExtraOption == null) {
        break missingId;
      }

      id = R.id.header_select_phone;
      TextView headerSelectPhone = ViewBindings.findChildViewById(rootView, id);
      if (headerSelectPhone == null) {
        break missingId;
      }

      id = R.id.header_vouchers;
      TextView headerVouchers = ViewBindings.findChildViewById(rootView, id);
      if (headerVouchers == null) {
        break missingId;
      }

      id = R.id.img_disclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.list_vouchers;
      LinearLayout listVouchers = ViewBindings.findChildViewById(rootView, id);
      if (listVouchers == null) {
        break missingId;
      }

      id = R.id.rv_voucherlist;
      SDRecyclerView rvVoucherlist = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherlist == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_deal;
      TextView txtDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtDeal == null) {
        break missingId;
      }

      id = R.id.txt_extra_option;
      TextView txtExtraOption = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraOption == null) {
        break missingId;
      }

      id = R.id.txt_persons_and_time;
      TextView txtPersonsAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonsAndTime == null) {
        break missingId;
      }

      id = R.id.txt_phone_name;
      TextView txtPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneName == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.viewCompanyNote;
      // Looked up as a plain View because only its presence is checked at this step; its inner
      // views are resolved by the nested bind after the null check.
      View viewCompanyNote = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyNote == null) {
        break missingId;
      }
      ViewCompanyNoteBinding binding_viewCompanyNote = ViewCompanyNoteBinding.bind(viewCompanyNote);

      id = R.id.viewCustomerNote;
      View viewCustomerNote = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerNote == null) {
        break missingId;
      }
      ViewCustomerNoteBinding binding_viewCustomerNote = ViewCustomerNoteBinding.bind(viewCustomerNote);

      id = R.id.viewReservationEdit;
      View viewReservationEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationEdit == null) {
        break missingId;
      }
      ViewReservationEditBinding binding_viewReservationEdit = ViewReservationEditBinding.bind(viewReservationEdit);

      id = R.id.wrapper_extra_option;
      LinearLayout wrapperExtraOption = ViewBindings.findChildViewById(rootView, id);
      if (wrapperExtraOption == null) {
        break missingId;
      }

      id = R.id.wrapper_reservation_details;
      LinearLayout wrapperReservationDetails = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReservationDetails == null) {
        break missingId;
      }

      id = R.id.wrapper_reservations;
      ScrollViewBottomFade wrapperReservations = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReservations == null) {
        break missingId;
      }

      id = R.id.wrapper_select_phone;
      LinearLayout wrapperSelectPhone = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSelectPhone == null) {
        break missingId;
      }

      // Argument order must match the constructor, since many neighbouring parameters share the
      // TextView or LinearLayout type and a swap would still compile.
      return new FragmentReservationDetailsBinding((RelativeLayout) rootView, extraOptionCheckbox,
          headerExtraOption, headerSelectPhone, headerVouchers, imgDisclosure, listVouchers,
          rvVoucherlist, txtCompany, txtDate, txtDeal, txtExtraOption, txtPersonsAndTime,
          txtPhoneName, txtPhoneNumber, binding_viewCompanyNote, binding_viewCustomerNote,
          binding_viewReservationEdit, wrapperExtraOption, wrapperReservationDetails,
          wrapperReservations, wrapperSelectPhone);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the message,
    // for example "app.nl.galralix:id/txt_date".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, so a crash log points at the id absent from the inflated
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
