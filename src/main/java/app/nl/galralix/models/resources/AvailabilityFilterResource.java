/*
 * Holds one availability filter chip: a title, a drawable resource id, selected and enabled flags,
 * an attached object and an optional raw date value. contentColor and getBackground turn the two
 * flags into colors and drawables, looked up through ContextCompat with the caller's Context.
 */
package app.nl.galralix.models.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;

public class AvailabilityFilterResource {
    private String filterTitle;
    private int filterIcon;
    private boolean selected;
    private boolean enabled;
    private Object object;
    private String rawValue;

    /**
     * This form leaves rawValue null, so getDateRawValue returns "".
     */
    public AvailabilityFilterResource(String filterTitle, int filterIcon, boolean enabled, boolean selected, Object object) {
        this.filterTitle = filterTitle;
        this.filterIcon = filterIcon;
        this.enabled = enabled;
        this.selected = selected;
        this.object = object;
    }

    public AvailabilityFilterResource(String filterTitle, int filterIcon, boolean enabled, boolean selected, String rawValue, Object object) {
        this.filterTitle = filterTitle;
        this.rawValue = rawValue;
        this.filterIcon = filterIcon;
        this.enabled = enabled;
        this.selected = selected;
        this.object = object;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public String title() {
        return filterTitle != null ? filterTitle : "";
    }

    public Object getObject() {
        return object;
    }

    public Drawable getFilterIcon(Context context) {
        // filterIcon is resolved as a drawable resource id against the given context; an id with
        // no drawable makes the lookup throw Resources.NotFoundException.
        return ContextCompat.getDrawable(context, filterIcon);
    }

    public String getDateRawValue() {
        return rawValue != null ? rawValue : "";
    }

    public int contentColor(Context context) {
        // selected wins over enabled. A selected chip gets white whether or not it is enabled, an
        // unselected enabled chip gets colorPrimary, and the rest get textLighterGray.
        if (selected) {
            return ContextCompat.getColor(context, R.color.white);
        }

        if (enabled) {
            return ContextCompat.getColor(context, R.color.colorPrimary);
        }

        return ContextCompat.getColor(context, R.color.textLighterGray);
    }

    public Drawable getBackground(Context context) {
        // The two flags pick one of four drawables: filled when selected and border otherwise,
        // blue when enabled and gray otherwise. For example, selected but disabled gives the gray
        // filled background.
        if (selected) {
            if (enabled) {
                return ContextCompat.getDrawable(context, R.drawable.availability_filter_background_blue_filled);
            }
            return ContextCompat.getDrawable(context, R.drawable.availability_filter_background_gray_filled);
        } else {
            if (enabled) {
                return ContextCompat.getDrawable(context, R.drawable.availability_filter_background_blue_border);
            }
            return ContextCompat.getDrawable(context, R.drawable.availability_filter_background_gray_border);
        }
    }
}
