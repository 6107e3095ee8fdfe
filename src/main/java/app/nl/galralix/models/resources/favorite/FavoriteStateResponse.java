/*
 * Reports whether a deal is a favorite, along with the deal and campaign uniques and an optional
 * badge.
 */
package app.nl.galralix.models.resources.favorite;

import app.nl.galralix.models.resources.BaseResource;
import app.nl.galralix.models.resources.planning.badge.Badge;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class FavoriteStateResponse extends BaseResource {

    /**
     * Starts as false, so when Gson builds the object through its no-arg constructor, a response
     * without this key reads as not favorite.
     */
    @SerializedName("is_favorite")
    private Boolean isFavorite = false;

    @SerializedName("deal_unique")
    private String dealUnique;

    @SerializedName("campaign_unique")
    private String campaignUnique;

    @SerializedName("badge")
    @Nullable
    private Badge badge;

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    @Nullable
    public Badge getBadge() {
        return badge;
    }

    public String getCampaignUnique() {
        return campaignUnique;
    }

    public String getDealUnique() {
        return dealUnique;
    }
}
