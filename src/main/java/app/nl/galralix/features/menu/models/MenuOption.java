/*
 * Holds one selectable option of a menu item: a value, a label and an optional icon. It adapts
 * these to ListItem so the option can appear as a row in a bottom-sheet list. Only the first label
 * is used, since the second and third are always empty, and the disclosure icon is always hidden.
 */
package app.nl.galralix.features.menu.models;

import android.view.View;

import androidx.annotation.NonNull;

import app.nl.galralix.models.Icon;
import app.nl.galralix.view.bottomsheet.listener.ListItem;

import java.io.Serializable;

public class MenuOption implements Serializable, ListItem<MenuOption> {
    private String value;
    private String label;
    private Icon icon;

    public Icon getIcon() {
        return this.icon;
    }

    @NonNull
    public String getLabel() { return this.label == null ? "" : label; }

    @NonNull
    public String getValue() { return this.value == null ? "" : value; }

    @Override
    public String getLabelOne() {
        return getLabel();
    }

    @Override
    public String getLabelTwo() {
        return "";
    }

    @Override
    public String getLabelThree() {
        return "";
    }

    /**
     * The label argument is ignored. Visibility depends only on this option's own label and is
     * GONE when that label is empty or absent.
     */
    @Override
    public int getLabelVisibility(String label) {
        return getLabel().isEmpty() ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getIconVisibility() {
        return getIcon() == null ? View.GONE : View.VISIBLE;
    }

    /**
     * Returns 0 when no icon is set, which matches getIconVisibility reporting GONE in that case.
     */
    @Override
    public int getIconResource() {
        return this.icon != null ? icon.getResource() : 0;
    }

    @Override
    public int getDisclosureIconVisibility() {
        return View.GONE;
    }
}
