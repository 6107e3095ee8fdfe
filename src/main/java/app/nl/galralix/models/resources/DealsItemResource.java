/*
 * Carries one entry of a deals list as Gson parses it: the unique and deal_unique strings, an
 * icon, and title, info, voucher and deal-title texts, each paired with a matching color string.
 * The getters and setters pass values through unchanged, so a missing key reads as null. Only
 * getDealTitleWithBullet adds any formatting.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealsItemResource implements Serializable {

    @SerializedName("unique")
    private String unique;

    @SerializedName("deal_unique")
    private String dealUnique;

    /**
     * The JSON "title" key fills titleText. dealTitle comes from the separate "deal_title" key.
     */
    @SerializedName("title")
    private String titleText;

    @SerializedName("title_color")
    private String titleTextColor;

    @SerializedName("icon")
    private Icon icon;

    @SerializedName("info_text")
    private String infoText;

    @SerializedName("info_text_color")
    private String infoTextColor;

    @SerializedName("voucher_text")
    private String voucherText;

    @SerializedName("voucher_text_color")
    private String voucherTextColor;

    @SerializedName("deal_title")
    private String dealTitle;

    @SerializedName("deal_title_color")
    private String dealTitleColor;

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getDealUnique() {
        return dealUnique;
    }

    public void setDealUnique(String dealUnique) {
        this.dealUnique = dealUnique;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getInfoTextColor() {
        return infoTextColor;
    }

    public void setInfoTextColor(String infoTextColor) {
        this.infoTextColor = infoTextColor;
    }

    public String getVoucherText() {
        return voucherText;
    }

    public void setVoucherText(String voucherText) {
        this.voucherText = voucherText;
    }

    public String getVoucherTextColor() {
        return voucherTextColor;
    }

    public void setVoucherTextColor(String voucherTextColor) {
        this.voucherTextColor = voucherTextColor;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    /**
     * Prefixes a bullet character and a space, so "Lunch" becomes "• Lunch". A null title gives ""
     * rather than a lone bullet.
     */
    public String getDealTitleWithBullet() {
        if (dealTitle == null) return "";
        return "\u2022 " + dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public String getDealTitleColor() {
        return dealTitleColor;
    }

    public void setDealTitleColor(String dealTitleColor) {
        this.dealTitleColor = dealTitleColor;
    }
}
