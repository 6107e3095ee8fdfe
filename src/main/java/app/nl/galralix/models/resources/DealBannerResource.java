/*
 * Deal banner model that turns deserialized banner fields into display-ready values, most getters
 * supplying a default when a field is missing. The colour getters normalise hex strings toward
 * "#RRGGBB" length and write the result back into the field. getBannerText picks a day or evening
 * template by the current hour and fills in the logged-in member's first name, and getBanners
 * exposes nested banners from the "_embedded" block.
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.login.MemberResource;
import app.nl.galralix.services.LoginManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class DealBannerResource extends BaseResource implements PlanningItem {

    private String backgroundColor;
    private String backgroundImage;
    private String buttonColor;
    private String textColor;
    private Integer bannerType;
    private String url;
    private String image;
    private Integer location;
    private String buttonText;
    private Integer switch_time;
    private String eveningTimeText;
    private String dayTimeText;


    private String icon;

    /**
     * Filled from the JSON key "_embedded"; getBanners reads the deal_banner list inside it.
     */
    @SerializedName("_embedded")
    protected Embedded embedded;

    /**
     * A null block, a null list or an empty list all yield a new empty list, so callers never get
     * null.
     */
    public ArrayList<DealBannerResource> getBanners(){
        if(embedded == null || embedded.deal_banner == null || embedded.deal_banner.size() == 0){
            return new ArrayList<>();
        }
        return embedded.deal_banner;
    }

    public class Embedded implements Serializable{
        protected ArrayList<DealBannerResource> deal_banner;
    }

    public String getImage(){
        return image == null ? "" : image;
    }

    /**
     * Converts a stored 1-based position to 0-based: 3 gives 2, while null and 0 both give 0, so
     * positions 0 and 1 land in the same slot.
     */
    public int getLocation(){
        return location == null || location == 0 ? 0 : location - 1;
    }

    public String getUrl(){
        return url == null ? "" : url;
    }

    /**
     * Null defaults to type 2.
     */
    public int getBannerType(){
        return bannerType == null ? 2 : bannerType;
    }

    /**
     * Always returns an empty string for banners.
     */
    @Override
    public String getCampaignUnique() {
        return "";
    }

    public String getIcon(){
        return icon == null ? "" : icon;
    }

    /**
     * Maps two known icon names to drawables; null or any other name gives 0 instead of a resource
     * id.
     */
    public int getIconDrawable(){
        if(icon == null) return 0;

        switch(icon){
            case "category-tab-food":
                return R.drawable.ic_category_tab_food;
            case "category-tab-hotel":
                return R.drawable.ic_category_tab_hotels;
            default:
                return 0;
        }
    }

    public String getDayTimeText() {
        return dayTimeText == null ? "" : dayTimeText;
    }

    public String getEveningTimeText() {
        return eveningTimeText == null ? "" : eveningTimeText;
    }

    public String getBackgroundColor(){
        return backgroundColor == null ? "" : backgroundColor;
    }

    public String getBackgroundImage(){
        return backgroundImage == null ? "" : backgroundImage;
    }

    /**
     * Null or empty gives white. Otherwise a missing "#" is prefixed and short values are
     * right-padded with zeros, so "ff" becomes "#ff0000"; longer values pass through unchanged.
     * The result is written back to buttonColor, so later calls find it already normalised.
     */
    public String getButtonColor() {
        if(TextUtils.isEmpty(buttonColor)){
            return "#FFFFFF";
        } else{
            if(!buttonColor.contains("#")){
                buttonColor = "#" + buttonColor;
            }
            if(buttonColor.length() != 7){
                // pad with zeros up to the "#RRGGBB" length
                int missing = 7 - buttonColor.length();
                for(int i = 0; i < missing; i++) {
                    buttonColor = buttonColor + "0";
                }
            }
            return buttonColor;
        }
    }

    /**
     * Same normalisation as getButtonColor, but only null returns white: "" gains a "#" and is
     * padded to "#000000".
     */
    public String getTextColor() {
        if(textColor == null){
            return "#FFFFFF";
        } else{
            if(!textColor.contains("#")){
                textColor = "#" + textColor;
            }
            if(textColor.length() != 7){
                // pad with zeros up to the "#RRGGBB" length
                int missing = 7 - textColor.length();
                for(int i = 0; i < missing; i++) {
                    textColor = textColor + "0";
                }
            }
            return textColor;
        }
    }

    public String getButtonText() {
        // A null or empty buttonText falls back to a translated default looked up by key through
        // getTranslation.
        return TextUtils.isEmpty(buttonText) ? getTranslation("4410.App_lmdBannerButtonDefaultText") : buttonText;
    }

    /**
     * From the switch hour onward the evening template is used, before it the day template; with
     * the default of 21, hour 20 picks the day text. An empty template is returned at once. With
     * no member or an empty first name the "[voornaam],<br>" prefix is removed and the first
     * letter capitalised; otherwise every "[voornaam]" is replaced by the first name.
     */
    public String getBannerText(){
        MemberResource user = LoginManager.getInstance().getMember();
        DateTime now = new DateTime();

        if(now.getHourOfDay() >= getSwitchTime()){
            String text = getEveningTimeText();
            if(text.isEmpty()) return text;
            if(user == null || user.getFirstName().equals("")) {
                text = text.replace("[voornaam],<br>", "");
                text = text.substring(0, 1).toUpperCase() + text.substring(1);
            } else{
                text = text.replace("[voornaam]", user.getFirstName());
            }

            return text;
        } else{
            String text = getDayTimeText();
            if(text.isEmpty()) return text;
            if(user == null || user.getFirstName().equals("")) {
                text = text.replace("[voornaam],<br>", "");
                text = text.substring(0, 1).toUpperCase() + text.substring(1);
            } else{
                text = text.replace("[voornaam]", user.getFirstName());
            }
            return text;
        }
    }

    /**
     * Compared with DateTime.getHourOfDay, which runs 0 to 23; null means 21.
     */
    private int getSwitchTime(){
        return switch_time == null ? 21 : switch_time;
    }
}
