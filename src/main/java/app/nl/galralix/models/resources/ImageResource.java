/*
 * Carries three image references parsed from JSON, with plain getters and setters and no defaults,
 * so any of them may be null.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageResource implements Serializable{

    /**
     * Gson reads the backgroundImg key into this field; the Java names differ from the JSON keys,
     * so renaming a field leaves parsing unchanged, while changing an annotation value stops it
     * from matching.
     */
    @SerializedName("backgroundImg")
    protected String background;

    @SerializedName("alternativeBackgroundImg")
    protected String alternativeBackground;

    @SerializedName("headerImg")
    protected String header;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getAlternativeBackground() {
        return alternativeBackground;
    }

    public void setAlternativeBackground(String alternativeBackground) {
        this.alternativeBackground = alternativeBackground;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
