/*
 * Header name X-RequestedFromView and the view identifiers usable as its value.
 */
package app.nl.galralix.services.rest.service

class RequestedFrom {
    companion object {
        const val header = "X-RequestedFromView"
    }

    enum class View(val value: String) {
        HOME("home"),
        DEAL_DETAILS("deal_details"),
    }
}
