/*
 * Extends PromotionResource with detail fields that Gson reads from JSON keys, and overrides the
 * matching getters to return those fields directly.
 */
package app.nl.galralix.models.resources.loyalty;

import com.google.gson.annotations.SerializedName;

public class PromotionDetailsResource extends PromotionResource {

    @SerializedName("description")
    protected String description;

    /**
     * The JSON key contains a hyphen, which cannot appear in a Java field name, so the annotation
     * maps it to header.
     */
    @SerializedName("header-title")
    protected String header;

    @SerializedName("id")
    protected int id;

    @SerializedName("image")
    protected String image;

    @SerializedName("title")
    protected String title;

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getHeader() {
        return this.header;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getImage() {
        return this.image;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
