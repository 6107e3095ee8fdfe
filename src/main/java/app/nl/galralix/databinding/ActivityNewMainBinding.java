/*
 * Binds activity_new_main, whose ConstraintLayout root holds a bottom navigation section and view,
 * a ComposeView for an inbox tooltip and six FrameLayout tab containers. inflate produces the tree
 * and hands it to bind. bind resolves nine children by ID and takes the root itself as mainView
 * before building the object. A missing child ends binding with a NullPointerException naming the
 * first absent ID, so a constructed binding has every field non-null.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomNavigationSection;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ComposeView composeViewInboxTooltip;

  @NonNull
  public final FrameLayout homeTabContainer;

  @NonNull
  public final FrameLayout hotelTabContainer;

  @NonNull
  public final FrameLayout lmdTabContainer;

  /**
   * Same object as rootView. It is taken by casting the root rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final FrameLayout menuTabContainer;

  @NonNull
  public final FrameLayout nearbyTabContainer;

  @NonNull
  public final FrameLayout travelTabContainer;

  /**
   * Private, so instances come only from bind after all nine lookups succeed. It stores the
   * references as given.
   */
  private ActivityNewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomNavigationSection,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ComposeView composeViewInboxTooltip, @NonNull FrameLayout homeTabContainer,
      @NonNull FrameLayout hotelTabContainer, @NonNull FrameLayout lmdTabContainer,
      @NonNull ConstraintLayout mainView, @NonNull FrameLayout menuTabContainer,
      @NonNull FrameLayout nearbyTabContainer, @NonNull FrameLayout travelTabContainer) {
    this.rootView = rootView;
    this.bottomNavigationSection = bottomNavigationSection;
    this.bottomNavigationView = bottomNavigationView;
    this.composeViewInboxTooltip = composeViewInboxTooltip;
    this.homeTabContainer = homeTabContainer;
    this.hotelTabContainer = hotelTabContainer;
    this.lmdTabContainer = lmdTabContainer;
    this.mainView = mainView;
    this.menuTabContainer = menuTabContainer;
    this.nearbyTabContainer = nearbyTabContainer;
    this.travelTabContainer = travelTabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false, so the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout params and attaching is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // Checks run in a fixed order, and the first null breaks out with id set to that check's ID.
    // For example, if the six lookups before the mainView cast succeed and menu_tab_container is
    // absent, the message names menu_tab_container and nearby_tab_container and
    // travel_tab_container are never looked up.
    missingId: {
      id = R.id.bottom_navigation_section;
      LinearLayoutCompat bottomNavigationSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationSection == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      // findChildViewById is generic, so assigning to BottomNavigationView inserts a cast. A view
      // with this ID but another type throws ClassCastException.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // This resource ID is spelled composeViewInboxTooltip in the layout, so renaming it there
      // means updating this constant.
      id = R.id.composeViewInboxTooltip;
      ComposeView composeViewInboxTooltip = ViewBindings.findChildViewById(rootView, id);
      if (composeViewInboxTooltip == null) {
        break missingId;
      }

      id = R.id.home_tab_container;
      FrameLayout homeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTabContainer == null) {
        break missingId;
      }

      id = R.id.hotel_tab_container;
      FrameLayout hotelTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotelTabContainer == null) {
        break missingId;
      }

      id = R.id.lmd_tab_container;
      FrameLayout lmdTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (lmdTabContainer == null) {
        break missingId;
      }

      // No lookup is needed and id keeps its previous value. The cast fails for a root that is not
      // a ConstraintLayout.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.menu_tab_container;
      FrameLayout menuTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuTabContainer == null) {
        break missingId;
      }

      id = R.id.nearby_tab_container;
      FrameLayout nearbyTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearbyTabContainer == null) {
        break missingId;
      }

      id = R.id.travel_tab_container;
      FrameLayout travelTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (travelTabContainer == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and mainView end up as the same instance.
      return new ActivityNewMainBinding((ConstraintLayout) rootView, bottomNavigationSection,
          bottomNavigationView, composeViewInboxTooltip, homeTabContainer, hotelTabContainer,
          lmdTabContainer, mainView, menuTabContainer, nearbyTabContainer, travelTabContainer);
    }
    // Reached only by a break. The int ID is resolved to its resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
