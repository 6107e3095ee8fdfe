/*
 * Models the three contact actions as a sealed hierarchy, and the companion constants are the
 * action-map keys that select each subclass.
 */
package app.nl.galralix.models.resources.customerservice

sealed class ContactItemAction {
    class Call(val phoneNumber: String): ContactItemAction()
    class Whatsapp(val whatsappNumber: String): ContactItemAction()
    class Mail(val email: String): ContactItemAction()
    companion object {
        const val tel = "tel"
        const val whatsapp = "whatsapp"
        const val mail = "mail"
    }
}
