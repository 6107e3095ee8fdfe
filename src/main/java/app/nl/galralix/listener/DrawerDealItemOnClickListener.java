package app.nl.galralix.listener;

import android.view.View;

/**
 * Interface to capture a click on a deal item in the Drawer
 */
public interface DrawerDealItemOnClickListener {
    /**
     * The object argument is untyped, and implementations must cast it themselves.
     */
    void onItemClick(View filterOption, int sortOption, Object object);
}
