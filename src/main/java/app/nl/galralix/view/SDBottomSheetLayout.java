/*
 * Subclasses the bottom sheet library's BottomSheetLayout without changing its behaviour, so
 * layouts and bindings can name a class in the app's own package.
 */
package app.nl.galralix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flipboard.bottomsheet.BottomSheetLayout;

/** The app's bottom sheet layout, named in the voucher layouts and bindings. */
public class SDBottomSheetLayout extends BottomSheetLayout {
    public SDBottomSheetLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, which passes the XML attributes on
     * unchanged.
     */
    public SDBottomSheetLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SDBottomSheetLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
