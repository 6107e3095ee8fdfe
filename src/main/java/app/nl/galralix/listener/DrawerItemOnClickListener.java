package app.nl.galralix.listener;

/**
 * Interface to capture a click on an item of the Drawer
 */
public interface DrawerItemOnClickListener {
    /**
     * Called when the user clicks a sort option in the drawer
     * @param sortOption the option the user has clicked
     */
    void onItemClick(int sortOption);
}
