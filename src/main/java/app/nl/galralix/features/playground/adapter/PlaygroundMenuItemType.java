/*
 * Kinds of playground entry; each SerializedName value is the JSON string Gson maps to that
 * constant when reading a menu item's view field.
 */
package app.nl.galralix.features.playground.adapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum PlaygroundMenuItemType implements Serializable {
    @SerializedName("colors")
    COLORS,
    @SerializedName("typography")
    TYPO,
    @SerializedName("inputs")
    INPUTS,
    @SerializedName("bottom-sheets")
    BOTTOM_SHEETS,
    @SerializedName("dialogs")
    DIALOGS,
    @SerializedName("add-account-info")
    ADD_ACCOUNT_INFO;
}
