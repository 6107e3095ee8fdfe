/*
 * Maps icon name strings to drawable resource ids, with one fallback drawable for any name it does
 * not know.
 */
package app.nl.galralix.utils;

import app.nl.galralix.R;

public class BottomSheetHandler {

    /**
     * The name must not be null, since a switch on a null String throws NullPointerException.
     * Matching is exact and case-sensitive.
     */
    public static int mapIcon(String icon) {

        switch (icon) {
            case ("calendar"):
                return R.drawable.ic_date_range_grey_600_24dp;
            case ("directions"):
                return R.drawable.ic_directions_grey_24dp;
            case ("euro"):
                return R.drawable.ic_euro;
            case ("info"):
                return R.drawable.ic_info;
            case ("headset"):
                return R.drawable.ic_headset_mic;
            case ("present"):
                return R.drawable.ic_gift;
            case ("cart"):
                return R.drawable.ic_shopping_cart_grey_24dp;
            case ("voucher"):
                return R.drawable.ic_local_offer_grey_600_24dp;
            case ("calendar-cancel"):
                return R.drawable.ic_event_busy_grey_24dp;
            case ("phone"):
                return R.drawable.ic_phone_grey_600_24dp;
            case ("printer"):
                return R.drawable.ic_print_grey_24dp;
            case ("review"):
                return R.drawable.ic_forum_grey_24dp;
            case ("save"):
                return R.drawable.ic_file_download_grey_24dp;
            case ("share"):
                return R.drawable.ic_share_grey_600_24dp;
            case ("split-payment"):
                return R.drawable.ic_people;
            case ("truck"):
                return R.drawable.truck_shipping_grey24px;
            // "form" shares the drawable used for "calendar".
            case ("form"):
                return R.drawable.ic_date_range_grey_600_24dp;
            // Unknown names get the same drawable as "voucher", so a new icon name shows that icon
            // until a case is added here.
            default:
                return R.drawable.ic_local_offer_grey_600_24dp;
        }
    }

}
