/*
 * Binds a promo campaign screen's title, description, code text, image and redeem button to a
 * PromoCampaignActivity, routing button taps to onButtonGoToRedeemClicked. Only the button is
 * required; the other four fields stay null if their ids are missing. unbind clears the fields and
 * the listener, and throws if called twice.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromoCampaignActivity_ViewBinding implements Unbinder {
  private PromoCampaignActivity target;

  /**
   * Redeem button view, held so unbind can detach its listener.
   */
  private View view7f0a026e;

  public PromoCampaignActivity_ViewBinding(PromoCampaignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoCampaignActivity_ViewBinding(final PromoCampaignActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups: the activity must handle null for any of these three text views.
    target.mPromoTitle = Utils.findOptionalViewAsType(source, R.id.txt_promo_label, "field 'mPromoTitle'", TextView.class);
    target.mPromoDescription = Utils.findOptionalViewAsType(source, R.id.txt_promo_description, "field 'mPromoDescription'", TextView.class);
    target.mPromoCode = Utils.findOptionalViewAsType(source, R.id.txt_promo_code, "field 'mPromoCode'", TextView.class);
    // Required because it carries the click handler; it must be a Button.
    view = Utils.findRequiredView(source, R.id.goToRedeem, "field 'mButtonGoToRedeem' and method 'onButtonGoToRedeemClicked'");
    target.mButtonGoToRedeem = Utils.castView(view, R.id.goToRedeem, "field 'mButtonGoToRedeem'", Button.class);
    view7f0a026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonGoToRedeemClicked();
      }
    });
    // Still optional despite following the required button, so it may be null.
    target.mImageGiftCard = Utils.findOptionalViewAsType(source, R.id.img_gifcard, "field 'mImageGiftCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromoCampaignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromoTitle = null;
    target.mPromoDescription = null;
    target.mPromoCode = null;
    target.mButtonGoToRedeem = null;
    target.mImageGiftCard = null;

    // Removing the listener drops the button's reference to the activity captured by the anonymous
    // listener.
    view7f0a026e.setOnClickListener(null);
    view7f0a026e = null;
  }
}
