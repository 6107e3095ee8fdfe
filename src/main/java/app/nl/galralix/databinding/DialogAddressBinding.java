/*
 * Binds an address form on a LinearLayout root with six fields: name, street, number, postal code,
 * city and country. Each field appears twice, once as the EditText holding the text and once as
 * the Material TextInputLayout around it. bind looks up all six EditTexts first, in the order
 * city, country, name, number, postal code, street, then the six TextInputLayouts in the same
 * order, and throws naming the first id it cannot find.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class DialogAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // The input fields are the EditTexts to read and write text; their TextInputLayout containers
  // are the til fields below.
  @NonNull
  public final EditText inputCity;

  @NonNull
  public final EditText inputCountry;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputPostalcode;

  @NonNull
  public final EditText inputStreet;

  // Each til field is the container matching the input field with the same suffix, for example
  // tilCity for inputCity.
  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextInputLayout tilPostalcode;

  @NonNull
  public final TextInputLayout tilStreet;

  // Parameters follow the lookup order in bind, inputs then containers, each group alphabetical;
  // since many share a type, swapping two would still compile yet cross the fields.
  private DialogAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText inputCity,
      @NonNull EditText inputCountry, @NonNull EditText inputName, @NonNull EditText inputNumber,
      @NonNull EditText inputPostalcode, @NonNull EditText inputStreet,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNumber,
      @NonNull TextInputLayout tilPostalcode, @NonNull TextInputLayout tilStreet) {
    this.rootView = rootView;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.inputPostalcode = inputPostalcode;
    this.inputStreet = inputStreet;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilName = tilName;
    this.tilNumber = tilNumber;
    this.tilPostalcode = tilPostalcode;
    this.tilStreet = tilStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All twelve views are required; since inputs are checked before containers, a layout missing
    // both input_street and til_city reports input_street.
    missingId: {
      id = R.id.input_city;
      EditText inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_country;
      EditText inputCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_postalcode;
      EditText inputPostalcode = ViewBindings.findChildViewById(rootView, id);
      if (inputPostalcode == null) {
        break missingId;
      }

      id = R.id.input_street;
      EditText inputStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputStreet == null) {
        break missingId;
      }

      // From here the lookups switch to the TextInputLayout containers, reached only after every
      // EditText was found.
      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_country;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_number;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      id = R.id.til_postalcode;
      TextInputLayout tilPostalcode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostalcode == null) {
        break missingId;
      }

      id = R.id.til_street;
      TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded, so every field of the new binding is
      // non-null.
      return new DialogAddressBinding((LinearLayout) rootView, inputCity, inputCountry, inputName,
          inputNumber, inputPostalcode, inputStreet, tilCity, tilCountry, tilName, tilNumber,
          tilPostalcode, tilStreet);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
