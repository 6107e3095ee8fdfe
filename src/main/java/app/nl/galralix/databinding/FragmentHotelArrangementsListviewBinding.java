/*
 * Binds the hotel arrangements list layout, a LinearLayout root with one RecyclerView. bind only
 * needs to find the recycler view by id. llContainer is the root itself, so rootView and
 * llContainer always refer to the same LinearLayout.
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

public final class FragmentHotelArrangementsListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView arrangementRecyclerview;

  /**
   * Same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout llContainer;

  private FragmentHotelArrangementsListviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView arrangementRecyclerview, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.arrangementRecyclerview = arrangementRecyclerview;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotelArrangementsListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelArrangementsListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself, which bind casts; true would make
    // the call return parent instead.
    View root = inflater.inflate(R.layout.fragment_hotel_arrangements_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelArrangementsListviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only arrangement_recyclerview can trigger the break, so on failure the message always names
    // that id.
    missingId: {
      id = R.id.arrangement_recyclerview;
      RecyclerView arrangementRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (arrangementRecyclerview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the recycler view
      // lookup has already passed.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new FragmentHotelArrangementsListviewBinding((LinearLayout) rootView,
          arrangementRecyclerview, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
