/*
 * Wraps one hex color string from JSON; getHex returns an empty string for null, which ChanceMeter
 * treats as absent.
 */
package app.nl.galralix.models.resources.loyalty;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Color implements Serializable {

    @SerializedName("hex")
    protected String hex;

    public String getHex() {
        return hex == null ? "" : hex;
    }
}
