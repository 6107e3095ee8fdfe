package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * What a reservation puts in the user's calendar: start date, title, location and a remark.
 */
public class CalendarInfo implements Serializable {

    @SerializedName("date")
    private Date date;
    @SerializedName("title")
    private String title;
    @SerializedName("location")
    private String location;
    @SerializedName("remark")
    private String remark;

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getRemark() {
        return remark;
    }
}
