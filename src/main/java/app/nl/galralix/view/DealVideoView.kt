/*
 * Frame that shows a titled video player. Each setter writes one value into the inflated layout
 * and returns this, so calls can be chained, as in setTitle(t).setThumbnail(u).setVideo(v).
 */
package app.nl.galralix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.nl.galralix.databinding.ViewDealVideoBinding

class DealVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewDealVideoBinding =
        ViewDealVideoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Returning the same instance is what allows chaining; no call order is enforced.
     */
    fun setTitle(title: String): DealVideoView {
        binding.titleTextView.root.text = title

        return this
    }

    fun setThumbnail(thumbnail: String): DealVideoView {
        binding.videoView.setThumbnail(thumbnail)

        return this
    }

    fun setVideo(videoUrl: String): DealVideoView {
        binding.videoView.videoUrl = videoUrl

        return this
    }
}
