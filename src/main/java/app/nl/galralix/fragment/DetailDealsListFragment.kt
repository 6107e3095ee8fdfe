/*
 * Shows a list of planning items as a grid of deal cards, with a column count based on screen
 * width on tablets. onCreate reads the city, flags and deals from the arguments that newInstance
 * packs. onCreateView then builds the grid layout manager and gives the adapter a copy of the
 * deals. It also wires item clicks, so a tapped PlanningDeal goes to the listener if one is set
 * and is otherwise posted on the event bus. onConfigurationChanged rebuilds the adapter and layout
 * manager, and onDestroyView detaches click handling and the adapter from the list.
 */
package app.nl.galralix.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.DealSelectedEvent
import app.nl.galralix.features.planning.DealsAdapter
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.ItemClickSupport
import java.io.Serializable

class DetailDealsListFragment : SDBaseFragment() {
    private var mAdapter: DealsAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    private var mCity: CityResource? = null
    /**
     * Source list from the arguments. It is never shown directly: initializeAdapter copies it into
     * mDealsModified each time the adapter is rebuilt.
     */
    private var mDeals: ArrayList<PlanningItem>? = ArrayList()
    /**
     * The list the adapter actually shows. Click positions index into it, so it must stay the same
     * list the adapter was given.
     */
    private var mDealsModified: ArrayList<PlanningItem>? = null
    private var mIsNested = false
    private var mShowBanner = false
    private var mListener: OnDealSelectListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Keys must match the ones written in newInstance.
            mCity = arguments!!.getSerializable("city") as? CityResource
            mIsNested = requireArguments().getBoolean("isNested")
            mShowBanner = requireArguments().getBoolean("showBanner")
            mDeals = requireArguments().getSerializable("deals") as? ArrayList<PlanningItem>
        }
    }

    interface OnDealSelectListener : Serializable {
        fun onDealSelected(dealUrl: String?, sharedView: View)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_detailsview_deallist, container, false) as ViewGroup
        mRecyclerView = view.findViewById(R.id.rv)
        val appCompatActivity = activity as AppCompatActivity
        val toolbar = appCompatActivity.findViewById<View>(R.id.toolbar) as? Toolbar
        if (toolbar != null) {
            appCompatActivity.setSupportActionBar(toolbar)
            appCompatActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // Computed once here, and the span lookup below captures this value.
        val columns = calculateColumns()
        if (Application.isTablet() && mRecyclerView != null) {
            mRecyclerView!!.addItemDecoration(MarginDecoration())
        }
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(appCompatActivity, columns)
        gridLayoutManager.isAutoMeasureEnabled = true
        if (Application.isTablet()) {
            // On tablets every item spans all columns, so each row holds a single item. For
            // example, with 3 columns each item has span 3.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return columns
                }
            }
        }
        if (mRecyclerView != null) {
            mRecyclerView!!.layoutManager = gridLayoutManager
            mRecyclerView!!.setHasFixedSize(true)
            mRecyclerView!!.setItemViewCacheSize(20)
            mRecyclerView!!.isDrawingCacheEnabled = true
            mRecyclerView!!.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            mRecyclerView!!.isNestedScrollingEnabled = false
        }
        // Runs after the layout manager is set, so the adapter attaches to a configured list.
        initializeAdapter()
        if (mRecyclerView != null) {
            // The click position indexes mDealsModified, and items that are not a PlanningDeal are
            // ignored.
            ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener { _, position, v ->
                val item = mDealsModified!![position]
                if (item is PlanningDeal) {
                    if (mListener != null) {
                        mListener!!.onDealSelected(item.unique, v)
                    } else {
                        BusProvider.getInstance().post(DealSelectedEvent(item.unique))
                    }
                }
            }
        }
        return view
    }

    /**
     * Removes click support and the adapter so the list no longer holds references once the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mRecyclerView != null) {
            ItemClickSupport.removeFrom(mRecyclerView)
            mRecyclerView!!.adapter = null
        }
        mRecyclerView = null
    }

    /**
     * Returns 1 unless on a tablet and not nested. There it divides the screen width by a 340 dp
     * card. At density 2 a card is 680 px, so a 1600 px screen gives 2.35, truncated to 2, and a
     * 1000 px screen gives 1, which is raised to 2.
     */
    private fun calculateColumns(): Int {
        var columns = 1
        if (Application.isTablet() && !mIsNested) {
            val cardWidth = 340 * resources.displayMetrics.density
            val screenWidth = requireActivity().windowManager.defaultDisplay.width
            columns = (screenWidth / cardWidth).toInt()
            // Tablets always get at least two columns.
            if (columns < 2 && !mIsNested) columns = 2
        }
        return columns
    }

    /**
     * Recomputes the columns for the new width and rebuilds the adapter from a fresh copy in
     * either orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val columns = calculateColumns()
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(activity, columns)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            initializeAdapter()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            initializeAdapter()
        }
        if (mRecyclerView != null) {
            mRecyclerView!!.layoutManager = gridLayoutManager
        }
    }

    private fun initializeAdapter() {
        // clone makes a shallow copy, so the adapter gets its own list while the items are shared
        // with mDeals.
        mDealsModified = mDeals!!.clone() as ArrayList<PlanningItem>
        if (activity != null) {
            // Needs an attached activity; without one the existing adapter stays in place.
            mAdapter = DealsAdapter(activity, true)
            mAdapter!!.setData(mDealsModified)
            if (mRecyclerView != null) {
                mRecyclerView!!.adapter = mAdapter
            }
        }
    }

    companion object {
        /**
         * Deals and city are stored as Serializable under the keys onCreate reads back.
         */
        fun newInstance(city: CityResource, deals: ArrayList<PlanningItem>, isNested: Boolean, showBanner: Boolean): DetailDealsListFragment {
            val args = Bundle()
            val fragment = DetailDealsListFragment()
            args.putSerializable("city", city)
            args.putSerializable("deals", deals)
            args.putBoolean("isNested", isNested)
            args.putBoolean("showBanner", showBanner)
            fragment.arguments = args
            return fragment
        }
    }
}
