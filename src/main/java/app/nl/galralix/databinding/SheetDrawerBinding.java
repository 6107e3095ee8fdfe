/*
 * Holds typed references to the views of the sheet_drawer layout: a ConstraintLayout root with an
 * action button, title and subtitle text, a close image, a divider, a dimming view, a drawer
 * LinearLayout and a RecyclerView. Both inflate overloads end in bind, which resolves each view
 * once and passes them to the private constructor. Every instance therefore comes from bind, and
 * its fields never change afterwards. bind throws at the first ID it cannot find, so a returned
 * binding has every field non-null.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * This is the same object as rootView, because bind casts the root into it instead of looking it
   * up, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout bottomSheetDrawer;

  @NonNull
  public final View divider;

  @NonNull
  public final View drawerDimmedView;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private SheetDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull LinearLayout bottomSheetDrawer,
      @NonNull View divider, @NonNull View drawerDimmedView, @NonNull ImageView ivCloseButton,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetDrawer = bottomSheetDrawer;
    this.divider = divider;
    this.drawerDimmedView = drawerDimmedView;
    this.ivCloseButton = ivCloseButton;
    this.recyclerview = recyclerview;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_* attributes are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static SheetDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below. attachToParent true needs a non-null parent, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sheet_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDrawerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order and the first missing one wins. For example, if action_button
      // exists but tv_subtitle does not, id holds R.id.tv_subtitle at the break, tv_title is never
      // searched, and the message names tv_subtitle.
      id = R.id.action_button;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root is taken by cast below rather than by ID.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This cast runs only after action_button is found, so a missing button is reported before a
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.bottom_sheet_drawer;
      LinearLayout bottomSheetDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDrawer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawer_dimmed_view;
      View drawerDimmedView = ViewBindings.findChildViewById(rootView, id);
      if (drawerDimmedView == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SheetDrawerBinding((ConstraintLayout) rootView, actionButton,
          bottomSheetContainer, bottomSheetDrawer, divider, drawerDimmedView, ivCloseButton,
          recyclerview, tvSubtitle, tvTitle);
    }
    // This is reached only through a break, so id holds the last ID assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
