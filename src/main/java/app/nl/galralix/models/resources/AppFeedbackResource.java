/*
 * Server settings for an app-feedback prompt: an enabled flag, a store link and a remember time,
 * with defaults when fields are absent.
 */
package app.nl.galralix.models.resources;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AppFeedbackResource extends BaseResource {

    private String platform;
    private Boolean is_enabled;
    private String store_link;
    private DateResource remember_time;

    public Boolean isEnabled(){
        return is_enabled == null ? false : is_enabled;
    }

    public String getStoreLink(){
        return store_link == null ? "https://www.shop.example/app/" : store_link;
    }

    /**
     * A missing remember_time yields the current time; otherwise its date text is parsed with a
     * six-fraction-digit pattern, and text in any other shape makes DateTime.parse throw.
     */
    public DateTime getRememberTime(){
        if (remember_time == null)
            return new DateTime();

        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");
        return DateTime.parse(remember_time.date, dtf);
    }

    class DateResource implements Serializable{
        private Integer timezone_type;
        private String timezone;
        private String date;
    }
}
