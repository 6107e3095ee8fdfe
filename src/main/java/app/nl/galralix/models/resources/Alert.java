/*
 * Describes a dialog: title, message, positive and negative button labels, a type, and an optional
 * call to action made of a button label, a method name and parameters. Gson fills it from keys
 * such as "button", "decline" and the "cta-" keys, or the constructors set it directly. The title
 * getters fill in button labels through getTranslation when none is given. getButton and
 * getDeclineButton return what is stored.
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import app.nl.galralix.base.sd_base_resource.SDMainBaseResource;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Alert extends SDMainBaseResource {

    private String title;
    private String message;
    @SerializedName("button")       private String positiveButton;
    @SerializedName("decline")      private String negativeButton;
    private String type;

    @SerializedName("cta-button")   private String callToActionButton;
    @SerializedName("cta-method")   private String callToActionMethod;
    @SerializedName("cta-params")   private HashMap<String, Object> callToActionParams;

    /**
     * A missing map gives a new empty map on each call, so entries put into the result are not
     * kept.
     */
    public HashMap<String, Object> getCallToActionParams() {
        return callToActionParams != null ? callToActionParams : new HashMap<>();
    }

    public String getCallToActionButton() {
        return callToActionButton;
    }

    public String getCallToActionMethod() {
        return callToActionMethod;
    }

    /**
     * The link of a "link" call to action, or null for another method or a link that is not text.
     */
    public String getCallToActionLink() {
        Object link = getCallToActionParams().get("link");
        return "link".equals(callToActionMethod) && link instanceof String ? (String) link : null;
    }

    public String getType() {
        return type != null ? type : "";
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButtonTitle() {
        // isEmpty catches both null and "", so either one falls back to getTranslation's result.
        if(TextUtils.isEmpty(positiveButton)) {
            return getTranslation("3921.App_dialogButtonOK");
        }
        return positiveButton;
    }

    public String getNegativeButtonTitle() {
        // Only null falls back here; an empty decline string is returned as is, unlike the
        // positive button.
        return negativeButton != null ? negativeButton : getTranslation("3922.App_dialogButtonBack");
    }

    public String getButton() {
        return positiveButton;
    }

    public String getDeclineButton() {
        return negativeButton;
    }

    public Alert() {}
    public Alert(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public Alert(String title, String message, String positiveButton) {
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        // The three-argument form gives both buttons the same label.
        this.negativeButton = this.positiveButton;
    }

    public Alert(String title, String message, String positiveButton, String negativeButton) {
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
