/*
 * Binds the single-button language selector layout, giving typed access to its image button;
 * inflate builds the tree and bind checks for the one required child.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemSelectLanguageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton languageButton;

  private ItemSelectLanguageButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton languageButton) {
    this.rootView = rootView;
    this.languageButton = languageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLanguageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLanguageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_language_button, parent, false);
    // Attaching requires a non-null parent; with a null one, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLanguageButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // language_button is the only required child, so a failed lookup always reports this ID.
      id = R.id.language_button;
      ImageButton languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type with the button
      // present throws ClassCastException rather than the missing-view error.
      return new ItemSelectLanguageButtonBinding((LinearLayout) rootView, languageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
