/*
 * Wraps an ExoPlayer in a frame that first shows a thumbnail and a play button. Tapping either one
 * swaps the thumbnail for the player view and starts playing videoUrl. The player is built once in
 * init and attached to playerView. So videoUrl has to be set before playVideo runs, and destroy
 * frees the player when the host is done with it.
 */
package app.nl.galralix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.nl.galralix.R
import app.nl.galralix.databinding.ViewVideoBinding
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.utils.imageLoader.ImageLoader
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView

class SDVideoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  private val binding: ViewVideoBinding
  
  var videoUrl: String? = null
  var controllerVisibilityListener: ((visibility: Int) -> Unit)? = null
  
  private var exoPlayer: ExoPlayer? = null

  init {
    val layoutInflater = LayoutInflater.from(context)
    binding = ViewVideoBinding.inflate(layoutInflater, this, true)

    // In the layout editor no player is built and no click handlers are attached, so exoPlayer
    // stays null and every ?. call on it below does nothing.
    if (!isInEditMode) {
      binding.previewImageView.setOnClickListener { playVideo() }
      binding.playImageView.setOnClickListener { playVideo() }
      exoPlayer = ExoPlayer.Builder(context).build()
      binding.playerView.player = exoPlayer
    }
  }

  fun setThumbnail(thumbnailUrl: String) {
    ImageLoader.loadImage(
      thumbnailUrl,
      binding.previewImageView,
      R.drawable.video,
      true,
      false
    )
  }

  fun playVideo() {
    binding.playerView.visible()
    binding.previewImageView.invisible()

    // With a null videoUrl the player view is still shown and the preview hidden, but nothing is
    // loaded or played.
    videoUrl?.let {
      val mediaItem = MediaItem.fromUri(it)
      exoPlayer?.setMediaItem(mediaItem)
      exoPlayer?.prepare()
      exoPlayer?.play()
      // The controller hides 2000 ms after it appears. Each of its visibility changes goes to
      // whatever controllerVisibilityListener holds at that moment, so the listener can be set or
      // swapped after playback starts.
      binding.playerView.setControllerShowTimeoutMs(2000)
      binding.playerView.setControllerVisibilityListener(
        StyledPlayerView.ControllerVisibilityListener { visibility ->
          controllerVisibilityListener?.invoke(visibility)
        }
      )
    }
  }
  
  /**
   * Frees the player that was built in init.
   */
  fun destroy() {
    exoPlayer?.release()
  }
}
