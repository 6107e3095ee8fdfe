/*
 * Holds one customer-service contact entry that Gson reads from JSON, and exposes its raw fields
 * read-only. The action getter turns the raw action map into a typed ContactItemAction each time
 * it is read.
 */
package app.nl.galralix.models.resources.customerservice

import app.nl.galralix.features.menu.models.MenuItemSubtitle
import app.nl.galralix.features.menu.models.MenuTitle
import app.nl.galralix.models.Icon
import app.nl.galralix.models.resources.BaseResource
import com.google.gson.annotations.SerializedName

data class ContactItem(
    @SerializedName("icon")
    private val _icon: Icon? = null,
    @SerializedName("title")
    private val _title: MenuTitle? = null,
    @SerializedName("sub_title")
    private val _subtitle: MenuItemSubtitle? = null,
    @SerializedName("indicator")
    private val _indicator: Icon? = null,
    @SerializedName("action")
    private val _action: HashMap<String, String>? = null
) : BaseResource() {
    val icon get() = _icon
    val title get() = _title
    val subtitle get() = _subtitle
    val indicator get() = _indicator

    // The first key of the action map decides the kind of contact action, its value is the target.
    val action: ContactItemAction?
        get() {
            val action = _action
            // A null or empty map gives no action, and returning here also keeps first() from
            // throwing on an empty key set.
            if (action.isNullOrEmpty()) { return null }
            val keys = action.keys
            // Only one key is read, and with several keys the one taken follows HashMap iteration
            // order.
            val firstKey = keys.first()

            // A key mapped to null also gives no action.
            val firstActionItem = action[firstKey] ?: return null

            // For example {"tel": "12345"} gives Call("12345"), while any other key, such as
            // "sms", gives null.
            return when (firstKey) {
                ContactItemAction.tel -> ContactItemAction.Call(firstActionItem)
                ContactItemAction.whatsapp -> ContactItemAction.Whatsapp(firstActionItem)
                ContactItemAction.mail -> ContactItemAction.Mail(firstActionItem)
                else -> { null }
            }
        }
}
