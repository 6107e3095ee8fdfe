/*
 * Describes one row of the payment screen list. PaymentOption marks what the row stands for, and
 * the fields hold its texts, icon URL, disclosure flag and checkbox flags. Callers edit rows in
 * place through the setters and toggles after building them.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.services.rest.service.RestService;

import java.io.Serializable;

public class PaymentItem implements Serializable {

    private PaymentOption mPaymentOption;

    private String mTitle;
    private String mSubTitle;
    private String mMeta;
    private String mMediaIcon;
    private boolean mShowDisclosure;
    private boolean mUseAsStatusText;
    /**
     * Both checkbox flags default to false, so rows built with the six-argument constructor show
     * no checkbox.
     */
    private boolean mUseCheckbox = false;
    private boolean mUseCheckboxState = false;

    public enum PaymentOption {
        AMOUNT_SELECT,
        DEAL_ITEM_SELECT,
        METHOD_SELECT,
        ADDRESS_SELECT,
        DATE_INFO,
        PHONE,
        DATE_SELECT,
        EXTRA_OPTION
    }

    /**
     * A single item in the payment list
     * Contains standard list item fields (title, subtitle, media icon, meta text and a disclosure indicator)
     * With one additional field, which is the paymentOption. This enum specifies what type of item it is.
     */
    public PaymentItem(String title, String subTitle, String meta, boolean showDisclosure, PaymentOption paymentOption, boolean useAsStatus) {
        mTitle = title;
        mSubTitle = subTitle;
        mMeta = meta;
        mShowDisclosure = showDisclosure;
        mPaymentOption = paymentOption;
        mUseAsStatusText = useAsStatus;
    }

    /**
     * Same as the six-argument constructor but also sets whether a checkbox is shown and whether
     * it starts checked.
     */
    public PaymentItem(String title, String subTitle, String meta, boolean showDisclosure, PaymentOption paymentOption, boolean useAsStatus, boolean useCheckbox, boolean checkboxState) {
        mTitle = title;
        mSubTitle = subTitle;
        mMeta = meta;
        mShowDisclosure = showDisclosure;
        mPaymentOption = paymentOption;
        mUseAsStatusText = useAsStatus;
        mUseCheckbox = useCheckbox;
        mUseCheckboxState = checkboxState;
    }

    public PaymentOption getPaymentOption() {
        return mPaymentOption;
    }

    public boolean shouldShowDisclosure() {
        return mShowDisclosure;
    }

    /**
     * Sets the flag to the given value rather than flipping it.
     */
    public void toggleDisclosure(boolean shouldShowDisclosure) {
        mShowDisclosure = shouldShowDisclosure;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String newSubTitle) {
        mSubTitle = newSubTitle;
    }

    public String getMeta() {
        return mMeta;
    }

    public void setTitle(String newTitle) {
        mTitle = newTitle;
    }

    public void setMeta(int meta) {
        // Stores the number as text, for example 3 becomes "3".
        mMeta = Integer.toString(meta);
    }

    public boolean shouldShowCheckbox() {
        return mUseCheckbox;
    }

    /**
     * Sets the checked state to the given value; it does not flip it.
     */
    public void toggleCheckboxState(boolean state) {
        mUseCheckboxState = state;
    }

    public boolean isChecked() {
        return mUseCheckboxState;
    }

    public void setMediaIcon(String mediaIcon) {
        // Prefixes the images base URL only when the value does not already contain it. A path
        // such as "/img/x.png" gains the prefix, and an already-complete URL is kept. The argument
        // must not be null.
        if (mediaIcon.contains(RestService.getIMAGES_BASE_URL())) {
            mMediaIcon = mediaIcon;
        } else {
            mMediaIcon = RestService.getIMAGES_BASE_URL() + mediaIcon;
        }
    }

    /**
     * Null until one of the icon setters has run.
     */
    public String getMediaIcon() {
        return mMediaIcon;
    }

    public void setCreditsMediaIcon() {
        // Points the icon at the fixed balance image under the images base URL.
        mMediaIcon = RestService.getIMAGES_BASE_URL() + "/img/betaalmethode-saldo.png";
    }

}
