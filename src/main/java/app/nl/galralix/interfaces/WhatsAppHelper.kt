package app.nl.galralix.interfaces

import androidx.fragment.app.FragmentActivity
import app.nl.galralix.base.activities.WhatsAppButtonBaseActivity
import app.nl.galralix.features.whatapp.WhatsAppButtonView
import app.nl.galralix.features.whatapp.WhatsAppResponse
import app.nl.galralix.utils.constant.Alignment

//! Whatsapp Helper Interface
interface WhatsAppHelper : GlobalContext {
    /**
     * Load the Chat Button if possible, only works if implemented in WhatsAppButtonBaseActivity
     */
    fun loadWhatsAppButton() {
        getWhatsAppActivityReference()?.observeWhatsAppViewModel()
    }

    /**
     * Null whenever the activity reference is null, not only when no config exists.
     */
    fun getWhatsAppButtonConfig(): WhatsAppResponse? {
        return getWhatsAppActivityReference()?.getWhatsAppConfig()
    }

    fun getWhatsAppButton(): WhatsAppButtonView? {
        return getWhatsAppActivityReference()?.getWhatsAppButton()
    }

    /**
     * Override the default position of the Whatsapp button according to your view structure
     */
    fun setWhatsAppButtonPosition(marginBottom: Int) {
        getWhatsAppActivityReference()?.updateButtonPosition(marginBottom)
    }

    /**
     * Override the default alignment of the WhatsApp button
     */
    fun setWhatsAppButtonAlignment(alignment: Alignment) {
        getWhatsAppActivityReference()?.setWhatsAppButtonAlignment(alignment)
    }

    /**
     * Get the current activity reference
     */
    fun getWhatsAppActivityReference(): WhatsAppButtonBaseActivity? {
        // Only a WhatsAppButtonBaseActivity is returned; null or any other activity type gives
        // null, so every helper here then silently does nothing.
        return if (getWhatsAppActivity() != null && getWhatsAppActivity() is WhatsAppButtonBaseActivity)
            getWhatsAppActivity() as WhatsAppButtonBaseActivity else null
    }

    /**
     * Returns null by default, which turns all WhatsApp helpers into no-ops; implementers override
     * it to supply their activity.
     */
    fun getWhatsAppActivity(): FragmentActivity? {
        return null
    }
}
