package app.nl.galralix.view.dialog.lmd;

/**
 * A interface containing the two callback methods for the LmdDialog
 */
public interface LmdDialogOnClickListener {
    /**
     * amountOfDaysIndex is a position in the date list, not a number of days.
     */
    void onSubmit(String amountOfPeople, int amountOfDaysIndex);
    void onCancel();
}
