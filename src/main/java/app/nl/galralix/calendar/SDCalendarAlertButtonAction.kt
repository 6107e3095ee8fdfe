/*
 * Holds the action string that alert buttons are checked against to start a customer service call.
 */
package app.nl.galralix.calendar

class SDCalendarAlertButtonAction {
    companion object {
        const val CALL_CUSTOMER_SERVICE = "call-customer-service"
    }
}
