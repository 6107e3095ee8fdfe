/*
 * Binds the view_deal_reviews layout: a LinearLayout root with a Button, a RecyclerView and two
 * nested bindings. IncludeDealOverviewBinding wraps the dealOverView child, and
 * ElementSectionTitleBinding wraps the title. Callers inflate through either overload, which
 * always delegates to bind, or bind an existing view directly. bind resolves the children in a
 * fixed order, wrapping the nested ones as it goes, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ViewDealReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the child with id dealOverView, not the view itself.
   */
  @NonNull
  public final IncludeDealOverviewBinding dealOverView;

  @NonNull
  public final Button loadMoreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ElementSectionTitleBinding titleTextView;

  private ViewDealReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeDealOverviewBinding dealOverView, @NonNull Button loadMoreButton,
      @NonNull RecyclerView recyclerView, @NonNull ElementSectionTitleBinding titleTextView) {
    this.rootView = rootView;
    this.dealOverView = dealOverView;
    this.loadMoreButton = loadMoreButton;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The separate addView below attaches the root
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_deal_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealReviewsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the shared error path, so the constructor
    // below runs only when all four children were found.
    missingId: {
      id = R.id.dealOverView;
      View dealOverView = ViewBindings.findChildViewById(rootView, id);
      if (dealOverView == null) {
        break missingId;
      }
      // Created before the remaining lookups; if a later one fails, the exception is thrown and
      // this binding is dropped.
      IncludeDealOverviewBinding binding_dealOverView = IncludeDealOverviewBinding.bind(dealOverView);

      id = R.id.loadMoreButton;
      Button loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      View titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_titleTextView = ElementSectionTitleBinding.bind(titleTextView);

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ViewDealReviewsBinding((LinearLayout) rootView, binding_dealOverView,
          loadMoreButton, recyclerView, binding_titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
