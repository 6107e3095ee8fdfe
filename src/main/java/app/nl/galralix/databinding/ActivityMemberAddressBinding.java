/*
 * Wraps the activity_member_address layout: a ConstraintLayout root holding an app bar, a settings
 * button, a toolbar, a title text and a fragment container view. inflate builds the view tree and
 * hands it to bind. bind looks up all five children by ID and only then calls the private
 * constructor. A missing child stops binding with a NullPointerException naming its ID, so every
 * public field of a built instance is non-null.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMemberAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout menuAppBar;

  @NonNull
  public final ImageButton menuSettingsButton;

  @NonNull
  public final Toolbar menuToolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reachable only from bind, after all five lookups have returned views.
   */
  private ActivityMemberAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout menuAppBar, @NonNull ImageButton menuSettingsButton,
      @NonNull Toolbar menuToolbar, @NonNull FragmentContainerView navHostFragment,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.menuAppBar = menuAppBar;
    this.menuSettingsButton = menuSettingsButton;
    this.menuToolbar = menuToolbar;
    this.navHostFragment = navHostFragment;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching manually below means both paths pass the same root view
    // to bind.
    View root = inflater.inflate(R.layout.activity_member_address, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberAddressBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // If menu_app_bar and menu_settings_button resolve but menu_toolbar does not, control breaks
    // out with id equal to R.id.menu_toolbar and the later checks never run.
    missingId: {
      id = R.id.menu_app_bar;
      AppBarLayout menuAppBar = ViewBindings.findChildViewById(rootView, id);
      if (menuAppBar == null) {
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

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new ActivityMemberAddressBinding((ConstraintLayout) rootView, menuAppBar,
          menuSettingsButton, menuToolbar, navHostFragment, toolbarTitle);
    }
    // Only a break reaches this point. The int ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
