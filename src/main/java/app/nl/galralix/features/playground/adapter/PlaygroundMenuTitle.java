/*
 * Holds a title label with an optional color and style, and turns the style into a Typeface and a
 * View text-alignment constant. Without a style, both fall back to a normal sans-serif font and
 * start alignment. The label getter returns an empty string instead of null, so callers can set it
 * as text without a check.
 */
package app.nl.galralix.features.playground.adapter;

import android.graphics.Typeface;
import android.view.View;

import app.nl.galralix.features.menu.models.MenuTitleStyle;
import app.nl.galralix.models.resources.loyalty.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class PlaygroundMenuTitle implements Serializable {

    private String label;

    private Color color;

    @SerializedName("style")
    @Nullable
    private MenuTitleStyle menuTitleStyle;

    public String getLabel() {
        return label == null ? "" : label;
    }

    public Color getColor() {
        return color;
    }

    @Nullable
    private MenuTitleStyle getMenuTitleStyle() {
        return menuTitleStyle;
    }

    public Typeface getFont() {
        // Only a BOLD weight changes the font, to sans-serif-medium; every other weight gets plain
        // sans serif.
        if (getMenuTitleStyle() == null) return Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

        switch (getMenuTitleStyle().getFontWeight()) {
            case BOLD:
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            default:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }

    public int getTextAlignment() {
        if (getMenuTitleStyle() == null) return View.TEXT_ALIGNMENT_TEXT_START;

        switch (getMenuTitleStyle().getTextAlignment()) {
            // Only CENTER maps to centred text; every other alignment becomes
            // TEXT_ALIGNMENT_TEXT_START.
            case CENTER:
                return View.TEXT_ALIGNMENT_CENTER;
            default:
                return View.TEXT_ALIGNMENT_TEXT_START;
        }
    }
}
