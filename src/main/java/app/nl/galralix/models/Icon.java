/*
 * Holds an icon's name, type and color, all Serializable, and turns the type and name into an
 * Android drawable resource id. getResource first picks a name table by type and then looks the
 * name up in that table. Flag and custom icons have fallback drawables for unknown names. Material
 * icons with unlisted names, and every other type, give 0, which Android never uses as a valid
 * resource id.
 */
package app.nl.galralix.models;

import app.nl.galralix.R;
import app.nl.galralix.features.menu.enums.IconType;
import app.nl.galralix.models.resources.loyalty.Color;

import java.io.Serializable;

public class Icon implements Serializable {

    /**
     * Read directly by getResource; only getName swaps null for an empty string.
     */
    private String name;
    private IconType type;
    private Color color;

    public String getName() {
        return name != null ? name : "";
    }

    public IconType getType() {
        return type;
    }

    public Color getColor() {
        return color;
    }

    /**
     * Get Resource Icon based on type of the Icon and naming
     *
     * @return int Resource drawable
     */
    public int getResource() {
        // A switch on a null enum or String throws NullPointerException, so type must be set. For
        // the three handled types name must be set as well, because the nested switches read the
        // field and not getName().
        switch (this.type) {
            case FLAG:
                // Example: FLAG with "be-flag" returns ic_flag_nl_be, while any unlisted name such
                // as "xx-flag" falls to the default ic_flag_nl.
                switch (this.name) {
                    case "en-flag":
                        return R.drawable.ic_flag_en;
                    case "de-flag":
                        return R.drawable.ic_flag_de;
                    case "fr-flag":
                        return R.drawable.ic_flag_fr;
                    case "at-flag":
                        return R.drawable.ic_flag_at;
                    case "be-flag":
                        return R.drawable.ic_flag_nl_be;
                    case "dev-flag":
                        return R.drawable.ic_flag_dev;
                    default:
                        return R.drawable.ic_flag_nl;
                }
            case CUSTOM:
                // Unlisted custom names get ic_fallback_star rather than 0.
                switch (this.name) {
                    case "giftbox":
                        return R.drawable.ic_giftbox;
                    case "lmd":
                        return R.drawable.ic_food_drinks;
                    case "win":
                        return R.drawable.ic_win;
                    case "tousenowoutline":
                        return R.drawable.ic_shop_sign_open;
                    case "like":
                        return R.drawable.ic_thumbs_up_icon;
                    case "moneypig":
                        return R.drawable.ic_moneypig;
                    case "rps":
                        return R.drawable.ic_rps;
                    case "hotel":
                        return R.drawable.ic_hotel;
                    case "takeawayoutline":
                        return R.drawable.ic_take_away_outline;
                    case "sd":
                        return R.drawable.ic_sd_menu_icon;
                    case "whatsapp":
                        return R.drawable.ic_whatsapp;
                    default:
                        return R.drawable.ic_fallback_star;
                }
            case MATERIAL:
                // This switch has no default and no return after it, so an unlisted name such as
                // "home" falls through to the outer default and returns 0.
                switch (this.name) {
                    case "description":
                        return R.drawable.ic_description;
                    case "keyboard_arrow_right":
                        return R.drawable.ic_arrow_right;
                    case "code":
                        return R.drawable.ic_code;
                    case "playlist_add_check":
                        return R.drawable.ic_playlist_add_check;
                    case "place":
                        return R.drawable.ic_place;
                    case "euro_symbol":
                        return R.drawable.ic_euro_symbol;
                    case "local_offer":
                        return R.drawable.ic_local_offer;
                    case "lock":
                        return R.drawable.ic_lock;
                    // The name "receipt" maps to ic_stamps, so the drawable names here do not
                    // always match the icon names.
                    case "receipt":
                        return R.drawable.ic_stamps;
                    case "card_giftcard":
                        return R.drawable.ic_card_giftcard;
                    case "loyalty":
                        return R.drawable.ic_loyalty;
                    case "account_circle":
                        return R.drawable.ic_account;
                    case "date_range":
                        return R.drawable.ic_date_range;
                    case "star":
                        return R.drawable.ic_star_black_24px;
                    case "headset_mic":
                        return R.drawable.ic_headset_mic;
                    case "notifications":
                        return R.drawable.ic_notifications;
                    case "border_color":
                        return R.drawable.ic_border_color_grey_24dp;
                    case "email":
                        return R.drawable.ic_email;
                    case "pin_drop":
                        return R.drawable.ic_pin_drop;
                    case "info":
                        return R.drawable.ic_info;
                    case "local_phone":
                        return R.drawable.ic_local_phone;
                    case "campaign":
                        return R.drawable.ic_campaign;
                    case "system_update":
                        return R.drawable.ic_system_update;
                    case "http":
                        return R.drawable.ic_http;
                    case "power_settings_new":
                        return R.drawable.ic_power_settings_new;
                    case "location_off":
                        return R.drawable.ic_location_off;
                }
            // Reached for any type other than FLAG, CUSTOM and MATERIAL, and for material names
            // that are not listed.
            default:
                return 0;
        }
    }
}
