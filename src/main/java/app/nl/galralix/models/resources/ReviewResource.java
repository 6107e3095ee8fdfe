/*
 * Models a review read by Gson, with nested data (questions, child reviews, company, member and
 * deal) kept under the "_embedded" key in Embedded. Getters turn HTML remark and reply text into
 * plain strings. They return empty values when the embedded parts or the text are absent. The
 * displayed rating is derived from the stored total and the number of questions. Member supplies
 * the name parts and a salutation key used for display.
 */
package app.nl.galralix.models.resources;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class ReviewResource extends BaseResource {
    protected String companyResponse;
    /**
     * Starts as an empty string, so a review built without a remark still gives "" from getRemark.
     */
    protected String remark = "";
    protected Date date;
    protected String portal;
    protected Integer rating;
    protected String reply;
    protected Boolean fromCompany;
    protected Boolean approved;
    protected Boolean placed;
    protected Boolean notification;
    protected Boolean controlled;

    /**
     * Visit date, read from "date_visit" and kept apart from date.
     */
    @SerializedName("date_visit")
    protected Date dateVisit;

    /**
     * Holds the nested resources; it is null when the payload has no "_embedded" object, which
     * getQuestions and getCompanyName check for.
     */
    @SerializedName("_embedded")
    protected Embedded embedded;

    public ReviewResource(Boolean fromCompany) {
        this.fromCompany = false;
        this.fromCompany = fromCompany;
    }

    public boolean fromCompany() {
        return this.fromCompany;
    }

    public ArrayList<ReviewResource> getReviews() {
        return embedded.review;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Returns the embedded list itself, so changes a caller makes to it are seen by getRating.
     * When it is absent, a new empty list is returned and not stored.
     */
    public ArrayList<QuestionResource> getQuestions() {
        if (this.embedded != null && this.embedded.questions != null)
            return embedded.questions;
        else
            return new ArrayList<>();
    }

    /**
     * Writes into the existing Embedded object, so embedded must already be set.
     */
    public void setQuestions(ArrayList<QuestionResource> questions) {
        this.embedded.questions = questions;
    }

    /**
     * Html.fromHtml parses the tags and entities, and String.valueOf turns the result into plain
     * text. A null or empty remark gives "".
     */
    public String getRemark() {
        if (this.remark != null && !TextUtils.isEmpty(this.remark))
            return String.valueOf(Html.fromHtml(remark));
        else
            return "";
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompanyResponse() {
        return companyResponse;
    }

    public void setCompanyResponse(String companyResponse) {
        this.companyResponse = companyResponse;
    }

    public boolean isControlled() {
        return this.controlled;
    }

    public boolean isApproved() {
        return this.approved;
    }

    public boolean isPlaced() {
        return this.placed;
    }

    public boolean isNotification() {
        return this.notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public String getPortal() {
        return portal;
    }

    public void setPortal(String portal) {
        this.portal = portal;
    }

    public int getRating() {
        // The rating holds the sum over all questions, so divide to get the average of the given score
        final int count = getQuestions().size();
        // With no questions there is nothing to divide by, so the stored value is returned
        // unchanged, which also avoids a division by zero.
        if (count == 0)
            return this.rating;
        // Float division keeps the fraction, so the result rounds to the nearest value instead of
        // truncating. For example, a rating of 14 over 3 questions is 4.666…, which Math.round
        // turns into 5.
        return Math.round((float) this.rating / count);
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getReply() {
        if (this.reply != null && !TextUtils.isEmpty(this.reply))
            return String.valueOf(Html.fromHtml(reply));
        else
            return "";
    }

    public Member getMember() {
        return embedded.member;
    }

    public String getCompanyName() {
        if (this.embedded != null && this.embedded.company != null) {
            return this.embedded.company.name;
        } else
            return "";
    }

    public enum Salutation {
        @SerializedName("1")
        UNKNOWN,
        @SerializedName("2")
        MALE,
        @SerializedName("3")
        FEMALE,
        OTHER
    }

    protected class Links implements Serializable {
        protected Href self;

        protected class Href implements Serializable {
            protected String href;
        }
    }

    class Company implements Serializable {
        public String slug;
        public String unique;
        public String name;
    }

    class Deal implements Serializable {
        public String unique;
        public String name;
        public String country;
        public String city;
        public String category;
    }

    public static class Member implements Serializable {
        public String last_name;
        public String email;
        public String language;
        public String first_name;
        public Salutation salutation;
        public String user_name;
        public String portal;
        public String unique;

        /**
         * Returns a translation key rather than display text. FEMALE and OTHER give the first key,
         * while null, MALE and UNKNOWN give the second.
         */
        public String getSalutation() {
            if (salutation != null && salutation != Salutation.MALE && salutation != Salutation.UNKNOWN) {
                return "2463.Reviews_misses";
            } else {
                return "2462.Reviews_mister";
            }
        }

        /**
         * Builds an initial such as "J." from the first character of first_name; a null or empty
         * first_name gives "".
         */
        public String getInitial() {
            if (first_name != null && !TextUtils.isEmpty(first_name)) {
                final Character c = first_name.charAt(0);
                return String.format("%s.", c);
            } else
                return "";
        }

        public String getLastName() {
            return last_name;
        }
    }

    /**
     * Container for the "_embedded" payload; any of its fields stays null when the JSON leaves it
     * out.
     */
    class Embedded implements Serializable {
        protected ArrayList<QuestionResource> questions;
        protected ArrayList<ReviewResource> review;
        protected Company company;
        protected Member member;
        protected Deal deal;
    }


}
