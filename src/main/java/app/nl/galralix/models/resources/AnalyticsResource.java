/*
 * Carries product and payment details read from JSON. Getters replace a missing price with 0, a
 * missing quantity with 1 and missing text fields with "". Email, the bank-transfer flag and the
 * payment id are returned as stored.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnalyticsResource implements Serializable {

    @SerializedName("id")               private String mId;
    @SerializedName("brand")            private String mBrand;
    @SerializedName("name")             private String mName;
    @SerializedName("category")         private String mCategory;
    @SerializedName("variant")          private String mVariant;
    @SerializedName("price")            private Float mPrice;
    @SerializedName("quantity")         private Integer mQuantity;
    @SerializedName("type")             private String mType;
    private String currency = "EUR";
    @SerializedName("payment_id")       private String mPaymentId;
    @SerializedName("is_bank_transfer") private Boolean mIsBankTransfer;
    @SerializedName("email")            private String mEmail;

    public Float getPrice() {
        return mPrice != null ? mPrice : 0.0f;
    }

    public String getId() {
        return mId != null ? mId : "";
    }

    public String getBrand() {
        return mBrand != null ? mBrand : "";
    }

    public String getName() {
        return mName != null ? mName : "";
    }

    public String getCategory() {
        return mCategory != null ? mCategory : "";
    }

    public String getVariant() {
        return mVariant != null ? mVariant : "";
    }

    public String getType() {
        return mType != null ? mType : "";
    }

    public Integer getQuantity() {
        return mQuantity != null ? mQuantity : 1;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Multiplies price by quantity with the defaults applied. Price 2.5 and no quantity gives 2.5,
     * price 2.5 and quantity 4 gives 10.0, and no price gives 0.0.
     */
    public double getRevenue() {
        return getPrice().doubleValue() * getQuantity();
    }

    public String getEmail() {
        return mEmail;
    }

    public Boolean getIsBankTransfer() {
        return mIsBankTransfer;
    }

    public String getPaymentId() {
        return mPaymentId;
    }
}
