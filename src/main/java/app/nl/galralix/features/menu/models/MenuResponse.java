/*
 * Top level of the menu JSON, made of an optional "profile" object and a "menus" array of
 * sections. getSections returns the list exactly as parsed, so it is null when "menus" is absent.
 */
package app.nl.galralix.features.menu.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import javax.annotation.Nullable;

public class MenuResponse implements Serializable {
    @SerializedName("profile")
    @Nullable
    private MenuProfile menuProfile;

    @SerializedName("menus")
    private ArrayList<MenuSection> sections;

    @Nullable
    public MenuProfile getMenuProfile() {
        return this.menuProfile;
    }

    public ArrayList<MenuSection> getSections() {
        return this.sections;
    }
}
