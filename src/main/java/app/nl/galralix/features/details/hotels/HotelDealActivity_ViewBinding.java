/*
 * Extends the deal activity binding with the hotel booking footer. The constructor lets the
 * superclass bind its fields first, then looks up the book button container, the date range
 * summary, the button label, caption and left icon, and assigns them to the activity. unbind does
 * the same in reverse: it nulls these six fields and only then hands over to the superclass.
 */
package app.nl.galralix.features.details.hotels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.nl.galralix.R;
import app.nl.galralix.features.details.DealActivity_ViewBinding;

import butterknife.internal.Utils;

public class HotelDealActivity_ViewBinding extends DealActivity_ViewBinding {
  private HotelDealActivity target;

  public HotelDealActivity_ViewBinding(HotelDealActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be in place
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HotelDealActivity_ViewBinding(HotelDealActivity target, View source) {
    // The superclass binds the shared deal fields on the same target before the hotel-specific
    // lookups below.
    super(target, source);

    this.target = target;

    // Every lookup here is optional, so a layout without one of these ids leaves that field null
    // and the activity must check before use.
    target.mBookButtonContainer = Utils.findOptionalViewAsType(source, R.id.button_container, "field 'mBookButtonContainer'", LinearLayoutCompat.class);
    target.mDateRangeSummaryContainer = Utils.findOptionalViewAsType(source, R.id.wrapper_footer_title, "field 'mDateRangeSummaryContainer'", LinearLayoutCompat.class);
    target.mDateRangeSummaryLabel = Utils.findOptionalViewAsType(source, R.id.tv_footer_title, "field 'mDateRangeSummaryLabel'", TextView.class);
    target.mBookButtonLabel = Utils.findOptionalViewAsType(source, R.id.tv_button_label, "field 'mBookButtonLabel'", TextView.class);
    target.mBookButtonCaptionLabel = Utils.findOptionalViewAsType(source, R.id.tv_button_caption, "field 'mBookButtonCaptionLabel'", TextView.class);
    target.mBookButtonLeftIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mBookButtonLeftIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotelDealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This subclass keeps its own reference, so clearing it here blocks a second unbind of the
    // hotel fields whatever the superclass does.
    this.target = null;

    target.mBookButtonContainer = null;
    target.mDateRangeSummaryContainer = null;
    target.mDateRangeSummaryLabel = null;
    target.mBookButtonLabel = null;
    target.mBookButtonCaptionLabel = null;
    target.mBookButtonLeftIcon = null;

    // Called after the hotel fields are cleared, so the superclass releases its own bindings last.
    super.unbind();
  }
}
