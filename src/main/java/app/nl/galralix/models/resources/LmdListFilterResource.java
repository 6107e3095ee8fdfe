/*
 * Filter row state for the deal list: the per-day deal counts from getDayButtons, the selected
 * date and the party size, each replaceable in place. getNumberOfPersonsTitle builds a singular or
 * plural label from one translated string.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.localehandler.LocaleHandler;

import java.util.Date;
import java.util.LinkedHashMap;

public class LmdListFilterResource implements LmdListResource {
    private LinkedHashMap<Date, Integer> days;
    private Date selectedDate;
    private int numberOfPersons;

    // Constructor
    public LmdListFilterResource(LinkedHashMap<Date, Integer> days, Date selectedDate, int numberOfPersons) {
        this.days = days;
        this.selectedDate = selectedDate;
        this.numberOfPersons = numberOfPersons;
    }

    // Getter
    public LinkedHashMap<Date, Integer> getDays() {
        return days;
    }
    public void updateDays(LinkedHashMap<Date, Integer> days) {
        this.days = days;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }
    public void setSelectedDate(Date newDate) {
        this.selectedDate = newDate;
    }

    public void setNumberOfPersons(int numPersons) {
        this.numberOfPersons = numPersons;
    }
    public String getNumberOfPersonsTitle() {
        // The translation is split on a pipe into a singular and a plural form, and :num in the
        // chosen form is replaced by the count. One person, or a string with no pipe, uses the
        // first part; for example, 3 persons use the second part.
        String translation = LocaleHandler.Companion.getInstance().getTranslation("3324");
        String[] translationSplit = translation.split("\\|");

        if (numberOfPersons == 1 || translationSplit.length == 1) {
            return translationSplit[0].replace(":num", String.valueOf(numberOfPersons));
        }

        return translationSplit[1].replace(":num", String.valueOf(numberOfPersons));
    }
} // END CLASS
