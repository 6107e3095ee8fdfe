/*
 * Holds a text label with a color and an optional style, and turns that style into an Android
 * typeface and text alignment. getFont and getTextAlignment both fall back step by step. A missing
 * style, or a missing field within it, gives the regular font and start alignment.
 */
package app.nl.galralix.features.menu.models;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.loyalty.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class MenuTitle implements Serializable {

    private String label;

    private Color color;

    @SerializedName("style")
    @Nullable
    private MenuTitleStyle menuTitleStyle;

    @NonNull
    public String getLabel() { return this.label == null ? "" : label; }

    public Color getColor() {
        return this.color;
    }

    @Nullable
    private MenuTitleStyle getMenuTitleStyle() {
        return this.menuTitleStyle;
    }

    /**
     * A null context yields the system sans-serif typeface, because font resources cannot be
     * loaded without a context. With a context, only a BOLD weight switches to roboto_medium.
     * NORMAL, a null style and a null weight all give roboto_regular.
     */
    public Typeface getFont(Context context) {
        if (context == null) return Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

        if (getMenuTitleStyle() == null) {
            return ResourcesCompat.getFont(context, R.font.roboto_regular);
        }

        MenuTitleStyle.FontWeight fontWeight = getMenuTitleStyle().getFontWeight();
        if (fontWeight == null) return ResourcesCompat.getFont(context, R.font.roboto_regular);
        switch (fontWeight) {
            case BOLD:
                return ResourcesCompat.getFont(context, R.font.roboto_medium);

            default:
                return ResourcesCompat.getFont(context, R.font.roboto_regular);
        }
    }

    /**
     * Only CENTER maps to centered text. LEFT, a null style and a null alignment all use
     * TEXT_ALIGNMENT_TEXT_START, which follows the text direction instead of forcing the left
     * edge.
     */
    public int getTextAlignment() {
        if (getMenuTitleStyle() == null) return View.TEXT_ALIGNMENT_TEXT_START;

        MenuTitleStyle.TextAlignment textAlignment = getMenuTitleStyle().getTextAlignment();
        if (textAlignment == null) return View.TEXT_ALIGNMENT_TEXT_START;
        switch (textAlignment) {
            case CENTER:
                return View.TEXT_ALIGNMENT_CENTER;

            default:
                return View.TEXT_ALIGNMENT_TEXT_START;
        }
    }
}
