/*
 * Binds the playground fragment's list view by id when constructed and clears it again on unbind.
 */
package app.nl.galralix.features.playground;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DevelopmentPlaygroundFragment_ViewBinding implements Unbinder {
  private DevelopmentPlaygroundFragment target;

  @UiThread
  public DevelopmentPlaygroundFragment_ViewBinding(DevelopmentPlaygroundFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type, so the
    // layout must hold a RecyclerView there.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopmentPlaygroundFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
