/*
 * Gson maps "below" and "beside" onto the position value that a MenuItemSubtitle carries.
 */
package app.nl.galralix.features.menu.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum MenuItemSubtitleStyle implements Serializable {
    @SerializedName("below")
    BELOW,

    @SerializedName("beside")
    BESIDE
}
