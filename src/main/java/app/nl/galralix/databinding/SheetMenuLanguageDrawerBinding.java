/*
 * Binds the sheet_menu_language_drawer layout, a LinearLayout root with one RecyclerView inside.
 * inflate creates the tree and passes it to bind. bind casts the root, finds the list, and returns
 * an instance whose drawerContainer is the root itself.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetMenuLanguageDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerContainer;

  @NonNull
  public final RecyclerView recyclerview;

  private SheetMenuLanguageDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerContainer, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMenuLanguageDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent, so it is not attached and its layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMenuLanguageDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The manual add below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_menu_language_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMenuLanguageDrawerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
      // the list is searched.
      LinearLayout drawerContainer = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new SheetMenuLanguageDrawerBinding((LinearLayout) rootView, drawerContainer,
          recyclerview);
    }
    // The only ID assigned is R.id.recyclerview, so that is always the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
