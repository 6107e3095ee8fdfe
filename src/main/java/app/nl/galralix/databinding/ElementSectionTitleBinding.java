/*
 * Binds the element_section_title layout, whose root is a single TextView. That same view is
 * exposed twice: as the root through getRoot and as the public sectionTitleTextview field. No
 * child lookup is needed, so bind only checks for null and casts.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

public final class ElementSectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sectionTitleTextview;

  private ElementSectionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView sectionTitleTextview) {
    this.rootView = rootView;
    this.sectionTitleTextview = sectionTitleTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_section_title, parent, false);
    // The root is added to parent only here, after detached inflation; with attachToParent true, a
    // null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementSectionTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, not a child; a root that is not a TextView throws
    // ClassCastException here.
    TextView sectionTitleTextview = (TextView) rootView;

    return new ElementSectionTitleBinding((TextView) rootView, sectionTitleTextview);
  }
}
