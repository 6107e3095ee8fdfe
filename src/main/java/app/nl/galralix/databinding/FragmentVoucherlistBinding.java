/*
 * Binds the voucher list screen, exposing eleven child views: a NoVoucherContainer, gift-card
 * title and promo texts, two images, a buy button, promo and claim containers and an
 * SDRecyclerView. Both inflate overloads inflate the layout and pass its RelativeLayout root to
 * bind. bind looks each child up once by id in the fixed field order and builds the binding only
 * if all eleven are present; otherwise it throws, naming the first one absent. The binding itself
 * sets no visibility, text or listeners.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;

public final class FragmentVoucherlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capital first letter matches the layout id NoVoucherContainer exactly; it is still an
   * instance field, not a type.
   */
  @NonNull
  public final LinearLayout NoVoucherContainer;

  @NonNull
  public final ImageView bannerIndicatorImageView;

  @NonNull
  public final Button buyVouchersButton;

  /**
   * Same id name as claimButtonContainer in the voucher-claim binding, but here the view is a
   * LinearLayout. Each layout decides the class, and a mismatch with this field's type shows up as
   * a ClassCastException.
   */
  @NonNull
  public final LinearLayout claimButtonContainer;

  @NonNull
  public final ImageView giftBoxPromoImageView;

  @NonNull
  public final TextView giftCardPromoTextView;

  @NonNull
  public final TextView giftCardTitleTextView;

  @NonNull
  public final TextView noVoucherDescriptionTextView;

  @NonNull
  public final LinearLayout promoButton;

  @NonNull
  public final CoordinatorLayout promoContainer;

  @NonNull
  public final SDRecyclerView voucherRecyclerView;

  private FragmentVoucherlistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout NoVoucherContainer, @NonNull ImageView bannerIndicatorImageView,
      @NonNull Button buyVouchersButton, @NonNull LinearLayout claimButtonContainer,
      @NonNull ImageView giftBoxPromoImageView, @NonNull TextView giftCardPromoTextView,
      @NonNull TextView giftCardTitleTextView, @NonNull TextView noVoucherDescriptionTextView,
      @NonNull LinearLayout promoButton, @NonNull CoordinatorLayout promoContainer,
      @NonNull SDRecyclerView voucherRecyclerView) {
    this.rootView = rootView;
    this.NoVoucherContainer = NoVoucherContainer;
    this.bannerIndicatorImageView = bannerIndicatorImageView;
    this.buyVouchersButton = buyVouchersButton;
    this.claimButtonContainer = claimButtonContainer;
    this.giftBoxPromoImageView = giftBoxPromoImageView;
    this.giftCardPromoTextView = giftCardPromoTextView;
    this.giftCardTitleTextView = giftCardTitleTextView;
    this.noVoucherDescriptionTextView = noVoucherDescriptionTextView;
    this.promoButton = promoButton;
    this.promoContainer = promoContainer;
    this.voucherRecyclerView = voucherRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout parameters here. With attachToParent
    // true it must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_voucherlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherlistBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups share one exit: any null result breaks out of the labeled block with id left
    // on that view, so later ids are never tried. For instance, a layout lacking both promoButton
    // and voucherRecyclerView reports promoButton, the earlier of the two.
    missingId: {
      id = R.id.NoVoucherContainer;
      // findChildViewById searches the children of rootView and their subtrees. Each view can
      // therefore sit at any depth below the root, but the root's own id is not matched.
      LinearLayout NoVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (NoVoucherContainer == null) {
        break missingId;
      }

      id = R.id.bannerIndicatorImageView;
      ImageView bannerIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.buyVouchersButton;
      Button buyVouchersButton = ViewBindings.findChildViewById(rootView, id);
      if (buyVouchersButton == null) {
        break missingId;
      }

      id = R.id.claimButtonContainer;
      LinearLayout claimButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (claimButtonContainer == null) {
        break missingId;
      }

      id = R.id.giftBoxPromoImageView;
      ImageView giftBoxPromoImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxPromoImageView == null) {
        break missingId;
      }

      id = R.id.giftCardPromoTextView;
      TextView giftCardPromoTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPromoTextView == null) {
        break missingId;
      }

      id = R.id.giftCardTitleTextView;
      TextView giftCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.noVoucherDescriptionTextView;
      TextView noVoucherDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (noVoucherDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.promoButton;
      LinearLayout promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promoContainer;
      CoordinatorLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.voucherRecyclerView;
      SDRecyclerView voucherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voucherRecyclerView == null) {
        break missingId;
      }

      // Every local here has passed its null check, so each @NonNull field receives a real view.
      return new FragmentVoucherlistBinding((RelativeLayout) rootView, NoVoucherContainer,
          bannerIndicatorImageView, buyVouchersButton, claimButtonContainer, giftBoxPromoImageView,
          giftCardPromoTextView, giftCardTitleTextView, noVoucherDescriptionTextView, promoButton,
          promoContainer, voucherRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
