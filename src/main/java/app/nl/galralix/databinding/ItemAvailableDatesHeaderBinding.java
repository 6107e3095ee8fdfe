/*
 * Binds the item_available_dates_header layout: a LinearLayout root holding a RecyclerView of
 * dates plus a title and a caption. inflate creates the views and passes the root to bind. bind
 * reuses the root as drawerHeaderView, then looks up the list, caption and title in that order,
 * returning a holder only when all three exist. The holder only keeps references; filling the list
 * and texts is left to its user.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemAvailableDatesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerHeaderView;

  @NonNull
  public final RecyclerView rvAvailableDates;

  @NonNull
  public final TextView tvAvailableDatesCaption;

  @NonNull
  public final TextView tvAvailableDatesTitle;

  private ItemAvailableDatesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerHeaderView, @NonNull RecyclerView rvAvailableDates,
      @NonNull TextView tvAvailableDatesCaption, @NonNull TextView tvAvailableDatesTitle) {
    this.rootView = rootView;
    this.drawerHeaderView = drawerHeaderView;
    this.rvAvailableDates = rvAvailableDates;
    this.tvAvailableDatesCaption = tvAvailableDatesCaption;
    this.tvAvailableDatesTitle = tvAvailableDatesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableDatesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableDatesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; the flag below decides
    // attaching.
    View root = inflater.inflate(R.layout.item_available_dates_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableDatesHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // drawerHeaderView is the root itself, so it and getRoot give the same view. The cast fails
      // for any root that is not a LinearLayout.
      LinearLayout drawerHeaderView = (LinearLayout) rootView;

      id = R.id.rv_available_dates;
      RecyclerView rvAvailableDates = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableDates == null) {
        break missingId;
      }

      // If both caption and title are missing, the list check has already passed and the error
      // names tv_available_dates_caption, the first one tried.
      id = R.id.tv_available_dates_caption;
      TextView tvAvailableDatesCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDatesCaption == null) {
        break missingId;
      }

      id = R.id.tv_available_dates_title;
      TextView tvAvailableDatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDatesTitle == null) {
        break missingId;
      }

      return new ItemAvailableDatesHeaderBinding((LinearLayout) rootView, drawerHeaderView,
          rvAvailableDates, tvAvailableDatesCaption, tvAvailableDatesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
