/*
 * Serves as the base for gift box activities. After the parent's onCreate, it fetches a
 * GiftBoxViewModel scoped to this activity, which subclasses use through giftBoxViewModel. It
 * answers translation lookups through the LocaleHandler singleton.
 */
package app.nl.galralix.features.giftbox.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.nl.galralix.base.activities.WhatsAppButtonBaseActivity
import app.nl.galralix.features.giftbox.viewmodel.GiftBoxViewModel
import app.nl.galralix.utils.localehandler.LocaleHandler

abstract class GiftBoxBaseActivity : WhatsAppButtonBaseActivity() {

    protected lateinit var giftBoxViewModel: GiftBoxViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider hands back the same view model to this activity across configuration
        // changes.
        giftBoxViewModel = ViewModelProviders.of(this).get(GiftBoxViewModel::class.java)
    }

    override fun getTranslation(key: String): String {
        return LocaleHandler.getInstance().getTranslation(key)
    }
}
