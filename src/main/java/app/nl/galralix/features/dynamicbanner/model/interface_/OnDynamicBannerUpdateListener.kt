/*
 * Callback that receives a dynamic banner data source when it updates.
 */
package app.nl.galralix.features.dynamicbanner.model.interface_

interface OnDynamicBannerUpdateListener {
    fun onUpdate(dataSource: DynamicBannerDataSource)
}
