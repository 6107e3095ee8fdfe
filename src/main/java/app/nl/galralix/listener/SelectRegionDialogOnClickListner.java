/*
 * Callback that passes the integer id of a city chosen in a region dialog.
 */
package app.nl.galralix.listener;

public interface SelectRegionDialogOnClickListner {
    void didSelectCity(int id);
}
