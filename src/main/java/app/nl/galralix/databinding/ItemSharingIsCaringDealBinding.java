/*
 * Binds the deal card for the sharing feature: an image area, deal texts such as the title,
 * discount, status and remaining time, the company name and city, a share-link button and a list
 * of references. inflate builds the tree and hands it to bind, which resolves eleven children by
 * ID in a fixed order and throws on the first absent one. No public field aliases the root; each
 * one is a child found by lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

public final class ItemSharingIsCaringDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dealImageContainer;

  @NonNull
  public final ImageView dealImageView;

  /**
   * Typed as plain View, so a widget of any type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * This ListView is app.nl.galralix.view.ListView, not android.widget.ListView. The layout must
   * use that class, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final ListView referenceListView;

  @NonNull
  public final Button shareLinkButton;

  @NonNull
  public final TextView txtCompanyCity;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTimeRemaining;

  @NonNull
  public final TextView txtTitle;

  private ItemSharingIsCaringDealBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dealImageContainer, @NonNull ImageView dealImageView,
      @NonNull View divider, @NonNull ListView referenceListView, @NonNull Button shareLinkButton,
      @NonNull TextView txtCompanyCity, @NonNull TextView txtCompanyName,
      @NonNull TextView txtDiscount, @NonNull TextView txtStatus,
      @NonNull TextView txtTimeRemaining, @NonNull TextView txtTitle) {
    // The root stays private and is reached only through getRoot.
    this.rootView = rootView;
    this.dealImageContainer = dealImageContainer;
    this.dealImageView = dealImageView;
    this.divider = divider;
    this.referenceListView = referenceListView;
    this.shareLinkButton = shareLinkButton;
    this.txtCompanyCity = txtCompanyCity;
    this.txtCompanyName = txtCompanyName;
    this.txtDiscount = txtDiscount;
    this.txtStatus = txtStatus;
    this.txtTimeRemaining = txtTimeRemaining;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharingIsCaringDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the card with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharingIsCaringDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the card root even when a parent is
    // given; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_sharing_is_caring_deal, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharingIsCaringDealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order, starting with the image container; if dealImageContainer and
      // dealImageView were both missing, the message would name dealImageContainer.
      id = R.id.dealImageContainer;
      RelativeLayout dealImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealImageContainer == null) {
        break missingId;
      }

      id = R.id.dealImageView;
      ImageView dealImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the target type is View, this assignment cannot throw ClassCastException, whatever
      // widget the divider is.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.referenceListView;
      ListView referenceListView = ViewBindings.findChildViewById(rootView, id);
      if (referenceListView == null) {
        break missingId;
      }

      id = R.id.share_link_button;
      Button shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      id = R.id.txt_company_city;
      TextView txtCompanyCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyCity == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time_remaining;
      TextView txtTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeRemaining == null) {
        break missingId;
      }

      // txt_title is checked last, so it is reported missing only when all ten earlier views were
      // found.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast runs only here, after all eleven lookups, so a wrong root type surfaces only
      // once every child is present.
      return new ItemSharingIsCaringDealBinding((LinearLayout) rootView, dealImageContainer,
          dealImageView, divider, referenceListView, shareLinkButton, txtCompanyCity,
          txtCompanyName, txtDiscount, txtStatus, txtTimeRemaining, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; id still holds the ID of the lookup that returned null, and its
    // resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
