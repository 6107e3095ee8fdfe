/*
 * Groups menu items under a section id, a title and an optional message, where the title and
 * message are both MenuTitle. The JSON "id" string selects a MenuSectionType and "menu_items"
 * holds the entries. Getters return fields unchanged, so title and items are null when the JSON
 * omits them.
 */
package app.nl.galralix.features.menu.models;

import app.nl.galralix.features.menu.enums.MenuSectionType;
import app.nl.galralix.models.resources.MenuListResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import javax.annotation.Nullable;

public class MenuSection implements Serializable, MenuListResource {
    @SerializedName("id")
    private MenuSectionType sectionType;

    @Nullable
    private MenuTitle message;

    private MenuTitle title;

    @SerializedName("menu_items")
    private ArrayList<MenuItem> items;

    /**
     * An id string that MenuSectionType does not list yields null here.
     */
    public MenuSectionType getSectionType() { return this.sectionType; }

    @Nullable
    public MenuTitle getMessage() { return this.message; }

    public MenuTitle getTitle() {
        return this.title;
    }

    public ArrayList<MenuItem> getItems() {
        return this.items;
    }
}
