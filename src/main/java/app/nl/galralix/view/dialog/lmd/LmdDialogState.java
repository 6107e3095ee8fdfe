/*
 * Holds the two indices LmdDialog restores into its pickers on opening, one into the person-amount
 * list and one into the date list.
 */
package app.nl.galralix.view.dialog.lmd;

public class LmdDialogState {
    private int desireAmountOfPeopleIndex;
    private int desireDaysIndex;

    public LmdDialogState(int amountOfPeopleIndex, int amountOfDaysIndex) {
        this.desireAmountOfPeopleIndex = amountOfPeopleIndex;
        this.desireDaysIndex = amountOfDaysIndex;
    }

    public int getAmountOfPeople() {
        return desireAmountOfPeopleIndex;
    }

    public int getAmountOfDays() {
        return desireDaysIndex;
    }
}
