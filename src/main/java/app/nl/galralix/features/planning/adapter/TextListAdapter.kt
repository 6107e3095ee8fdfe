/*
 * Shows a list of strings as tappable rows, inflating one text row layout per holder; tapping a
 * row passes its position in the items list to the given callback.
 */
package app.nl.galralix.features.planning.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R

class TextListAdapter(
  private val items: List<String>,
  private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<TextListAdapter.BottomSheetViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.text_list_item, parent, false)
    return BottomSheetViewHolder(view)
  }

  override fun onBindViewHolder(holder: BottomSheetViewHolder, position: Int) {
    holder.bind(position, items[position], clickListener)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  class BottomSheetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.textView)

    fun bind(id: Int, text: String, clickListener: (Int) -> Unit) {
      textView.text = text
      // The position from bind time is captured, so a recycled holder reports the position it was
      // last bound to.
      textView.setOnClickListener { clickListener(id) }
    }
  }
}
