/*
 * Holds two string constants, "location" and "notification", in a companion object.
 */
package app.nl.galralix.selectlanguage.constants

class SplashScreenView {

    companion object {
        const val LOCATION = "location"
        const val NOTIFICATION = "notification"
    }
}
