/*
 * A menu list entry that holds only a height. Unlike the other menu list entries, it is built
 * through its constructor and is not Serializable.
 */
package app.nl.galralix.features.menu.models;

import app.nl.galralix.models.resources.MenuListResource;

public class MenuSpacing implements MenuListResource {
    private int height;

    public MenuSpacing(int height) { this.height = height; }

    public int getHeight() { return this.height; }
}
