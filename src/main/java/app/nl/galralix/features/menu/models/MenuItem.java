/*
 * Holds one menu entry as Gson parses it: its kind from the "view" field, a title, an optional
 * subtitle, an icon, an indicator, options, a link and a list of requirements. Three boolean
 * helpers read the requirements list, and each returns false when the list is absent. Callers
 * therefore never touch the private requirement enum. getLink is the only getter that turns null
 * into an empty string; the other getters return fields unchanged.
 */
package app.nl.galralix.features.menu.models;

import androidx.annotation.NonNull;

import app.nl.galralix.features.menu.enums.MenuItemType;
import app.nl.galralix.models.Icon;
import app.nl.galralix.models.resources.MenuListResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import javax.annotation.Nullable;

public class MenuItem implements Serializable, MenuListResource {

    @SerializedName("view")
    private MenuItemType type;

    private MenuTitle title;

    @Nullable
    @SerializedName("sub_title")
    private MenuItemSubtitle subtitle;

    @Nullable
    private ArrayList<MenuItemRequirement> requirements;

    @Nullable
    private ArrayList<MenuOption> options;

    @Nullable
    private Icon icon;

    @Nullable
    private Icon indicator;

    private String link;

    public MenuTitle getTitle() { return this.title; }

    @NonNull
    public String getLink() { return this.link == null ? "" : link; }

    @Nullable
    public MenuItemSubtitle getSubtitle() {
        return this.subtitle;
    }

    public MenuItemType getType() {
        return this.type;
    }

    @Nullable
    public ArrayList<MenuItemRequirement> getRequirements() {
        return this.requirements;
    }

    @Nullable
    public ArrayList<MenuOption> getOptions() { return this.options; }

    @Nullable
    public Icon getIcon() {
        return this.icon;
    }

    @Nullable
    public Icon getIndicator() {
        return this.indicator;
    }

    /**
     * A missing requirements list counts as no requirement. A requirement string that
     * MenuItemRequirement does not list becomes a null entry under Gson and matches none of the
     * three checks.
     */
    public boolean isLoggedInRequired() {
        return this.requirements != null && this.requirements.contains(MenuItemRequirement.LOGGED_IN);
    }

    public boolean isPersonalInfoRequired() {
        return this.requirements != null && this.requirements.contains(MenuItemRequirement.PERSONAL_INFORMATION);
    }

    public boolean isActivationRequired() {
        return this.requirements != null && this.requirements.contains(MenuItemRequirement.ACTIVATED);
    }

    /**
     * Private, so requirements can be queried only through the three is...Required methods. The
     * strings "logged_in", "completed_activation" and "completed_personal_data" map onto these
     * constants.
     */
    private enum MenuItemRequirement implements Serializable {
        @SerializedName("logged_in")
        LOGGED_IN,

        @SerializedName("completed_activation")
        ACTIVATED,

        @SerializedName("completed_personal_data")
        PERSONAL_INFORMATION
    }
}
