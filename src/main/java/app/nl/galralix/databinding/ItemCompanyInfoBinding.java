/*
 * Gives typed access to a company info block made of two included sub-layouts, a city and distance
 * row and a name and rating row. bind finds each sub-layout's root by id inside this
 * LinearLayoutCompat. It then hands each one to that sub-layout's own bind, so the fields are
 * nested bindings rather than plain views.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding, reached as llCompanyCityDistance.tvCompanyCity, whose root is the child view
   * found under ll_company_city_distance.
   */
  @NonNull
  public final ItemCompanyCityDistanceBinding llCompanyCityDistance;

  @NonNull
  public final ItemCompanyNameRatingBinding llCompanyNameRating;

  private ItemCompanyInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemCompanyCityDistanceBinding llCompanyCityDistance,
      @NonNull ItemCompanyNameRatingBinding llCompanyNameRating) {
    this.rootView = rootView;
    this.llCompanyCityDistance = llCompanyCityDistance;
    this.llCompanyNameRating = llCompanyNameRating;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ll_company_city_distance;
      // Looked up as a plain View because the nested bind does its own cast and child lookups.
      View llCompanyCityDistance = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyCityDistance == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for one of its inner ids. That
      // exception passes straight out of this method and does not go through the handler below.
      ItemCompanyCityDistanceBinding binding_llCompanyCityDistance = ItemCompanyCityDistanceBinding.bind(llCompanyCityDistance);

      // Checked only after the first sub-layout has fully bound, so an error inside city and
      // distance is reported before a missing name and rating row is noticed.
      id = R.id.ll_company_name_rating;
      View llCompanyNameRating = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyNameRating == null) {
        break missingId;
      }
      ItemCompanyNameRatingBinding binding_llCompanyNameRating = ItemCompanyNameRatingBinding.bind(llCompanyNameRating);

      return new ItemCompanyInfoBinding((LinearLayoutCompat) rootView,
          binding_llCompanyCityDistance, binding_llCompanyNameRating);
    }
    // Covers only the two include ids; missing views inside a sub-layout are reported by that
    // sub-layout's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
