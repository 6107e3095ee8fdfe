/*
 * Binds one tag cloud category into a view with an icon, a title and a badge. bind resets the
 * icon, picks its source by iconType, then applies the label, colours, typeface and badge. The
 * isActive flag drives the selected state, the background tint, the icon colour filter, the font
 * weight and which remote image variant is loaded. getIconByUrl reads the category stored by bind
 * rather than taking it as a parameter, so bind must store it before choosing the icon. setBadge
 * shows or hides the badge view and tints it from a hex string.
 */
package app.nl.galralix.features.categoryslider

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.nl.galralix.R
import app.nl.galralix.extension.getEmoji
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.features.planning.viewholders.SDViewHolder
import app.nl.galralix.models.resources.planning.badge.Badge
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory

import com.amulyakhare.textdrawable.TextDrawable
import com.squareup.picasso.Picasso

class CategoryButtonViewHolder(
    val context: Context,
    itemView: View
) : SDViewHolder(itemView) {

    val icon: ImageView = itemView.findViewById(R.id.icon)

    private val title      = itemView.findViewById<TextView>(R.id.title)
    private val btn        = itemView.findViewById<ConstraintLayout>(R.id.category_button_container)
    private val badge      = itemView.findViewById<TextView>(R.id.tv_tab_badge)

    /**
     * Last category passed to bind, and the one getIconByUrl reads; it is null until the first
     * bind.
     */
    private var tagCloudCategory: TagCloudCategory? = null

    fun bind(
        tagCloudCategory: TagCloudCategory,
        favoriteBadge: Badge?,
        isActive: Boolean
    ) {
        btn.isSelected = isActive

        // This must happen before the icon switch, because getIconByUrl reads this field rather
        // than a parameter.
        this.tagCloudCategory = tagCloudCategory

        // Reset styling.
        icon.setImageDrawable(null)
        // Clearing the image and filter matters because holders are reused: a tint or image from
        // an earlier bind would otherwise linger, for example on an emoji icon, which sets no
        // filter.
        icon.colorFilter = null
        icon.visible()

        // Setup icon: 0 = local asset, 1 = remote image, 2 = unicode emoji.
        when (tagCloudCategory.iconType()) {
            0      -> {
                val iconId = tagCloudCategory.getIconIdentifier(context)
                // A zero id means no local drawable matched, so the remote image path is used
                // instead.
                if (iconId != 0) {
                    (ContextCompat.getDrawable(context, iconId)
                        ?.mutate()
                        ?.let {
                            // If the drawable can't be loaded nothing is shown; otherwise it is
                            // tinted with the same colour as the label for this state.
                            icon.setImageDrawable(it)
                            icon.setColorFilter(tagCloudCategory.getTextColor(isActive))
                            icon.visible()
                        })
                }
                else {
                    getIconByUrl(isActive)
                }
            }
            1        -> getIconByUrl(isActive)
            2    ->  {
                // The emoji is drawn as text on a transparent 24 by 24 rect, and a missing unicode
                // value draws an empty string.
                val drawable = TextDrawable.builder()
                    .beginConfig()
                    .width(24)
                    .height(24)
                    .endConfig()
                    .buildRect(tagCloudCategory.icon.unicode?.getEmoji() ?: "", Color.TRANSPARENT)

                icon.setImageDrawable(drawable)
            }
        }

        // Setup labels.
        title.text = tagCloudCategory.label

        // The border colour for this state becomes the button's background tint below.
        val backgroundColor = tagCloudCategory.getBorderColor(isActive)
        val textColor       = tagCloudCategory.getTextColor(isActive)

        val defaultFont  = ResourcesCompat.getFont(context, R.font.roboto_regular)
        val typeface     = if (isActive) ResourcesCompat.getFont(context, R.font.roboto_medium) else defaultFont

        // Apply the new colors and typeface.
        btn.backgroundTintList = ColorStateList.valueOf(backgroundColor)

        title.apply {
            setTextColor(textColor)
            setTypeface(typeface)
        }

        // Favourite categories always show the badge, using the adapter-wide favoriteBadge;
        // without one it shows an empty label tinted #ffffff.
        if (tagCloudCategory.isFavoriteType) {
            val text = favoriteBadge?.label ?: ""
            val color = favoriteBadge?.color ?: "#ffffff"
            setBadge(true, text, color)
        }
        // Setup badge.
        else {
            // Hide the badge first so a reused holder drops an earlier one; it is shown again only
            // when this category carries its own badge.
            badge.gone()
            tagCloudCategory.badge?.apply {
                setBadge(true, label, colorResponse.hex)
            }
        }
    }

    /**
     * Loads the icon with Picasso: the active or default URL when the category has an image,
     * otherwise its local resource id, falling back to ic_slider_popular when the id is zero or
     * loading fails.
     */
    private fun getIconByUrl(selected: Boolean) {
        // We use the tagCloudCategory we set above but it might be null so we bail if it is.
        tagCloudCategory?.apply {
            val imageUrl  = this.icon.image

            if (imageUrl != null) {
                val url = if(selected) imageUrl.active else imageUrl.default

                Picasso.get().load(url)
                    .error(R.drawable.ic_slider_popular)
                    .into(this@CategoryButtonViewHolder.icon)
            } else {
                run {
                    val resId = getIconIdentifier(context)
                    Picasso.get().load(if (resId != 0) resId else R.drawable.ic_slider_popular)
                        .error(R.drawable.ic_slider_popular)
                        .into(this@CategoryButtonViewHolder.icon)
                }
            }
        }
    }

    fun setBadge(
        showBadge: Boolean,
        label: String,
        badgeColor: String
    ) {
        when(showBadge) {
            true -> {
                badge.visible()
                badge.text = label

                // An empty colour leaves the current tint in place; any other value goes to
                // Color.parseColor, which throws on a string it can't parse.
                if (badgeColor != "") {
                    val newColor = ColorStateList.valueOf(Color.parseColor(badgeColor))
                    badge.backgroundTintList = newColor
                }
            }
            false -> {
                badge.gone()
            }
        }
    }
}
