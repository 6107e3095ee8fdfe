/*
 * Butter Knife binding for the arrangement list fragment: the constructor finds the arrangement
 * RecyclerView under source and stores it on the fragment, and unbind clears that field and
 * releases the fragment, and may run only once.
 */
package app.nl.galralix.features.details.hotels;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HotelArrangementListFragment_ViewBinding implements Unbinder {
  private HotelArrangementListFragment target;

  public HotelArrangementListFragment_ViewBinding(HotelArrangementListFragment target,
      View source) {
    this.target = target;

    // This lookup is optional, so a layout without arrangement_recyclerview leaves the field null
    // instead of failing.
    target.mArrangementRecyclerView = Utils.findOptionalViewAsType(source, R.id.arrangement_recyclerview, "field 'mArrangementRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotelArrangementListFragment target = this.target;
    // A cleared target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArrangementRecyclerView = null;
  }
}
