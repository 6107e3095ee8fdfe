/*
 * Turns the view_multi_deal_cards layout into typed references. inflate creates the tree, and bind
 * resolves each required child by id, wraps the included section title and loading overlay in
 * their own bindings, and passes everything to the private constructor. Lookups run in a fixed
 * order, and the first id that is not found is reported by name in a NullPointerException. After
 * construction, the holder keeps its references and does no further lookup.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.multidealcards.MultiDealCardsRecyclerView;
import app.nl.galralix.view.multidealcards.MultiDealLocationSearchView;

import nl.galralix.inputs.TextInput;

public final class ViewMultiDealCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInput additionalAmountSpinner;

  @NonNull
  public final TextInput amountSpinner;

  /**
   * Holds the binding of an included layout; its inner views are reached through this object.
   */
  @NonNull
  public final ElementSectionTitleBinding availabilityTitleTextView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextInput dateSpinner;

  @NonNull
  public final LinearLayout llAvailability;

  /**
   * Also a nested binding, for the included loading overlay, not the overlay view itself.
   */
  @NonNull
  public final OverlayLoadingBinding loaderView;

  /**
   * The search and card list are custom view classes found directly by id, so the layout must
   * declare exactly these classes for the casts in bind to succeed.
   */
  @NonNull
  public final MultiDealLocationSearchView locationSearchView;

  @NonNull
  public final MultiDealCardsRecyclerView multiDealsRecyclerView;

  private ViewMultiDealCardsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInput additionalAmountSpinner, @NonNull TextInput amountSpinner,
      @NonNull ElementSectionTitleBinding availabilityTitleTextView,
      @NonNull LinearLayout contentView, @NonNull TextInput dateSpinner,
      @NonNull LinearLayout llAvailability, @NonNull OverlayLoadingBinding loaderView,
      @NonNull MultiDealLocationSearchView locationSearchView,
      @NonNull MultiDealCardsRecyclerView multiDealsRecyclerView) {
    this.rootView = rootView;
    this.additionalAmountSpinner = additionalAmountSpinner;
    this.amountSpinner = amountSpinner;
    this.availabilityTitleTextView = availabilityTitleTextView;
    this.contentView = contentView;
    this.dateSpinner = dateSpinner;
    this.llAvailability = llAvailability;
    this.loaderView = loaderView;
    this.locationSearchView = locationSearchView;
    this.multiDealsRecyclerView = multiDealsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiDealCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiDealCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root and not the parent; any
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.view_multi_deal_cards, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiDealCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Checks run in the listed order, so if both amount_spinner and date_spinner are missing, the
    // message names amount_spinner.
    missingId: {
      id = R.id.additional_amount_spinner;
      // The assignment fixes the generic return type, so a view of another class with this id
      // throws ClassCastException here rather than breaking out.
      TextInput additionalAmountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (additionalAmountSpinner == null) {
        break missingId;
      }

      id = R.id.amount_spinner;
      TextInput amountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (amountSpinner == null) {
        break missingId;
      }

      id = R.id.availability_title_text_view;
      View availabilityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityTitleTextView == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_availabilityTitleTextView = ElementSectionTitleBinding.bind(availabilityTitleTextView);

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.date_spinner;
      TextInput dateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.ll_availability;
      LinearLayout llAvailability = ViewBindings.findChildViewById(rootView, id);
      if (llAvailability == null) {
        break missingId;
      }

      id = R.id.loader_view;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // Wrapping happens immediately, so any failure inside the overlay's own binding surfaces
      // during this bind call.
      OverlayLoadingBinding binding_loaderView = OverlayLoadingBinding.bind(loaderView);

      id = R.id.location_search_view;
      MultiDealLocationSearchView locationSearchView = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchView == null) {
        break missingId;
      }

      id = R.id.multi_deals_recycler_view;
      MultiDealCardsRecyclerView multiDealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multiDealsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and a root of another type fails here
      // even after all lookups have succeeded.
      return new ViewMultiDealCardsBinding((LinearLayout) rootView, additionalAmountSpinner,
          amountSpinner, binding_availabilityTitleTextView, contentView, dateSpinner, llAvailability,
          binding_loaderView, locationSearchView, multiDealsRecyclerView);
    }
    // Reached only through a break, and getResourceName turns the failing id into its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
