/*
 * Wraps the row that shows a company's name beside its rating. The root is a LinearLayoutCompat
 * with two text views, found in the order name, then rating. ItemCompanyInfoBinding calls this
 * bind on the child it finds under ll_company_name_rating.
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

public final class ItemCompanyNameRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyRating;

  private ItemCompanyNameRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyRating) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyRating = tvCompanyRating;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyNameRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params, for callers that attach the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyNameRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives, because attaching is done
    // separately on the next line.
    View root = inflater.inflate(R.layout.item_company_name_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyNameRatingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The name lookup comes first. If only the rating view is absent, id has already moved to
    // R.id.tv_company_rating and that is the id reported.
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_rating;
      TextView tvCompanyRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyRating == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; an instance exists only when both text views
      // were found.
      return new ItemCompanyNameRatingBinding((LinearLayoutCompat) rootView, tvCompanyName,
          tvCompanyRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
