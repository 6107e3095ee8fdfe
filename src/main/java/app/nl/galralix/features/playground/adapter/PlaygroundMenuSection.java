/*
 * Titled group of menu items, whose items Gson fills from menu_items. The adapter shows the
 * section as a header row followed by each of its items in list order.
 */
package app.nl.galralix.features.playground.adapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaygroundMenuSection implements Serializable, PlaygroundMenuResource {

    private String title;

    @SerializedName("menu_items")
    private ArrayList<PlaygroundMenuItem> items;

    public String getTitle() {
        return title;
    }

    public ArrayList<PlaygroundMenuItem> getItems() {
        return items;
    }

    public PlaygroundMenuSection(String title, ArrayList<PlaygroundMenuItem> items) {
        this.title = title;
        this.items = items;
    }
}
