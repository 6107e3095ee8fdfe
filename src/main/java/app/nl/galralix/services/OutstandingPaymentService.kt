/*
 * Asks the REST endpoint, with a vouchers or reservations context string, for an outstanding
 * urgent payment alert and hands a returned ActionAlert to the caller's lambda.
 */
package app.nl.galralix.services

import app.nl.galralix.models.resources.ActionAlert
import app.nl.galralix.services.rest.service.RestService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object OutstandingPaymentService {

    enum class PageContext(val context: String) {
        VOUCHERS("vouchers"),
        RESERVATIONS("reservations")
    }

    fun getOutstandingPaymentAlert(pageContext: PageContext, onAlert: (ActionAlert) -> Unit) {
        RestService.getSDEndPoint().getHasOutstandingUrgentPayment(pageContext.context).enqueue(object : Callback<ActionAlert> {
            override fun onResponse(call: Call<ActionAlert>, response: Response<ActionAlert>) {
                // A null body, as with an error response, skips the lambda; failures are only
                // printed, so the caller then hears nothing.
                response.body()?.let { onAlert(it) }
            }

            override fun onFailure(call: Call<ActionAlert>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

}
