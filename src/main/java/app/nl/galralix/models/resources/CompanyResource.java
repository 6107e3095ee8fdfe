/*
 * Holds one company as read from JSON through Gson field names, including nested video, link,
 * opening-time, description and travel-distance objects. Getters turn stored media names into full
 * addresses by prefixing the base URLs from RestService. They also switch the self link to the
 * scheme of a fixed server address, and replace missing lists and strings with empty values so
 * screens can read them without null checks.
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import app.nl.galralix.models.resources.location.Location;
import app.nl.galralix.services.rest.service.RestService;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyResource extends BaseResource {

    @SerializedName("_embedded")
    protected Embedded embedded;

    @SerializedName("_links")
    protected Links links;

    /**
     * Only placeholder and low are read by this class: placeholder is prefixed with the image base
     * URL in getPlaceholderVideo, and low with the CDN base URL in getVideo.
     */
    @SuppressWarnings("unused")
    protected class Video implements Serializable {
        protected String placeholder;
        protected String high;
        protected String low;

        public String getPlaceholder() {
            return placeholder;
        }

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }
    }

    /**
     * Only self.href is read here, by getLink; the other links are kept as received.
     */
    @SuppressWarnings("unused")
    protected class Links implements Serializable {

        protected Href self;
        protected Href reviews;

        @SerializedName("company-reviews")
        protected Href companyReviews;

        @SuppressWarnings("unused")
        protected class Href implements Serializable {
            protected String href;

        }
    }

    /**
     * Open and close times stay the raw strings from the JSON, with no parsing or validation in
     * this class.
     */
    @SuppressWarnings("unused")
    public class OpeningTimes implements Serializable {

        public Times sunday;
        public Times monday;
        public Times tuesday;
        public Times wednesday;
        public Times thursday;
        public Times friday;
        public Times saturday;

        public class Times implements Serializable {
            public String open;

            public String close;
        }
    }

    @SuppressWarnings("unused")
    public class Description implements Serializable {
        protected String en;
        protected String de;
        protected String nl;
        protected String description;

    }

    private class TravelDistance implements Serializable {
        private String duration;
    }

    protected String slug;
    protected String name;
    protected Description descriptions;
    protected String website;
    protected OpeningTimes opening;
    private Video videos;
    private ArrayList<String> images;
    private ArrayList<Location> locations;
    @SerializedName("travel_distance")
    private TravelDistance travelDistance;

    @SuppressWarnings("unused")
    public CompanyResource() {
    }

    /**
     * Gives an empty string rather than null when there is no placeholder, which differs from
     * getVideo.
     */
    public String getPlaceholderVideo() {
        if (videos != null && videos.getPlaceholder() != null) {
            return RestService.getIMAGES_BASE_URL() + videos.getPlaceholder();
        }
        return "";
    }

    public OpeningTimes getOpeningTimes() {
        return opening;
    }

    /**
     * A null list yields a fresh empty list, so items a caller adds to it are not stored on the
     * company.
     */
    public ArrayList<Location> getLocations() {
        return locations == null ? new ArrayList<Location>() : locations;
    }

    public String getLink() {
        String serverUrl = "https://api.deals.example/".split("//")[0];
        return links.self.href.replace("http:", serverUrl);
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Uses the same test as getVideo, so it is true exactly when getVideo returns a non-null
     * address.
     */
    public boolean hasVideo() {
        return (videos != null && !TextUtils.isEmpty(videos.getLow()));
    }

    public String getVideo() {
        if (videos != null && !TextUtils.isEmpty(videos.getLow())) {
            return RestService.getCDN_BASE_URL() + videos.getLow();
        }
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each image name is prefixed with the image base URL. With no images, the result holds the
     * bare CDN base URL, so it always has at least one entry. A null `images` counts as no
     * images.
     */
    public ArrayList<String> getImages() {
        // The local list shadows the field, so the stored image names are never changed.
        ArrayList<String> images = new ArrayList<>();
        if (this.images != null) {
            for (String image : this.images) {
                images.add(RestService.getIMAGES_BASE_URL() + image);
            }
        }
        if (images.size() == 0) {
            images.add(RestService.getCDN_BASE_URL());
        }
        return images;
    }

    /**
     * True even when the duration inside it is null; getTravelDistanceDuration then returns an
     * empty string.
     */
    public boolean hasTravelDistance() {
        return travelDistance != null;
    }

    public String getTravelDistanceDuration() {
        if (travelDistance != null && travelDistance.duration != null) {
            return travelDistance.duration;
        }

        return "";
    }
}
