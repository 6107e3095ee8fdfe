/*
 * Draws one tag-cloud row: its label, icon and radio button. The colours and the checked state
 * depend on whether the tag's identifier matches the selected one passed in. bind must run before
 * clicks do anything, because it stores the tag that onClick forwards and sets this holder as the
 * click listener of both the row and the radio button. The icon comes from the tag's image URL
 * when an image object exists. Otherwise it comes from a bundled drawable found by the tag's icon
 * key. Either way, the icon is tinted with the active or default colour.
 */
package app.nl.galralix.features.searchbar.nearby.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import app.nl.galralix.R
import app.nl.galralix.base.viewholder.SDCustomViewHolder
import app.nl.galralix.extension.visible
import app.nl.galralix.features.nearby.NearbyTagCloud
import app.nl.galralix.features.searchbar.nearby.TagCloudItemOnClickListener
import app.nl.galralix.utils.imageLoader.ImageLoader

class TagCloudItemViewHolder(
    var context: Context,
    var itemView: View,
    var callback: TagCloudItemOnClickListener
) : SDCustomViewHolder(itemView), View.OnClickListener {
    var currentTagCloud: NearbyTagCloud? = null
    var titleTextView: TextView? = null
    var iconImageView: ImageView? = null
    var radioButton: RadioButton? = null

    init {
        titleTextView = itemView.findViewById<TextView>(R.id.tv_tag_cloud_title)
        iconImageView = itemView.findViewById<ImageView>(R.id.iv_tag_cloud_icon)
        radioButton = itemView.findViewById<RadioButton>(R.id.rb_tag_cloud)
    }

    fun bind(selectedIdentifier: String?, tagCloud: NearbyTagCloud) {
        currentTagCloud = tagCloud
        // The icon hex colour, or white, is only kept for a selected row; unselected rows switch
        // to black_light further down.
        var textColor = Color.parseColor(tagCloud.colors.default?.icon?.hex ?: "#ffffff")
        var defaultColor = context.getResources().getColor(R.color.black_light)
        // Two null identifiers compare equal, so when nothing is selected, a tag with no
        // identifier shows as selected.
        val isSelected = selectedIdentifier == tagCloud.identifier
        var isIconLoaded = false
        // The selection picks both the tint and the URL: active colour and image.active when
        // selected, default ones otherwise.
        tagCloud.icon.image?.let { image ->
            val iconUrl = if (isSelected) {
                tagCloud.colors.active?.let {
                    iconImageView?.setColorFilter(Color.parseColor(it.icon.hex))
                }
                image.active
            } else {
                tagCloud.colors.default?.let {
                    iconImageView?.setColorFilter(Color.parseColor(it.icon.hex))
                }
                image.default
            }

            iconImageView?.run {
                // An empty URL for the chosen state shows ic_deal_all as the background instead of
                // loading anything.
                if (iconUrl.isEmpty()) {
                    setBackgroundResource(R.drawable.ic_deal_all)
                } else {
                    ImageLoader.loadImage(iconUrl, this, null, false, false, R.drawable.ic_deal_all, false)
                }
                visible()
                // This is set whenever an image object exists, even with an empty URL, so the
                // key-based fallback is then skipped.
                isIconLoaded = true
            }
        }

        // Fall back to the bundled icon for the tag's key
        if (!isIconLoaded) {
            tagCloud.icon.key?.let { identifier ->
                val iconId = tagCloud.getTagCloudIcon(context, identifier)
                iconImageView?.apply {
                    // A result of 0 means no bundled drawable was found, and no image is set.
                    if (iconId != 0) {
                        setImageDrawable(context.getResources().getDrawable(iconId))
                    }
                    if (isSelected) {
                        tagCloud.colors.active?.let {
                            setColorFilter(Color.parseColor(it.icon.hex))
                        }
                    } else {
                        tagCloud.colors.default?.let {
                            setColorFilter(Color.parseColor(it.icon.hex))
                        }
                    }

                    visible()
                }
            }
        }

        if (!isSelected) textColor = defaultColor
        itemView.setOnClickListener(this)
        radioButton?.apply {
            setChecked(isSelected)
            // The radio button shares the row's listener, so a tap on either reports the same tag.
            setOnClickListener(this@TagCloudItemViewHolder)
        }
        titleTextView?.apply {
            text = tagCloud.label
            setTextColor(textColor)
        }
    }

    /**
     * Clicks before the first bind are ignored, since no tag is stored yet.
     */
    override fun onClick(v: View?) {
        currentTagCloud?.let {
            callback.onClick(v, it)
        }
    }
}
