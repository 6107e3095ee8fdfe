/*
 * Opens a wa.me chat link, restricted to the WhatsApp package, and calls the optional callback
 * when no activity can handle it.
 */
package app.nl.galralix.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

import androidx.core.net.toUri

class WhatsAppService(val context: Context?) {
    fun openWhatsApp(phoneNumber: String, whatAppNotFoundCallback: (() -> Unit)? = null) {
        try {

            // Strips plus signs, so "+31..." becomes "31...".
            val processedPhoneNumber = phoneNumber.replace("+", "")
            val encodedText = "".toUri().toString()
            val url = "https://wa.me/$processedPhoneNumber?text=$encodedText"

            val whatsappIntent = Intent(Intent.ACTION_VIEW, url.toUri())
            whatsappIntent.setPackage("com.whatsapp")
            // NEW_TASK is needed when the context is not an activity.
            whatsappIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // A null context opens nothing and does not invoke the callback.
            context?.startActivity(whatsappIntent)
        } catch (e: ActivityNotFoundException){
            whatAppNotFoundCallback?.invoke()
        }

    }
}
