/*
 * Binds a day button that shows a time, a count and a badge frame inside a RelativeLayout root.
 * inflate loads item_day_button, optionally adds it to the parent, and passes it to bind. bind
 * resolves the badge frame, time text and count text in that order and throws naming the first
 * missing one. The holder keeps these as final fields and returns the root from getRoot.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemDayButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView txtCnt;

  private ItemDayButtonBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBadge,
      @NonNull TextView timeTextView, @NonNull TextView txtCnt) {
    this.rootView = rootView;
    this.flBadge = flBadge;
    this.timeTextView = timeTextView;
    this.txtCnt = txtCnt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attachment waits for addView below.
    // Calling the three-argument form with attachToParent true and a null parent throws there.
    View root = inflater.inflate(R.layout.item_day_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayButtonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The badge is a FrameLayout, so the found view is cast to that type at this assignment. A
      // view of another class under fl_badge throws ClassCastException.
      id = R.id.fl_badge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids beside it, and must be referenced exactly
      // as R.id.timeTextView.
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.txt_cnt;
      TextView txtCnt = ViewBindings.findChildViewById(rootView, id);
      if (txtCnt == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A layout with another root type throws
      // ClassCastException even when all three children are present.
      return new ItemDayButtonBinding((RelativeLayout) rootView, flBadge, timeTextView, txtCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
