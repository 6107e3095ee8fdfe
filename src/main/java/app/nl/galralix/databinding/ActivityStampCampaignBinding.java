/*
 * Exposes typed, non-null references to the fifteen views of the stamp campaign screen. They run
 * from the stamp counters and redeem button to the stamp RecyclerView, the SDWebView for
 * conditions, the delivery list and the toolbar. Either inflate overload creates
 * R.layout.activity_stamp_campaign and passes its root to bind. bind looks up the ids one after
 * another in a fixed sequence and constructs the binding only once all fifteen are found. The
 * first one missing stops the search and is reported in a NullPointerException.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.nl.galralix.view.ListView;
import app.nl.galralix.view.SDWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/** Binding for R.layout.activity_stamp_campaign; the root is the activity's container. */
public final class ActivityStampCampaignBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, the ViewBinding accessor; the other fields are
   * public for direct use.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtStampsAvailable;

  @NonNull
  public final TextView txtFullCards;

  @NonNull
  public final TextView txtLabelPlaceStamps;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SDWebView htmlConditions;

  @NonNull
  public final TextView txtRedeem;

  @NonNull
  public final RelativeLayout rlBtnRedeem;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout wrapperStampCard;

  @NonNull
  public final LinearLayout bottomsheet;

  /**
   * The type is the app's own ListView from app.nl.galralix.view, not android.widget.ListView, so
   * the delivery list in the layout must be that class.
   */
  @NonNull
  public final ListView listviewStampDelivery;

  @NonNull
  public final LinearLayout wrapperDelivery;

  @NonNull
  public final TextView txtCardnumber;

  @NonNull
  public final TextView txtTotalcards;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments come in the same order bind resolves them; the constructor only stores them, so bind
   * has already checked every reference for null.
   */
  private ActivityStampCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtStampsAvailable,
      @NonNull TextView txtFullCards,
      @NonNull TextView txtLabelPlaceStamps,
      @NonNull RecyclerView rv,
      @NonNull SDWebView htmlConditions,
      @NonNull TextView txtRedeem,
      @NonNull RelativeLayout rlBtnRedeem,
      @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout wrapperStampCard,
      @NonNull LinearLayout bottomsheet,
      @NonNull ListView listviewStampDelivery,
      @NonNull LinearLayout wrapperDelivery,
      @NonNull TextView txtCardnumber,
      @NonNull TextView txtTotalcards,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.txtStampsAvailable = txtStampsAvailable;
    this.txtFullCards = txtFullCards;
    this.txtLabelPlaceStamps = txtLabelPlaceStamps;
    this.rv = rv;
    this.htmlConditions = htmlConditions;
    this.txtRedeem = txtRedeem;
    this.rlBtnRedeem = rlBtnRedeem;
    this.fragmentContainer = fragmentContainer;
    this.wrapperStampCard = wrapperStampCard;
    this.bottomsheet = bottomsheet;
    this.listviewStampDelivery = listviewStampDelivery;
    this.wrapperDelivery = wrapperDelivery;
    this.txtCardnumber = txtCardnumber;
    this.txtTotalcards = txtTotalcards;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStampCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStampCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params here but the root is not attached; it is added to parent
    // afterwards only if attachToParent is true, and bind runs in both cases.
    View root = inflater.inflate(R.layout.activity_stamp_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStampCampaignBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break leaves it at the missing view's id. For
    // example, if rv is absent, the first three lookups pass, id becomes R.id.rv, and the error
    // names that resource.
    missingId: {
      id = R.id.txt_stamps_available;
      // The generic lookup result is cast to each local's declared type on assignment, so a view
      // of the wrong class at an id throws ClassCastException rather than reaching the missing-id
      // path.
      TextView txtStampsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtStampsAvailable == null) {
        break missingId;
      }

      id = R.id.txt_full_cards;
      TextView txtFullCards = ViewBindings.findChildViewById(rootView, id);
      if (txtFullCards == null) {
        break missingId;
      }

      id = R.id.txt_label_place_stamps;
      TextView txtLabelPlaceStamps = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelPlaceStamps == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.html_conditions;
      SDWebView htmlConditions = ViewBindings.findChildViewById(rootView, id);
      if (htmlConditions == null) {
        break missingId;
      }

      id = R.id.txt_redeem;
      TextView txtRedeem = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeem == null) {
        break missingId;
      }

      id = R.id.rl_btn_redeem;
      RelativeLayout rlBtnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnRedeem == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.wrapper_stamp_card;
      RelativeLayout wrapperStampCard = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStampCard == null) {
        break missingId;
      }

      id = R.id.bottomsheet;
      LinearLayout bottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet == null) {
        break missingId;
      }

      id = R.id.listview_stamp_delivery;
      ListView listviewStampDelivery = ViewBindings.findChildViewById(rootView, id);
      if (listviewStampDelivery == null) {
        break missingId;
      }

      id = R.id.wrapper_delivery;
      LinearLayout wrapperDelivery = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDelivery == null) {
        break missingId;
      }

      id = R.id.txt_cardnumber;
      TextView txtCardnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardnumber == null) {
        break missingId;
      }

      id = R.id.txt_totalcards;
      TextView txtTotalcards = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalcards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a different root type fails here, after all
      // fifteen lookups have passed.
      return new ActivityStampCampaignBinding((ConstraintLayout) rootView, txtStampsAvailable, txtFullCards, txtLabelPlaceStamps, rv, htmlConditions, txtRedeem, rlBtnRedeem, fragmentContainer, wrapperStampCard, bottomsheet, listviewStampDelivery, wrapperDelivery, txtCardnumber, txtTotalcards, toolbar);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message; an id
    // unknown to the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
