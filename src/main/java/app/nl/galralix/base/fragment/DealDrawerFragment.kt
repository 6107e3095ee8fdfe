/*
 * On a configuration change, replaces the deal list's layout manager with a fresh grid from
 * getGridLayoutManager and carries the scroll state across.
 */
package app.nl.galralix.base.fragment

import android.content.res.Configuration
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R

abstract class DealDrawerFragment : SDBaseFragment() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        with (view!!.findViewById<RecyclerView>(R.id.drawer_deal_list)) {
            // Saved before the swap, since the new manager starts without the old manager's scroll
            // state.
            val currentState: Parcelable? = layoutManager?.onSaveInstanceState()
            layoutManager = getGridLayoutManager()
            layoutManager?.onRestoreInstanceState(currentState)
        }
    }

    abstract fun getGridLayoutManager(): GridLayoutManager
}
