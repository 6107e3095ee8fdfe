/*
 * Binds a language list cell with a check icon, a language icon, a label and three nested linear
 * layouts. inflate creates the tree and delegates to bind. bind takes the root itself as
 * languageCellMainView, finds the other six views by ID in a fixed order, and fails on the first
 * absent one.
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

public final class ItemSelectedLanguageCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIconImageView;

  @NonNull
  public final LinearLayout languageCellMainView;

  @NonNull
  public final ImageView languageIconImageView;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  private ItemSelectedLanguageCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkIconImageView, @NonNull LinearLayout languageCellMainView,
      @NonNull ImageView languageIconImageView, @NonNull TextView languageText,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3) {
    this.rootView = rootView;
    this.checkIconImageView = checkIconImageView;
    // languageCellMainView is the root object, the same instance that getRoot returns.
    this.languageCellMainView = languageCellMainView;
    this.languageIconImageView = languageIconImageView;
    this.languageText = languageText;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedLanguageCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add the cell to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedLanguageCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters while
    // the return value stays the cell root.
    View root = inflater.inflate(R.layout.item_selected_language_cell_layout, parent, false);
    // This branch requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedLanguageCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order: check icon, language icon, text, then linearLayout,
      // linearLayout2 and linearLayout3. If both linearLayout and linearLayout3 were missing, the
      // error would name linearLayout.
      id = R.id.check_icon_imageView;
      ImageView checkIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconImageView == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so this step never breaks out; it throws ClassCastException
      // instead if the root is another view type.
      LinearLayout languageCellMainView = (LinearLayout) rootView;

      id = R.id.language_icon_imageView;
      ImageView languageIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (languageIconImageView == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // Each of the three nested layouts is required; removing any of them from the layout makes
      // bind throw, even if no caller reads that field.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView and languageCellMainView are passed as
      // the same object.
      return new ItemSelectedLanguageCellLayoutBinding((LinearLayout) rootView, checkIconImageView,
          languageCellMainView, languageIconImageView, languageText, linearLayout, linearLayout2,
          linearLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
