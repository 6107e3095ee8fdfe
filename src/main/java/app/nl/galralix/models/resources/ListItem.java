/*
 * Describes one list entry read from JSON, where the type string selects an enum constant by name.
 * Getters replace missing strings with defaults. getText resolves {{ placeholders through the
 * inherited translation lookup before parsing the text as HTML.
 */
package app.nl.galralix.models.resources;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import app.nl.galralix.base.sd_base_resource.SDMainBaseResource;
import app.nl.galralix.utils.localehandler.models.Extras;

import java.util.HashMap;

public class ListItem extends SDMainBaseResource {

    private Type type;
    private Boolean bold;
    private String text;
    private String info;
    private String target;
    private String url;
    private Integer depth;
    private String color;
    private HashMap<String, String> extras = new HashMap<>();

    public enum Type {
        text, internal, external, scroll, modal, phone
    }

    /**
     * Stores false into the field when bold is absent, so later calls read the cached value.
     */
    public boolean isBold() {
        if (bold == null) {
            bold = false;
        }
        return bold;
    }

    public Type getType() {
        return type;
    }

    public Spanned getText() {
        if (text == null) {
            return new SpannableString("");
        }
        // Overwrites both text and extras with the translation result. As a result, getExtras
        // reflects the placeholders only after getText has been called.
        if (text.contains("{{")) {
            Extras translatedText = getFilteredTranslationWithExtras(text, getTarget());
            text = translatedText.getTranslatedText();
            extras = translatedText.getExtras();
        }
        return Html.fromHtml(text);
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getTarget() {
        return target == null ? "" : target;
    }

    public Integer getDepth() {
        return depth;
    }

    public String getColor() {
        // Falls back to a fixed hex colour string when none was given.
        return color == null ? "#9F9F9F" : color;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }
}
