/*
 * Shared base for the gift box fragments: it keeps the hosting GiftboxActivity and sends
 * navigation, category data, the chosen message and the print request to it. Both references are
 * set in onActivityCreated. Subclasses must call super there before they use any helper except
 * getGiftboxCategory, which checks first.
 */
package app.nl.galralix.features.giftbox.baseclass

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import app.nl.galralix.features.giftbox.activities.GiftboxActivity
import app.nl.galralix.features.giftbox.enums.GiftBoxFragment
import app.nl.galralix.features.giftbox.models.Category
import app.nl.galralix.features.giftbox.models.GiftboxCategory
import app.nl.galralix.features.giftbox.viewmodel.GiftBoxViewModel
import app.nl.galralix.interfaces.WhatsAppHelper

/**
 * Must be hosted by a GiftboxActivity, because the cast in onActivityCreated fails for any other
 * host.
 */
abstract class BaseFragment : Fragment(), WhatsAppHelper {
    protected lateinit var giftBoxViewModel: GiftBoxViewModel
    private lateinit var giftBoxActivity: GiftboxActivity

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so each fragment
        // gets its own instance.
        giftBoxViewModel = ViewModelProviders.of(this).get(GiftBoxViewModel::class.java)
        giftBoxActivity = this.activity as GiftboxActivity
    }

    protected fun navigateToFragment(selectedFragment: GiftBoxFragment, data: Any?) {
        giftBoxActivity.showFragment(selectedFragment, data)
    }

    open fun onDataUpdated() {
        // Override in subclass to react to data updates
    }

    protected fun getGiftboxCategory(): GiftboxCategory {
        // Returns a default GiftboxCategory when called before onActivityCreated or before the
        // activity has set its categories.
        if (this::giftBoxActivity.isInitialized && giftBoxActivity.isGiftboxCategoriesInitialized()) {
            return giftBoxActivity.giftboxCategories
        }
        return GiftboxCategory()
    }

    protected fun getCategory(): Category {
        return giftBoxActivity.selectedCategory
    }

    protected fun setGiftboxMessage(message: String) {
        giftBoxActivity.selectedGiftboxMessage = message
    }

    protected fun printGiftbox(message: String) {
        setGiftboxMessage(message)
        giftBoxActivity.printGiftbox()
    }

    override fun getWhatsAppActivity(): FragmentActivity? {
        return activity
    }
}
