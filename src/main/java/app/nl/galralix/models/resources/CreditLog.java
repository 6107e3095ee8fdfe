/*
 * Represents one credit log entry and formats its amount with a sign and its date for the current
 * locale.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("unused")
public class CreditLog extends BaseResource {

    private Float amount = 0f;
    private String description;
    private Date date;

    public Float getAmount() {
        return amount;
    }

    public String getAmountFormatted() {
        if (this.amount == null) {
            amount = 0f;
        }
        return getFormat(CurrencyFormatter.Companion.formatToString(Math.abs(amount)));
    }

    private String getFormat(String amount) {
        // The sign comes from the stored amount while the text is its absolute value: -5 gives "-
        // " plus the formatted 5. Zero also gets "- ", because only positive amounts get "+ ".
        return String.format((this.amount > 0 ? "+ %s" : "- %s"), amount);
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public Date getDate() {
        return date;
    }

    public String getDateFormatted() {
        if (date == null) return "";
        // Gives day, full month name, year and 24-hour time, with month names in the locale from
        // LocaleHandler.
        SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy, HH:mm", LocaleHandler.Companion.getInstance().getLocale());
        return format.format(date);
    }
}
