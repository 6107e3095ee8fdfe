/*
 * Turns a date into a short display label: the translated word for today or tomorrow, or otherwise
 * a weekday plus day/month in the current locale, with the first letter upper-cased.
 */
package app.nl.galralix.utils.date;

import android.text.format.DateUtils;

import app.nl.galralix.Application;
import app.nl.galralix.base.base_class.SDBase;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateStringRetriever extends SDBase {

    private static final DateFormat stringDateFormat = new SimpleDateFormat("EEEE", LocaleHandler.Companion.getInstance().getLocale());

    public static String getDateString(String date) {
        // The text is parsed with the yyyy-MM-dd pattern by the formatter that SDBase supplies,
        // and the result is then labelled.
        return getDateString(getSDDateFormatter().parse("yyyy-MM-dd", date));
    }

    public static String getDateString(Date date) {
        // isToday on the time minus one day is true when date falls on the day after today, so
        // this flag picks the tomorrow label.
        boolean yesterday = DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS);
        boolean today = DateUtils.isToday(date.getTime());
        if (today) return getTodayString();

        // Tablets show the full weekday name and phones the short one, each followed by dd/MM.
        return yesterday ? getTomorrowString() : getDayFormat(Application.isTablet() ? "EEEE dd/MM" : "EE dd/MM", date);
    }

    public static String getTodayString() {
        return capitalizeFirstCharacter(getTranslation("4191.App_today"));
    }

    public static String getTomorrowString() {
        return capitalizeFirstCharacter(getTranslation("4192.App_tomorrow"));
    }

    /**
     * An empty string throws StringIndexOutOfBoundsException at substring(0, 1).
     */
    private static String capitalizeFirstCharacter(String string) {
        return string.substring(0, 1).toUpperCase() + string.substring(1);
    }

    private static String getDayFormat(Date date) {
        String dateStr = stringDateFormat.format(date);
        return String.valueOf(dateStr.charAt(0)).toUpperCase() + dateStr.subSequence(1, dateStr.length());
    }

    private static String getDayFormat(String format, Date date) {
        String dayVal = getDateFormat(format).format(date);
        return String.valueOf(dayVal.charAt(0)).toUpperCase() + dayVal.subSequence(1, dayVal.length());
    }

    /**
     * Building a new formatter on each call picks up the locale in force at that moment, unlike
     * the static formatter, which is built once at class load.
     */
    private static DateFormat getDateFormat(String format) {
        return new SimpleDateFormat(format, LocaleHandler.Companion.getInstance().getLocale());
    }
}
