/*
 * Names six tabs by string id; getTabs returns them in declaration order.
 */
package app.nl.galralix.utils.constant

import java.util.ArrayList

class Tabs {

    companion object {
        const val HOME = "home"
        const val NEARBY = "nearby"
        const val TRAVEL = "travel"
        const val RESTAURANTS = "restaurants"
        const val HOTEL = "hotels"
        const val MENU = "menu"

        /**
         * Returns a fresh ArrayList on each call, so caller changes stay local.
         */
        fun getTabs(): ArrayList<String> {
            return arrayListOf(HOME, NEARBY, TRAVEL, RESTAURANTS, HOTEL, MENU)
        }
    }
}
