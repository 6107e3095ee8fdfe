/*
 * Body naming one deal by its unique id, sent under the deal_unique key.
 */
package app.nl.galralix.models.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoriteRequest implements Serializable {

    @SerializedName("deal_unique")
    private String dealUnique;

    public FavoriteRequest(String dealUnique) {
        this.dealUnique = dealUnique;
    }
}
