/*
 * Carries the optional "font_weight" and "text_align" values that MenuTitle turns into a typeface
 * and an alignment.
 */
package app.nl.galralix.features.menu.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuTitleStyle implements Serializable {

    /**
     * Strings other than "bold" and "normal" parse to null, which MenuTitle treats as regular
     * weight.
     */
    public enum FontWeight {
        @SerializedName("bold")
        BOLD,

        @SerializedName("normal")
        NORMAL
    }

    /**
     * Only "left" and "center" are recognised. MenuTitle renders LEFT and null alike as start
     * alignment.
     */
    public enum TextAlignment {
        @SerializedName("left")
        LEFT,

        @SerializedName("center")
        CENTER
    }

    @SerializedName("font_weight")
    private FontWeight fontWeight;

    @SerializedName("text_align")
    private TextAlignment textAlignment;

    public FontWeight getFontWeight() {
        return this.fontWeight;
    }

    public TextAlignment getTextAlignment() { return textAlignment; }
}
