/*
 * Binds the sd_sheet_drawer layout, a ConstraintLayout root holding a LinearLayout drawer, a
 * title, a subtitle, a close control, a divider and a RecyclerView. inflate builds the tree and
 * passes the root to bind, which checks six child IDs in order and builds the binding; bind can
 * also be called on a tree inflated elsewhere. The root is published twice, as getRoot() and as
 * bottomSheetContainer, because bind uses the cast root for that field instead of looking it up.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SdSheetDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root as both constructor arguments, so changes
   * through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout bottomSheetDrawer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView ivCloseButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private SdSheetDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull LinearLayout bottomSheetDrawer,
      @NonNull View divider, @NonNull TextView ivCloseButton, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetDrawer = bottomSheetDrawer;
    this.divider = divider;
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

  @NonNull
  public static SdSheetDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdSheetDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.sd_sheet_drawer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdSheetDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException at once and never reaches the missing-ID message.
      ConstraintLayout view = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so on a break id holds the first ID in this sequence
      // that was not found, and only that one is reported.
      id = R.id.bottom_sheet_drawer;
      // findChildViewById searches below rootView, not rootView itself, which is why the container
      // field comes from the cast above.
      LinearLayout bottomSheetDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDrawer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      TextView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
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

      return new SdSheetDrawerBinding((ConstraintLayout) rootView, view, bottomSheetDrawer, divider,
          ivCloseButton, recyclerview, tvSubtitle, tvTitle);
    }
    // The message carries the full resource name; if tv_subtitle were missing, it would end with
    // id/tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
