/*
 * Finds each of StampCampaignActivity's views by id under a root view, defaulting to the window's
 * decor view, and assigns them to the activity's fields. It also routes clicks on the redeem
 * button to onRedeemClicked. Every lookup is required, so a missing id or a view of the wrong type
 * fails during binding rather than leaving a null field. unbind nulls every field and removes the
 * click listener, and it may run only once.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.view.ListView;
import app.nl.galralix.view.SDWebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StampCampaignActivity_ViewBinding implements Unbinder {
  private StampCampaignActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's
   * mRedeemButton field has been cleared.
   */
  private View mRedeemButtonView;

  public StampCampaignActivity_ViewBinding(StampCampaignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StampCampaignActivity_ViewBinding(final StampCampaignActivity target, View source) {
    this.target = target;

    View view;
    target.mStampsAvailable = Utils.findRequiredViewAsType(source, R.id.txt_stamps_available, "field 'mStampsAvailable'", TextView.class);
    target.mFullCards = Utils.findRequiredViewAsType(source, R.id.txt_full_cards, "field 'mFullCards'", TextView.class);
    target.mLabelPlaceStamps = Utils.findRequiredViewAsType(source, R.id.txt_label_place_stamps, "field 'mLabelPlaceStamps'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mConditionsWebview = Utils.findRequiredViewAsType(source, R.id.html_conditions, "field 'mConditionsWebview'", SDWebView.class);
    target.mRedeemButtonText = Utils.findRequiredViewAsType(source, R.id.txt_redeem, "field 'mRedeemButtonText'", TextView.class);
    // One lookup serves both the field, cast to RelativeLayout, and the click target.
    view = Utils.findRequiredView(source, R.id.rl_btn_redeem, "field 'mRedeemButton' and method 'onRedeemClicked'");
    target.mRedeemButton = Utils.castView(view, R.id.rl_btn_redeem, "field 'mRedeemButton'", RelativeLayout.class);
    mRedeemButtonView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not call
    // onRedeemClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemClicked();
      }
    });
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mStampCard = Utils.findRequiredViewAsType(source, R.id.wrapper_stamp_card, "field 'mStampCard'", RelativeLayout.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'mBottomSheet'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_stamp_delivery, "field 'mListView'", ListView.class);
    target.mWrapperDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.wrapper_delivery, "field 'mWrapperDeliveryStatus'", LinearLayout.class);
    target.mNumberOfCards = Utils.findRequiredViewAsType(source, R.id.txt_cardnumber, "field 'mNumberOfCards'", TextView.class);
    target.mTotalCards = Utils.findRequiredViewAsType(source, R.id.txt_totalcards, "field 'mTotalCards'", TextView.class);
  }

  @Override
  public void unbind() {
    StampCampaignActivity target = this.target;
    // The target is cleared before the fields, so a repeated call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStampsAvailable = null;
    target.mFullCards = null;
    target.mLabelPlaceStamps = null;
    target.mRecyclerView = null;
    target.mConditionsWebview = null;
    target.mRedeemButtonText = null;
    target.mRedeemButton = null;
    target.mFragmentContainer = null;
    target.mStampCard = null;
    target.mBottomSheet = null;
    target.mListView = null;
    target.mWrapperDeliveryStatus = null;
    target.mNumberOfCards = null;
    target.mTotalCards = null;

    // The listener is removed through the saved view because target.mRedeemButton is already null
    // at this point.
    mRedeemButtonView.setOnClickListener(null);
    mRedeemButtonView = null;
  }
}
