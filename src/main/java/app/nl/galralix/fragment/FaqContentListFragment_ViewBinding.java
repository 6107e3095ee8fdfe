/*
 * Binds the FAQ list fragment's fading list view and its fragment container from a root view, and
 * nulls them on unbind; calling unbind twice throws IllegalStateException.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.FrameLayout;

import app.nl.galralix.R;
import app.nl.galralix.view.ListViewBottomFade;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FaqContentListFragment_ViewBinding implements Unbinder {
  private FaqContentListFragment target;

  public FaqContentListFragment_ViewBinding(FaqContentListFragment target, View source) {
    this.target = target;

    // Both lookups are optional, so either field is null when its id is missing from source.
    target.mListView = Utils.findOptionalViewAsType(source, R.id.listview, "field 'mListView'", ListViewBottomFade.class);
    target.mFragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FaqContentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mFragmentContainer = null;
  }
}
