/*
 * Gives typed access to the personalization_carousel_holder layout: a ConstraintLayout root with
 * one required RecyclerView child. inflate parses the layout and calls bind, which finds the
 * recycler view by id and refuses to build the instance without it.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class PersonalizationCarouselHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView personalisationRecyclerView;

  private PersonalizationCarouselHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView personalisationRecyclerView) {
    this.rootView = rootView;
    this.personalisationRecyclerView = personalisationRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalizationCarouselHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizationCarouselHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent. The
    // root is then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.personalization_carousel_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizationCarouselHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The single lookup; the root is cast to ConstraintLayout only after it succeeds.
      id = R.id.personalisation_recycler_view;
      RecyclerView personalisationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personalisationRecyclerView == null) {
        break missingId;
      }

      return new PersonalizationCarouselHolderBinding((ConstraintLayout) rootView,
          personalisationRecyclerView);
    }
    // Only a missing personalisation_recycler_view reaches this line, so its resource name is what
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
