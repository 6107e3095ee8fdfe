/*
 * Represents the city input of the dynamic banner. Unlike the room and date inputs, it starts
 * visible in the banner. It opens a location bottom sheet with drawerTitle, label and the wrapped
 * search bar data. It then forwards the picked city or a cancel to the callbacks.
 */
package app.nl.galralix.features.dynamicbanner.inputs

import androidx.fragment.app.FragmentActivity

import app.nl.galralix.features.dynamicbanner.bottomsheet.LocationBottomSheetDialogFragment
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerSearchBar
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.models.resources.CityResource

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable

class CitySelectInput : DynamicBannerInputPresentable, LocaleHelper {

    companion object {
        const val TAG_BOTTOM_SHEET_FRAGMENT = "LocationBottomSheetDialogFragment"
    }

    lateinit var fragmentActivity: FragmentActivity

    var searchBar: DynamicBannerSearchBar? = null

    override val index: Int = 0

    override var label: String = ""

    override var hint: String = ""

    override var isVisibleInBanner = true

    override var drawerTitle: String = ""

    var onDidSelectValue: ((CityResource) -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    override fun showBottomSheet() {
        // With no search bar, no sheet opens and neither callback fires.
        if (searchBar == null) {
            return
        }

        LocationBottomSheetDialogFragment.newInstance(
            drawerTitle,
            label,
            searchBar?.searchBar,
            object : LocationBottomSheetDialogFragment.OnCitySelectClickListener {
                override fun onCityClicked(city: CityResource?) {
                    // A null city from the sheet is dropped before the callback.
                    city?.let {
                        onDidSelectValue?.invoke(it)
                    }
                }

                override fun onCancelled() {
                    onDismiss?.invoke()
                }
            }
        ).also {
            // fragmentActivity must already be assigned, or this line throws.
            it.show(fragmentActivity.supportFragmentManager, TAG_BOTTOM_SHEET_FRAGMENT)
        }
    }
}
