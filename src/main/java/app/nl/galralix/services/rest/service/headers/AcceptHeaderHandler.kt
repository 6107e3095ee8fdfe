package app.nl.galralix.services.rest.service.headers

import okhttp3.Request

class AcceptHeaderHandler {

    companion object {
        private const val DEFAULT_ACCEPT_HEADER = "application/json"

        /**
         * This function checks the accept header which is extracted from a request header.
         * If a request header is present with an 'accept' header the same header will be used
         * in the new request. If there is no accept header the accept
         * header will be set to 'DEFAULT_ACCEPT_HEADER' which is 'application/json'
         */

        fun setRequestHeader(request: Request): String {
            // The value returned here is applied with header() in RequestInterceptor, so the
            // request carries one Accept header, not the caller's plus a default.
            val acceptHeader: String? = request.header(HeaderConstant.ACCEPT)
            return acceptHeader ?: DEFAULT_ACCEPT_HEADER
        }
    }
}
