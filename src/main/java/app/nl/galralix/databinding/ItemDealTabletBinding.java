/*
 * Binds the item_deal_tablet layout to typed fields: the deal image and its percent-based wrapper,
 * a FavoriteImageView, the company rating block, and the price, discount, city, company, sold and
 * title texts. Callers get an instance from inflate, which inflates the layout and passes the tree
 * to bind, or they call bind on a tree they already hold. bind resolves the children by id in a
 * fixed order and returns only when all were found. Otherwise it throws a NullPointerException
 * carrying the first missing id, so no field of a returned binding is null.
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

public final class ItemDealTabletBinding implements ViewBinding {
  /**
   * The top RelativeLayout; cv refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView companyRatingImageview;

  @NonNull
  public final LinearLayout companyRatingSectionView;

  @NonNull
  public final RelativeLayout companyRatingView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by searching for an id.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final ImageView imageDeal;

  @NonNull
  public final PercentRelativeLayout imageWrapper;

  /**
   * An app-specific view type. The generic lookup in bind casts whatever view carries iv_favorite
   * to this class, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final FavoriteImageView ivFavorite;

  @NonNull
  public final TextView tvCompanyRating;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtOriginalPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceSub;

  @NonNull
  public final TextView txtSold;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private ItemDealTabletBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView companyRatingImageview,
      @NonNull LinearLayout companyRatingSectionView,
      @NonNull RelativeLayout companyRatingView, @NonNull RelativeLayout cv,
      @NonNull ImageView imageDeal, @NonNull PercentRelativeLayout imageWrapper,
      @NonNull FavoriteImageView ivFavorite, @NonNull TextView tvCompanyRating,
      @NonNull TextView txtCity, @NonNull TextView txtCompany, @NonNull TextView txtDiscount,
      @NonNull TextView txtOriginalPrice, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceSub, @NonNull TextView txtSold, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.companyRatingImageview = companyRatingImageview;
    this.companyRatingSectionView = companyRatingSectionView;
    this.companyRatingView = companyRatingView;
    this.cv = cv;
    this.imageDeal = imageDeal;
    this.imageWrapper = imageWrapper;
    this.ivFavorite = ivFavorite;
    this.tvCompanyRating = tvCompanyRating;
    this.txtCity = txtCity;
    this.txtCompany = txtCompany;
    this.txtDiscount = txtDiscount;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtPrice = txtPrice;
    this.txtPriceSub = txtPriceSub;
    this.txtSold = txtSold;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters; attaching happens
    // separately so that inflate returns the layout root.
    View root = inflater.inflate(R.layout.item_deal_tablet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is written before each search, so a break leaves it naming the first missing child. For
      // example, if the three company rating views resolve but image_deal does not, id holds
      // R.id.image_deal when the block ends.
      id = R.id.company_rating_imageview;
      ImageView companyRatingImageview = ViewBindings.findChildViewById(rootView, id);
      if (companyRatingImageview == null) {
        break missingId;
      }

      id = R.id.company_rating_section_view;
      LinearLayout companyRatingSectionView = ViewBindings.findChildViewById(rootView, id);
      if (companyRatingSectionView == null) {
        break missingId;
      }

      id = R.id.company_rating_view;
      RelativeLayout companyRatingView = ViewBindings.findChildViewById(rootView, id);
      if (companyRatingView == null) {
        break missingId;
      }

      // cv is the root itself, placed in the middle of the lookup sequence. It needs no null check
      // and leaves id unchanged; the cast either succeeds or throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout cv = (RelativeLayout) rootView;

      id = R.id.image_deal;
      ImageView imageDeal = ViewBindings.findChildViewById(rootView, id);
      if (imageDeal == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      // A view with this id must be a PercentRelativeLayout, or the assignment fails with
      // ClassCastException.
      PercentRelativeLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      FavoriteImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.tv_company_rating;
      TextView tvCompanyRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyRating == null) {
        break missingId;
      }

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

      // The root is cast again here, so cv and rootView end up as the same object.
      return new ItemDealTabletBinding((RelativeLayout) rootView, companyRatingImageview,
          companyRatingSectionView, companyRatingView, cv, imageDeal, imageWrapper, ivFavorite,
          tvCompanyRating, txtCity, txtCompany, txtDiscount, txtOriginalPrice, txtPrice,
          txtPriceSub, txtSold, txtTitle);
    }
    // Only reached by a break; getResourceName converts the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
