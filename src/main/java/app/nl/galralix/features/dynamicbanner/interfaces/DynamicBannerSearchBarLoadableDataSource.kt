/*
 * Combines deeplink search, translation and banner presentation into one data source. load
 * receives the activity and a listener that gets updated banners. showBottomSheet takes the input
 * to show, which may be null.
 */
package app.nl.galralix.features.dynamicbanner.interfaces

import androidx.fragment.app.FragmentActivity

import app.nl.galralix.interfaces.LocaleHelper

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerPresentable

interface DynamicBannerSearchBarLoadableDataSource: DynamicBannerSearchBarLoadable, LocaleHelper,
    DynamicBannerPresentable {

    fun load(fragmentActivity: FragmentActivity, onDataUpdatedListener: OnDynamicBannerUpdatedListener)

    fun showBottomSheet(input: DynamicBannerInputPresentable?)

}
