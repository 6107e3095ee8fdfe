package app.nl.galralix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;

import app.nl.galralix.modules.date_formatter.DateFormatter;
import app.nl.galralix.modules.date_formatter.type.SDDateFormatterType;
import app.nl.galralix.utils.date.DateStringRetriever;
import app.nl.galralix.utils.dateFormatter.SDDateFormatter;

/** Dates as date buttons and lists show them (Dutch format, the app's default locale), and server times as read. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatTest {
    @Test
    public void datesReadTodayTomorrowOrWeekdayAndDayMonth() throws Exception {
        Date now = new Date(ShadowSystem.currentTimeMillis()); // the clock the framework reads under Robolectric
        assertEquals(DateStringRetriever.getTodayString(), DateStringRetriever.getDateString(now));
        assertEquals(DateStringRetriever.getTomorrowString(), DateStringRetriever.getDateString(new Date(now.getTime() + DateUtils.DAY_IN_MILLIS)));
        assertEquals("Do 07/03", DateStringRetriever.getDateString("2030-03-07"));

        Date day = SDDateFormatter.INSTANCE.parse("yyyy-MM-dd", "2030-03-07");
        assertEquals("donderdag 07/03", SDDateFormatter.INSTANCE.format("EEEE dd/MM", day));
        assertEquals("", SDDateFormatter.INSTANCE.format("dd/MM", null));
        assertTrue(Math.abs(SDDateFormatter.INSTANCE.parse("yyyy-MM-dd", "").getTime() - System.currentTimeMillis()) < 60_000);

        // A server time with six fraction digits (micro-seconds): ".123456" is 123 ms past the second.
        Date stamp = DateFormatter.INSTANCE.parse(SDDateFormatterType.YEAR_MONTH_YEAR_HOUR_MINUTE_SECOND_MILLI, "2030-03-07 12:00:00.123456");
        assertEquals(SDDateFormatter.INSTANCE.parse("yyyy-MM-dd HH:mm:ss", "2030-03-07 12:00:00").getTime() + 123, stamp.getTime());
    }
}
