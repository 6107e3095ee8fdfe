/*
 * Carries a navigation request for a menu item kind. It can be built from a whole MenuItem, a bare
 * MenuItemType, or a short string key.
 */
package app.nl.galralix.features.menu.events;

import androidx.annotation.NonNull;

import app.nl.galralix.features.menu.enums.MenuItemType;
import app.nl.galralix.features.menu.models.MenuItem;

public class MenuNavigateEvent {
    private MenuItemType type;
    private MenuItem item;

    public MenuNavigateEvent(@NonNull MenuItem item) {
        this.item = item;
        type = item.getType();
    }

    /**
     * item stays null here, so getMenuItem returns null for events built from a type or from a
     * key.
     */
    public MenuNavigateEvent(MenuItemType type) {
        this.type = type;
    }

    /**
     * Only "policy" and "terms" are recognised, and any other key leaves type null. A null key
     * throws NullPointerException from the string switch.
     */
    public MenuNavigateEvent(String key) {
        switch (key) {
            case "policy":
                type = MenuItemType.PRIVACY;
                break;

            case "terms":
                type = MenuItemType.TERMS_AND_CONDITIONS;
                break;
        }
    }

    public MenuItem getMenuItem() {
        return item;
    }

    public MenuItemType getType() {
        return type;
    }
}
