/*
 * Availability option read from JSON and shown as a bottom-sheet list item and an amount option.
 * key holds the option's number and value its label. Each is also accepted under the alternate
 * keys "amount" and "label".
 */
package app.nl.galralix.models.resources;

import android.view.View;

import app.nl.galralix.interfaces.AmountOption;
import app.nl.galralix.view.bottomsheet.listener.ListItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvailabilityAmountOptionResource implements Serializable, ListItem, AmountOption {
    /**
     * A JSON "amount" key lands here, not in the amount field below, which reads only
     * "value_amount".
     */
    @SerializedName(alternate = {"amount"}, value = "key")           protected Integer key;
    @SerializedName("value_amount") protected Integer amount;
    @SerializedName(alternate = {"label"}, value = "value")         protected String value;
    @SerializedName("value_label")  protected String valueLabel;

    public Integer getKey() {
        return key;
    }

    /**
     * Returns key, not the amount field, with null mapped to 0; getValueAmount gives the amount
     * field.
     */
    public Integer getAmount() {
        return key != null ? key : 0;
    }

    public String getTitle() {
        return value != null ? value : "";
    }

    public Integer getValueAmount() {
        return amount;
    }

    public String getValueLabel() {
        return valueLabel;
    }

    @Override
    public String getLabelOne() {
        return getTitle();
    }

    @Override
    public String getLabelTwo() {
        return "";
    }

    @Override
    public String getLabelThree() {
        return "";
    }

    @Override
    public int getKeyInt() {
        return key;
    }

    @Override
    public String getValueString() {
        return value;
    }

    @Override
    public String getValueLabelString() {
        return valueLabel;
    }

    @Override
    public String getValueAmountString() {
        // String.valueOf on a null Integer gives the text "null".
        return String.valueOf(amount);
    }

    @Override
    public int getLabelVisibility(String releaseDate) {
        // Shows the label only for a non-empty releaseDate; null and "" give View.GONE.
        return releaseDate == null || releaseDate.isEmpty() ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getDisclosureIconVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getIconResource() {
        return 0;
    }

    @Override
    public int getIconVisibility() {
        return View.GONE;
    }
}
