/*
 * An item holder that adds no behaviour to RecyclerView.ViewHolder.
 */
package nl.galralix.sdcalendar.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
