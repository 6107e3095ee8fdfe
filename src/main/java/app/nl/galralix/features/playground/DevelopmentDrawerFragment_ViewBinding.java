/*
 * Connects DevelopmentDrawerFragment to its inflated layout. The constructor looks up three fields
 * and seven clickable views in the source view. It keeps each clickable view and gives it a
 * listener that calls the matching fragment method. unbind reverses this: it clears the fragment's
 * fields, removes every listener and drops the stored views. It can run only once per instance; a
 * second call throws.
 */
package app.nl.galralix.features.playground;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.view.inputs.SDEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.inputs.R;

public class DevelopmentDrawerFragment_ViewBinding implements Unbinder {
  /**
   * This reference is cleared on unbind, which is how a repeated unbind is detected.
   */
  private DevelopmentDrawerFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view7f0a00b1;

  private View view7f0a00b2;

  private View view7f0a00b3;

  private View view7f0a00b4;

  private View view7f0a00b5;

  private View view7f0a0425;

  private View view7f0a0397;

  @UiThread
  public DevelopmentDrawerFragment_ViewBinding(final DevelopmentDrawerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view has another type, so a layout mismatch shows up at bind time.
    target.mBottomSheetDrawer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mBottomSheetDrawer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, app.nl.galralix.R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mInputItems = Utils.findRequiredViewAsType(source, app.nl.galralix.R.id.input_items, "field 'mInputItems'", SDEditText.class);
    view = Utils.findRequiredView(source, app.nl.galralix.R.id.btn_1, "method 'oneLineTitle'");
    view7f0a00b1 = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after one it handled, so a
    // quick double tap opens one drawer, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneLineTitle();
      }
    });
    view = Utils.findRequiredView(source, app.nl.galralix.R.id.btn_2, "method 'oneLineTitleAndOneLineSubtitle'");
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneLineTitleAndOneLineSubtitle();
      }
    });
    view = Utils.findRequiredView(source, app.nl.galralix.R.id.btn_3, "method 'oneLineTitleAndTwoLineSubtitle'");
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneLineTitleAndTwoLineSubtitle();
      }
    });
    view = Utils.findRequiredView(source, app.nl.galralix.R.id.btn_4, "method 'twoLineTitleAndOneLineSubtitle'");
    view7f0a00b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoLineTitleAndOneLineSubtitle();
      }
    });
    view = Utils.findRequiredView(source, app.nl.galralix.R.id.btn_5, "method 'twoLineTitleAndTwoLineSubtitle'");
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoLineTitleAndTwoLineSubtitle();
      }
    });
    // plus and minus share the same debounce, so a fast run of taps can change the count by less
    // than the number of taps.
    view = Utils.findRequiredView(source, app.nl.galralix.R.id.plus, "method 'plus'");
    view7f0a0425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plus();
      }
    });
    view = Utils.findRequiredView(source, app.nl.galralix.R.id.minus, "method 'minus'");
    view7f0a0397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopmentDrawerFragment target = this.target;
    // This check runs before anything is cleared, so a second call throws without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheetDrawer = null;
    target.mRecyclerView = null;
    target.mInputItems = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes that capture target.
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
    view7f0a0425.setOnClickListener(null);
    view7f0a0425 = null;
    view7f0a0397.setOnClickListener(null);
    view7f0a0397 = null;
  }
}
