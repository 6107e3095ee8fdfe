/*
 * Passes an Android DialogInterface reference from sender to receiver; getDialogInterface returns
 * it unchanged, including null if null was given.
 */
package app.nl.galralix.data.events;

import android.content.DialogInterface;

public class ReleaseCartEvent {

    private DialogInterface dialogInterface;

    public ReleaseCartEvent(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public DialogInterface getDialogInterface() {
        return dialogInterface;
    }
}
