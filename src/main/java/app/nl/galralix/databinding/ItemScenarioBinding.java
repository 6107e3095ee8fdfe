/*
 * Binds the scenario item layout: a LinearLayout root containing one TextView with the
 * txt_scenario id. inflate creates the view hierarchy and then calls bind. bind finds the TextView
 * by id and throws a NullPointerException that names the id if it is missing. Otherwise it wraps
 * both views in an immutable holder.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemScenarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.txt_scenario under the root, not the root itself.
   */
  @NonNull
  public final TextView txtScenario;

  private ItemScenarioBinding(@NonNull LinearLayout rootView, @NonNull TextView txtScenario) {
    this.rootView = rootView;
    this.txtScenario = txtScenario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. Attaching happens through addView only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenarioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The block has a single lookup, so a break here can only mean txt_scenario was not found.
    missingId: {
      id = R.id.txt_scenario;
      TextView txtScenario = ViewBindings.findChildViewById(rootView, id);
      if (txtScenario == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after the child
      // has already been found.
      return new ItemScenarioBinding((LinearLayout) rootView, txtScenario);
    }
    // Resolves the failed id to its resource name, such as package:id/txt_scenario, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
