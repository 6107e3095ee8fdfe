/*
 * Binds one TagCloud row. The icon is tinted with the tag's own color, while the label gets that
 * color and the radio button is checked only when the row's tag name equals the selected tag.
 * Clicks on the row and on the radio button both reach onClick, which passes the bound tag's name
 * to the callback. bind must run first, because onClick does nothing while no tag is bound.
 */
package app.nl.galralix.features.search.nearby.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.nl.galralix.R
import app.nl.galralix.base.viewholder.SDCustomViewHolder
import app.nl.galralix.extension.visible
import app.nl.galralix.features.search.nearby.OnRadioButtonClickListener
import app.nl.galralix.models.resources.planning.tag.TagCloud

class TagCloudItemViewHolder(
    var context: Context,
    var itemView: View,
    var callback: OnRadioButtonClickListener
) : SDCustomViewHolder(itemView), View.OnClickListener {

    var titleTextView: TextView?
    var iconImageView: ImageView?
    var radioButton: RadioButton?

    var currentTagCloud: TagCloud? = null

    init {
        titleTextView = this.itemView.findViewById(R.id.tv_tag_cloud_title)
        iconImageView = this.itemView.findViewById(R.id.iv_tag_cloud_icon)
        radioButton = this.itemView.findViewById(R.id.rb_tag_cloud)

    }

    fun bind(selectedTag: String, tagCloud: TagCloud) {
        currentTagCloud = tagCloud

        tagCloud?.also { tCloud ->
            var resourceColor = Color.parseColor(tCloud.color) as Int
            val icon = ContextCompat.getDrawable(context, tCloud.getTagCloudIcon(context))?.mutate()
            val defaultColor = context.resources.getColor(R.color.black_light)
            // Selection is decided by name alone, so any rows whose tags share a name all show as
            // selected.
            val isSelected = selectedTag == tCloud.name

            //Set Icon
            iconImageView?.apply {
                setImageDrawable(icon)
                setColorFilter(resourceColor)
                visible()
            }

            // The icon is already tinted at this point, so only the title falls back to the
            // default color. The icon keeps the tag's color whether or not the row is selected.
            if (!isSelected) {
                resourceColor = defaultColor
            }

            //Set click listeners
            itemView?.setOnClickListener(this)
            radioButton?.apply {
                isChecked = isSelected
                setOnClickListener(this@TagCloudItemViewHolder)
            }

            titleTextView?.apply {
                text = tCloud.label
                setTextColor(resourceColor)
            }
        }
    }

    override fun onClick(v: View?) {
        // Uses the tag stored by the last bind, so a recycled holder reports the tag it currently
        // shows.
        currentTagCloud?.also { nonNullItem ->
            callback.onClick(v, nonNullItem.name)
        }
    }
}
