/*
 * Binds the fragment_notifications_manage layout: a FrameLayout root containing a divider view, an
 * ExpandableListView, a ListView, a ScrollView, a SwitchCompat and two TextViews. bind resolves
 * all seven by id beneath the root, in declaration order, and builds the binding only when every
 * one is present. Both inflate overloads create the tree and end in bind. Callers therefore get
 * either a complete instance or a NullPointerException naming the first absent id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

/**
 * Typed handles to fragment_notifications_manage. ListView here is the project's own class from
 * app.nl.galralix.view, not the android.widget one.
 */
public final class FragmentNotificationsManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ListView listviewCitiesFollowing;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final TextView txtCitiesFollowing;

  @NonNull
  public final TextView txtMoreCities;

  private FragmentNotificationsManageBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ExpandableListView expandableListView,
      @NonNull ListView listviewCitiesFollowing, @NonNull ScrollView scrollview,
      @NonNull SwitchCompat switchNotifications, @NonNull TextView txtCitiesFollowing,
      @NonNull TextView txtMoreCities) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandableListView = expandableListView;
    this.listviewCitiesFollowing = listviewCitiesFollowing;
    this.scrollview = scrollview;
    this.switchNotifications = switchNotifications;
    this.txtCitiesFollowing = txtCitiesFollowing;
    this.txtMoreCities = txtMoreCities;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not derived from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would otherwise return the parent. bind must
    // receive this layout's own root.
    View root = inflater.inflate(R.layout.fragment_notifications_manage, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup. On the first null, break exits to the throw, whose
    // message uses the resource name of that stored id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.listview_cities_following;
      // findChildViewById returns whatever view type the receiving variable declares. A view under
      // this id that is not the project ListView type therefore fails here with ClassCastException
      // rather than returning null.
      ListView listviewCitiesFollowing = ViewBindings.findChildViewById(rootView, id);
      if (listviewCitiesFollowing == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.txt_cities_following;
      TextView txtCitiesFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtCitiesFollowing == null) {
        break missingId;
      }

      id = R.id.txt_more_cities;
      TextView txtMoreCities = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreCities == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every view passed to the constructor is
      // non-null.
      return new FragmentNotificationsManageBinding((FrameLayout) rootView, divider,
          expandableListView, listviewCitiesFollowing, scrollview, switchNotifications,
          txtCitiesFollowing, txtMoreCities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
