package app.nl.galralix.utils.deepLink.types

import java.io.Serializable

/**
 * Enum of how deeplink is triggered
 * PUSH_NOTIFICATION => Triggered via a push notification
 * DEEPLINK => Triggered via a deeplink
 */
enum class Trigger: Serializable {
    /**
     * Serializable, so a Trigger can be put in a Bundle or an Intent extra.
     */
    PUSH_NOTIFICATION,
    DEEPLINK
}
