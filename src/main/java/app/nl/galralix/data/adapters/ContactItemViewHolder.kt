/*
 * Binds one contact menu row from a ContactItem, filling the title, subtitle, icon and disclosure
 * indicator views, which are looked up once at construction. The subtitle, icon and indicator are
 * hidden when their label is empty or their resource id is 0. A missing or empty hex color makes
 * the subtitle fall back to its original colors and clears any tint on the images. Because rows
 * are recycled, each branch resets what an earlier binding may have changed.
 */
package app.nl.galralix.data.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.models.Icon
import app.nl.galralix.models.resources.customerservice.ContactItem

class ContactItemViewHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(
    itemView
) {
    private val titleTextView: TextView = itemView.findViewById(R.id.txt_title)
    private val subtitleTextView: TextView = itemView.findViewById(R.id.txt_subtitle)
    /**
     * Captured before any binding, so a recycled row can restore these colors when a later item
     * gives no subtitle color.
     */
    private val defaultSubtitleTextColors = subtitleTextView.textColors
    private val iconImageView: ImageView = itemView.findViewById(R.id.iv_menu_item_icon)
    private val disclosureImageView: ImageView = itemView.findViewById(R.id.img_disclosure)

    @SuppressLint("ResourceType")
    fun setContactItem(contactItem: ContactItem) {
        val title = contactItem.title

        // With no title label, the title view keeps the text, alignment, font and color from its
        // previous binding.
        if (title != null && title.label.isNotEmpty()) {
            titleTextView.text = title.label
            titleTextView.textAlignment = title.textAlignment

            // A font is applied only when one is returned; otherwise the current typeface stays.
            if (title.getFont(context) != null) {
                titleTextView.typeface = title.getFont(context)
            }

            if (title.color != null && title.color.hex.isNotEmpty()) {
                // Color.parseColor throws IllegalArgumentException for a hex string it cannot
                // parse.
                titleTextView.setTextColor(Color.parseColor(title.color.hex))
            }
        }

        val subtitle = contactItem.subtitle

        if (subtitle != null && subtitle.label.isNotEmpty()) {
            subtitleTextView.visible()
            subtitleTextView.text = subtitle.label

            if (subtitle.color != null && subtitle.color.hex.isNotEmpty()) {
                subtitleTextView.setTextColor(Color.parseColor(subtitle.color.hex))
            } else {
                subtitleTextView.setTextColor(defaultSubtitleTextColors)
            }
        } else {
            subtitleTextView.gone()
        }

        val icon = contactItem.icon

        if (icon != null) {
            // A resource id of 0 counts as no icon and hides the view, the same as a null icon.
            if (icon.resource != 0) {
                iconImageView.visible()
                iconImageView.setImageDrawable(ContextCompat.getDrawable(context, icon.resource))

                if (icon.color != null && icon.color.hex.isNotEmpty()) {
                    iconImageView.setColorFilter(Color.parseColor(icon.color.hex))
                } else {
                    // Clearing the filter keeps a tint from a previously bound item from remaining
                    // on a recycled row.
                    iconImageView.colorFilter = null
                }
            } else {
                iconImageView.gone()
            }
        } else {
            iconImageView.gone()
        }

        val indicator = contactItem.indicator

        if (indicator != null) {
            if (indicator.resource != 0) {
                disclosureImageView.visible()
                disclosureImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        indicator.resource
                    )
                )

                // The indicator tint follows the same rule as the icon: it is applied from a
                // non-empty hex, otherwise cleared.
                if (indicator.color != null && indicator.color.hex.isNotEmpty()) {
                    disclosureImageView.setColorFilter(Color.parseColor(indicator.color.hex))
                } else {
                    disclosureImageView.colorFilter = null
                }
            } else {
                disclosureImageView.gone()
            }
        } else {
            disclosureImageView.gone()
        }
    }
}
