/*
 * Carries a promotional campaign's texts, device reference and link, read from JSON. Each getter
 * returns its field as parsed, which is null when the key was absent.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

public class PromoCampaignResource extends BaseResource {

    @SerializedName("title")
    protected String title;

    @SerializedName("sub_title")
    protected String subTitle;

    @SerializedName("device_ref")
    protected String deviceRef;

    @SerializedName("page_title")
    protected String pageTitle;

    /**
     * The link's label and target come from "link_text" and "link_view" but are stored under the
     * shorter names text and view.
     */
    @SerializedName("link_text")
    protected String text;

    @SerializedName("link_view")
    protected String view;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDeviceRef() {
        return deviceRef;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getText() {
        return text;
    }

    public String getView() {
        return view;
    }
}
