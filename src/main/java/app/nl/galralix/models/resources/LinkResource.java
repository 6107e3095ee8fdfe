/*
 * Describes one tappable link row: a title, optional subtitle and link, an Action telling where a
 * tap leads, a drawable id and an optional count, plus an active flag, a colour and alert texts.
 * Instances come from one of several constructors that differ in which fields they set;
 * getAction(String) lets the view-based constructor turn a view string into an Action. After
 * construction only the title and subtitle can be changed.
 */
package app.nl.galralix.models.resources;

import app.nl.galralix.R;

import java.io.Serializable;

public class LinkResource implements Serializable {

    /**
     * getAction(String) can return only four of these constants; every other constant reaches an
     * instance through an Action-taking constructor.
     */
    public enum Action {
        ACCOUNT_EDIT, COMPANY, WEBSITE, SHARE, REVIEWS, ACCOUNT_ADDRESS, ACCOUNT_PHONE, ACCOUNT_CREDITS, ACCOUNT_PASSWORD, ACCOUNT_SHARING_CARING,
        STAMP_CAMPAIGN,
        PROMO_CAMPAIGN,
        GIFT_CARD, GIFT_BOX, LOYALTY_CAMPAIGN,
        ROCK_PAPER_SCISSOR,
        CHANGE_LOCATION,
        NOTIFICATIONS,
        LANGUAGE,
        SUPPORT,
        PRIVACY_POLICY,
        TERMS_CONDITIONS,
        ABOUT_THIS_APP,
        VOUCHERS,
        VOUCHER_CAMPAIGN,
        BOOK, ROUTE, PAYMENT,
        RESERVATION_CREATE, RESERVATION_GOTO, RESERVATION_EDIT, RESERVATION_CANCEL, AGENDA,
        NONE, RESERVATION_WEBSITE, RESERVATION_PHONE, RESERVATION_EMAIL,
        PRINT_VOUCHER,
        BUY_MORE,
        GIFT,
        RECRUITMENT,
        INFO,
        CLAIM_VOUCHER,
        BANKRUPT, DEVELOPMENT_PLAYGROUND,
        DEVELOPMENT_PLAYGROUND_ALERTS,
        DEVELOPMENT_PLAYGROUND_INPUTS,
        DEVELOPMENT_PLAYGROUND_DRAWERS, DEVELOPMENT_REMOVE_CITY,
        APP_UPDATE,
        LOGIN,
        EXTERNAL_DATA_LIST
    }

    private String title;
    private String subtitle;
    private String link;
    private Action action;
    private int icon;
    private Integer count;
    private boolean active;
    private String alertTitle;
    private String alertMessage;
    private int color;
    private Alert alert;

    /**
     * getAction
     * Get clicked action from the link resource
     * to determine the correct destination
     *
     * @param view
     * @return the matching action, or null when the view is unknown
     */
    public Action getAction(String view) {
        // A null view throws NullPointerException from the String switch, and any string other
        // than these four returns null, leaving the link without an action. The method reads no
        // fields, so a constructor can call it before the object is fully set.
        switch (view) {
            case "my-vouchers":
                return Action.VOUCHERS;

            case "my-reservations":
                return Action.RESERVATION_GOTO;

            case "reservation-new":
                return Action.RESERVATION_CREATE;

            case "sharing-is-caring":
                return Action.ACCOUNT_SHARING_CARING;

            default:
                return null;
        }
    }

    /**
     * Social item based constructor
     */
    public LinkResource(String title, String subtitle, String link, Action action, int icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
        this.action = action;
        this.icon = icon;
        // count stays null here, which is distinct from an explicit count of 0.
        this.count = null;
        this.active = true;
        // 0 is not a valid Android resource id; only the constructor storing black_light and the
        // one taking an int colour set a nonzero colour.
        this.color = 0;
    }

    /**
     * Social item based constructor
     */
    public LinkResource(String title, String subtitle, String link, Action action, int icon,
                        Integer count) {
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
        this.action = action;
        this.icon = icon;
        this.count = count;
        this.active = true;
        this.color = 0;
    }

    /**
     * Action based constructor
     */
    public LinkResource(String title, String link, Action action, int icon,
                        Integer count, boolean active) {

        // This and every later constructor leave subtitle unset, so getSubtitle returns null
        // unless setSubtitle is called.
        this.title = title;
        this.link = link;
        this.action = action;
        this.icon = icon;
        this.count = count;
        this.active = active;
        this.color = 0;
    }

    /**
     * New Drawer constructor
     */
    public LinkResource(String title, String link, String view, int icon) {
        this.title = title;
        this.link = link;
        // The view is resolved once, here: an unknown view leaves action null and a null view
        // throws before the object is returned. A literal null as the third argument does not
        // compile, since it matches both this constructor and the one taking an Action.
        this.action = getAction(view);
        this.icon = icon;
        this.count = null;
        this.active = true;
        this.color = 0;
    }

    /**
     * String / Integer based constructor
     */
    public LinkResource(String title, String link, Action action, int icon) {
        this.title = title;
        this.link = link;
        this.action = action;
        this.icon = icon;
        this.count = null;
        this.active = true;
        // This is the only constructor that stores a fixed nonzero colour; the one below takes the
        // colour as an argument.
        this.color = R.color.black_light;
    }

    /**
     * String / Integer / Integer based constructor
     */
    public LinkResource(String title, String link, Action action, int icon, int color) {
        this.title = title;
        this.link = link;
        this.action = action;
        this.icon = icon;
        this.count = null;
        this.active = true;
        this.color = color;
    }

    /**
     * String / Integer / Boolean based constructor
     */
    public LinkResource(String title, String link, Action action, int icon, boolean active) {
        this.title = title;
        this.link = link;
        this.action = action;
        this.icon = icon;
        this.count = null;
        this.active = active;
        this.color = 0;
    }

    /**
     * String / Boolean / String / String based constructor
     */
    public LinkResource(String title, String link, Action action, int icon, boolean active, String alertTitle, String alertMessage) {
        // count is not assigned here, so it keeps the field default null; alertTitle and
        // alertMessage are filled only by this constructor.
        this.title = title;
        this.link = link;
        this.action = action;
        this.icon = icon;
        this.active = active;
        this.alertTitle = alertTitle;
        this.alertMessage = alertMessage;
        this.color = 0;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLink() {
        return this.link;
    }

    public Action getAction() {
        return this.action;
    }

    public int getIcon() {
        return this.icon;
    }

    public Integer getCount() {
        return this.count;
    }

    /**
     * Each constructor sets true except the three that take an explicit active flag.
     */
    public boolean isActive() {
        return this.active;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public int getColor() {
        return color;
    }

    public Alert getAlert() {
        return this.alert;
    }
}
