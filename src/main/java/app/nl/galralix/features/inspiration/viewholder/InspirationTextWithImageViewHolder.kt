/*
 * Shows a text-with-image item by setting Compose content on the holder's ComposeView. Both link
 * callbacks of TextWithImageView go to the app's internal deep-link handling. The composition
 * strategy is set once at construction, and each bind replaces the content.
 */
package app.nl.galralix.features.inspiration.viewholder

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.nl.galralix.utils.Navigate
import nl.galralix.sdelements.component.textwithimage.TextWithImageView
import nl.galralix.sdelements.component.textwithimage.model.TextWithImagePresentable

class InspirationTextWithImageViewHolder(override val composeView: ComposeView) :
    ComposeViewHolder(composeView) {

    init {
        // The composition is kept until the view tree's lifecycle owner is destroyed, instead of
        // being torn down each time the view detaches.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    fun bind(textWithImage: TextWithImagePresentable) {
        composeView.setContent {
            MaterialTheme {
                val textWithImagePresentable = remember {
                    textWithImage
                }
                // Both callbacks pass a URL string to handleUrl, so either interaction is treated
                // as an internal deep link.
                TextWithImageView(
                    textWithImagePresentable,
                    { handleUrl(it) },
                    { handleUrl(it) }
                )
            }
        }
    }

    private fun handleUrl(url: String) {
        // The cast needs the item view's context to be an AppCompatActivity. A wrapped or
        // application context throws ClassCastException here.
        Navigate.handleInternalDeepLink(url, itemView.context as AppCompatActivity)
    }
}
