/*
 * Gives typed access to the company address block: a LinearLayout with a flag image and seven text
 * views for the name, street, postal code with city, country, phone and the two ids txtKvk and
 * txtVat. inflate builds the tree and passes its root to bind. bind checks all eight children in a
 * fixed order. An instance exists only when every one of them is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemCompanyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtKvk;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtPostalcodeCity;

  @NonNull
  public final TextView txtStreet;

  @NonNull
  public final TextView txtVat;

  /**
   * Private, so bind is the only way to get an instance, and every field is then non-null.
   */
  private ItemCompanyAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFlag,
      @NonNull TextView txtCompanyName, @NonNull TextView txtCountry, @NonNull TextView txtKvk,
      @NonNull TextView txtPhoneNumber, @NonNull TextView txtPostalcodeCity,
      @NonNull TextView txtStreet, @NonNull TextView txtVat) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.txtCompanyName = txtCompanyName;
    this.txtCountry = txtCountry;
    this.txtKvk = txtKvk;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtPostalcodeCity = txtPostalcodeCity;
    this.txtStreet = txtStreet;
    this.txtVat = txtVat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root, which bind needs. A parent, if given, only
    // lends layout params until the addView step.
    View root = inflater.inflate(R.layout.item_company_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyAddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The eight lookups stop at the first miss. If both txt_phone_number and txt_vat are absent,
    // the message names txt_phone_number, because the check stops after the fifth lookup.
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_kvk;
      TextView txtKvk = ViewBindings.findChildViewById(rootView, id);
      if (txtKvk == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_postalcode_city;
      TextView txtPostalcodeCity = ViewBindings.findChildViewById(rootView, id);
      if (txtPostalcodeCity == null) {
        break missingId;
      }

      id = R.id.txt_street;
      TextView txtStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtStreet == null) {
        break missingId;
      }

      id = R.id.txt_vat;
      TextView txtVat = ViewBindings.findChildViewById(rootView, id);
      if (txtVat == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven of them are TextViews, so a
      // swap would still compile but would fill one field with another view.
      return new ItemCompanyAddressBinding((LinearLayout) rootView, imgFlag, txtCompanyName,
          txtCountry, txtKvk, txtPhoneNumber, txtPostalcodeCity, txtStreet, txtVat);
    }
    // id holds the last id assigned before the break, so the name reported is always the first
    // child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
