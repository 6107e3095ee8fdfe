/*
 * Wraps the fragment_service_company layout, whose root is a RelativeLayout, so its FrameLayout
 * container and ListView can be used as final fields instead of repeated ID lookups. Both inflate
 * overloads end in bind, which finds each child by ID and either builds the binding or throws, so
 * a returned binding never holds a null view.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

public final class FragmentServiceCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayoutLocationContainer;

  @NonNull
  public final ListView listview;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentServiceCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayoutLocationContainer, @NonNull ListView listview) {
    this.rootView = rootView;
    this.framelayoutLocationContainer = framelayoutLocationContainer;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied and nothing is attached;
    // the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only shapes the root's layout parameters,
    // and the addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceCompanyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id set to the view that was not found; if the FrameLayout is found but the
    // ListView is not, the message ends with R.id.listview's resource name in package:id/listview
    // form.
    missingId: {
      id = R.id.framelayout_location_container;
      FrameLayout framelayoutLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutLocationContainer == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new FragmentServiceCompanyBinding((RelativeLayout) rootView,
          framelayoutLocationContainer, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
