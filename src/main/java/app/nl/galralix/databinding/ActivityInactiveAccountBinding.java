/*
 * Wraps the activity_inactive_account layout so callers reach its app bar, toolbar, activate
 * button, message text and container through typed fields instead of repeated id lookups. Callers
 * get an instance from an inflate method or from bind on a view they already have, and both
 * inflate methods end in bind. bind resolves each child once, in a fixed order. The returned
 * object holds only final references tied to that one view tree.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityInactiveAccountBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to ConstraintLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final LinearLayout llAccountInactive;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAccountInactive;

  private ActivityInactiveAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnActivate,
      @NonNull LinearLayout llAccountInactive, @NonNull ConstraintLayout rootLayout,
      @NonNull Toolbar toolbar, @NonNull TextView txtAccountInactive) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnActivate = btnActivate;
    this.llAccountInactive = llAccountInactive;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.txtAccountInactive = txtAccountInactive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInactiveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInactiveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens by hand below, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_inactive_account, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInactiveAccountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the first missing view in
    // lookup order. For example, if appBar is found but btn_activate is not, the break leaves id =
    // R.id.btn_activate, and the message ends with a name of the form package:id/btn_activate.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_activate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.ll_account_inactive;
      LinearLayout llAccountInactive = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInactive == null) {
        break missingId;
      }

      // No lookup here: a root that is not a ConstraintLayout throws ClassCastException at this
      // cast instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_account_inactive;
      TextView txtAccountInactive = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountInactive == null) {
        break missingId;
      }

      return new ActivityInactiveAccountBinding((ConstraintLayout) rootView, appBar, btnActivate,
          llAccountInactive, rootLayout, toolbar, txtAccountInactive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets every caller treat each field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
