/*
 * Holds one detailed company review from JSON: reviewer and company details, a remark and reply,
 * star labels, and a list of scored questions. The rating helpers read the questions list
 * directly, so it must be non-null before getRatings, getAverageRating or getNumberOfQuestions are
 * called.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class CompanyReviewDetailResource extends BaseResource {

    public class Question implements Serializable {

        @SerializedName("score")
        protected Integer score;

        @SerializedName("category")
        protected String category;

        @SerializedName("question")
        protected String question;

        public String getCategory() {
            return category;
        }

        public String getQuestion() {
            return question;
        }

        /**
         * A question with no score counts as 4, and this default flows into getRatings and
         * getAverageRating.
         */
        public int getScore() {
            return score == null ? 4 : score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * Label text for the JSON keys 1_stars to 4_stars, kept as received.
     */
    public class Ratings implements Serializable {

        @SerializedName("1_stars")
        protected String oneStar;

        @SerializedName("2_stars")
        protected String twoStars;

        @SerializedName("3_stars")
        protected String threeStars;

        @SerializedName("4_stars")
        protected String fourStars;

        public String getOneStar() {
            return oneStar;
        }

        public String getTwoStars() {
            return twoStars;
        }

        public String getThreeStars() {
            return threeStars;
        }

        public String getFourStars() {
            return fourStars;
        }
    }

    protected String remark;

    @SerializedName("visit_date")
    protected String visitDate;

    protected String portal;

    @SerializedName("rating_labels")
    protected Ratings ratingLabels;

    @SerializedName("company_unique")
    protected String companyUnique;

    @SerializedName("company_name")
    protected String companyName;

    @SerializedName("first_name")
    protected String firstName;

    @SerializedName("last_name")
    protected String lastName;

    protected String email;

    protected String reply;

    protected ArrayList<Question> questions;

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    /**
     * Returns one score per question in list order, with missing scores filled in as 4.
     */
    public Integer[] getRatings() {
        List<Integer> ratings = new ArrayList<>();
        ArrayList<CompanyReviewDetailResource.Question> questions = getQuestions();
        for (CompanyReviewDetailResource.Question question : questions) {
            ratings.add(question.getScore());
        }
        return ratings.toArray(new Integer[ratings.size()]);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String s) {
        remark = s;
    }

    /**
     * Casting to float before dividing keeps the fraction: scores 4, 5 and 4 give 13 / 3 = 4.333.
     * An empty list gives 0f / 0, which is NaN rather than an exception.
     */
    public Float getAverageRating() {
        int total = 0;
        for (Question q : questions) {
            total += q.getScore();
        }
        return (float) total / questions.size();
    }

    public int getNumberOfQuestions() {
        return getQuestions().size();
    }

    /**
     * Null becomes an empty string so it can be shown directly.
     */
    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public Ratings getRatingLabels() {
        return ratingLabels;
    }

    /**
     * Always returns false, whatever the questions hold.
     */
    public boolean lastQuestion() {
        return false;
    }
}
