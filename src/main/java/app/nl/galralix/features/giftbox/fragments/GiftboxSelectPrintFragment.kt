/*
 * Lists the gift boxes of the category stored on the activity in a two-column grid. A header shows
 * the category name and has a button back to the category list. onActivityCreated runs all setup
 * between showing and hiding the loader. initializeData must come first, because setUIComponents
 * and loadData read the lateinit data and category fields it fills. Tapping a gift box passes it
 * to the packaging screen.
 */
package app.nl.galralix.features.giftbox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.extension.visible
import app.nl.galralix.features.giftbox.adapters.GiftboxSelectedCategoryGidViewAdapter
import app.nl.galralix.features.giftbox.baseclass.BaseFragment
import app.nl.galralix.features.giftbox.enums.GiftBoxFragment
import app.nl.galralix.features.giftbox.interface_.CategorySelectedListener
import app.nl.galralix.features.giftbox.models.Category
import app.nl.galralix.features.giftbox.models.Giftbox
import app.nl.galralix.features.giftbox.models.GiftboxCategory
import app.nl.galralix.services.LoaderService
import app.nl.galralix.utils.constant.Alignment

class GiftboxSelectPrintFragment : BaseFragment(),CategorySelectedListener<Giftbox> {

    private lateinit var data: GiftboxCategory
    /**
     * Read from the activity's selectedCategory in initializeData.
     */
    private lateinit var category:Category
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var categoryGridViewAdapter: GiftboxSelectedCategoryGidViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gift_box_grid_view, container, false)
    }

    override fun onResume() {
        super.onResume()
        setWhatsAppButtonAlignment(Alignment.BOTTOM)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LoaderService.getInstance().show(activity)
        this.initializeComponents()
        setUIComponents()
        loadData()
        LoaderService.getInstance().hide(activity)
    }

    private fun initializeComponents() {
        initializeData()
        setGridViewAdapter()
        setUIComponents()
    }

    private fun setGridViewAdapter() {
        // Two columns, matching the category grid.
        this.gridLayoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.giftbox_recyclerview).layoutManager = gridLayoutManager
    }

    private fun loadData() {
        // Builds the adapter from the selected category's giftboxes, with this fragment as the tap
        // listener.
        categoryGridViewAdapter = GiftboxSelectedCategoryGidViewAdapter(category.giftboxes,this)
        requireView().findViewById<RecyclerView>(R.id.giftbox_recyclerview).adapter = categoryGridViewAdapter
        categoryGridViewAdapter.notifyDataSetChanged()
    }

    private fun initializeData() {
        this.data = this.getGiftboxCategory()
        this.category = this.getCategory()
    }

    private fun setUIComponents() {
        // Shows the header that GiftBoxCategoryFragment hides in the same shared layout.
        requireView().findViewById<LinearLayout>(R.id.selected_category_view).visible()
        requireView().findViewById<TextView>(R.id.selected_giftbox_category_textView).text = this.category.name
        // The button label is the giftboxPageChange text from the overall gift box data, not from
        // the category.
        requireView().findViewById<Button>(R.id.change_category_button).text = this.data.giftboxPageChange
        this.setOnClickListeners()
    }

    private fun setOnClickListeners() {
        requireView().findViewById<Button>(R.id.change_category_button).setOnClickListener {
            // Returning to the category list passes no data.
            this.navigateToFragment(GiftBoxFragment.GIFTBOX_CATEGORY,null)
        }
    }

    override fun onCategorySelected(item: Giftbox) {
        // The tapped gift box becomes navigation data for the packaging screen.
        this.navigateToFragment(GiftBoxFragment.GIFTBOX_PACKAGING,item)
    }
}
