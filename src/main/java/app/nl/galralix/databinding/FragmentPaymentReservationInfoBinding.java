/*
 * Wraps the view tree of the fragment_payment_reservation_info layout and exposes twenty of its
 * descendants as typed public final fields, so callers reach them without their own id lookups.
 * Instances come only from inflate or bind: inflate builds the tree from the layout and hands its
 * root to bind. bind looks each child up by id, stops at the first one absent, and otherwise
 * passes every result to the private constructor. Two fields, companyNoteView and extraOptionView,
 * hold nested binding objects built from their subtrees rather than plain views. No field
 * reference changes after construction.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

public final class FragmentPaymentReservationInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the incoming root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnContinue;

  /**
   * Holds the binding object that ViewCompanyNoteBinding.bind produced from the view found under
   * this id, not that raw View.
   */
  @NonNull
  public final ViewCompanyNoteBinding companyNoteView;

  @NonNull
  public final LinearLayout containerMemberPhone;

  @NonNull
  public final LinearLayout containerSelectPhone;

  @NonNull
  public final FrameLayout continueButtonFrameLayout;

  /**
   * Like companyNoteView, this holds a nested binding built by ViewExtraOptionBinding.bind, not
   * the looked-up View itself.
   */
  @NonNull
  public final ViewExtraOptionBinding extraOptionView;

  @NonNull
  public final TextInput inputFirstname;

  @NonNull
  public final TextInput inputLastname;

  @NonNull
  public final TextInput inputPhonenumber;

  @NonNull
  public final TextInput inputRemark;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtPhoneName;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtReservationInfo;

  @NonNull
  public final TextView txtReservationInfoLabel;

  @NonNull
  public final LinearLayout wrapperMemberInfo;

  @NonNull
  public final LinearLayout wrapperRemark;

  @NonNull
  public final LinearLayout wrapperReservations;

  @NonNull
  public final LinearLayout wrapperSelectPhone;

  /**
   * Private, so the only way in is bind, which has already rejected every null before calling
   * here. The constructor only stores references and does no lookups of its own.
   */
  private FragmentPaymentReservationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnContinue, @NonNull ViewCompanyNoteBinding companyNoteView,
      @NonNull LinearLayout containerMemberPhone, @NonNull LinearLayout containerSelectPhone,
      @NonNull FrameLayout continueButtonFrameLayout, @NonNull ViewExtraOptionBinding extraOptionView,
      @NonNull TextInput inputFirstname, @NonNull TextInput inputLastname,
      @NonNull TextInput inputPhonenumber, @NonNull TextInput inputRemark,
      @NonNull ScrollView scrollView, @NonNull TextView txtContinue,
      @NonNull TextView txtPhoneName, @NonNull TextView txtPhoneNumber,
      @NonNull TextView txtReservationInfo, @NonNull TextView txtReservationInfoLabel,
      @NonNull LinearLayout wrapperMemberInfo, @NonNull LinearLayout wrapperRemark,
      @NonNull LinearLayout wrapperReservations, @NonNull LinearLayout wrapperSelectPhone) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.companyNoteView = companyNoteView;
    this.containerMemberPhone = containerMemberPhone;
    this.containerSelectPhone = containerSelectPhone;
    this.continueButtonFrameLayout = continueButtonFrameLayout;
    this.extraOptionView = extraOptionView;
    this.inputFirstname = inputFirstname;
    this.inputLastname = inputLastname;
    this.inputPhonenumber = inputPhonenumber;
    this.inputRemark = inputRemark;
    this.scrollView = scrollView;
    this.txtContinue = txtContinue;
    this.txtPhoneName = txtPhoneName;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtReservationInfo = txtReservationInfo;
    this.txtReservationInfoLabel = txtReservationInfoLabel;
    this.wrapperMemberInfo = wrapperMemberInfo;
    this.wrapperRemark = wrapperRemark;
    this.wrapperReservations = wrapperReservations;
    this.wrapperSelectPhone = wrapperSelectPhone;
  }

  /**
   * Declared with the concrete ConstraintLayout type rather than View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root. Its layout_ attributes are therefore not applied until some container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than parent. parent is still passed so the root receives layout params that
    // match it.
    View root = inflater.inflate(R.layout.fragment_payment_reservation_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the root has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root, freshly inflated or already on screen. ViewBindings.findChildViewById
   * searches the root's children and their descendants, but not the root itself.
   */
  @NonNull
  public static FragmentPaymentReservationInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The success path returns from inside this labelled block, so control only falls out of it
    // through a break. At that point id still names the view that was missing.
    missingId: {
      id = R.id.btn_continue;
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.companyNoteView;
      // Looked up as a plain View because the field stores a binding. The nested bind on the next
      // line runs before any later lookup, so its outcome comes first.
      View companyNoteView = ViewBindings.findChildViewById(rootView, id);
      if (companyNoteView == null) {
        break missingId;
      }
      ViewCompanyNoteBinding binding_companyNoteView = ViewCompanyNoteBinding.bind(companyNoteView);

      id = R.id.container_member_phone;
      LinearLayout containerMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (containerMemberPhone == null) {
        break missingId;
      }

      id = R.id.container_select_phone;
      LinearLayout containerSelectPhone = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectPhone == null) {
        break missingId;
      }

      id = R.id.continueButtonFrameLayout;
      FrameLayout continueButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.extraOptionView;
      View extraOptionView = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionView == null) {
        break missingId;
      }
      // Same pattern as companyNoteView: plain lookup, then a nested bind, all before
      // input_firstname is checked.
      ViewExtraOptionBinding binding_extraOptionView = ViewExtraOptionBinding.bind(extraOptionView);

      id = R.id.input_firstname;
      TextInput inputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstname == null) {
        break missingId;
      }

      id = R.id.input_lastname;
      TextInput inputLastname = ViewBindings.findChildViewById(rootView, id);
      if (inputLastname == null) {
        break missingId;
      }

      id = R.id.input_phonenumber;
      TextInput inputPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhonenumber == null) {
        break missingId;
      }

      id = R.id.input_remark;
      TextInput inputRemark = ViewBindings.findChildViewById(rootView, id);
      if (inputRemark == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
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

      id = R.id.txt_reservation_info;
      TextView txtReservationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationInfo == null) {
        break missingId;
      }

      id = R.id.txt_reservation_info_label;
      TextView txtReservationInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationInfoLabel == null) {
        break missingId;
      }

      id = R.id.wrapper_member_info;
      LinearLayout wrapperMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (wrapperMemberInfo == null) {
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

      // Reached only once all twenty lookups succeed. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException at this point.
      return new FragmentPaymentReservationInfoBinding((ConstraintLayout) rootView, btnContinue,
          binding_companyNoteView, containerMemberPhone, containerSelectPhone, continueButtonFrameLayout,
          binding_extraOptionView, inputFirstname, inputLastname, inputPhonenumber, inputRemark,
          scrollView, txtContinue, txtPhoneName, txtPhoneNumber, txtReservationInfo,
          txtReservationInfoLabel, wrapperMemberInfo, wrapperRemark, wrapperReservations,
          wrapperSelectPhone);
    }
    // Trace: if btn_continue is found but companyNoteView is not, id still holds
    // R.id.companyNoteView. getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise. Only the first absent view in lookup order is
    // reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
