/*
 * Binds the new salutation item layout, whose root is itself a TextView. bind casts that view once
 * and stores it both as rootView and as txtSalutation, so there is no child lookup and no
 * missing-id error path.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ItemSalutationNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as getRoot.
   */
  @NonNull
  public final TextView txtSalutation;

  private ItemSalutationNewBinding(@NonNull TextView rootView, @NonNull TextView txtSalutation) {
    this.rootView = rootView;
    this.txtSalutation = txtSalutation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalutationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalutationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached. It is added to parent only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_salutation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalutationNewBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws a ClassCastException here.
    TextView txtSalutation = (TextView) rootView;

    return new ItemSalutationNewBinding((TextView) rootView, txtSalutation);
  }
}
