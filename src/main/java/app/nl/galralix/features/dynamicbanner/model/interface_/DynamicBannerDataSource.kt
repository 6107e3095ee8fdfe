/*
 * Declares what a dynamic banner source offers: loading its data for an activity, running a search
 * or showing a bottom sheet for an input, building a deep-link URL, and exposing the title,
 * subtitle, image, button, action and type values. New data is reported through the listener
 * handed to load.
 */
package app.nl.galralix.features.dynamicbanner.model.interface_

import app.nl.galralix.FragmentActivity
import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerActionPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerButtonPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerImagesPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerInputPresentable
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerTitlePresentable

interface DynamicBannerDataSource {
    /**
     * The listener given here is the one told about updated data.
     */
    fun load(
        activity: FragmentActivity,
        onDataUpdatedListener: OnDynamicBannerUpdateListener
    )
    fun search(link: String)
    fun showBottomSheet(
        input: DynamicBannerInputPresentable
    )
    fun buildDeeplinkURL(link: String, searchBar: BaseSearchBar): String

    fun getTitle(): DynamicBannerTitlePresentable
    fun getSubtitle(): DynamicBannerTitlePresentable
    fun getImage(): DynamicBannerImagesPresentable
    fun getButton(): DynamicBannerButtonPresentable
    fun getAction(): DynamicBannerActionPresentable
    fun getType(): String
}
