/*
 * Cart line for a deal item, read through Gson names for its flags and stats, that formats the
 * current and original prices through CurrencyFormatter. It also passes sales and discount text
 * through from the nested DealStats and returns blank values when parts are missing.
 */
package app.nl.galralix.models.resources;

import android.text.Html;
import android.text.Spanned;

import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealItemCartResource implements Serializable {

    protected String unique;
    /**
     * A primitive, so when Gson finds no is_active key the field keeps false.
     */
    @SerializedName("is_active")
    protected boolean isActive;
    protected String title;
    @SerializedName("price")
    protected Double price;
    protected Double from;

    @SerializedName("is_strike_through")
    protected boolean hasStrikeThrough;
    @SerializedName("has_indicator")
    protected boolean hasIndicator;
    @SerializedName("stats")
    protected DealStats stats;
    private String stats_text;
    protected Alert alert;

    /**
     * Null is replaced by "" and stored, so this call and later ones never return null.
     */
    public String getStatsText() {
        if(stats_text == null) stats_text = "";
        return stats_text;
    }

    public boolean hasStrikeThrough(){
        return hasStrikeThrough;
    }

    public boolean hasIndicator(){
        return hasIndicator;
    }

    public boolean isActive(){
        return isActive;
    }

    public String getTitle(){
        return title;
    }

    /**
     * A null price gives an empty Spanned built from Constants.STRINGS_BLANK instead of a
     * formatted amount; getOriginalPriceFormatted does the same for from.
     */
    public Spanned getPriceFormatted(){
        if(price == null) return Html.fromHtml(Constants.STRINGS_BLANK);
        return CurrencyFormatter.Companion.format(price);
    }

    public Spanned getOriginalPriceFormatted(){
        if(from == null) return Html.fromHtml(Constants.STRINGS_BLANK);
        return CurrencyFormatter.Companion.format(from);
    }

    public String getUnique(){
        return unique;
    }
    public Alert getAlert(){ return alert; }

    /**
     * Without stats both sales and discount text are ""; otherwise the DealStats values are
     * returned unchanged.
     */
    public String getSalesText(){
        if(stats == null) return "";
        return stats.getSales();
    }

    public String getDiscountText(){
        if(stats == null) return "";
        return stats.getDiscount();
    }
}
