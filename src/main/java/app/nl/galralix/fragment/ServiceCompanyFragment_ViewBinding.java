/*
 * Binds two optional views of ServiceCompanyFragment, a FrameLayout location container and a list
 * view, and clears both on unbind. Each lookup leaves its field null when the id is absent, and
 * throws only when the view there has the wrong class.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.nl.galralix.R;
import app.nl.galralix.view.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiceCompanyFragment_ViewBinding implements Unbinder {
  private ServiceCompanyFragment target;

  @UiThread
  public ServiceCompanyFragment_ViewBinding(ServiceCompanyFragment target, View source) {
    this.target = target;

    // The two fields can end up null independently of each other, depending on which ids the
    // inflated layout contains.
    target.mFrameLayout = Utils.findOptionalViewAsType(source, R.id.framelayout_location_container, "field 'mFrameLayout'", FrameLayout.class);
    target.mListView = Utils.findOptionalViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCompanyFragment target = this.target;
    // Throws on a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mListView = null;
  }
}
