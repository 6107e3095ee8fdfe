/*
 * Shows a group of inspiration banners in a list row and opens a banner's link as an internal deep
 * link when it is tapped. The composition lives until the view tree lifecycle is destroyed, and
 * each bind replaces the content.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.nl.galralix.features.inspiration.models.banner.InspirationBannerGroup
import app.nl.galralix.utils.Navigate
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerGroupPresentable
import nl.galralix.sdelements.component.banner.inspiration.model.InspirationBannerPresentable
import nl.galralix.sdelements.component.banner.inspiration.ui.InspirationBannerView

class InspirationBannerBlockViewHolder(
    override val composeView: ComposeView
) : ComposeViewHolder(composeView) {

    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    fun bind(group: InspirationBannerGroup) {
        composeView.setContent {
            MaterialTheme {
                // The group must also implement InspirationBannerGroupPresentable or the cast
                // throws ClassCastException. Only the interface is checked at runtime, not the
                // banner type argument.
                val presentableBanners = remember(group) {
                    group as InspirationBannerGroupPresentable<InspirationBannerPresentable>
                }
                InspirationBannerView(
                    bannerGroup = presentableBanners,
                    onClick = { banner ->
                        banner.action?.link?.let { link ->
                            Navigate.handleInternalDeepLink(link, itemView.context as AppCompatActivity)
                        }
                    }
                )
            }
        }
    }
}
