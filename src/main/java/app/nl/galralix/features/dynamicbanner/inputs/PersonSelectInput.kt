/*
 * Serves as the restaurant party-size input of the dynamic banner. The hint and drawer title are
 * translated once at construction. showBottomSheet opens a picker that is filled from the attached
 * search bar. A chosen option comes back through onDidSelectValue, and a cancel comes back through
 * onDismiss. If there is no search bar, or it is not a restaurant response, the call does nothing.
 */
package app.nl.galralix.features.dynamicbanner.inputs

import androidx.fragment.app.FragmentActivity

import app.nl.galralix.features.dynamicbanner.bottomsheet.AmountBottomSheetDialogFragment
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerSearchBar
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerRestaurantSearchBarResponse
import app.nl.galralix.features.dynamicbanner.model.DynamicBannerRestaurantSearchBarResponse.PeopleOption
import app.nl.galralix.interfaces.LocaleHelper

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable

class PersonSelectInput: DynamicBannerInputPresentable , LocaleHelper {

    override val index: Int = 2

    override var label: String = ""

    /**
     * Computed once when the object is built. It is not looked up again unless it is reassigned.
     */
    override var hint: String = getTranslation("20255.DynamicBanner_RestaurantPeopleInputTitle")

    override var drawerTitle: String = getTranslation("20258.DynamicBanner_RestaurantPeopleDrawerTitle")

    /**
     * Must be set before showBottomSheet, which reads it to reach supportFragmentManager. Reading
     * it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentActivity: FragmentActivity

    var amountOptions: ArrayList<PeopleOption> = arrayListOf()

    var selectedAmountOption: PeopleOption? = null

    var onDidSelectValue: ((PeopleOption) -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    var searchBar: DynamicBannerSearchBar? = null

    public override var isVisibleInBanner: Boolean = false

    override fun showBottomSheet() {

        // Only a restaurant search bar opens the sheet. Other implementations fall through the
        // when without effect.
        searchBar?.let { searchBar ->
            when(searchBar){
                is DynamicBannerRestaurantSearchBarResponse -> {
                    val bottomSheetFragment = AmountBottomSheetDialogFragment.newInstance(searchBar.peopleOptionsTitle, searchBar.peopleOptions, object : AmountBottomSheetDialogFragment.OnAmountCountClickListener<PeopleOption?> {
                        override fun onAmountItemClicked(itemOption: PeopleOption?) {
                            // A null option is dropped, so onDidSelectValue only ever receives a
                            // non-null PeopleOption.
                            itemOption?.let {
                                onDidSelectValue?.invoke(itemOption)
                            }
                        }

                        override fun onCancelled() {
                            // The qualified this reaches the outer input's onDismiss from inside
                            // the anonymous listener.
                            this@PersonSelectInput.onDismiss?.invoke()
                        }


                    })

                    bottomSheetFragment.show(fragmentActivity.supportFragmentManager, TAG_BOTTOM_SHEET_FRAGMENT)
                }
            }

        }

    }


    companion object {
        const val TAG_BOTTOM_SHEET_FRAGMENT = "AmountBottomSheetDialogFragment"
    }

}
