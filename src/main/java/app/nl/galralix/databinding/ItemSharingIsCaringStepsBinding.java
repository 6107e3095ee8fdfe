/*
 * Binds a layout of three step entries, each an image paired with a text: buy deal, share deal and
 * claim bonus. inflate builds the tree and passes it to bind, which checks all three images before
 * any of the texts and throws on the first one missing. The binding sets no content; it only
 * exposes the six views and the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class ItemSharingIsCaringStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBuyDeal;

  @NonNull
  public final ImageView imgClaimBonus;

  @NonNull
  public final ImageView imgShareDeal;

  @NonNull
  public final TextView txtBuyDeal;

  @NonNull
  public final TextView txtClaimBonus;

  @NonNull
  public final TextView txtShareDeal;

  private ItemSharingIsCaringStepsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBuyDeal, @NonNull ImageView imgClaimBonus,
      @NonNull ImageView imgShareDeal, @NonNull TextView txtBuyDeal,
      @NonNull TextView txtClaimBonus, @NonNull TextView txtShareDeal) {
    this.rootView = rootView;
    this.imgBuyDeal = imgBuyDeal;
    this.imgClaimBonus = imgClaimBonus;
    this.imgShareDeal = imgShareDeal;
    this.txtBuyDeal = txtBuyDeal;
    this.txtClaimBonus = txtClaimBonus;
    this.txtShareDeal = txtShareDeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharingIsCaringStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharingIsCaringStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the return value is always the steps root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_sharing_is_caring_steps, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharingIsCaringStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order follows the field names, not the step pairs: img_buy_deal, img_claim_bonus,
      // img_share_deal, then the three texts. If img_share_deal and txt_buy_deal were both
      // missing, img_share_deal is reported.
      id = R.id.img_buy_deal;
      ImageView imgBuyDeal = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyDeal == null) {
        break missingId;
      }

      id = R.id.img_claim_bonus;
      ImageView imgClaimBonus = ViewBindings.findChildViewById(rootView, id);
      if (imgClaimBonus == null) {
        break missingId;
      }

      id = R.id.img_share_deal;
      ImageView imgShareDeal = ViewBindings.findChildViewById(rootView, id);
      if (imgShareDeal == null) {
        break missingId;
      }

      // The texts are reached only after all three images are found, so a layout missing an image
      // never gets to these checks.
      id = R.id.txt_buy_deal;
      TextView txtBuyDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyDeal == null) {
        break missingId;
      }

      id = R.id.txt_claim_bonus;
      TextView txtClaimBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimBonus == null) {
        break missingId;
      }

      id = R.id.txt_share_deal;
      TextView txtShareDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtShareDeal == null) {
        break missingId;
      }

      // All six children exist; the root cast here is the last step that can fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new ItemSharingIsCaringStepsBinding((LinearLayout) rootView, imgBuyDeal, imgClaimBonus,
          imgShareDeal, txtBuyDeal, txtClaimBonus, txtShareDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is the only failure bind reports for a
    // missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
