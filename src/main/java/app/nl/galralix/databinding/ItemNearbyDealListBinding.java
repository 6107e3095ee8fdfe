/*
 * Binds the views of the item_nearby_deal_list layout, a RelativeLayout root holding image,
 * rating, distance, price and text views, to typed fields. The inflate overloads create the layout
 * and pass the root to bind, and bind can also wrap an already inflated view. bind resolves
 * nineteen children by ID in a fixed order and takes cv from the root itself. The first ID whose
 * lookup returns null ends the sequence with a NullPointerException naming it, so a returned
 * binding holds no null view.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.FavoriteImageView;

public final class ItemNearbyDealListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cv.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final ImageView imageDeal;

  /**
   * The lookup must find a PercentRelativeLayout under this ID, or the typed assignment throws
   * ClassCastException.
   */
  @NonNull
  public final PercentRelativeLayout imageWrapper;

  @NonNull
  public final ImageView imgDistance;

  @NonNull
  public final ImageView imgRating;

  /**
   * The view with iv_favorite must be a FavoriteImageView or a subclass of it for bind to succeed.
   */
  @NonNull
  public final FavoriteImageView ivFavorite;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final RelativeLayout rlCompanyRating;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtOriginalPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceSub;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtSold;

  @NonNull
  public final TextView txtTitle;

  private ItemNearbyDealListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cv,
      @NonNull ImageView imageDeal, @NonNull PercentRelativeLayout imageWrapper,
      @NonNull ImageView imgDistance, @NonNull ImageView imgRating,
      @NonNull FavoriteImageView ivFavorite, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llRating, @NonNull RelativeLayout rlCompanyRating,
      @NonNull RelativeLayout rlDistance, @NonNull TextView txtCity, @NonNull TextView txtCompany,
      @NonNull TextView txtDiscount, @NonNull TextView txtDistance,
      @NonNull TextView txtOriginalPrice, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceSub, @NonNull TextView txtRating, @NonNull TextView txtSold,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cv = cv;
    this.imageDeal = imageDeal;
    this.imageWrapper = imageWrapper;
    this.imgDistance = imgDistance;
    this.imgRating = imgRating;
    this.ivFavorite = ivFavorite;
    this.llDistance = llDistance;
    this.llRating = llRating;
    this.rlCompanyRating = rlCompanyRating;
    this.rlDistance = rlDistance;
    this.txtCity = txtCity;
    this.txtCompany = txtCompany;
    this.txtDiscount = txtDiscount;
    this.txtDistance = txtDistance;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtPrice = txtPrice;
    this.txtPriceSub = txtPriceSub;
    this.txtRating = txtRating;
    this.txtSold = txtSold;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout parameters from a parent, so whoever attaches it
   * later supplies them.
   */
  @NonNull
  public static ItemNearbyDealListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent's layout parameters are applied, then adds the view only if
   * attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static ItemNearbyDealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nearby_deal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyDealListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block means a lookup returned null, and id then holds that lookup's ID.
    missingId: {
      // cv is the root view itself, reused by a cast, so it needs no lookup and cannot be reported
      // missing. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout cv = (RelativeLayout) rootView;

      // Each ID is stored in id before its lookup, which lets the code after the block name the
      // failing view.
      id = R.id.image_deal;
      ImageView imageDeal = ViewBindings.findChildViewById(rootView, id);
      if (imageDeal == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      PercentRelativeLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.img_distance;
      ImageView imgDistance = ViewBindings.findChildViewById(rootView, id);
      if (imgDistance == null) {
        break missingId;
      }

      id = R.id.img_rating;
      ImageView imgRating = ViewBindings.findChildViewById(rootView, id);
      if (imgRating == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      // The result is cast to FavoriteImageView. A view with this ID but of another class throws
      // ClassCastException instead of the missing-view error.
      FavoriteImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.rl_company_rating;
      RelativeLayout rlCompanyRating = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyRating == null) {
        break missingId;
      }

      id = R.id.rl_distance;
      RelativeLayout rlDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlDistance == null) {
        break missingId;
      }

      // Lookups stop at the first null, so when several views are missing, only the earliest in
      // this order is reported.
      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_original_price;
      TextView txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_sub;
      TextView txtPriceSub = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceSub == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txt_sold;
      TextView txtSold = ViewBindings.findChildViewById(rootView, id);
      if (txtSold == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen child lookups return non-null views.
      return new ItemNearbyDealListBinding((RelativeLayout) rootView, cv, imageDeal, imageWrapper,
          imgDistance, imgRating, ivFavorite, llDistance, llRating, rlCompanyRating, rlDistance,
          txtCity, txtCompany, txtDiscount, txtDistance, txtOriginalPrice, txtPrice, txtPriceSub,
          txtRating, txtSold, txtTitle);
    }
    // For example, if txt_price_sub is absent but every view before it is present, fifteen lookups
    // pass and the sixteenth breaks out. The message names txt_price_sub, and txt_rating, txt_sold
    // and txt_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
