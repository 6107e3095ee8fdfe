/*
 * IOException whose message always reports a forbidden or unauthorized request.
 */
package app.nl.galralix.services.rest

import java.io.IOException

class NoAccessException : IOException() {
    override val message: String
        get() = "Request is FORBIDDEN or UNAUTHORIZED"
}
