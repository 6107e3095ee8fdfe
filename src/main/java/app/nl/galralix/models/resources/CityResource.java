/*
 * Holds one city from the API and exposes its fields with defaults, falling back to "", false, 0,
 * 5 or the app-wide phone number when a value is missing. It can also be built locally from a map
 * location and zoom, in which case that location is used as both the city location and the map
 * location. Cities can be compared in two ways: equalsTo matches on coordinates only, while
 * compareTo orders by a normalized form of the name.
 */
package app.nl.galralix.models.resources;

import android.text.Html;

import app.nl.galralix.Application;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class CityResource extends BaseResource implements Cloneable, Comparable<CityResource> {

    /**
     * Slug value that marks the dealmakers city in isDealMakerCity.
     */
    private final String DEALMAKERS_SLUG = "dealmakers";
    protected String name;
    @SerializedName("has_last_minute_dine")
    protected Boolean hasLastMinuteDine;
    @SerializedName("opening_soon")
    protected Boolean openingSoon;
    protected Boolean following;
    @SerializedName("_embedded")
    protected CityResource.Embedded embedded;
    protected LocationResource location;
    protected String country;
    @SerializedName("phone_override")
    protected String phoneOverride;
    protected Integer last_minute_length;
    @SerializedName("lat")
    private Double dealCityLatitude;
    @SerializedName("long")
    private Double dealCityLongitude;
    @SerializedName("preferred_language")
    protected String preferredLanguage;
    protected ImageResource images;
    protected boolean limited_content;
    @SerializedName("_links")
    protected Links links;
    protected Integer lmd_deals_limit;
    private LocationResource map_location;  //Maps LocationResource
    private Float map_zoom;
    protected String slug;
    protected String header_name;

    public CityResource() {
    }

    /**
     * Stores the same LocationResource object as both the map location and the city location.
     */
    public CityResource(LocationResource location, Float zoom) {
        this.map_location = location;
        this.map_zoom = zoom;
        this.location = location;
    }

    public CityResource(String name, LocationResource location, Float zoom) {
        this.name = name;
        this.header_name = name;
        this.map_location = location;
        this.map_zoom = zoom;
        this.location = location;
    }

    public String getLink() {
        String url = "https://api.deals.example/";
        String[] splitUrl = url.split("//");
        url = splitUrl[0];
        return links.self.href.replace("http:", url);
    }

    /**
     * Decodes HTML entities and markup in the name into plain text.
     */
    public String getName() {
        if (name == null) {
            return "";
        } else {
            return String.valueOf(Html.fromHtml(name));
        }
    }

    public boolean getLimitedContent() {
        return limited_content;
    }

    /**
     * Caches "" in the field when no header name was set.
     */
    public String getHeaderName() {
        if (header_name == null) {
            header_name = "";
        }
        return header_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug == null ? "" : slug;
    }

    public String getCountry() {
        return (country == null ? "" : country);
    }

    public Boolean isDealMakerCity() {
        return Objects.equals(getSlug(), DEALMAKERS_SLUG);
    }

    /**
     * Returns null, not an empty list, when there is no embedded block.
     */
    public ArrayList<CityResource> getCities() {
        return embedded == null ? null : embedded.city;
    }

    public String getPhoneOverride() {
        return phoneOverride == null ? Application.getSetting().getPhoneNumber() : phoneOverride;
    }

    public String getPlanningLink() {
        if (links != null && links.planning != null && links.planning.href != null)
            return links.planning.href;
        return "";
    }

    public LocationResource getLocation() {
        return location == null ? new LocationResource() : location;
    }

    /**
     * Falls back to 5 when the length is missing, zero or negative.
     */
    public Integer getLastMinuteLength() {
        if (last_minute_length != null && last_minute_length > 0)
            return last_minute_length;
        else
            return 5;
    }

    public Boolean getFollowing() {
        if (following == null) {
            following = false;
        }
        return following;
    }

    public Boolean hasLastMinuteDine() {
        return hasLastMinuteDine == null ? false : hasLastMinuteDine;
    }

    public Boolean isOpeningSoon() {
        return openingSoon == null ? false : openingSoon;
    }

    public Double getDealCityLatitude() {
        return dealCityLatitude == null ? 0 : dealCityLatitude;
    }

    public Double getDealCityLongitude() {
        return dealCityLongitude == null ? 0 : dealCityLongitude;
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }

    /**
     * Two cities are equal here when both coordinates match, and missing coordinates count as 0.
     * Names are ignored.
     */
    public boolean equalsTo(CityResource other) {
        if (other == null) {
            return false;
        } else {
            return getDealCityLatitude().equals(other.getDealCityLatitude()) && getDealCityLongitude().equals(other.getDealCityLongitude());
        }
    }

    protected class Links implements Serializable {

        protected Href self;

        protected Href planning;

        protected class Href implements Serializable {
            protected String href;
        }
    }

    protected class Embedded implements Serializable {
        protected ArrayList<CityResource> city;
    }

    /**
     * Removes apostrophes, hyphens and spaces and uppercases before comparing, so "Den-Haag" and
     * "den haag" compare as 0. It uses the raw name, not the HTML-decoded one.
     */
    @Override
    public int compareTo(CityResource other) {
        return (name == null ? "" : name).replaceAll("'", "").replaceAll("-", "").replaceAll(" ", "").toUpperCase().compareTo((other.name == null ? "" : other.name).replaceAll("'", "").replaceAll("-", "").replaceAll(" ", "").toUpperCase());
    }
}
