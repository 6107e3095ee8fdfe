/*
 * Fills a SelectRegionDialog's title, cancel-button and list fields from its window's decor view,
 * or from a given source view. It wires the cancel button to cancelButtonPressed through a
 * debounced listener. All three views are required, so a missing id makes binding throw. unbind
 * clears the fields and the listener and can be called only once.
 */
package app.nl.galralix.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectRegionDialog_ViewBinding implements Unbinder {
  private SelectRegionDialog target;

  private View cancelButtonView;

  @UiThread
  public SelectRegionDialog_ViewBinding(SelectRegionDialog target) {
    // Binding from the decor view means the dialog's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRegionDialog_ViewBinding(final SelectRegionDialog target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the description names both for the
    // exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelTextView' and method 'cancelButtonPressed'");
    target.cancelTextView = Utils.castView(view, R.id.cancel_button, "field 'cancelTextView'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonPressed();
      }
    });
    target.buttonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.buttons_recyclerview, "field 'buttonsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegionDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.titleTextView = null;
    target.cancelTextView = null;
    target.buttonsRecyclerView = null;

    // Detaching the listener drops the view's reference to the dialog through the anonymous
    // handler.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
