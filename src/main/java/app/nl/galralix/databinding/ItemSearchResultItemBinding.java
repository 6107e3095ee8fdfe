/*
 * Binds the search result row layout, which has a ConstraintLayout root, an image preview card,
 * info text views and price text views. inflate creates the layout and then calls bind. bind finds
 * eight children by id in a fixed order and takes searchResultContainer from the root itself. The
 * first missing child ends the lookup with a NullPointerException naming its id. The holder it
 * returns never changes afterwards.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/**
 * All public fields are final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class ItemSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat priceContainer;

  /**
   * Not a separate child: bind assigns the root ConstraintLayout here, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout searchResultContainer;

  /**
   * The card found by R.id.search_result_image_preview. The image itself is held separately in
   * searchResultImageview.
   */
  @NonNull
  public final CardView searchResultImagePreview;

  @NonNull
  public final ImageView searchResultImageview;

  @NonNull
  public final TextView searchResultInfoCaption;

  @NonNull
  public final TextView searchResultInfoCity;

  @NonNull
  public final TextView searchResultInfoTitle;

  @NonNull
  public final LinearLayoutCompat searchResultInfoWrapper;

  /**
   * Looked up by R.id.search_result_original_price. This type only holds the reference and sets no
   * text.
   */
  @NonNull
  public final TextView searchResultOriginalPrice;

  @NonNull
  public final TextView searchResultPrice;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ItemSearchResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat priceContainer,
      @NonNull ConstraintLayout searchResultContainer,
      @NonNull CardView searchResultImagePreview, @NonNull ImageView searchResultImageview,
      @NonNull TextView searchResultInfoCaption, @NonNull TextView searchResultInfoCity,
      @NonNull TextView searchResultInfoTitle,
      @NonNull LinearLayoutCompat searchResultInfoWrapper,
      @NonNull TextView searchResultOriginalPrice, @NonNull TextView searchResultPrice) {
    this.rootView = rootView;
    this.priceContainer = priceContainer;
    this.searchResultContainer = searchResultContainer;
    this.searchResultImagePreview = searchResultImagePreview;
    this.searchResultImageview = searchResultImageview;
    this.searchResultInfoCaption = searchResultInfoCaption;
    this.searchResultInfoCity = searchResultInfoCity;
    this.searchResultInfoTitle = searchResultInfoTitle;
    this.searchResultInfoWrapper = searchResultInfoWrapper;
    this.searchResultOriginalPrice = searchResultOriginalPrice;
    this.searchResultPrice = searchResultPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null. With false, parent only supplies layout
    // params, and the caller attaches the view later.
    View root = inflater.inflate(R.layout.item_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups run from price_container to search_result_price. For example, if only
    // search_result_info_city is absent, the first four steps succeed and the error names
    // search_result_info_city.
    missingId: {
      id = R.id.price_container;
      LinearLayoutCompat priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // This step does no lookup and cannot break to the error path, but it throws a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout searchResultContainer = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it holds the id that failed.
      id = R.id.search_result_image_preview;
      CardView searchResultImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImagePreview == null) {
        break missingId;
      }

      id = R.id.search_result_imageview;
      ImageView searchResultImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageview == null) {
        break missingId;
      }

      id = R.id.search_result_info_caption;
      TextView searchResultInfoCaption = ViewBindings.findChildViewById(rootView, id);
      if (searchResultInfoCaption == null) {
        break missingId;
      }

      id = R.id.search_result_info_city;
      TextView searchResultInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (searchResultInfoCity == null) {
        break missingId;
      }

      id = R.id.search_result_info_title;
      TextView searchResultInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultInfoTitle == null) {
        break missingId;
      }

      id = R.id.search_result_info_wrapper;
      LinearLayoutCompat searchResultInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchResultInfoWrapper == null) {
        break missingId;
      }

      // The original price and the current price are separate TextViews with separate ids, and
      // both are required.
      id = R.id.search_result_original_price;
      TextView searchResultOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (searchResultOriginalPrice == null) {
        break missingId;
      }

      // This is the last required child. Getting past it means every id was found, and the
      // constructor is called next.
      id = R.id.search_result_price;
      TextView searchResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for the root argument. It is the same object
      // already passed as searchResultContainer.
      return new ItemSearchResultItemBinding((ConstraintLayout) rootView, priceContainer,
          searchResultContainer, searchResultImagePreview, searchResultImageview,
          searchResultInfoCaption, searchResultInfoCity, searchResultInfoTitle,
          searchResultInfoWrapper, searchResultOriginalPrice, searchResultPrice);
    }
    // Reached only through a break, never after a successful return. The id names the first child
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
