/*
 * Gives typed access to the fragment_menu layout: an app bar, a toolbar, a title TextView, an
 * ImageButton and a FrameLayout, all under a ConstraintLayout root. bind finds five views by id
 * beneath the root and takes the root itself as rootLayout. inflate builds the tree and delegates
 * to bind. All six public fields are non-null once construction succeeds; otherwise bind throws
 * NullPointerException naming the absent id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout menuAppBar;

  @NonNull
  public final FrameLayout menuFragmentContainer;

  @NonNull
  public final ImageButton menuSettingsButton;

  @NonNull
  public final Toolbar menuToolbar;

  /**
   * Not looked up by id: it is the root view cast to ConstraintLayout, so rootLayout and getRoot()
   * return the same instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout menuAppBar,
      @NonNull FrameLayout menuFragmentContainer, @NonNull ImageButton menuSettingsButton,
      @NonNull Toolbar menuToolbar, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.menuAppBar = menuAppBar;
    this.menuFragmentContainer = menuFragmentContainer;
    this.menuSettingsButton = menuSettingsButton;
    this.menuToolbar = menuToolbar;
    this.rootLayout = rootLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps the returned view the layout root. The parent
    // only informs its layout parameters.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is assigned before each one. The throw after the block
    // therefore reports whichever view was absent first: a missing toolbar is reported even if the
    // title is also missing.
    missingId: {
      id = R.id.menu_app_bar;
      AppBarLayout menuAppBar = ViewBindings.findChildViewById(rootView, id);
      if (menuAppBar == null) {
        break missingId;
      }

      id = R.id.menu_fragment_container;
      FrameLayout menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentContainer == null) {
        break missingId;
      }

      id = R.id.menu_settings_button;
      ImageButton menuSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsButton == null) {
        break missingId;
      }

      id = R.id.menu_toolbar;
      Toolbar menuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (menuToolbar == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the reference to
      // the root comes from this cast instead of a lookup. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. It is the object already held in
      // rootLayout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, menuAppBar, menuFragmentContainer,
          menuSettingsButton, menuToolbar, rootLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
