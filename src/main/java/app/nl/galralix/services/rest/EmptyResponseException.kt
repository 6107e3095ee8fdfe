/*
 * IOException with a fixed message, used by SDResponse for bodiless responses.
 */
package app.nl.galralix.services.rest

import java.io.IOException

class EmptyResponseException : IOException() {
    override val message: String
        get() = "Empty response"
}
