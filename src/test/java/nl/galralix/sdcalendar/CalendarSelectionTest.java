/*
 * Parses server-driven calendar answers with Gson and checks two things. The first is how
 * selected_value becomes a Date, a DateRange or null. The second is which params the adapter hands
 * its callback when days are tapped. That test builds the adapter through the app's defaults,
 * places it in a sized RecyclerView and idles the main looper so the day rows exist before they
 * are clicked.
 */
package nl.galralix.sdcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.nl.galralix.calendar.SDCalendarDefaults;
import kotlin.Unit;
import nl.galralix.sdcalendar.adapters.SDCalendarAdapter;
import nl.galralix.sdcalendar.models.SDCalendarResponse;
import nl.galralix.sdcalendar.models.SDCalendarSelectedValue;

/** The server-driven calendar: what the answer says is selected, and which tapped day asks for which selection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the rules alone, without the app's start
public class CalendarSelectionTest {
    static SDCalendarResponse response(String json) {
        return new Gson().fromJson(json, SDCalendarResponse.class);
    }

    /**
     * selected_value as a string gives a Date, and as an object with from gives a DateRange. An
     * object with only till, or no selected_value at all, gives null.
     */
    @Test
    public void selectedValueIsADayOrARange() {
        SDCalendarSelectedValue day = response("{\"selected_value\":\"2026-03-05\"}").getSelectedValue();
        assertEquals("2026-03-05", ((SDCalendarSelectedValue.Date) day).getDate());
        SDCalendarSelectedValue.DateRange range = (SDCalendarSelectedValue.DateRange)
                response("{\"selected_value\":{\"from\":\"2026-03-05\",\"till\":\"2026-03-08\"}}").getSelectedValue();
        assertEquals("2026-03-05", range.getFrom());
        assertEquals("2026-03-08", range.getTill());
        assertNull(((SDCalendarSelectedValue.DateRange) response("{\"selected_value\":{\"from\":\"2026-03-05\"}}").getSelectedValue()).getTill());
        assertNull(response("{\"selected_value\":{\"till\":\"2026-03-08\"}}").getSelectedValue());
        assertNull(response("{}").getSelectedValue());
    }

    @Test
    public void tappedDaySendsItsParamsOverTheCalendarsOwn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDCalendarAdapter adapter = SDCalendarDefaults.Companion.createCalendarAdapter(response("{\"params\":{\"flow\":\"hotel\",\"from\":\"2026-03-01\"},"
                + "\"months\":[{\"title\":\"March\",\"header\":[\"mo\",\"tu\"],\"weeks\":[{\"days\":["
                + "{\"label\":\"4\",\"template\":\"default\"},"
                + "{\"label\":\"5\",\"template\":\"default\",\"params\":{\"from\":\"2026-03-05\",\"till\":null}},"
                + "{\"label\":\"6\",\"template\":\"price\",\"params\":{\"till\":\"2026-03-06\"}}]}]}]}"), "hotel", activity);
        List<Map<String, String>> asked = new ArrayList<>();
        adapter.setCallBack((day, params) -> {
            asked.add(params);
            return Unit.INSTANCE;
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Gives the list a real size so that it has room to lay out its rows.
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
        // Runs the layout work posted to the main looper; before this, the list has no children to
        // find.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = list.getChildAt(0).findViewById(R.id.days_recycler_view);
        assertEquals(3, days.getChildCount());
        // Taps days 4, 5 and 6 in turn. Day 4 carries no params and produces no callback, which is
        // why only two maps are asked for.
        for (int i = 0; i < 3; i++) days.getChildAt(i).performClick();

        // Day 5's params are laid over the calendar's own {flow, from 2026-03-01}: from becomes
        // 2026-03-05 and the null till is dropped. Day 6 is laid over the calendar's own params
        // too, not over day 5's, so from stays 2026-03-01 and till 2026-03-06 is added.
        Map<String, String> start = new HashMap<>(Map.of("flow", "hotel", "from", "2026-03-05"));
        Map<String, String> end = new HashMap<>(Map.of("flow", "hotel", "from", "2026-03-01", "till", "2026-03-06"));
        assertEquals(List.of(start, end), asked);
        assertTrue(adapter.getCurrentParams().containsKey("from") && !adapter.getCurrentParams().containsKey("till"));
    }
}
