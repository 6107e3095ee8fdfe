/*
 * Review data read by Gson: a rating, remark, reply, flags and an _embedded block with the
 * reviewer, the rating questions and nested reviews. The remark and reply getters render stored
 * HTML to plain text. getRating averages the summed rating over the questions, and setMember
 * creates the embedded block on demand.
 */
package app.nl.galralix.models.resources;

import android.text.Html;
import android.text.TextUtils;

import app.nl.galralix.models.resources.login.MemberResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class NewReviewResource extends BaseResource {

    protected class Links implements Serializable {
        protected class Href implements Serializable {
            protected String href;
        }

        protected Href self;

    }

    class Embedded implements Serializable {
        protected MemberResource member;
        protected ArrayList<QuestionResource> questions;
        protected ArrayList<NewReviewResource> review;
    }

    @SerializedName("_embedded")
    protected Embedded embedded;

    protected Integer rating;
    /**
     * Starts as an empty string, but can still be null, for example when the JSON sends null;
     * getRemark treats null and empty the same.
     */
    protected String remark = "";
    protected String reply;
    protected Date date;
    @SerializedName("date_visit")
    protected Date dateVisit;
    protected Boolean controlled;
    protected Boolean approved;
    protected Boolean placed;
    protected String companyResponse;
    protected Boolean notification;
    protected Boolean fromCompany = false;
    protected String portal;

    public NewReviewResource(Boolean fromCompany) {
        this.fromCompany = fromCompany;
    }

    public boolean fromCompany() { return fromCompany; }

    public ArrayList<NewReviewResource> getReviews() {
        return embedded.review;
    }

    public Date getDate() {
        return date;
    }

    public MemberResource getMember() {
        return embedded.member;
    }

    public ArrayList<QuestionResource> getQuestions() {
        // Returns an empty list when the block or its list is missing, so getRating can call
        // isEmpty and size without null checks.
        if (embedded == null || embedded.questions == null) return new ArrayList<>();
        return embedded.questions;
    }

    public String getRemark() {
        if (remark == null || TextUtils.isEmpty(remark)) return "";

        // Html.fromHtml turns the markup into styled text, and String.valueOf reduces that Spanned
        // to its plain characters.
        return String.valueOf(Html.fromHtml(remark));
    }

    public void setRemark(String remark) {
         this.remark = remark;
    }

    public String getCompanyResponse() {
        return  companyResponse;
    }

    public void setCompanyResponse(String companyResponse) {
        this.companyResponse = companyResponse;
    }

    /**
     * Unboxes the Boolean, so the field must have been set before this is called; the same holds
     * for the other flag getters below.
     */
    public boolean isControlled() {
        return controlled;
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isPlaced() {
        return placed;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public String getPortal() { return portal; }

    public void setPortal(String portal) {
        this.portal = portal;
    }

    public void setMember(MemberResource member) {
        // Creates the embedded block on first use, so a locally built review can carry a member.
        if (embedded == null) embedded = new Embedded();
        this.embedded.member = member;
    }

    public int getRating(){
        // Divides rating by the number of questions and rounds, e.g. 17 over 4 questions gives
        // 4.25, so 4. With no questions the rating is returned as is; a missing rating gives 0.
        if (rating == null) return 0;
        if (getQuestions().isEmpty()) return rating;
        return Math.round((float) rating / getQuestions().size());
    }
    public void setRating(int rating){
        this.rating = rating;
    }

    public String getReply() {
        // Uses the same null-or-empty check and HTML-to-text conversion as getRemark.
        if (reply == null || TextUtils.isEmpty(reply)) return "";
        return String.valueOf(Html.fromHtml(reply));
    }
}
