package app.nl.galralix.utils.converters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateConverter {

    /**
     * Reads an API date ("yyyy-MM-dd"). Text that does not parse gives the current date.
     */
    public static Date toDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date);
            return parsed != null ? parsed : new Date();
        } catch (ParseException e) {
            return new Date();
        }
    }
}
