/*
 * Body sending a deep link together with a city slug and a source, each under the key named by
 * @SerializedName.
 */
package app.nl.galralix.models.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeepLinkRequest implements Serializable {

    @SerializedName("link")
    private String link;
    @SerializedName("city_slug")
    private String citySlug;
    @SerializedName("source")
    private String source;

    public DeepLinkRequest(String link, String citySlug, String source) {
        this.link = link;
        this.citySlug = citySlug;
        this.source = source;
    }
}
