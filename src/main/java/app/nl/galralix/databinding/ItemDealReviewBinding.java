/*
 * Binds the views of the item_deal_review layout to typed final fields, so callers reach a review
 * row's five star images, texts and reply area without repeated id lookups. A caller either uses
 * inflate, which builds the view tree and passes it to bind, or passes a tree it already has
 * straight to bind. bind looks up each required child in a fixed order. It either returns a fully
 * populated instance or throws naming the first id it could not find, so a returned binding never
 * holds a null view.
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

public final class ItemDealReviewBinding implements ViewBinding {
  /**
   * The top LinearLayout of the tree; callers outside the class reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fromMetaData;

  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgStar4;

  @NonNull
  public final ImageView imgStar5;

  @NonNull
  public final LinearLayout replyFrom;

  @NonNull
  public final LinearLayout replyHolder;

  @NonNull
  public final TextView txtInitial;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtReplyFrom;

  @NonNull
  public final TextView txtReplyMessage;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemDealReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fromMetaData,
      @NonNull ImageView imgStar1, @NonNull ImageView imgStar2, @NonNull ImageView imgStar3,
      @NonNull ImageView imgStar4, @NonNull ImageView imgStar5, @NonNull LinearLayout replyFrom,
      @NonNull LinearLayout replyHolder, @NonNull TextView txtInitial,
      @NonNull TextView txtMessage, @NonNull TextView txtReplyFrom,
      @NonNull TextView txtReplyMessage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.fromMetaData = fromMetaData;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.replyFrom = replyFrom;
    this.replyHolder = replyHolder;
    this.txtInitial = txtInitial;
    this.txtMessage = txtMessage;
    this.txtReplyFrom = txtReplyFrom;
    this.txtReplyMessage = txtReplyMessage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. The parent still supplies the root's layout
    // parameters, and inflate then returns the layout root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.item_deal_review, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores the id before searching, so when a lookup returns null and the block is
      // left, id already names that view. For example, if fromMetaData and img_star_1 are found
      // but img_star_2 is not, id equals R.id.img_star_2 at the throw.
      id = R.id.fromMetaData;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has this id.
      LinearLayout fromMetaData = ViewBindings.findChildViewById(rootView, id);
      if (fromMetaData == null) {
        break missingId;
      }

      id = R.id.img_star_1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star_2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star_3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_star_4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img_star_5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.reply_from;
      LinearLayout replyFrom = ViewBindings.findChildViewById(rootView, id);
      if (replyFrom == null) {
        break missingId;
      }

      id = R.id.reply_holder;
      LinearLayout replyHolder = ViewBindings.findChildViewById(rootView, id);
      if (replyHolder == null) {
        break missingId;
      }

      id = R.id.txt_initial;
      TextView txtInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtInitial == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_reply_from;
      TextView txtReplyFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyFrom == null) {
        break missingId;
      }

      id = R.id.txt_reply_message;
      TextView txtReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyMessage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ItemDealReviewBinding((LinearLayout) rootView, fromMetaData, imgStar1, imgStar2,
          imgStar3, imgStar4, imgStar5, replyFrom, replyHolder, txtInitial, txtMessage,
          txtReplyFrom, txtReplyMessage, userName);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full package, type
    // and entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
