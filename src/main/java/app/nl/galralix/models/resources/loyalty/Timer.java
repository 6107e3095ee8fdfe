/*
 * Holds a labelled timer with a duration and an optional end date, both read from JSON.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Timer implements Serializable {

    @SerializedName("label")
    protected String label;

    @SerializedName("duration")
    protected Long duration;

    @SerializedName("until")
    protected Date until;

    /**
     * Scales the stored value by 1000, so 90 becomes 90000, and gives 0 when the value is missing;
     * getUntil, by contrast, may return null.
     */
    public Long getDuration() {
        return duration == null ? 0 : duration * 1000;
    }

    public String getLabel() {
        return label == null ? Constants.STRINGS_BLANK : label;
    }

    public Date getUntil() {
        return until;
    }
}
