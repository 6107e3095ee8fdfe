/*
 * Binds the deal arrangements layout: a LinearLayout root with a ProgressWheel, a RecyclerView and
 * a nested section-title layout. Both inflate methods end in bind. bind resolves the progress
 * wheel, the list and the title in that order, wraps the title in its own binding, and reports the
 * first missing id. The nested binding gives access to the title's inner views, which is why that
 * field is a binding rather than a View.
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

import com.pnikosis.materialishprogress.ProgressWheel;

public final class ViewDealArrangementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWheel arrangementsProgressWheel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ElementSectionTitleBinding titleTextView;

  private ViewDealArrangementsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWheel arrangementsProgressWheel, @NonNull RecyclerView recyclerView,
      @NonNull ElementSectionTitleBinding titleTextView) {
    this.rootView = rootView;
    this.arrangementsProgressWheel = arrangementsProgressWheel;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealArrangementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealArrangementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below. With attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.view_deal_arrangements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealArrangementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrangementsProgressWheel;
      // The lookup is typed as ProgressWheel from the materialish-progress library. A view of
      // another type under this id throws ClassCastException.
      ProgressWheel arrangementsProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (arrangementsProgressWheel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The resource id is simply recyclerView. A view with that id anywhere under the root
      // satisfies this lookup.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      // This child is fetched as a plain View because it is the root of another layout. That
      // layout's bind then checks its own children.
      View titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      ElementSectionTitleBinding binding_titleTextView = ElementSectionTitleBinding.bind(titleTextView);

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ViewDealArrangementsBinding((LinearLayout) rootView, arrangementsProgressWheel,
          recyclerView, binding_titleTextView);
    }
    // If the nested title binding finds its own child missing, that inner bind throws before
    // control reaches here. This line reports only the three ids checked in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
