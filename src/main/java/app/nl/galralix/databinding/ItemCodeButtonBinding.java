/*
 * Wraps the code button layout, a RelativeLayout with one text view, so callers can set the shown
 * code without looking the view up again.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemCodeButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtCode;

  private ItemCodeButtonBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtCode) {
    this.rootView = rootView;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and the caller decides where
    // to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the value passed on to bind is always the button's
    // own root.
    View root = inflater.inflate(R.layout.item_code_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeButtonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // txt_code is the only required child; if it is absent, id still holds R.id.txt_code and the
    // message names it.
    missingId: {
      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws a ClassCastException here
      // instead of the missing-view error.
      return new ItemCodeButtonBinding((RelativeLayout) rootView, txtCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
