/*
 * Butter Knife binding that stores the reservations activity's bottom sheet layout in its field
 * and clears it again on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package app.nl.galralix.features.reservations;

import android.view.View;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;

public class MyReservationsActivity_ViewBinding implements Unbinder {
    private MyReservationsActivity target;

    public MyReservationsActivity_ViewBinding(MyReservationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyReservationsActivity_ViewBinding(MyReservationsActivity target, View source) {
        this.target = target;

        target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    }

    @Override
    public void unbind() {
        MyReservationsActivity target = this.target;
        // Because target is set to null just below, a second unbind hits this check and throws, so
        // unbind must be called exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomSheet = null;
    }
}
