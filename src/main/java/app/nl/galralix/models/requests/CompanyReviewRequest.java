/*
 * Holds a company review as a unique id, a remark and numbered ratings. The ratings are kept
 * either in typed fields or in a JsonObject built from a variable-length rating list.
 */
package app.nl.galralix.models.requests;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class CompanyReviewRequest implements Serializable {

    private int rating1, rating2, rating3, rating4, rating5;
    private String unique, remark;

    private JsonObject request;

    public CompanyReviewRequest(String unique, int rating1, int rating2, int rating3, int rating4, int rating5, String remark) {
        this.unique = unique;
        this.rating1 = rating1;
        this.rating2 = rating2;
        this.rating3 = rating3;
        this.rating4 = rating4;
        this.rating5 = rating5;
        this.remark = remark;
    }

    /**
     * Adds the ratings in argument order as rating1, rating2 and so on, so (4, 5, 3) gives
     * rating1=4, rating2=5 and rating3=3. The int rating fields stay 0 here, and getRequest() is
     * null for the other constructor.
     */
    public CompanyReviewRequest(String unique, String remark, Integer... ratings) {

        this.request = new JsonObject();

        this.request.addProperty("unique", unique);
        this.request.addProperty("remark", remark);

        this.unique = unique;
        this.remark = remark;

        int index = 1;
        for (int rating : ratings ) {
            this.request.addProperty("rating" + index, rating);
            index++;
        }
    }

    public JsonObject getRequest() {
        return this.request;
    }
}
