package app.nl.galralix.listener;

/**
 * Interface to be used by alert dialogs.
 *
 * onButtonClick gets called when an action in the alert dialog is done.
 */
public interface DialogOnClickListener {
    /**
     * Takes no arguments, so the listener cannot tell which action triggered it.
     */
    void onButtonClick();
}
