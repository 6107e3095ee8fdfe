/*
 * Binds the sheet_dev_drawer layout, a RelativeLayout root holding a header LinearLayout, a title,
 * a close image and a RecyclerView named rvVoucher. inflate builds the tree and passes the root to
 * bind; bind casts the root, looks up four children in order and builds the binding. The root is
 * exposed both through getRoot() and through the container field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetDevDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root as both constructor arguments instead of
   * looking container up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView drawerClose;

  @NonNull
  public final LinearLayout drawerHeaderView;

  @NonNull
  public final TextView drawerTitle;

  @NonNull
  public final RecyclerView rvVoucher;

  private SheetDevDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView drawerClose,
      @NonNull LinearLayout drawerHeaderView, @NonNull TextView drawerTitle,
      @NonNull RecyclerView rvVoucher) {
    this.rootView = rootView;
    this.container = container;
    this.drawerClose = drawerClose;
    this.drawerHeaderView = drawerHeaderView;
    this.drawerTitle = drawerTitle;
    this.rvVoucher = rvVoucher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDevDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDevDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind always receives the inflated root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_dev_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDevDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once and no missing-ID message is produced.
      RelativeLayout view = (RelativeLayout) rootView;

      // Each step sets id before its lookup, so a break leaves id holding the first missing ID in
      // this order.
      id = R.id.drawer_close;
      ImageView drawerClose = ViewBindings.findChildViewById(rootView, id);
      if (drawerClose == null) {
        break missingId;
      }

      id = R.id.drawer_header_view;
      LinearLayout drawerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderView == null) {
        break missingId;
      }

      id = R.id.drawer_title;
      TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      id = R.id.rv_voucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      return new SheetDevDrawerBinding((RelativeLayout) rootView, view, drawerClose,
          drawerHeaderView, drawerTitle, rvVoucher);
    }
    // If drawer_close and drawer_header_view are found but drawer_title is not, id is
    // R.id.drawer_title and the message ends with id/drawer_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
