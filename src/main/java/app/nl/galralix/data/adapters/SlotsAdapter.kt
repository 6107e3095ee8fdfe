/*
 * Shows availability slots as a list of time buttons and reports the slot the user taps. Each row
 * uses the item_time_button_map layout inside the time view holder from TimesAdapter. Each bind
 * sets the slot's label and colour, and attaches a click listener that passes the bound slot to
 * didSelectSlot.
 */
package app.nl.galralix.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter
import app.nl.galralix.models.resources.availability.Slot

class SlotsAdapter(private val slots: ArrayList<Slot>,
                   private val context: Context,
                   private val didSelectSlot: (Slot) -> Unit
) : SDCustomRecyclerViewAdapter<TimesAdapter.TimeButtonViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimesAdapter.TimeButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_time_button_map, parent, false)
        // Holders are created without the last-minute or map margins. The text colour is applied on
        // each bind instead.
        return TimesAdapter.TimeButtonViewHolder(view, parent.context, false, false)
    }

    override fun onBindViewHolder(holder: TimesAdapter.TimeButtonViewHolder, position: Int) {
        val index = slots[position]

        // When the holder has no timeButton, the row shows no label but still gets its click
        // listener below.
        if (holder.timeButton != null)
        {
            holder.timeButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.timeButton.text = index.label
        }
        holder.itemView.setOnClickListener {
            didSelectSlot(index)
        }
    }

    override fun getItemCount(): Int = slots.size
}
