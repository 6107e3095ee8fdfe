/*
 * Gives implementers default access to the current member, the login state, logout and the
 * tracking-user update, each forwarding to the LoginManager instance fetched on every call.
 */
package app.nl.galralix.interfaces

import app.nl.galralix.models.resources.login.MemberResource
import app.nl.galralix.services.LoginManager

interface AccountHelper: GlobalContext {

    val member: MemberResource?
        get() = LoginManager.getInstance().member

    fun isLoggedIn(): Boolean {
        return LoginManager.getInstance().isLoggedIn()
    }

    fun logout() {
        LoginManager.getInstance().logout()
    }

    fun updateTrackingUser() {
        LoginManager.getInstance().updateTrackingUser()
    }

}
