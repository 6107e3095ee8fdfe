/*
 * Represents the rooms input of the dynamic banner. When it is shown, it opens a bottom sheet that
 * lists the room options from a hotels search bar. It reports the user's pick to onDidSelectValue,
 * or a cancel to onDismiss. The caller must set searchBar, fragmentActivity and the callbacks
 * before calling showBottomSheet.
 */
package app.nl.galralix.features.dynamicbanner.inputs

import androidx.fragment.app.FragmentActivity

import app.nl.galralix.features.dynamicbanner.bottomsheet.AmountBottomSheetDialogFragment
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerSearchBar
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerHotelsSearchBarResponse
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable

class AmountSelectInput() : DynamicBannerInputPresentable, LocaleHelper {

    companion object {
        const val TAG_BOTTOM_SHEET_FRAGMENT = "AmountBottomSheetDialogFragment"
    }

    var searchBar: DynamicBannerSearchBar? = null

    lateinit var fragmentActivity: FragmentActivity

    var onDidSelectValue: ((HotelSearchBarResponse.RoomOption) -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    override val index: Int = 2

    override var label: String = ""

    /**
     * The translation is looked up once, when the instance is built, so a later locale change does
     * not update hint or drawerTitle.
     */
    override var hint: String = getTranslation("20249.DynamicBanner_HotelsRoomsInputTitle")

    override var isVisibleInBanner = false

    override var drawerTitle: String =
        getTranslation("20252.DynamicBanner_HotelsRoomsDrawerTitle")


    var amountOptions: ArrayList<HotelSearchBarResponse.RoomOption> = arrayListOf()

    var selectedAmountOption: HotelSearchBarResponse.RoomOption? = null

    override fun showBottomSheet() {
        // With no search bar, nothing is shown and neither callback fires.
        if (searchBar == null) {
            return
        }

        // Only the hotels search bar type supplies room options, so any other search bar type also
        // shows nothing.
        if (searchBar is DynamicBannerHotelsSearchBarResponse) {
            // An explicit cast is needed because searchBar is a mutable property, and Kotlin
            // cannot smart-cast it.
            val casted = searchBar as DynamicBannerHotelsSearchBarResponse
            AmountBottomSheetDialogFragment.newInstance(
                casted.roomOptionsTitle,
                casted.roomOptions,
                object :
                    AmountBottomSheetDialogFragment.OnAmountCountClickListener<HotelSearchBarResponse.RoomOption> {
                    override fun onAmountItemClicked(itemOption: HotelSearchBarResponse.RoomOption?) {
                        // A null option from the sheet is dropped, so onDidSelectValue only ever
                        // receives a real option.
                        itemOption?.let {
                            onDidSelectValue?.invoke(it)
                        }
                    }

                    override fun onCancelled() {
                        onDismiss?.invoke()
                    }
                }
            ).also {
                // fragmentActivity is lateinit, so calling this before it is set throws
                // UninitializedPropertyAccessException.
                it.show(fragmentActivity.supportFragmentManager, TAG_BOTTOM_SHEET_FRAGMENT)
            }

        }
    }
}
