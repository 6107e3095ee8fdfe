/*
 * Shows a floating WhatsApp-style button built from a WhatsAppResponse. Inflating the layout in
 * init binds the child views and hides the message cloud. config then applies the picture, message
 * text, colors and the active flag. The message cloud is toggled separately by showMessage and
 * hideMessage. configureVisibility hides the whole view while the keyboard is up.
 */
package app.nl.galralix.features.whatapp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.setBackgoundTintList
import app.nl.galralix.extension.visible
import app.nl.galralix.utils.imageLoader.ImageLoader

class WhatsAppButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var profilePicture: AppCompatImageView? = null
    var whatsAppButtonView: ConstraintLayout? = null
    var messageCloudWrapper: LinearLayout? = null
    var messageCloudTextView: AppCompatTextView? = null
    var closeButton: AppCompatImageView? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val layout = inflate(context, R.layout.element_whatsapp_button_view, this)
        whatsAppButtonView =
            layout.findViewById(R.id.whatsapp_button_view)
        messageCloudWrapper = layout.findViewById(R.id.wrapper_message_cloud)
        profilePicture = layout.findViewById(R.id.btn_profile_picture)
        messageCloudTextView = layout.findViewById(R.id.tv_message_cloud_label)
        closeButton = layout.findViewById(R.id.btn_close_message_cloud)
        // The message cloud starts hidden, and only showMessage reveals it; config never does.
        messageCloudWrapper?.gone()
    }

    fun config(config: WhatsAppResponse) = apply {
        setBackground(config.pictureUrl)
        setMessage(config.message)
        setMessageColor(config.messageColor.hex)
        setCloudColor(config.chatCloudColor.hex)
        // active controls only the inner button layout, while configureVisibility handles the
        // frame's own visibility.
        whatsAppButtonView?.isVisible = config.active
    }

    private fun setBackground(path: String) = apply {
        profilePicture?.let {
            ImageLoader.loadImage(
                path,
                it,
                R.drawable.circle_placeholder,
                false,
                true
            )
        }
    }

    private fun setMessage(content: String?) = apply {
        content?.let {
            messageCloudTextView?.text = it
        } ?: hideMessage()
    }

    private fun setCloudColor(color: String) = apply {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // other text; only an empty string is skipped.
        if (color.isNotEmpty()) messageCloudTextView.setBackgoundTintList(android.graphics.Color.parseColor(color))
    }

    private fun setMessageColor(color: String) = apply {
        if (color.isNotEmpty()) messageCloudTextView?.setTextColor(android.graphics.Color.parseColor(color))
    }

    fun hideMessage() {
        messageCloudWrapper?.gone()
    }

    fun showMessage() {
        messageCloudWrapper?.visible()
    }

    /**
     * One listener serves both the picture and the close button, and the frame itself gets none,
     * so callers tell the clicks apart by the view passed in.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        profilePicture?.setOnClickListener(l)
        closeButton?.setOnClickListener(l)
    }

    fun configureVisibility(keyboardVisible: Boolean, config: WhatsAppResponse?) {
        // An inactive button is never shown
        if (config?.active != false) {
            // When config is null or active, the view is GONE while the keyboard is up and VISIBLE
            // otherwise; when active is false, the current visibility is left unchanged.
            visibility   = if (keyboardVisible) View.GONE else View.VISIBLE
        }
    }
}
