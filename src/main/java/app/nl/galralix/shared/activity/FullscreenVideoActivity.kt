/*
 * Plays a single video full screen from a URL passed in the launching intent. The close button
 * follows the player controls' visibility and finishes the activity, and the player is released in
 * onDestroy.
 */
package app.nl.galralix.shared.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.nl.galralix.databinding.ActivityFullscreenVideoBinding

class FullscreenVideoActivity: AppCompatActivity() {

    private lateinit var binding: ActivityFullscreenVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullscreenVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives null here, and that null is set as the video URL unchanged.
        intent.getStringExtra(EXTRA_VIDEO_URL).apply {
            binding.videoView.videoUrl = this
        }

        // The listener's value is assigned straight to the close button's visibility, so the
        // button shows and hides with the player controls.
        binding.videoView.controllerVisibilityListener = {
            binding.closeImageView.visibility = it
        }

        binding.videoView.playVideo()

        binding.closeImageView.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Binding is always initialised here because onCreate assigns it before anything else.
        binding.videoView.destroy()
    }

    companion object {
        const val EXTRA_VIDEO_URL = "FullscreenVideoActivity.INTENT_VIDEO_URL"
    }
}
