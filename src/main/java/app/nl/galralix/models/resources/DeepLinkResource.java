/*
 * Presents a deep link read from JSON through the DeepLinkable contract: getUrl serves the link
 * field, getParams serves the params map, and getTrigger always reports DEEPLINK. Each getter
 * turns a missing value into an empty string or a new empty map.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.utils.deepLink.DeepLinkable;
import app.nl.galralix.utils.deepLink.types.Trigger;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DeepLinkResource extends DeepLinkable {
    private String view;
    private String link;

    @SerializedName("raw_link")
    private String rawLink;

    private HashMap<String, Object> params;

    public String getView() {
        return view == null ? "" : view;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getRawLink() {
        return rawLink == null ? "" : rawLink;
    }

    @Override
    public HashMap<String, Object> getParams() {
        return params == null ? new HashMap<>() : params;
    }

    @Override
    public String getUrl() {
        // Uses link, not raw_link. getRawLink reads raw_link separately.
        return getLink();
    }

    @Override
    public Trigger getTrigger() {
        return Trigger.DEEPLINK;
    }
}
