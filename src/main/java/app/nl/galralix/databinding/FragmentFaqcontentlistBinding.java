/*
 * Binds the FAQ list layout, whose RelativeLayout root holds a FrameLayout container and a
 * ListViewBottomFade list. bind resolves the container first and the list second. The binding
 * exists only when both are found, so its fields are never null. A missing child ends in a
 * NullPointerException naming that child's resource id.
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
import app.nl.galralix.view.ListViewBottomFade;

public final class FragmentFaqcontentlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ListViewBottomFade listview;

  private FragmentFaqcontentlistBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ListViewBottomFade listview) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqcontentlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqcontentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. When attachToParent is true, it
    // is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_faqcontentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqcontentlistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one missing id is reported. If fragment_container is absent, the break happens before
    // listview is looked up, so the message names fragment_container even when both are gone.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.listview;
      ListViewBottomFade listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new FragmentFaqcontentlistBinding((RelativeLayout) rootView, fragmentContainer,
          listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
