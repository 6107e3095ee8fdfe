/*
 * Binds the disclaimer fragment's download and go-back buttons and its terms text, wiring
 * debounced clicks to onDownloadButtonClicked and goToDeals. Both buttons are required lookups,
 * while the terms text is optional. unbind clears the three fields and both listeners, and throws
 * if bindings were already cleared.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DisclaimerFragment_ViewBinding implements Unbinder {
  private DisclaimerFragment target;

  /**
   * Each button's view is kept separately so unbind can detach the listener from the exact view it
   * was set on.
   */
  private View downloadButtonView;

  private View goBackButtonView;

  public DisclaimerFragment_ViewBinding(final DisclaimerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onDownloadButtonClicked'");
    target.mDownloadButton = Utils.castView(view, R.id.btn_download, "field 'mDownloadButton'", Button.class);
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadButtonClicked();
      }
    });
    target.termsTextView = Utils.findOptionalViewAsType(source, R.id.txt_terms, "field 'termsTextView'", TextView.class);
    // The local view variable is reused for the second button after the first was saved in
    // downloadButtonView.
    view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'goToDeals'");
    target.mGoBackBtn = Utils.castView(view, R.id.btn_go_back, "field 'mGoBackBtn'", Button.class);
    goBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToDeals();
      }
    });
  }

  @Override
  public void unbind() {
    DisclaimerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadButton = null;
    target.termsTextView = null;
    target.mGoBackBtn = null;

    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    goBackButtonView.setOnClickListener(null);
    goBackButtonView = null;
  }
}
