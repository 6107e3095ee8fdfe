/*
 * Lists favorite uniques, each wrapped in a Unique object, together with an optional badge.
 */
package app.nl.galralix.models.resources.favorite;

import app.nl.galralix.models.resources.BaseResource;
import app.nl.galralix.models.resources.planning.badge.Badge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import javax.annotation.Nullable;

public class FavoriteUniquesResponse extends BaseResource {

    @SerializedName("badge")
    @Nullable
    private Badge badge;

    @SerializedName("favorites")
    private ArrayList<FavoriteUniquesResponse.Unique> favorites = new ArrayList<>();

    @Nullable
    public Badge getBadge() {
        return this.badge;
    }


    public class Unique  implements Serializable {
        @SerializedName("unique")
        private String unique;

        public String getUnique() {
            return unique;
        }
    }

    /**
     * Returns the stored list itself, so callers' changes alter this response; the list starts
     * empty before deserialization fills it.
     */
    public ArrayList<Unique> getUniques(){
        return this.favorites;
    }
}
