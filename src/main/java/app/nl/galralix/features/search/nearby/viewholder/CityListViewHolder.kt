/*
 * A view holder for a city list row that implements View.OnClickListener and has no binding logic
 * of its own.
 */
package app.nl.galralix.features.search.nearby.viewholder

import android.view.View
import app.nl.galralix.base.viewholder.SDCustomViewHolder

class CityListViewHolder(itemView: View) : SDCustomViewHolder(itemView), View.OnClickListener {
    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }
}
