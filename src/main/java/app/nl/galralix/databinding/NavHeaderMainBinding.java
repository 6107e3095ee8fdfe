/*
 * Binds the nav_header_main layout: a RelativeLayout root with two images, a LinearLayout and an
 * email text view. inflate builds the view tree from the layout and forwards it to bind, which
 * casts the root first and then finds the four children by id before calling the private
 * constructor. The root is reachable through getRoot and as drawerHeader, and a missing child ends
 * binding with a NullPointerException naming its id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself under a second name, filled by a cast in bind.
   */
  @NonNull
  public final RelativeLayout drawerHeader;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout sideNavBar;

  @NonNull
  public final TextView txtMemberEmail;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawerHeader, @NonNull ImageView imgHeader,
      @NonNull ImageView imgProfile, @NonNull LinearLayout sideNavBar,
      @NonNull TextView txtMemberEmail) {
    this.rootView = rootView;
    this.drawerHeader = drawerHeader;
    this.imgHeader = imgHeader;
    this.imgProfile = imgProfile;
    this.sideNavBar = sideNavBar;
    this.txtMemberEmail = txtMemberEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; addView attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked.
      RelativeLayout drawerHeader = (RelativeLayout) rootView;

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.side_nav_bar;
      LinearLayout sideNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sideNavBar == null) {
        break missingId;
      }

      id = R.id.txt_member_email;
      TextView txtMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberEmail == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((RelativeLayout) rootView, drawerHeader, imgHeader, imgProfile,
          sideNavBar, txtMemberEmail);
    }
    // The order img_header, img_profile, side_nav_bar, txt_member_email decides which id is named
    // when more than one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
