/*
 * A person who responded to a shared deal, along with the price and deal title. getName joins the
 * salutation and last name, and uses translated unknown-name text when there is no last name.
 * getPrice formats the price through CurrencyFormatter, storing 0 first when it is missing.
 */
package app.nl.galralix.models.resources;

import android.text.TextUtils;

import app.nl.galralix.base.sd_base_resource.SDMainBaseResource;
import app.nl.galralix.utils.currencyformatter.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

public class SharingIsCaringReferenceResource extends SDMainBaseResource {
    protected Float price;
    protected String lastName;
    protected String salutation;
    @SerializedName("title")
    protected String dealTitle;

    public String getName() {
        if (this.lastName == null || TextUtils.isEmpty(this.lastName)) {
            return this.getTranslation("6569.App_unknownName");
        }

        if (this.salutation == null) {
            return this.lastName;
        }

        return this.salutation + " " + this.lastName;
    }

    public String getDealTitle() {
        return this.dealTitle == null ? "" : this.dealTitle;
    }

    public String getPrice() {
        if (this.price == null) {
            this.price = 0f;
        }

        return CurrencyFormatter.Companion.formatToString(this.price);
    }
}
