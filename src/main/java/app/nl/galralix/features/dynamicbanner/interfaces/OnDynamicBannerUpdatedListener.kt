/*
 * Callback that delivers a new banner state through onUpdate.
 */
package app.nl.galralix.features.dynamicbanner.interfaces

import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerPresentable

interface OnDynamicBannerUpdatedListener {

    fun onUpdate(banner: DynamicBannerPresentable)

}
