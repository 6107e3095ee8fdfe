/*
 * Gson maps the JSON strings "custom", "material" and "flag" onto these three icon kinds.
 */
package app.nl.galralix.features.menu.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum IconType implements Serializable {
    @SerializedName("custom")
    CUSTOM,

    @SerializedName("material")
    MATERIAL,

    @SerializedName("flag")
    FLAG
}
