/*
 * Shows an image banner as Compose content inside a RecyclerView item. Any URL the banner reports
 * is handed to in-app deep-link navigation. Each bind call replaces the ComposeView's whole
 * content with one built for the given presentable. The banner's URL callback routes through
 * handleUrl, which uses the item view's context.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.utils.Navigate
import nl.galralix.sdelements.component.banner.imagebanner.model.ImageBannerPresentable
import nl.galralix.sdelements.component.banner.imagebanner.ui.ImageBannerView

class InspirationImageBannerViewHolder(val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {
    init {
        composeView.setViewCompositionStrategy(
            // Dispose the Composition when the RecyclerView ViewHolder
            // is detached from its Window
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
    }

    fun bind(imageBannerPresentable: ImageBannerPresentable) {
        composeView.setContent {
            MaterialTheme {
                with(remember { imageBannerPresentable }) {
                    // The trailing lambda receives each URL the banner reports and passes it on
                    // unchanged to handleUrl.
                    ImageBannerView(this
                    ) { url ->
                        handleUrl(url)
                    }
                }
            }
        }
    }

    /**
     * The item view's context must be an AppCompatActivity; any other context makes the cast throw
     * ClassCastException before navigation starts.
     */
    private fun handleUrl(url: String) {
        Navigate.handleInternalDeepLink(
            url,
            itemView.context as AppCompatActivity
        )
    }
}
