/*
 * Shows the gift box categories in a two-column grid and opens the print selection screen when one
 * is tapped. Data comes from the activity through getGiftboxCategory, and each load builds a new
 * adapter. onDataUpdated only sets a flag. The reload then happens on the next onResume, with the
 * loader shown while it runs.
 */
package app.nl.galralix.features.giftbox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.features.giftbox.adapters.GiftboxCategoryGridViewAdapter
import app.nl.galralix.features.giftbox.baseclass.BaseFragment
import app.nl.galralix.features.giftbox.enums.GiftBoxFragment
import app.nl.galralix.features.giftbox.interface_.CategorySelectedListener
import app.nl.galralix.features.giftbox.models.Category
import app.nl.galralix.features.giftbox.models.GiftboxCategory
import app.nl.galralix.services.LoaderService
import app.nl.galralix.utils.constant.Alignment

class GiftBoxCategoryFragment : BaseFragment(), CategorySelectedListener<Category> {

    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var categoryGridViewAdapter: GiftboxCategoryGridViewAdapter
    /**
     * Set by onDataUpdated and cleared in onResume after reloading, so an update takes effect on
     * the next resume rather than immediately.
     */
    private var requiredReloading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_gift_box_grid_view, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout is shared with GiftboxSelectPrintFragment, which shows this selected-category
        // header, so the category list hides it.
        requireView().findViewById<LinearLayout>(R.id.selected_category_view).gone()
        initializeComponents()
    }

    override fun onResume() {
        super.onResume()
        if (requiredReloading) {
            LoaderService.getInstance().show(activity)
            loadData()
            requiredReloading = false
        }
        setWhatsAppButtonAlignment(Alignment.BOTTOM)
    }

    private fun initializeComponents() {
        setGridViewAdapter()
        loadData()
    }

    private fun setGridViewAdapter() {
        this.gridLayoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.giftbox_recyclerview).layoutManager = gridLayoutManager
    }

    /**
     * Replaces the adapter rather than updating it, so each call shows the current categories. The
     * loader is hidden whether or not this load showed it.
     */
    private fun loadData() {
        val data: GiftboxCategory = this.getGiftboxCategory()
        categoryGridViewAdapter = GiftboxCategoryGridViewAdapter(data.categories, this)
        requireView().findViewById<RecyclerView>(R.id.giftbox_recyclerview).adapter = categoryGridViewAdapter
        categoryGridViewAdapter.notifyDataSetChanged()
        LoaderService.getInstance().hide(activity)
    }

    override fun onCategorySelected(item: Category) {
        // The tapped category is handed to the activity as navigation data for the print screen.
        this.navigateToFragment(GiftBoxFragment.GIFTBOX_PRINT, item)
    }

    override fun onDataUpdated() {
        super.onDataUpdated()
        requiredReloading = true
    }
}
