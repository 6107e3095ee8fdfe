/*
 * Describes a menu item's subtitle text together with its position style and color, as parsed from
 * JSON. Only getLabel guards against null, and it returns an empty string in that case.
 * getPosition and getColor return null when the JSON omits them.
 */
package app.nl.galralix.features.menu.models;

import androidx.annotation.NonNull;

import app.nl.galralix.features.menu.enums.MenuItemSubtitleStyle;
import app.nl.galralix.models.resources.loyalty.Color;

import java.io.Serializable;

public class MenuItemSubtitle implements Serializable {
    private String label;
    private MenuItemSubtitleStyle position;
    private Color color;

    @NonNull
    public String getLabel() {
        return this.label == null ? "" : label;
    }

    public MenuItemSubtitleStyle getPosition() {
        return this.position;
    }

    public Color getColor() {
        return this.color;
    }
}
