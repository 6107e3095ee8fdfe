/*
 * Binds a MyReservationsOverviewFragment to its reservation list, the empty-state wrapper and
 * text, the scrolling reservation wrapper and three add-reservation controls. Each control is
 * stored in a fragment field and also gets its own debounced listener that calls a distinct
 * fragment method. So the fragment can tell which of the two buttons or the floating button was
 * tapped by which handler runs. unbind clears the seven fields, detaches the three listeners, and
 * throws if the binding was already cleared.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.view.SDRecyclerView;
import app.nl.galralix.view.ScrollViewBottomFade;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyReservationsOverviewFragment_ViewBinding implements Unbinder {
  private MyReservationsOverviewFragment target;

  private View addReservation2ClickView;

  private View fabClickView;

  private View addReservationClickView;

  public MyReservationsOverviewFragment_ViewBinding(final MyReservationsOverviewFragment target,
      View source) {
    this.target = target;

    View view;
    // All lookups here are required, so every field is non-null after construction. A missing id
    // or a mismatched view type aborts with IllegalStateException at the first gap.
    target.mReservationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voucherlist, "field 'mReservationsRecyclerView'", SDRecyclerView.class);
    // This second button calls onAddReservationTextClicked, not the handler used by the first add
    // button.
    view = Utils.findRequiredView(source, R.id.btn_add_reservation2, "field 'mAddReservationButton2' and method 'onAddReservationTextClicked'");
    target.mAddReservationButton2 = Utils.castView(view, R.id.btn_add_reservation2, "field 'mAddReservationButton2'", Button.class);
    addReservation2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddReservationTextClicked();
      }
    });
    target.mNoReservationWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper_no_reservations, "field 'mNoReservationWrapper'", LinearLayout.class);
    // The floating action button gets its own handler. Butter Knife's debouncing is shared across
    // its click listeners, so a tap on another control right after this one is ignored until the
    // main thread runs the reset.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFABReservationButton' and method 'onAddReservationFABClicked'");
    target.mFABReservationButton = Utils.castView(view, R.id.fab, "field 'mFABReservationButton'", FloatingActionButton.class);
    fabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddReservationFABClicked();
      }
    });
    // The first add button calls onAddReservationButtonClicked. Its view is kept separately from
    // the fab's and the second button's so each listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_add_reservation, "field 'mAddReservationButton' and method 'onAddReservationButtonClicked'");
    target.mAddReservationButton = Utils.castView(view, R.id.btn_add_reservation, "field 'mAddReservationButton'", Button.class);
    addReservationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddReservationButtonClicked();
      }
    });
    target.mNoReservationText = Utils.findRequiredViewAsType(source, R.id.txt_no_reservations, "field 'mNoReservationText'", TextView.class);
    target.mReservationWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper_reservations, "field 'mReservationWrapper'", ScrollViewBottomFade.class);
  }

  @Override
  public void unbind() {
    MyReservationsOverviewFragment target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReservationsRecyclerView = null;
    target.mAddReservationButton2 = null;
    target.mNoReservationWrapper = null;
    target.mFABReservationButton = null;
    target.mAddReservationButton = null;
    target.mNoReservationText = null;
    target.mReservationWrapper = null;

    // Listeners are removed only after the fields are cleared, using the click views this binding
    // kept for exactly this step.
    addReservation2ClickView.setOnClickListener(null);
    addReservation2ClickView = null;
    fabClickView.setOnClickListener(null);
    fabClickView = null;
    addReservationClickView.setOnClickListener(null);
    addReservationClickView = null;
  }
}
