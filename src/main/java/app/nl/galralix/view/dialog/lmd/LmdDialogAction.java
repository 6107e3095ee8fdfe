package app.nl.galralix.view.dialog.lmd;

/**
 * An enum containing the possible user action with the dialog
 */
public enum LmdDialogAction {
    /**
     * reportRespond maps SUBMIT to onSubmit and CANCEL to onCancel.
     */
    SUBMIT, // User clicked on the submit button
    CANCEL  // User clicked on the back button
}
