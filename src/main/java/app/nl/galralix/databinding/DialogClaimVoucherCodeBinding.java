/*
 * Binds a voucher code dialog layout: a LinearLayout root holding one TextInput from
 * nl.galralix.inputs, exposed as codeInput. bind finds it by the code_input id and throws naming
 * that id if it is absent.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import nl.galralix.inputs.TextInput;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class DialogClaimVoucherCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // Typed as the app's own TextInput class, so the view under code_input must be that class or a
  // subclass for bind to succeed.
  @NonNull
  public final TextInput codeInput;

  private DialogClaimVoucherCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInput codeInput) {
    this.rootView = rootView;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout's own
    // LinearLayout, which bind casts; attachToParent true then adds it to a parent that must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_claim_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimVoucherCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.code_input;
      TextInput codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      return new DialogClaimVoucherCodeBinding((LinearLayout) rootView, codeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
