/*
 * Binds a section title row: sets the label, then colors it from the title's hex color, or with
 * the default dark gray when no usable color is given.
 */
package app.nl.galralix.data.adapters

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.features.menu.models.MenuTitle

class CustomerServiceContactTitleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val titleTextView = view.findViewById<TextView>(R.id.txt_title)

    fun bind(menuTitle: MenuTitle, context: Context) {
        titleTextView.text = menuTitle.label

        // The early return keeps the default color below from overwriting a valid hex; an
        // unparsable hex makes Color.parseColor throw.
        menuTitle.color?.let {
            if (it.hex.isNotEmpty()) {
                titleTextView.setTextColor(Color.parseColor(it.hex))
                return
            }
        }
        // No color or an empty hex falls back to the default title color
        titleTextView.setTextColor(context.resources.getColor(R.color.textDarkGray))
    }
}
