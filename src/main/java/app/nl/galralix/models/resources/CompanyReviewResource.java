/*
 * Serves both as a single company review and as a page of reviews. The page form carries the
 * embedded review list, page counters and a next link for paging. The boolean constructor fills in
 * sample text with a random rating and initial, while the APIError constructor wraps a failed
 * call. The getters normalise rating and member name for display.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class CompanyReviewResource extends BaseResource {

    protected class Links implements Serializable {
        /**
         * The next link uses DealResource's Href type, not the Href declared just below.
         */
        protected DealResource.Links.Href next;


        protected class Href implements Serializable {
            protected String href;

        }
    }

    @SerializedName("page")
    protected int page;


    @SerializedName("page_count")
    protected int pageCount;

    @SerializedName("date_visited")
    private Date dateVisited;

    private String remark;
    private String reply;

    @SerializedName("member_name")
    private String memberName;

    @SerializedName("company_name")
    private String companyName;

    private Integer rating;
    private String initial;

    @SerializedName("_links")
    protected Links links;

    @SerializedName("_embedded")
    private Embedded embedded;

    class Embedded implements Serializable {
        private ArrayList<CompanyReviewResource> company_reviews;
    }

    @SuppressWarnings("ConstantConditions")
    public CompanyReviewResource(boolean addReply) {
        this.remark = "biz-zay crap factory the nauseator rambunctious yahoos just like in real life zork rambunctious yahoos shiva h. vishnu pricetaggery suck shack menapplause posturologists please, kill me. microcalifragilistics fatard it works just like regular money, but it's fun throughhole sunblocker steamed hams your older, balder, fatter son";
        this.reply = addReply ? "crayola oblongata dead serious about squozen knifey spooney your homemade liquor is exploding again." : "";
        this.memberName = "memberName";
        this.companyName = "companyName";
        // nextInt(5) yields 0 to 4 and 0 is raised to 1, so the sample rating is always 1 to 4.
        this.rating = new Random().nextInt(5);
        if (rating == 0) {
            rating = 1;
        }
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        this.initial = String.valueOf(letters.charAt(new Random().nextInt(letters.length())));
    }

    public CompanyReviewResource(APIError apiError) {
        super();
        // Stores the failure in the error field inherited from BaseResource; all other fields keep
        // their defaults.
        this.error = apiError;
    }

    public CompanyReviewResource() {
    }


    public Date getDateVisited() {
        return dateVisited;
    }

    public String getRemark() {
        return remark;
    }

    public String getReply() {
        return reply;
    }

    public String getInitial() {
        return initial;
    }

    public boolean hasNext() {
        return links != null && links.next != null && links.next.href != null;
    }

    /**
     * Forces https on the next page link; an empty string is returned whenever hasNext would be
     * false.
     */
    public String getNextLink() {
        if (links != null && links.next != null && links.next.href != null) {
            return links.next.href.replace("http:", "https:");
        }
        return "";
    }

    public String getMemberName() {
        return memberName == null ? "" : getFilteredTranslation(memberName, null);
    }

    public String getCompanyName() {
        return companyName;
    }

    public Integer getRating() {
        // Shifts the rating down by one and caps it: 3 gives 2, 5 or 7 give 4, null gives 0, and a
        // stored 0 gives -1.
        return rating == null ? 0 : rating >= 5 ? 4 : rating - 1;
    }

    public ArrayList<CompanyReviewResource> getReviews() {
        return embedded != null && embedded.company_reviews != null ? embedded.company_reviews : new ArrayList<>();
    }

    /**
     * Overloads rather than overrides Object.equals. It is true when the last item of the given
     * list has the same unique value as any review on this page; an empty list gives false.
     */
    public boolean equals(ArrayList<CompanyReviewResource> list) {
        if (list.size() > 0) {
            @SuppressWarnings("unused")
            String first = list.get(0).getUnique();
            String last = list.get(list.size() - 1).getUnique();
            for (int i = 0; i < getReviews().size(); i++) {
                if (last.equals(getReviews().get(i).unique)) return true;
            }
        }
        return false;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * True while page is at most pageCount: page 3 of 3 allows more, page 4 of 3 does not.
     */
    public boolean allowMoreReviews() {
        return page <= pageCount;
    }
}
