/*
 * Shows a list of places as item_city rows with each place's name, adding a trailing arrow icon
 * unless the adapter was created with fromSearchBar set. setPlaces replaces the list reference and
 * tells the attached view to refresh, and the one-argument constructor sets fromSearchBar to
 * false.
 */
package app.nl.galralix.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.nl.galralix.R
import app.nl.galralix.models.resources.PlacesResponse

class PlacesAdapter constructor(
    var context: Context,
    var fromSearchBar: Boolean
) : BaseAdapter() {
    private var places: ArrayList<PlacesResponse.Place> = ArrayList()
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    constructor(context: Context) : this(context, false)

    fun setPlaces(places: ArrayList<PlacesResponse.Place>) {
        this.places = places
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = inflater.inflate(R.layout.item_city, parent, false)
        val city = getItem(position)
        with(view.findViewById<TextView>(R.id.tv_city_title)) {
            text = city.name
            // The arguments are the left, top, right and bottom drawables, and 0 leaves a slot
            // empty, so only the right slot can show the arrow.
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (fromSearchBar) 0 else R.drawable.ic_arrow_right_24dp,
                0
            )
        }
        return view
    }

    override fun getItem(position: Int): PlacesResponse.Place = places[position]
    /**
     * Every item reports id 0.
     */
    override fun getItemId(position: Int): Long = 0
    override fun getCount(): Int = places.size
}
