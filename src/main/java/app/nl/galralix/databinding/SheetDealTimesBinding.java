/*
 * Binds the sheet_deal_times layout, a LinearLayout root with an available-times label, a close
 * image, a RecyclerView of times and a LinearLayout wrapper. inflate builds the tree and delegates
 * to bind, which finds four children by ID in a fixed order and builds the binding from them. Any
 * missing ID stops binding with an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetDealTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView txtAvailableTimes;

  @NonNull
  public final LinearLayout wrapperTimes;

  private SheetDealTimesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBtnClose,
      @NonNull RecyclerView rvTimes, @NonNull TextView txtAvailableTimes,
      @NonNull LinearLayout wrapperTimes) {
    this.rootView = rootView;
    this.imgBtnClose = imgBtnClose;
    this.rvTimes = rvTimes;
    this.txtAvailableTimes = txtAvailableTimes;
    this.wrapperTimes = wrapperTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDealTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDealTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below so bind always receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.sheet_deal_times, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDealTimesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view and
    // skips the rest.
    missingId: {
      id = R.id.img_btn_close;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.rv_times;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.txt_available_times;
      TextView txtAvailableTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableTimes == null) {
        break missingId;
      }

      id = R.id.wrapper_times;
      LinearLayout wrapperTimes = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTimes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all four
      // lookups succeed.
      return new SheetDealTimesBinding((LinearLayout) rootView, imgBtnClose, rvTimes,
          txtAvailableTimes, wrapperTimes);
    }
    // For example, if img_btn_close and rv_times are found but txt_available_times is not, the
    // message ends with id/txt_available_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
