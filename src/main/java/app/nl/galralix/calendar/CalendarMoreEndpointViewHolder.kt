package app.nl.galralix.calendar

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R

import nl.galralix.sdcalendar.interfaces.EndpointViewHolderBinder
import nl.galralix.sdcalendar.models.SDCalendarEndpoint

class CalendarMoreEndpointViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), EndpointViewHolderBinder {

    var textView: Button = itemView.findViewById(R.id.load_more_button)
    override var didTap: () -> Unit = {}

    override fun bind(endpoint: SDCalendarEndpoint, flow: String) {
        textView.text = endpoint.label
        // The listener reads didTap at click time, so a callback assigned after bind still fires.
        // Until one is assigned, a tap does nothing.
        textView.setOnClickListener {
            didTap()
        }
    }
}
