/*
 * Binds the FAQ content fragment's question and answer texts and puts a debounced close handler on
 * the close image that calls onCloseButtonClicked. unbind nulls both texts, removes the listener
 * and throws on a repeat call.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaqContentFragment_ViewBinding implements Unbinder {
  private FaqContentFragment target;

  private View closeButtonView;

  public FaqContentFragment_ViewBinding(final FaqContentFragment target, View source) {
    this.target = target;

    View view;
    target.mQuestion = Utils.findOptionalViewAsType(source, R.id.txt_question, "field 'mQuestion'", TextView.class);
    target.mAnswer = Utils.findOptionalViewAsType(source, R.id.txt_answer, "field 'mAnswer'", TextView.class);
    // The close image has no field of its own; it is required only because the click method needs
    // it, and is kept just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FaqContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestion = null;
    target.mAnswer = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
