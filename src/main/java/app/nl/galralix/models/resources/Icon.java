/*
 * Pairs an IconType with a colour string: getIconDrawable maps the type to a drawable id, and
 * getHexValue falls back to a fixed grey when no colour is set.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.R;

import java.io.Serializable;

/**
 * Icon
 * An icon item with a type and a hex colour value
 */
public class Icon implements Serializable {

    public enum IconType {
        timer, calendar, truck, printer, present, warning, info, checkmark, lmd
    }

    private IconType type;
    private String hex;

    /**
     * helper default constructor
     */
    public Icon() {
    }

    /**
     * helper constructor
     */
    public Icon(IconType type, String hex) {
        this.type = type;
        this.hex = hex;
    }

    /**
     * dynamic hex value
     */
    public String getHexValue() {
        // A null hex yields the default grey; any non-null value is returned as given, even if
        // empty or malformed.
        return hex == null ? "#CECECE" : this.hex;
    }

    /**
     * set a icon based on the provided type
     */
    public int getIconDrawable() {

        // Switching on an enum calls ordinal on it, so an Icon made with the no-argument
        // constructor, whose type is still null, throws NullPointerException here; every IconType
        // constant has its own case.
        switch (this.type) {
            case info:
                return R.drawable.ic_info;
            case warning:
                return R.drawable.ic_warning_red_24dp;
            case checkmark:
                return R.drawable.ic_done_all_grey_24dp;
            case calendar:
                return R.drawable.ic_date_range_grey_600_24dp;
            case timer:
                return R.drawable.ic_alarm_red_24dp;
            case truck:
                return R.drawable.truck_shipping_grey24px;
            case present:
                return R.drawable.ic_gift;
            case printer:
                return R.drawable.ic_print_grey_24dp;
            case lmd:
                return R.drawable.ic_food_drinks;
            default:
                return 0;
        }
    }

    public IconType getType() {
        return this.type;
    }
}
