/*
 * Binds the development drawer fragment's bottom sheet and input field and routes the plus and
 * minus buttons to its handlers. unbind reverses this once and detaches both listeners.
 */
package app.nl.galralix.fragment;

import android.view.View;

import app.nl.galralix.R;
import app.nl.galralix.view.SDBottomSheetLayout;
import app.nl.galralix.view.inputs.SDEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevelopmentDrawerFragment_ViewBinding implements Unbinder {
  private DevelopmentDrawerFragment target;

  private View plusView;

  private View minusView;

  public DevelopmentDrawerFragment_ViewBinding(final DevelopmentDrawerFragment target,
      View source) {
    this.target = target;

    View view;
    // Both views are required, so the layout must contain them or binding fails.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'mBottomSheet'", SDBottomSheetLayout.class);
    target.mInputItems = Utils.findRequiredViewAsType(source, R.id.input_items, "field 'mInputItems'", SDEditText.class);
    view = Utils.findRequiredView(source, R.id.plus, "method 'plus'");
    plusView = view;
    // Debounced, so a rapid double tap steps the count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plus();
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "method 'minus'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
  }

  @Override
  public void unbind() {
    DevelopmentDrawerFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheet = null;
    target.mInputItems = null;

    plusView.setOnClickListener(null);
    plusView = null;
    minusView.setOnClickListener(null);
    minusView = null;
  }
}
