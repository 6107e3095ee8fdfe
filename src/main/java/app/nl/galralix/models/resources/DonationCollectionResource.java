package app.nl.galralix.models.resources;

import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged collection of donations as returned by the API. Missing paging fields default to 1 when
 * first read, so an empty response reads as a single page.
 */
public class DonationCollectionResource implements Serializable {

    private Integer page;
    private Integer page_count;
    private Integer page_size;
    private Integer total_items;
    private Float total;

    @SerializedName("_embedded")
    private Embedded embedded;

    /**
     * Response data
     *
     * @return Integer
     */
    public Integer getCurrentPage() {
        // Writes the default back, so later reads and getNextPage see 1 as well.
        if (this.page == null) this.page = 1;
        return this.page;
    }

    /**
     * Check if we have another page to show
     *
     * @return boolean
     */
    public boolean hasNextPage() {
        // Example: page 3 of 3 gives next page 4, which is more than 3, so false. With page_count
        // missing it defaults to 1, so no next page is reported.
        return this.getNextPage() <= this.getTotalPages();
    }

    /**
     * Response data
     *
     * @return Integer number of the next page
     */
    public Integer getNextPage() {
        return this.getCurrentPage() + 1;
    }

    /**
     * Response data
     *
     * @return Integer number of total pages
     */
    public Integer getTotalPages() {
        if (this.page_count == null) this.page_count = 1;
        return this.page_count;
    }

    /**
     * Response data
     *
     * @return the embedded donations, or an empty list when there are none
     */
    public ArrayList<DonationResource> getDonations() {
        // Returns a new empty list when nothing is embedded, so items added to it are not kept on
        // this resource.
        if (this.embedded != null && this.embedded.donations != null) {
            return this.embedded.donations;
        }
        return new ArrayList<>();
    }

    public String getDonated() {
        // No total yields an empty string rather than a formatted zero.
        if (total == null) {
            return "";
        }
        return CurrencyFormatter.Companion.formatToString(total);
    }

    /**
     * Embedded in the collection
     */
    class Embedded implements Serializable {
        private ArrayList<DonationResource> donations;
    }
}
