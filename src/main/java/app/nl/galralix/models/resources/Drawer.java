/*
 * Models one drawer entry read from JSON and turns its raw strings into app values: getAction maps
 * the view string to a DrawerItemAction, getIcon maps the icon name to a drawable id, and getData
 * rewrites http links to https. Nullable wrapper fields are read through getters that supply false
 * or 0 instead of null. DrawerSubItem holds the rows of the external_data_list array and Alert
 * holds optional popup text; both are inner classes bound to their Drawer. setupAsMakeReservation
 * fills the same fields locally, so a built entry goes through the same getAction and getIcon
 * paths as a parsed one.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.R;
import app.nl.galralix.base.sd_base_resource.SDMainBaseResource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class Drawer extends SDMainBaseResource {

    /**
     * Read from the JSON key icon; it is a lookup key for getIcon, not a resource id, and null
     * means no icon.
     */
    @SerializedName("icon")
    private String iconName = null;
    private String label;
    private String view;
    private String data;
    /**
     * Rows parsed from the external_data_list array; the getter hands back this list itself, so it
     * is null when the key is absent and changes made by a caller affect this entry.
     */
    @SerializedName("external_data_list")
    private ArrayList<DrawerSubItem> drawerSubItems;
    private Boolean active;
    private Integer badge;
    private Alert alert;

    /**
     * DrawerSubItem is a non-static inner class, so it is built here with this Drawer as its
     * enclosing instance; the new item is not added to drawerSubItems.
     */
    public DrawerSubItem createNew(String icon, String label) {
        return new DrawerSubItem(icon, label);
    }

    public String getIconName() {
        return iconName;
    }

    public String getTitle() {
        return label;
    }

    public String getView() {
        return view;
    }

    public String getData() {
        return (this.data != null) ? this.data.replace("http://", "https://") : this.data;
    }

    public ArrayList<DrawerSubItem> getDrawerSubItems() {
        return this.drawerSubItems;
    }

    public Boolean isActive() {
        // A missing JSON value counts as inactive.
        return (this.active == null) ? false : this.active;
    }

    public Integer getBadge() {
        // A missing badge reads as 0.
        return (this.badge == null) ? 0 : this.badge;
    }

    public Alert getAlert() {
        return alert;
    }

    /**
     * getAction
     * Get clicked action from the link resource
     * to determine the correct destination
     *
     * @return Action
     */
    public DrawerItemAction getAction() {

        // A String switch calls hashCode on the value, so a null view throws NullPointerException;
        // any view not listed, including one that differs only in case, returns null, which
        // callers must handle.
        switch (this.view) {

            case "voucher-details":
                return DrawerItemAction.VOUCHER_DETAILS;

            case "voucher-campaign":
                return DrawerItemAction.VOUCHER_CAMPAIGN;

            case "voucher-campaign-reservation":
                return DrawerItemAction.VOUCHER_CAMPAIGN_RESERVATION;

            case "claim-voucher":
                return DrawerItemAction.CLAIM_VOUCHER;

            case "reservation-list":
                // The list view maps to RESERVATION_CAMPAIGN, not to a list-named constant.
                return DrawerItemAction.RESERVATION_CAMPAIGN;

            case "reservation-new":
                return DrawerItemAction.RESERVATION_MAKE;

            case "reservation-details":
                return DrawerItemAction.RESERVATION_DETAILS;

            case "reservation-cancel":
                return DrawerItemAction.RESERVATION_CANCEL;

            case "reservation-edit":
                return DrawerItemAction.RESERVATION_EDIT;

            case "review":
                return DrawerItemAction.REVIEW;

            case "payment-form":
                return DrawerItemAction.PAYMENT_FORM;

            case "external-phone":
                return DrawerItemAction.PHONE;

            case "external-phone-list":
                return DrawerItemAction.PHONE_LIST;

            case "external-whatsapp":
                return DrawerItemAction.WHATSAPP;

            case "external-whatsapp-list":
                return DrawerItemAction.WHATSAPP_LIST;

            case "external-email":
                return DrawerItemAction.MAIL;

            case "external-email-list":
                return DrawerItemAction.MAIL_LIST;

            case "external-website":
                return DrawerItemAction.WEB;

            case "external-website-list":
                return DrawerItemAction.WEB_LIST;

            case "external-print":
                return DrawerItemAction.PRINT;

            case "external-map":
                return DrawerItemAction.DIRECTIONS;

            case "external-map-list":
                return DrawerItemAction.DIRECTIONS_LIST;

            case "deal-details":
                return DrawerItemAction.DEAL_INFO;

            case "share":
                return DrawerItemAction.SHARE;

            case "bankrupt":
                return DrawerItemAction.BANKRUPT;

            case "save-calendar":
                return DrawerItemAction.CALENDAR;

            case "addresses":
                return DrawerItemAction.ADDRESS_VIEW;

            case "edit-addresses":
                return DrawerItemAction.ADDRESS_EDIT;

            default:
                return null;
        }
    }

    public boolean hasAlert() {
        return this.alert != null;
    }

    /**
     * Resolves iconName to an R.drawable id, with 0 meaning no icon both for a null name and for
     * any name not listed. These names are their own vocabulary, separate from the view strings of
     * getAction: "share" appears in both, but "calendar" is only an icon name.
     */
    public int getIcon() {

        // Checked first because a switch on a null String would throw.
        if (this.iconName == null) {
            return 0;
        }

        switch (this.iconName) {

            case "truck":
                return R.drawable.truck_shipping_grey24px;

            case "form":
                return R.drawable.ic_receipt_grey_24dp;

            case "info":
                return R.drawable.ic_info;

            case "present":
                return R.drawable.ic_gift;

            case "printer":
                return R.drawable.ic_print_grey_24dp;

            case "share":
                return R.drawable.ic_share_grey_600_24dp;

            case "directions":
                return R.drawable.ic_directions_grey_24dp;

            case "save":
                return R.drawable.ic_file_download_grey_24dp;

            case "calendar":
                return R.drawable.ic_date_range_grey_600_24dp;

            case "calendar-add":
                return R.drawable.ic_date_add_gray_24dp;

            case "calendar-cancel":
                return R.drawable.ic_event_busy_grey_24dp;

            case "voucher":
                return R.drawable.ic_local_offer_grey_600_24dp;

            case "headset":
                return R.drawable.ic_headset_mic;

            case "cart":
                return R.drawable.ic_shopping_cart;

            case "claim-voucher":
                return R.drawable.ic_claim_offer_black_24px;

            case "review":
                return R.drawable.ic_forum_grey_24dp;

            case "split-payment":
                return R.drawable.ic_people;

            case "euro":
                return R.drawable.ic_euro;

            default:
                return 0;

        }
    }

    /**
     * Turns this item into an active "make reservation" entry
     */
    public void setupAsMakeReservation() {
        // With view set to reservation-new, getAction returns RESERVATION_MAKE and getIcon returns
        // the calendar drawable. Active true and badge 0 override whatever was parsed, while data,
        // drawerSubItems and alert keep their values. The label comes from the inherited
        // getTranslation with a fixed key.
        iconName = "calendar";
        label = getTranslation("5667.App_makeReservationButtonTitle");
        view = "reservation-new";
        active = true;
        badge = 0;
    }

    /**
     * Targets returned by getAction; the _LIST forms are chosen for the view strings ending in
     * -list, so external-phone-list gives PHONE_LIST and external-phone gives PHONE.
     */
    public enum DrawerItemAction {
        VOUCHER_DETAILS,
        VOUCHER_CAMPAIGN,
        VOUCHER_CAMPAIGN_RESERVATION,
        RESERVATION_MAKE, RESERVATION_EDIT, RESERVATION_CANCEL,
        RESERVATION_CAMPAIGN,
        RESERVATION_DETAILS,
        PHONE, PHONE_LIST,
        WHATSAPP, WHATSAPP_LIST,
        MAIL, MAIL_LIST,
        WEB, WEB_LIST,
        PRINT,
        DIRECTIONS, DIRECTIONS_LIST,
        SHARE,
        REVIEW,
        PAYMENT_FORM,
        DEAL_INFO,
        CALENDAR,
        CLAIM_VOUCHER,
        ADDRESS_EDIT, ADDRESS_VIEW,
        BANKRUPT
    }

    /**
     * One row of the external_data_list; its getters turn null fields into empty strings, and its
     * icon names form a small set separate from the Drawer's.
     */
    public class DrawerSubItem implements Serializable {

        @SerializedName("icon")
        private String icon;

        private String label;

        private String city;

        private String address;

        private String value;

        DrawerSubItem(String icon, String label) {
            this.icon = icon;
            // The label is wrapped in a fixed prefix and a trailing colon, so label 2 becomes
            // "Locatie 2:"; as a result hasLabel is true for every item built here, even for an
            // empty or null label.
            this.label = "Locatie " + label + ":";
            this.city = "Amsterdam";
            // nextInt(200) yields 0 to 199, so the house number runs from 2 to 201.
            this.address = "Voorbeeldlaan " + (new Random().nextInt(200) + 2);
            // nextInt(99999) yields 0 to 99998 and %05d pads to five digits, so 42 gives the
            // suffix 00042; the value is always the fixed prefix followed by exactly five digits.
            this.value = "+06431" + String.format("%05d", new Random().nextInt(99999));
        }

        public String getLabel() {
            return (this.label == null) ? "" : this.label;
        }

        public String getCity() {
            return (this.city == null) ? "" : this.city;
        }

        public String getAddress() {
            return (this.address == null) ? "" : this.address;
        }

        public String getValue() {
            return (this.value == null) ? "" : this.value;
        }

        /**
         * Returns 0 for a null or unknown name; only these five sub-item names map to a drawable.
         */
        public int getIcon() {

            if (this.icon == null) {
                return 0;
            }

            switch (this.icon) {

                case "directions":
                    return R.drawable.ic_directions_grey_24dp;

                case "whatsapp":
                    return R.drawable.ic_whatsapp;

                case "phone":
                    return R.drawable.ic_phone;

                case "email":
                    return R.drawable.ic_email;

                case "website":
                    return R.drawable.ic_world;

                default:
                    return 0;
            }
        }

        public boolean isAWebsite() {
            // Exact, case-sensitive match; null counts as not a website.
            return (this.icon == null) ? false : this.icon.equals("website");
        }

        public boolean hasLabel(){
            // False for null and for the empty string; a label of only spaces counts as present.
            return (this.label == null) ? false: !this.label.isEmpty();
        }

        public boolean isDirection(){
            return (this.icon == null) ? false : this.icon.equals("directions");
        }
    }

    /**
     * Optional popup text of a Drawer; hasAlert on the outer class only checks that this object
     * exists, not that its fields are filled.
     */
    public class Alert implements Serializable {
        private String title;
        private String message;
        private String button;

        public String getTitle() {
            return (this.title == null) ? "" : this.title;
        }

        public String getMessage() {
            return (this.message == null) ? "" : this.message;
        }

        public String getButton() {
            // Unlike title and message, the button text is returned raw and may be null.
            return this.button;
        }
    }
}
