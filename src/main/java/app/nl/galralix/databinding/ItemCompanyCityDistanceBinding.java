/*
 * Wraps the row that shows a company's city beside its travel distance. The root is a
 * LinearLayoutCompat with two text views, found in the order city, then distance.
 * ItemCompanyInfoBinding.bind also calls this bind on a child view, so the binding is used both on
 * its own and nested.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemCompanyCityDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Both text views are looked up inside the root, so they are always descendants of rootView,
   * never the root itself.
   */
  @NonNull
  public final TextView tvCompanyCity;

  @NonNull
  public final TextView tvCompanyTravelDistance;

  private ItemCompanyCityDistanceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCompanyCity, @NonNull TextView tvCompanyTravelDistance) {
    this.rootView = rootView;
    this.tvCompanyCity = tvCompanyCity;
    this.tvCompanyTravelDistance = tvCompanyTravelDistance;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyCityDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller adds the root to a
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyCityDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind searches this row's own tree and
    // not the parent.
    View root = inflater.inflate(R.layout.item_company_city_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyCityDistanceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The city lookup comes first. If both children are absent, the message names tv_company_city,
    // since id is never reassigned after the first break.
    missingId: {
      id = R.id.tv_company_city;
      TextView tvCompanyCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCity == null) {
        break missingId;
      }

      id = R.id.tv_company_travel_distance;
      TextView tvCompanyTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTravelDistance == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root. When this binding is nested, it applies to
      // the child view that the outer binding found.
      return new ItemCompanyCityDistanceBinding((LinearLayoutCompat) rootView, tvCompanyCity,
          tvCompanyTravelDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
