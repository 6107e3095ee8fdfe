/*
 * Binds SDNavigationActivity's bottom bar and bottom navigation views by id under a root view,
 * defaulting to the window's decor view. Both lookups are optional, so a layout without these ids
 * leaves the fields null instead of failing. unbind nulls both fields.
 */
package app.nl.galralix;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class SDNavigationActivity_ViewBinding implements Unbinder {
  private SDNavigationActivity target;

  public SDNavigationActivity_ViewBinding(SDNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SDNavigationActivity_ViewBinding(SDNavigationActivity target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findOptionalViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", LinearLayout.class);
    target.mBottomNavigationMenu = Utils.findOptionalViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigationMenu'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    SDNavigationActivity target = this.target;
    // Clearing target makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.mBottomNavigationMenu = null;
  }
}
