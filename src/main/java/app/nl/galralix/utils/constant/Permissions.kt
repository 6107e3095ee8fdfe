/*
 * Holds the public_profile and email permission names used with Facebook Login.
 */
package app.nl.galralix.utils.constant

class Permissions {

    companion object {
        const val FACEBOOK_PUBLIC_PROFILE = "public_profile"
        const val FACEBOOK_EMAIL = "email"
    }
}
