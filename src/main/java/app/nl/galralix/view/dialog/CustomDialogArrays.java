package app.nl.galralix.view.dialog;

/**
 * Default picker labels for the dialogs, used when the caller hands on no list of its own. The
 * position of a label is the value its picker reports.
 */
public class CustomDialogArrays {

    public static String[] getDefaultPersonAmountList() {
        String[] personAmounts = new String[10];
        for (int i = 0; i < personAmounts.length; i++) {
            personAmounts[i] = (i + 1) + (i == 0 ? " persoon" : " personen");
        }
        return personAmounts;
    }

    public static String[] getDefaultDateList() {
        return new String[]{"Vandaag", "Morgen", "Overmorgen"};
    }
}
