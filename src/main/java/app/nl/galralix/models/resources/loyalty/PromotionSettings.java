/*
 * Wraps the settings object whose labels entry holds PromotionLabels; the getter returns a new
 * empty PromotionLabels when that entry is absent.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.models.resources.BaseResource;

import com.google.gson.annotations.SerializedName;

public class PromotionSettings extends BaseResource {

    @SerializedName("labels")
    public PromotionLabels promotionLabels;

    public PromotionLabels getPromotionLabels() {
        return promotionLabels != null ? promotionLabels : new PromotionLabels();
    }
}
