package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A review question, its text a translation key, and the 1 to 5 star rating given to it; 0 until
 * rated.
 */
public class QuestionResource implements Serializable {

    @SerializedName("question")
    private String question;
    @SerializedName("rating")
    private int rating;

    public String getQuestion() {
        return question;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
