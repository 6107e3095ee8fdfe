/*
 * Binds the element_tabs layout, whose root is a Material TabLayout with no bound children, so
 * getRoot is the only view it exposes. inflate inflates detached, attaches on request and hands
 * the root to bind, which rejects null and casts.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nl.galralix.R;

import com.google.android.material.tabs.TabLayout;

public final class ElementTabsBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  private ElementTabsBinding(@NonNull TabLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTabsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TabLayout throws ClassCastException, so the layout's root
    // element and this cast must stay in step.
    return new ElementTabsBinding((TabLayout) rootView);
  }
}
