/*
 * Holds the fill percentage of the waiting bar, read from waiting_bar_percent, and zero when
 * absent.
 */
package app.nl.galralix.models.resources.game;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tournament implements Serializable {
    @SerializedName("waiting_bar_percent")
    protected int percentage;

    public int getPercentage() {
        return percentage;
    }
}
