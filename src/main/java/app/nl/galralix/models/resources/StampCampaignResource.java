/*
 * Describes a stamp-card campaign read from JSON: the spend per stamp, the stamps needed, its
 * name, images, colours and conditions. Colour getters fall back to the string value of an app
 * colour resource when the payload leaves them empty. getConditions wraps the condition markup in
 * an HTML page styled with the condition colour.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.Application;
import app.nl.galralix.R;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class StampCampaignResource extends BaseResource {

    @SerializedName("spend_per_stamp")
    private Double spendPerStamp;
    @SerializedName("stamps_needed")
    private int stampsNeeded;
    @SerializedName("correct_conditions")
    private String correctConditions;
    private String name;
    private String image;
    @SerializedName("image_mobile")
    private String imageMobile;
    @SerializedName("stamp_background_color")
    private String stampBackgroundColor;
    @SerializedName("stamp_text_color")
    private String stampTextColor;
    @SerializedName("header_color")
    private String headerColor;
    @SerializedName("condition_color")
    private String conditionColor;
    @SerializedName("background_color")
    private String backgroundColor;

    public String getSpendPerStamp() {
        //If double is a whole number hide decimal places so 2.00 becomes 2, 2.10 becomes 2.10 - 2.05 becomes 2.05
        DecimalFormat format;
        // x % 1 is 0 only for whole numbers, so 2.0 uses "0.##" and prints "2", while 2.1 uses
        // "0.00" and prints "2.10". spendPerStamp is unboxed here, so it must be set.
        if ((spendPerStamp % 1) == 0) {
            format = new DecimalFormat("0.##");
        } else {
            format = new DecimalFormat("0.00");
        }
        return format.format(spendPerStamp);
    }

    public int getStampsNeeded() {
        return stampsNeeded;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getImageMobile() {
        return imageMobile;
    }

    public String getStampBackgroundColor() {
        // A null or empty colour falls back to the default colour resource, read as a string
        // through the application context; the colour getters below follow the same pattern.
        return stampBackgroundColor == null || stampBackgroundColor.isEmpty() ?
                Application.getAppContext().getResources().getString(R.color.stamp_default_background) : stampBackgroundColor;
    }

    public String getStampTextColor() {
        return stampTextColor == null || stampTextColor.isEmpty() ?
                Application.getAppContext().getResources().getString(R.color.textDarkGray) : stampTextColor;
    }

    public String getHeaderColor() {
        return headerColor == null || headerColor.isEmpty() ?
                Application.getAppContext().getResources().getString(R.color.stamp_default_header_color) : headerColor;
    }

    private String getConditionColor() {
        return conditionColor == null || conditionColor.isEmpty() ?
                Application.getAppContext().getResources().getString(R.color.textDarkGray) : conditionColor;
    }

    public String getBackgroundColor() {
        return backgroundColor == null || backgroundColor.isEmpty() ?
                Application.getAppContext().getResources().getString(R.color.stamp_default_background) : backgroundColor;
    }

    /**
     * The condition colour fills the first %s for the body text, and correctConditions is placed
     * unchanged inside the ul element.
     */
    public String getConditions() {
        if (correctConditions == null) {
            return "";
        }

        String html = "<style>ul { list-style-position: outside; padding-left: 8px; } body { font-size: 14px; color: %s; line-height: 21px; } a {color: #333333;} li { margin-bottom: 16px; }</style> <html><body> <ul>%s</ul> </body></html>";

        return String.format(html, getConditionColor(), correctConditions);
    }
}
