/*
 * Represents one selectable payment method with its texts, bank id, optional unique id, icon URL
 * and cart payment type. Two static factories build the balance-only method and an iDEAL bank
 * entry through the eight-argument constructor. That constructor and setMediaIcon always prepend
 * the images base URL, so callers pass a path, not a full URL.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.constant.Constants;
import app.nl.galralix.utils.localehandler.LocaleHandler;

import java.io.Serializable;

public class PaymentMethod implements Serializable {

    private String mTitle;
    private String mSubTitle;
    private String mMeta;
    private String mBankId;
    /**
     * The icon and unique id start as "", so the two shorter constructors leave them empty rather
     * than null.
     */
    private String mMediaIcon = "";
    private CartPaymentMethodType mPaymentType;
    private boolean mShowDisclosure;
    private String mUnique = "";

    public PaymentMethod(String title, CartPaymentMethodType paymentType, boolean showDisclosure) {
        mTitle = title;
        mSubTitle = null;
        mMeta = null;
        mShowDisclosure = showDisclosure;
        mPaymentType = paymentType;
        mBankId = null;
    }

    public PaymentMethod(String title, String subTitle, String meta, boolean showDisclosure, CartPaymentMethodType paymentType, String bankId) {
        mTitle = title;
        mSubTitle = subTitle;
        mMeta = meta;
        mShowDisclosure = showDisclosure;
        mPaymentType = paymentType;
        mBankId = bankId;
    }

    /**
     * The argument order differs from the six-argument constructor: unique and bankId come before
     * the payment type, and the disclosure flag comes before the icon path.
     */
    public PaymentMethod(String title, String subTitle, String unique, String meta, String bankId, CartPaymentMethodType paymentType, boolean showDisclosure, String mediaIcon) {

        mTitle = title;
        mSubTitle = subTitle;
        mUnique = unique;
        mMeta = meta;
        mBankId = bankId;
        mPaymentType = paymentType;
        mShowDisclosure = showDisclosure;
        // The base URL is always prepended, unlike PaymentItem.setMediaIcon, which first checks
        // for it.
        mMediaIcon = RestService.getIMAGES_BASE_URL() + mediaIcon;
    }

    public static PaymentMethod credits() {
        // The title comes from the locale translation for the balance-only option. The unique id
        // is "", and the bank id, subtitle and meta are null. The row shows no disclosure and uses
        // the balance image.
        return new PaymentMethod(
            LocaleHandler.Companion.getInstance().getTranslation("3684.App_paymentOnlyCredits"),
            null,
            "",
            null,
            null,
            new CartPaymentMethodType(CartPaymentMethodType.Action.credits.name()),
            false, "/img/betaalmethode-saldo.png");
    }

    public static PaymentMethod iDealBank(String title, String bankId, String mediaIcon) {
        // Keeps the given bank id, shows a disclosure indicator and uses the ideal action type.
        // The icon is prepended with the base URL.
        return new PaymentMethod(
            title,
            null,
            "",
            null,
            bankId,
            new CartPaymentMethodType(CartPaymentMethodType.Action.ideal.name()),
            true, mediaIcon);
    }

    public String getUnique() {
        return mUnique;
    }

    public void setUnique(String mUnique) {
        this.mUnique = mUnique;
    }

    public String getTitle() {
        // A missing title becomes Constants.STRINGS_BLANK.
        return mTitle == null
            ? Constants.STRINGS_BLANK
            : mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getMeta() {
        return mMeta;
    }

    public String getBankId() {
        return mBankId;
    }

    public CartPaymentMethodType getPaymentType() {
        return mPaymentType;
    }

    public boolean showDisclosure() {
        return mShowDisclosure;
    }

    public void setMediaIcon(String mediaIcon) {
        // Always prepends the base URL, even if the value already contains it.
        mMediaIcon = RestService.getIMAGES_BASE_URL() + mediaIcon;
    }

    public String getMediaIcon() {
        return mMediaIcon;
    }


}
