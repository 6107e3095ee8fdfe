/*
 * Holds one entry of a reservations list for display: texts each paired with a colour string,
 * calendar info, links, drawer entries, a modify flag and the reservation and deal identifiers,
 * all mapped from JSON keys. Most accessors pass fields through without defaults, so they can
 * return null. The date text is the exception: it also has a null-safe multi-line form.
 */
package app.nl.galralix.models.resources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReservationsItemResource extends BaseResource {

    @SerializedName("title")
    private String title;
    @SerializedName("title_color")
    private String titleColor;
    @SerializedName("deal_title")
    private String dealTitle;
    @SerializedName("deal_title_color")
    private String dealTitleColor;
    @SerializedName("info_text")
    private String infoText;
    /**
     * The field name differs in case from its accessors getInfoTextColor and setInfoTextColor; the
     * info_text_color JSON key is what fills it.
     */
    @SerializedName("info_text_color")
    private String infotextColor;
    @SerializedName("date_text")
    private String dateText;
    @SerializedName("date_text_color")
    private String dateTextColor;
    @SerializedName("calendar_info")
    private CalendarInfo calendar;
    @SerializedName("show_open_arrow")
    private boolean showOpenArrow;
    @SerializedName("_links")
    protected Links links;
    /**
     * If the JSON lacks this key, the initial value true remains, because Gson builds the object
     * through the class's implicit no-argument constructor, which runs field initializers.
     */
    @SerializedName("allowed_to_modify")
    private boolean allowToModify = true;
    /**
     * Without a SerializedName, this list is read from a JSON key named after the field itself.
     */
    private ArrayList<Drawer> drawer;
    @SerializedName("reservation_unique")
    private String reservationUnique;

    @SerializedName("deal_unique")
    private String dealUnique;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getDealTitle() {
        return dealTitle;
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

    public boolean isShowOpenArrow() {
        return showOpenArrow;
    }

    public void setShowOpenArrow(boolean showOpenArrow) {
        this.showOpenArrow = showOpenArrow;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getInfoTextColor() {
        return infotextColor;
    }

    public void setInfoTextColor(String infoTextColor) {
        this.infotextColor = infoTextColor;
    }

    /**
     * Returns the raw text, which is null when the key was absent; getMultiLineDateText gives the
     * null-safe, line-broken form.
     */
    public String getDateText() {
        return dateText;
    }

    /**
     * Gets the date text of the reservation, with every space replaced by a line break.
     *
     * @return the formatted date text
     */
    public String getMultiLineDateText() {
        // A missing date text yields an empty string, so callers can pass the result straight to a
        // view.
        if (dateText == null) {
            return "";
        }

        // Each space becomes a line break, so "one two three" comes back as three lines.
        return dateText.replace(" ", "\n");
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getDateTextColor() {
        return dateTextColor;
    }

    public void setDateTextColor(String dateTextColor) {
        this.dateTextColor = dateTextColor;
    }

    public CalendarInfo getCalendar() {
        return calendar;
    }

    public void setCalendar(CalendarInfo calendar) {
        this.calendar = calendar;
    }

    public ArrayList<Drawer> getDrawer() {
        return drawer;
    }

    public void setDrawer(ArrayList<Drawer> drawer) {
        this.drawer = drawer;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    /**
     * Gets the reservationId of this reservation item
     * @return reservationId
     */
    public String getReservationUnique() {
        return reservationUnique;
    }

    /**
     * Sets the reservationId.
     * @param reservationUnique the reservationId
     */
    public void setReservationUnique(String reservationUnique) {
        this.reservationUnique = reservationUnique;
    }

    public String getDealUnique() {
        return dealUnique;
    }

    public void setDealUnique(String dealUnique) {
        this.dealUnique = dealUnique;
    }

    /**
     * True unless the JSON set allowed_to_modify to false or setAllowToModify changed it.
     */
    public boolean isAllowToModify() {
        return allowToModify;
    }

    public void setAllowToModify(boolean allowToModify) {
        this.allowToModify = allowToModify;
    }
}
