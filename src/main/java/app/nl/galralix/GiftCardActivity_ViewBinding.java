/*
 * Binds the gift card screen's views to fields of a GiftCardActivity and wires two click handlers,
 * one for redeem and one for going to deals. unbind undoes all of it and may run only once. The
 * two stored click views are what let unbind detach the listeners the constructor attached. Most
 * lookups are optional, so those fields can be null when the layout lacks their ids.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.inputs.TextInput;

public class GiftCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private GiftCardActivity target;

  /**
   * Redeem button view, kept so unbind can remove the listener set on it.
   */
  private View view7f0a00ea;

  /**
   * Go-to-deals button view, kept for the same reason.
   */
  private View view7f0a026b;

  /**
   * Looks up views under the window's decor view, so the activity's content must already be set or
   * the required lookups throw.
   */
  public GiftCardActivity_ViewBinding(GiftCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftCardActivity_ViewBinding(final GiftCardActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is absent, so the activity must check these fields
    // before use.
    target.mGiftCardTitle = Utils.findOptionalViewAsType(source, R.id.txt_giftcard_label, "field 'mGiftCardTitle'", TextView.class);
    target.mGiftCardDescription = Utils.findOptionalViewAsType(source, R.id.txt_giftcard_description, "field 'mGiftCardDescription'", TextView.class);
    // Required because a click handler hangs on it. A missing id throws IllegalStateException
    // naming the handler, and castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_redeem, "method 'onButtonRedeemClicked'");
    target.mButtonRedeem = Utils.castView(view, R.id.btn_redeem, "field 'mButtonRedeem'", RelativeLayout.class);
    view7f0a00ea = view;
    // The debouncing listener ignores taps that arrive before clicks are enabled again, so rapid
    // repeats do not each reach onButtonRedeemClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRedeemClicked();
      }
    });
    target.mButtonRedeemLabel = Utils.findOptionalViewAsType(source, R.id.txt_redeem_label, "field 'mButtonRedeemLabel'", TextView.class);
    target.mWapperDetails = Utils.findOptionalViewAsType(source, R.id.fl_wrapper_details, "field 'mWapperDetails'", FrameLayout.class);
    target.mAmountDetails = Utils.findOptionalViewAsType(source, R.id.txt_amount_details, "field 'mAmountDetails'", TextView.class);
    target.mImageGiftCard = Utils.findOptionalViewAsType(source, R.id.img_gifcard, "field 'mImageGiftCard'", ImageView.class);
    // Plain findViewById with no type check; yields null when the id is missing.
    target.mScrim = source.findViewById(R.id.scrim);
    target.mImageBackground = source.findViewById(R.id.img_background);
    target.giftCardCodeInput = Utils.findOptionalViewAsType(source, R.id.giftcard_code_input, "field 'giftCardCodeInput'", TextInput.class);
    target.contentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    // Same required-then-cast pattern as the redeem button, here expecting a Button.
    view = Utils.findRequiredView(source, R.id.goToDeals, "field 'mButtonGoToDeals' and method 'onButtonGoToDealsClicked'");
    target.mButtonGoToDeals = Utils.castView(view, R.id.goToDeals, "field 'mButtonGoToDeals'", Button.class);
    view7f0a026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonGoToDealsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GiftCardActivity target = this.target;
    // target is cleared first, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftCardTitle = null;
    target.mGiftCardDescription = null;
    target.mButtonRedeem = null;
    target.mButtonRedeemLabel = null;
    target.mWapperDetails = null;
    target.mAmountDetails = null;
    target.mImageGiftCard = null;
    target.mScrim = null;
    target.mImageBackground = null;
    target.giftCardCodeInput = null;
    target.contentView = null;
    target.mButtonGoToDeals = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a026b.setOnClickListener(null);
    view7f0a026b = null;
  }
}
