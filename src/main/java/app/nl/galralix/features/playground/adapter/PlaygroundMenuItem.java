/*
 * Menu entry with a display title and a type that the host fragment switches on when it is tapped;
 * Gson reads the type from a JSON field named view.
 */
package app.nl.galralix.features.playground.adapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaygroundMenuItem implements Serializable, PlaygroundMenuResource {

    private String title;

    @SerializedName("view")
    private PlaygroundMenuItemType type;

    public String getTitle() {
        return title;
    }

    public PlaygroundMenuItemType getType() {
        return type;
    }

    public PlaygroundMenuItem(String title, PlaygroundMenuItemType type) {
        this.title = title;
        this.type = type;
    }
}
