/*
 * Models a notification subscription for a device and optionally a city, with a self link and
 * nested subscriptions. The link getter rewrites the URL scheme, and the list getter falls back to
 * an empty list when the nested data is absent.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationResource extends BaseResource {

    protected String device;
    protected String ref;
    protected String city;

    @SerializedName("_links")
    private Links links;

    @SerializedName("_embedded")
    private Embedded embedded;

    public String getLink() {
        if (links != null && links.self != null && links.self.href != null) {
            // Splitting the fixed URL at "//" leaves "https:", so any "http:" in the href becomes
            // "https:". A missing link at any level yields "".
            return links.self.href.replace("http:", "https://api.vouchers.example/".split("//")[0]);
        }
        return "";
    }

    public String getDevice() {
        return device;
    }

    public String getCityUnique() {
        // The ternary returns city unchanged, so the result can be null.
        return city == null ? null : city;
    }

    public ArrayList<NotificationResource> getNotificationSubscriptions() {
        // The empty list returned otherwise is new on each call and not stored, so items added to
        // it are lost.
        if (embedded != null && embedded.notification_subscription != null) {
            return embedded.notification_subscription;
        }

        return new ArrayList<>();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRef() {
        return ref == null ? "" : ref;
    }

    protected class Links implements Serializable {
        protected class Href implements Serializable {
            protected String href;
        }

        protected Href self;
    }

    protected class Embedded implements Serializable {
        protected ArrayList<NotificationResource> notification_subscription;
    }
}
