/*
 * Binds the sheet_deal_inspiration_drawer layout: a LinearLayout root with a title, a close image,
 * a divider, a wrapper_title LinearLayout and a RecyclerView field named rvVoucher. inflate builds
 * the tree and hands the root to bind, which looks up five children by ID and uses the root itself
 * for the sixth field. The resulting binding has no nullable fields, and a layout missing any
 * required ID makes bind throw instead.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetDealInspirationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView drawerClose;

  @NonNull
  public final TextView drawerTitle;

  @NonNull
  public final RecyclerView rvVoucher;

  /**
   * Same object as rootView and getRoot(): bind fills it with the cast root instead of a lookup.
   */
  @NonNull
  public final LinearLayout subDrawerWrapper;

  @NonNull
  public final LinearLayout wrapperTitle;

  private SheetDealInspirationDrawerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView drawerClose, @NonNull TextView drawerTitle,
      @NonNull RecyclerView rvVoucher, @NonNull LinearLayout subDrawerWrapper,
      @NonNull LinearLayout wrapperTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.drawerClose = drawerClose;
    this.drawerTitle = drawerTitle;
    this.rvVoucher = rvVoucher;
    this.subDrawerWrapper = subDrawerWrapper;
    this.wrapperTitle = wrapperTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDealInspirationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDealInspirationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind always receives the inflated root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_deal_inspiration_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDealInspirationDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing ID in
    // this order.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawer_close;
      ImageView drawerClose = ViewBindings.findChildViewById(rootView, id);
      if (drawerClose == null) {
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

      // The root cast sits between the lookups: a wrong root type throws ClassCastException only
      // after divider through rv_voucher are found, while a missing one of those is still reported
      // by ID.
      LinearLayout subDrawerWrapper = (LinearLayout) rootView;

      id = R.id.wrapper_title;
      // Checked last, so its absence is reported only once every earlier view exists and the root
      // cast has succeeded.
      LinearLayout wrapperTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTitle == null) {
        break missingId;
      }

      return new SheetDealInspirationDrawerBinding((LinearLayout) rootView, divider, drawerClose,
          drawerTitle, rvVoucher, subDrawerWrapper, wrapperTitle);
    }
    // If only wrapper_title is missing, id is R.id.wrapper_title and the message ends with
    // id/wrapper_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
