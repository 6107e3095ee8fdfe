/*
 * Holds typed references to the views of the item_lmd_deal layout, so callers skip repeated
 * lookups. The inflate overloads build the layout and pass its root to bind. bind finds each
 * required child by id in a fixed order, stops at the first one that is absent and reports that id
 * in a NullPointerException. When it succeeds, every field is set once and is final, so the
 * binding stays tied to that one view tree. The root must be a RelativeLayout, and the cv field
 * refers to that same root object.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private.
 */
public final class ItemLmdDealBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as cv.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMoreInfo;

  /**
   * Not filled by a child lookup: bind casts the root to fill this field, so cv and getRoot() are
   * one object.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final ImageView imageDeal;

  @NonNull
  public final PercentRelativeLayout imageWrapper;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAvailability;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDayFull;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtNewToday;

  @NonNull
  public final TextView txtOriginalPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceSub;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores views that bind has already checked as present; the constructor does no lookups or
   * checks of its own.
   */
  private ItemLmdDealBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMoreInfo,
      @NonNull RelativeLayout cv, @NonNull ImageView imageDeal,
      @NonNull PercentRelativeLayout imageWrapper, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView rvAvailability, @NonNull TextView txtCity,
      @NonNull TextView txtCompany, @NonNull TextView txtDayFull, @NonNull TextView txtDiscount,
      @NonNull TextView txtNewToday, @NonNull TextView txtOriginalPrice,
      @NonNull TextView txtPrice, @NonNull TextView txtPriceSub, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnMoreInfo = btnMoreInfo;
    this.cv = cv;
    this.imageDeal = imageDeal;
    this.imageWrapper = imageWrapper;
    this.llPrice = llPrice;
    this.rvAvailability = rvAvailability;
    this.txtCity = txtCity;
    this.txtCompany = txtCompany;
    this.txtDayFull = txtDayFull;
    this.txtDiscount = txtDiscount;
    this.txtNewToday = txtNewToday;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtPrice = txtPrice;
    this.txtPriceSub = txtPriceSub;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance for as long as the binding exists.
    return rootView;
  }

  @NonNull
  public static ItemLmdDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLmdDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match the
    // parent's type while leaving root detached, so the step below is the only place the view is
    // added.
    View root = inflater.inflate(R.layout.item_lmd_deal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even if the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLmdDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id names the view
    // that was not found. For example, if btn_more_info is found but image_deal is absent, id
    // equals R.id.image_deal and the message below reports it.
    missingId: {
      id = R.id.btn_more_info;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when nothing matches.
      Button btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      // The root itself is the cv view, so it is cast instead of searched for; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout cv = (RelativeLayout) rootView;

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

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rv_availability;
      RecyclerView rvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailability == null) {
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

      id = R.id.txt_day_full;
      TextView txtDayFull = ViewBindings.findChildViewById(rootView, id);
      if (txtDayFull == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_new_today;
      TextView txtNewToday = ViewBindings.findChildViewById(rootView, id);
      if (txtNewToday == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded; the root is cast again to fill the
      // rootView field.
      return new ItemLmdDealBinding((RelativeLayout) rootView, btnMoreInfo, cv, imageDeal,
          imageWrapper, llPrice, rvAvailability, txtCity, txtCompany, txtDayFull, txtDiscount,
          txtNewToday, txtOriginalPrice, txtPrice, txtPriceSub, txtTitle);
    }
    // getResourceName returns the full form, such as "app.nl.galralix:id/txt_title", and that
    // string goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, means a caller gets either a
    // complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
