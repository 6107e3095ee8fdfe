/*
 * Binds the fragment_reservation_card layout, whose root is a PercentFrameLayout, into fifteen
 * final fields: an ImageView and a PercentRelativeLayout, nine TextViews and four LinearLayouts.
 * Either inflate creates the tree, or bind receives one that already exists. bind checks the
 * fifteen IDs in a fixed order and calls the constructor only after all of them succeed, so every
 * field is non-null once an instance exists. Each call builds a new binding over the tree it is
 * given, and nothing is shared between instances.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class FragmentReservationCardBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as PercentFrameLayout, the same type bind casts the root to.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final ImageView imageDeal;

  @NonNull
  public final PercentRelativeLayout imageWrapper;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDealDescription;

  @NonNull
  public final TextView txtLabelAgenda;

  @NonNull
  public final TextView txtLabelDirections;

  @NonNull
  public final TextView txtLabelEdit;

  @NonNull
  public final TextView txtLabelVoucher;

  @NonNull
  public final TextView txtNumberOfPersonsAndTime;

  @NonNull
  public final LinearLayout wrapperAgenda;

  @NonNull
  public final LinearLayout wrapperDirections;

  @NonNull
  public final LinearLayout wrapperEdit;

  @NonNull
  public final LinearLayout wrapperVoucher;

  private FragmentReservationCardBinding(@NonNull PercentFrameLayout rootView,
      @NonNull ImageView imageDeal, @NonNull PercentRelativeLayout imageWrapper,
      @NonNull TextView txtCity, @NonNull TextView txtCompany, @NonNull TextView txtDate,
      @NonNull TextView txtDealDescription, @NonNull TextView txtLabelAgenda,
      @NonNull TextView txtLabelDirections, @NonNull TextView txtLabelEdit,
      @NonNull TextView txtLabelVoucher, @NonNull TextView txtNumberOfPersonsAndTime,
      @NonNull LinearLayout wrapperAgenda, @NonNull LinearLayout wrapperDirections,
      @NonNull LinearLayout wrapperEdit, @NonNull LinearLayout wrapperVoucher) {
    this.rootView = rootView;
    this.imageDeal = imageDeal;
    this.imageWrapper = imageWrapper;
    this.txtCity = txtCity;
    this.txtCompany = txtCompany;
    this.txtDate = txtDate;
    this.txtDealDescription = txtDealDescription;
    this.txtLabelAgenda = txtLabelAgenda;
    this.txtLabelDirections = txtLabelDirections;
    this.txtLabelEdit = txtLabelEdit;
    this.txtLabelVoucher = txtLabelVoucher;
    this.txtNumberOfPersonsAndTime = txtNumberOfPersonsAndTime;
    this.wrapperAgenda = wrapperAgenda;
    this.wrapperDirections = wrapperDirections;
    this.wrapperEdit = wrapperEdit;
    this.wrapperVoucher = wrapperVoucher;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the card's own root and not parent; the
    // attach happens separately below.
    View root = inflater.inflate(R.layout.fragment_reservation_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // absent.
    missingId: {
      id = R.id.image_deal;
      ImageView imageDeal = ViewBindings.findChildViewById(rootView, id);
      if (imageDeal == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      PercentRelativeLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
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

      id = R.id.txt_deal_description;
      TextView txtDealDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDealDescription == null) {
        break missingId;
      }

      // The four label texts are checked before the four wrappers, so when a label and a wrapper
      // are both absent, the label's ID is the one reported.
      id = R.id.txt_label_agenda;
      TextView txtLabelAgenda = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelAgenda == null) {
        break missingId;
      }

      id = R.id.txt_label_directions;
      TextView txtLabelDirections = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelDirections == null) {
        break missingId;
      }

      id = R.id.txt_label_edit;
      TextView txtLabelEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelEdit == null) {
        break missingId;
      }

      id = R.id.txt_label_voucher;
      TextView txtLabelVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelVoucher == null) {
        break missingId;
      }

      // This is the last TextView checked; a missing wrapper is only reported once all nine texts
      // have been found.
      id = R.id.txt_number_of_persons_and_time;
      TextView txtNumberOfPersonsAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfPersonsAndTime == null) {
        break missingId;
      }

      id = R.id.wrapper_agenda;
      LinearLayout wrapperAgenda = ViewBindings.findChildViewById(rootView, id);
      if (wrapperAgenda == null) {
        break missingId;
      }

      id = R.id.wrapper_directions;
      LinearLayout wrapperDirections = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDirections == null) {
        break missingId;
      }

      id = R.id.wrapper_edit;
      LinearLayout wrapperEdit = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEdit == null) {
        break missingId;
      }

      // wrapper_voucher is the final check; reaching the constructor means all fifteen lookups
      // succeeded.
      id = R.id.wrapper_voucher;
      LinearLayout wrapperVoucher = ViewBindings.findChildViewById(rootView, id);
      if (wrapperVoucher == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a PercentFrameLayout, even when every child
      // ID matches.
      return new FragmentReservationCardBinding((PercentFrameLayout) rootView, imageDeal,
          imageWrapper, txtCity, txtCompany, txtDate, txtDealDescription, txtLabelAgenda,
          txtLabelDirections, txtLabelEdit, txtLabelVoucher, txtNumberOfPersonsAndTime,
          wrapperAgenda, wrapperDirections, wrapperEdit, wrapperVoucher);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
