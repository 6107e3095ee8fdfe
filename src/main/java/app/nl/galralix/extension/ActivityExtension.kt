/*
 * Opens the phone dialer with a customer service number, and applies the app's slide-up opening
 * and slide-down closing transitions.
 */
package app.nl.galralix.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.utils.localehandler.LocaleHandler

fun Activity.callCustomerService() {
    if (this.isFinishing) return

    val setting = Application.getSetting()

    // Nothing is dialed when the setting or its phone number is null, even if a city is selected.
    setting?.phoneNumber?.let { settingNumber ->
        var phoneNumber: String = settingNumber
        // A selected city overrides the general customer service number
        val selectedCity = Application.getModelObject("selectedCity", CityResource::class.java)
        if (selectedCity != null) {
            phoneNumber = selectedCity.phoneOverride
        }
        // A French locale always gets a fixed number, ignoring both the setting and any city
        // override.
        val number = if (LocaleHandler.getInstance().currentSDLocale.contains("fr"))
            "012-345 67 89"
        else phoneNumber
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", number))))
    }
}

fun Activity.animateOpenTransition() = overridePendingTransition(R.anim.view_slide_up_fast, R.anim.none)

fun Activity.animateClosingTransition() = overridePendingTransition(R.anim.none, R.anim.bnb_slide_down)
