/*
 * Binds the views of a NoNetworkActivity layout to the activity's fields through ButterKnife's
 * Unbinder contract, and clears them again. The constructor fills eight fields from the source
 * hierarchy, and unbind nulls the same eight; unbind may run only once.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoNetworkActivity_ViewBinding implements Unbinder {
  private NoNetworkActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this constructor runs.
   */
  public NoNetworkActivity_ViewBinding(NoNetworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoNetworkActivity_ViewBinding(NoNetworkActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type. The two optional
    // lookups below leave their field null instead, so the activity must null-check
    // mTryAgainButton and mNoConnectionText.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    target.mTryAgainButton = Utils.findOptionalViewAsType(source, R.id.retry_button, "field 'mTryAgainButton'", Button.class);
    target.mNoConnectionText = Utils.findOptionalViewAsType(source, R.id.no_connection_message_textView, "field 'mNoConnectionText'", TextView.class);
    target.mNoConnectionMessageTitle = Utils.findRequiredViewAsType(source, R.id.message_title_textView, "field 'mNoConnectionMessageTitle'", TextView.class);
    target.mOepsieTextView = Utils.findRequiredViewAsType(source, R.id.txt_oepsie, "field 'mOepsieTextView'", TextView.class);
    target.mNoInternetConnectionContainer = Utils.findRequiredViewAsType(source, R.id.wrapper_no_internet_connection, "field 'mNoInternetConnectionContainer'", LinearLayout.class);
    target.mOepsieContainer = Utils.findRequiredViewAsType(source, R.id.wrapper_oepsie, "field 'mOepsieContainer'", LinearLayout.class);
    target.mTryAgainButtonOepsie = Utils.findRequiredViewAsType(source, R.id.btn_try_again_oepsie, "field 'mTryAgainButtonOepsie'", Button.class);
  }

  @Override
  public void unbind() {
    NoNetworkActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail right here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTryAgainButton = null;
    target.mNoConnectionText = null;
    target.mNoConnectionMessageTitle = null;
    target.mOepsieTextView = null;
    target.mNoInternetConnectionContainer = null;
    target.mOepsieContainer = null;
    target.mTryAgainButtonOepsie = null;
  }
}
