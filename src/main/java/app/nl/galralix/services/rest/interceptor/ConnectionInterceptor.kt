package app.nl.galralix.services.rest.interceptor

import android.content.Context
import android.content.Intent

import app.nl.galralix.Application
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.network.NoNetworkActivity
import app.nl.galralix.services.ApiHostService
import app.nl.galralix.services.LoginManager
import app.nl.galralix.view.errorDialogView.NodeNotAvailableActivity

import okhttp3.Interceptor
import okhttp3.Response

 /**
 * The connection interceptor checks for the common
 * status codes that will be triggered by a bad network.
 *
 * If the error-code is a 401 the user is unauthorized, and
 * a action will be performed to log out a user (if logged in) and
 * clear all the credentials. After this action the application will
 * be restarted.
 *
 * If the error status is 503 or 504 the server is currently down, so a intent is fired to send the
 * user to the 'NoNetworkActivity'.
 *
 * If the error status is 404 while a custom API host is set, the 'NodeNotAvailableActivity'
 * is started when that message should be shown.
 */
class ConnectionInterceptor(private val context: Context) :
    Interceptor {

    /**
     * The response is returned unchanged for every code. Each branch only adds side effects, so
     * callers still see the original status and body.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code

        when (code) {
            ErrorType.UNAUTHORIZED -> {
                // Logout is attempted only for a logged-in user. Credentials are cleared in every
                // 401 case, and before the restart, so the restarted app does not start with them.
                if (LoginManager.getInstance().isLoggedIn()) {
                    LoginManager.getInstance().logout()
                }
                LoginManager.getInstance().clearCredentials()
                Application.restartApp()
            }

            ErrorType.SERVICE_UNAVAILABLE, ErrorType.GATEWAY_TIMEOUT -> if (!Application.isNoNetworkVisible()) {
                // One screen per outage: NoNetworkActivity clears the flag when it returns to the app.
                Application.setNoNetworkVisibilityState(true)
                context.run {
                    val intent = Intent().apply {
                        // FLAG_ACTIVITY_NEW_TASK is needed because this context need not be an
                        // Activity, and Android requires the flag to start an activity from a
                        // non-activity context.
                        setClass(context, NoNetworkActivity::class.java)
                        action = NoNetworkActivity::class.java.name
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // Marks that this screen was opened because of a 503/504 status, not
                        // because a connection check failed.
                        putExtra("ServerDown", true)
                    }
                    startActivity(intent)
                }
            }

            ErrorType.STATUS_NOT_FOUND -> {
                context.run {
                    // A 404 is acted on only when a custom API host is set and the message flag is
                    // on. Otherwise a 404 passes through with no side effect.
                    if (ApiHostService.hasCustomHost) {
                        val intent = Intent().apply {
                            setClass(context, NodeNotAvailableActivity::class.java)
                            action = NodeNotAvailableActivity::class.java.name
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }

                        if (ApiHostService.showNodeNotAvailableMessage) {
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        return response
    }
}
