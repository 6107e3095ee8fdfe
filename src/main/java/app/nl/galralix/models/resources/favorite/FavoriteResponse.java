/*
 * Holds one page of favorite deals plus paging numbers and an optional badge. The deals live in
 * the nested Embedded list, and getDeals and isEmpty treat a missing embedded block or list as
 * empty.
 */
package app.nl.galralix.models.resources.favorite;

import app.nl.galralix.models.resources.BaseResource;
import app.nl.galralix.models.resources.planning.PlanningDeal;
import app.nl.galralix.models.resources.planning.badge.Badge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import javax.annotation.Nullable;

public class FavoriteResponse extends BaseResource {

    @SerializedName("badge")
    @Nullable
    private Badge badge;

    @SerializedName("_embedded")
    private Embedded embedded;

    @SerializedName("page")
    private int page;

    @SerializedName("total_items")
    private int totalItems;

    @SerializedName("page_count")
    private int pageCount;

    @SerializedName("page_size")
    private int pageSize;

    @Nullable
    public Badge getBadge() {
        return this.badge;
    }

    public Embedded getEmbedded() {
        return this.embedded;
    }

    public ArrayList<PlanningDeal> getDeals() {
        if(embedded != null && embedded.favorites != null){
            return embedded.favorites;
        }

        return new ArrayList<>();
    }

    public boolean isEmpty() {
        return getDeals().size() == 0;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is FavoriteResponse, and hash-based collections never call it. Beyond identity
     * and null, it compares only the deal counts; two pages of 10 different deals compare equal.
     */
    public boolean equals(FavoriteResponse compare){
        if(this == compare){
            return true;
        }

        if(compare == null){
            return false;
        }

        if(compare.getDeals().size() != this.getDeals().size()){
            return false;
        }

        return true;
    }

    class Embedded implements Serializable {
        protected ArrayList<PlanningDeal> favorites = new ArrayList<>();
    }
}
