/*
 * Describes a meter with a percentage, a label, a marker color and a list of band colors. The four
 * band-color getters read fixed list positions 0 to 3 through getMeterColor. Each falls back to
 * its own built-in hex string when the list does not supply a usable value.
 */
package app.nl.galralix.models.resources.loyalty;

import app.nl.galralix.utils.constant.Constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChanceMeter implements Serializable {

    /**
     * These built-in band colors are used when the server list lacks the band or gives an empty
     * hex.
     */
    private static final String WEAK_METER_COLOR_FALLBACK = "#F25B5B";
    private static final String REASONABLE_METER_COLOR_FALLBACK = "#FFAA00";
    private static final String GOOD_METER_COLOR_FALLBACK = "#90D267";
    private static final String STRONG_METER_COLOR_FALLBACK = "#40BF46";

    @SerializedName("colors")
    protected ArrayList<Color> colors;

    @SerializedName("color")
    protected Color marker;

    @SerializedName("percentage")
    protected int percent;

    @SerializedName("label")
    protected String label;

    public ArrayList<Color> getColors() {
        return colors == null ? new ArrayList<Color>() : colors;
    }

    public Color getMarker() {
        return marker == null ? new Color() : marker;
    }

    public int getPercent() {
        return percent;
    }

    public String getLabel() {
        return label == null ? Constants.STRINGS_BLANK : label;
    }

    public String getWeakMeterColor() {
        return getMeterColor(0, WEAK_METER_COLOR_FALLBACK);
    }

    public String getReasonableMeterColor() {
        return getMeterColor(1, REASONABLE_METER_COLOR_FALLBACK);
    }

    public String getGoodMeterColor() {
        return getMeterColor(2, GOOD_METER_COLOR_FALLBACK);
    }

    public String getStrongMeterColor() {
        return getMeterColor(3, STRONG_METER_COLOR_FALLBACK);
    }

    /**
     * Falls back when the list is null, when it is too short, or when the entry's hex is empty;
     * Color.getHex already maps null to empty. For example, with two colors, position 2 fails the
     * size check (2 <= 2), so the good-band fallback is returned.
     */
    private String getMeterColor(int position, String fallbackColor) {
        if (colors == null || colors.size() <= position) {
            return fallbackColor;
        }

        String hex = colors.get(position).getHex();
        return hex.isEmpty() ? fallbackColor : hex;
    }
}
