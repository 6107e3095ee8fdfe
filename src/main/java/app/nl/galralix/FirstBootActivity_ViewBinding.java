/*
 * Binds FirstBootActivity's views and click handlers from a root view, and releases them again in
 * unbind. The constructor writes each looked-up view into a field of the activity. Optional
 * lookups leave a field null when the layout lacks that id, while required lookups fail at once.
 * The three clickable views are also kept in the view7f0a fields, so unbind can detach their
 * listeners after the activity's fields are cleared. Each binding can be unbound exactly once.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstBootActivity_ViewBinding implements Unbinder {
  private FirstBootActivity target;

  private View view7f0a00b8;

  private View view7f0a00c9;

  private View view7f0a033e;

  /**
   * Uses the window's decor view as the search root, so this only finds views after the activity
   * has called setContentView.
   */
  public FirstBootActivity_ViewBinding(FirstBootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstBootActivity_ViewBinding(final FirstBootActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup yields null when the id is absent, so the activity must null-check this
    // field before using it.
    target.mStatusImage = Utils.findOptionalViewAsType(source, R.id.img_status, "field 'mStatusImage'", ImageView.class);
    // A required lookup throws when the id is missing, and the message names the handler that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onActionButtonClicked'");
    target.mActionButton = Utils.castView(view, R.id.btn_action, "field 'mActionButton'", AppCompatButton.class);
    view7f0a00b8 = view;
    // The debouncing listener ignores further clicks that arrive before its re-enable step runs,
    // so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActionButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelButtonClicked'");
    target.mCancelButton = Utils.castView(view, R.id.btn_cancel, "field 'mCancelButton'", AppCompatButton.class);
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelButtonClicked();
      }
    });
    target.mPermissionTitle = Utils.findOptionalViewAsType(source, R.id.txt_permission_title, "field 'mPermissionTitle'", TextView.class);
    target.mPermissionMessage = Utils.findOptionalViewAsType(source, R.id.txt_permission_message, "field 'mPermissionMessage'", TextView.class);
    target.mPermissionWrapper = Utils.findOptionalViewAsType(source, R.id.ll_permission_wrapper, "field 'mPermissionWrapper'", LinearLayout.class);
    target.mButtonWrapper = Utils.findOptionalViewAsType(source, R.id.ll_button_wrapper, "field 'mButtonWrapper'", LinearLayout.class);
    target.mLogoWrapper = Utils.findOptionalViewAsType(source, R.id.wrapper_logo, "field 'mLogoWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.language_btn, "method 'onLanguageButtonClicked'");
    target.mLanguageButton = Utils.castView(view, R.id.language_btn, "field 'mLanguageButton'", ImageButton.class);
    view7f0a033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLanguageButtonClicked();
      }
    });
    target.mLanguageButtonMainView = Utils.findOptionalViewAsType(source, R.id.language_button_main_view, "field 'mLanguageButtonMainView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstBootActivity target = this.target;
    // A second unbind, or one after clearing, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusImage = null;
    target.mActionButton = null;
    target.mCancelButton = null;
    target.mPermissionTitle = null;
    target.mPermissionMessage = null;
    target.mPermissionWrapper = null;
    target.mButtonWrapper = null;
    target.mLogoWrapper = null;
    target.mLanguageButton = null;
    target.mLanguageButtonMainView = null;

    // Detaching the listeners stops the views from calling into the released activity.
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a033e.setOnClickListener(null);
    view7f0a033e = null;
  }
}
