/*
 * Shows a dynamic banner with a search bar as Compose content inside a RecyclerView item. It wires
 * the banner's data source back into the view. bind asks the data source to load with a listener
 * and then draws the current state right away. Each later update from the listener calls update
 * again, which replaces the ComposeView's content. Banner item clicks and the search button are
 * forwarded to the data source's own callbacks.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.features.dynamicbanner.interfaces.DynamicBannerSearchBarLoadableDataSource
import app.nl.galralix.features.dynamicbanner.interfaces.OnDynamicBannerUpdatedListener
import nl.galralix.sdelements.component.banner.dynamic.ui.DynamicBannerView
import nl.galralix.sdelements.component.banner.dynamic.ui.model.DynamicBannerPresentable

class InspirationDynamicBannerViewHolder(val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {
    init {
        composeView.setViewCompositionStrategy(
            // Dispose the Composition when the RecyclerView ViewHolder
            // is detached from its Window
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
    }

    /**
     * The view's context must be a FragmentActivity, since it is cast directly and passed to load;
     * any other context makes the cast throw ClassCastException.
     */
    fun bind(dataSource: DynamicBannerSearchBarLoadableDataSource) {

        (composeView.context as FragmentActivity).let {
            dataSource.load(it, object : OnDynamicBannerUpdatedListener {
                override fun onUpdate(banner: DynamicBannerPresentable) {
                    // Each updated banner must also be a DynamicBannerSearchBarLoadableDataSource,
                    // or this cast throws before anything is redrawn.
                    update(banner as DynamicBannerSearchBarLoadableDataSource)
                }
            })
        }
        // Runs after load is started, so the item shows the data source's current state without
        // waiting for the listener's first onUpdate.
        update(dataSource)
    }

    fun update(dynamicBannerResource: DynamicBannerSearchBarLoadableDataSource) {
        composeView.setContent {
            MaterialTheme {

                val dynamicBanner = remember { dynamicBannerResource }
                // This call sits in the composable body, not in a click handler, so it runs
                // whenever this content composes, using the currently selected input.
                dynamicBanner.showBottomSheet(dynamicBanner.selectedInput)
                DynamicBannerView(
                    dynamicBannerPresentable = dynamicBanner,
                    itemClicked = { _, input ->
                        dynamicBanner.showBottomSheet(
                            input
                        )
                    },
                    onButtonClicked = { dynamicBanner.onStartSearch?.invoke() }
                )
            }
        }
    }
}
