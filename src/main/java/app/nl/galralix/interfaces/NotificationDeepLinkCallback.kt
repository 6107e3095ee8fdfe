package app.nl.galralix.interfaces

import java.util.HashMap

/**
 * Callback through which notification deep links reach their handler.
 */
interface NotificationDeepLinkCallback {

    // Is called with the target to open as the first argument.
    // Second argument is map of params that'll be used with the target.
    fun onTargetReceived(target: String, params: HashMap<String, String>)
}
