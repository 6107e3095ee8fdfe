/*
 * Identifies a menu section by the hyphenated id strings the server sends, such as "top-items" and
 * "account-settings". MenuSection reads this value from its JSON "id" field.
 */
package app.nl.galralix.features.menu.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum MenuSectionType implements Serializable {
    @SerializedName("top-items")
    TOP_ITEMS,

    @SerializedName("account-settings")
    ACCOUNT_SETTINGS,

    @SerializedName("menu")
    MENU,

    @SerializedName("settings")
    SETTINGS,

    @SerializedName("info")
    INFO,

    @SerializedName("development")
    DEVELOPMENT,

    @SerializedName("login")
    LOGIN,

    @SerializedName("logout")
    LOGOUT
}
