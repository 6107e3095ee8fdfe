/*
 * Shows a text-with-video item by setting Compose content on the holder's ComposeView and wiring
 * the two callbacks of TextWithVideoView. A video URL opens FullscreenVideoActivity with the URL
 * passed as an intent extra. A link URL goes to the app's internal deep-link handling. The
 * composition strategy is set once at construction, and each bind sets new content.
 */
package app.nl.galralix.features.inspiration.viewholder

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.nl.galralix.shared.activity.FullscreenVideoActivity
import app.nl.galralix.utils.Navigate
import nl.galralix.sdelements.component.textwithvideo.TextWithVideoView
import nl.galralix.sdelements.component.textwithvideo.model.TextWithVideoPresentable

class InspirationTextWithVideoViewHolder(override val composeView: ComposeView) :
    ComposeViewHolder(composeView) {

    init {
        // The composition lives until the view tree's lifecycle owner is destroyed, not just until
        // the next detach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    fun bind(textWithVideo: TextWithVideoPresentable) {
        val composeView = composeView
        composeView.setContent {
            MaterialTheme {
                val textWithVideoPresentable = remember {
                    textWithVideo
                }
                // The first callback takes a video URL and the second takes a link URL.
                TextWithVideoView(
                    textWithVideoPresentable,
                    { videoUrl ->
                        val intent = Intent(
                            composeView.context,
                            FullscreenVideoActivity::class.java
                        )
                        // The key is a literal string, so FullscreenVideoActivity must read
                        // exactly this key to get the URL.
                        intent.putExtra("FullscreenVideoActivity.INTENT_VIDEO_URL", videoUrl)
                        // The activity is started from the view's context with no extra intent
                        // flags, so this relies on that context being an Activity.
                        composeView.context.startActivity(intent)
                    },
                    { url ->
                        Navigate.handleInternalDeepLink(
                            url,
                            itemView.context as AppCompatActivity
                        )
                    }
                )
            }
        }
    }
}
