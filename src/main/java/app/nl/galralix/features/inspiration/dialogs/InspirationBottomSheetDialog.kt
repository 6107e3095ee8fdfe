/*
 * Shows one inspiration category's deals in a bottom sheet and loads further pages as the user
 * scrolls. The Builder packs the title, deal list and category into the arguments bundle and
 * registers the list in the shared DealCategoryDataset, which is keyed by category. onCreateView
 * reads the arguments back, binds the views and attaches the pagination listener. onViewCreated
 * then builds the adapter and takes the stored pagination state for the category. Each later
 * updateList call appends a page of deals, refreshes the adapter and lets the listener fetch
 * again.
 */
package app.nl.galralix.features.inspiration.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.extension.getEmoji
import app.nl.galralix.features.inspiration.common.DealCategoryDataset
import app.nl.galralix.features.inspiration.common.OnDismissListener
import app.nl.galralix.features.inspiration.common.PaginationListener
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.models.resources.inspirations.InspirationCategory
import app.nl.galralix.models.resources.inspirations.InspirationDealsResponse
import app.nl.galralix.models.resources.inspirations.InspirationPagination
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.utils.Utils
import app.nl.galralix.view.bottomsheet.DataType
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter
import app.nl.galralix.view.interfaces.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet dialog that shows the deals of an inspiration category.
 * Use [Builder] to create it.
 */
class InspirationBottomSheetDialog : BottomSheetDialogFragment(), LocaleHelper {

    private var bottomSheetTitle: String? = null
    private var bottomSheetList: ArrayList<PlanningDeal>? = null
    private var itemClickListener: OnItemClickListener<PlanningDeal>? = null
    private var category: InspirationCategory? = null

    private var recyclerView: RecyclerView? = null
    private var dialogAdapter: BottomSheetAdapter<PlanningDeal>? = null
    private var unicodeIconTextView: TextView? = null
    private var closeButton: AppCompatImageView? = null

    private var pagination: InspirationPagination? = null
    private var onDismissListener: OnDismissListener? = null

    private var titleLabel: TextView? = null
    private var paginationListener: PaginationListener? = null

    /**
     * Call this before the view is created, since onCreateView is the only place the listener is
     * added to the list's scroll events.
     */
    fun setScrollListener(listener: PaginationListener): InspirationBottomSheetDialog {
        return this.apply { paginationListener = listener }
    }

    fun setOnDismissListener(listener: OnDismissListener): InspirationBottomSheetDialog {
        return this.apply { this.onDismissListener = listener }
    }

    /**
     * The adapter forwards each item click to this listener and then dismisses the dialog.
     */
    fun setCallback(listener: OnItemClickListener<PlanningDeal>): InspirationBottomSheetDialog {
        return this.apply { this.itemClickListener = listener }
    }

    /**
     * Runs on every start, so the sheet reopens half-expanded each time; with halfExpandedRatio
     * 0.7 it covers 70% of the screen height.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog

        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    /**
     * isFitToContents must be false for the half-expanded state to exist. expandedOffset keeps the
     * top 10% of the screen uncovered when the sheet is fully expanded. skipCollapsed makes a
     * downward drag from half-expanded hide the sheet instead of collapsing it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val behaviour = dialog.behavior
        behaviour.apply {
            isHideable = true
            isFitToContents = false
            expandedOffset = Utils.getDeviceHeightPercentageInPx(requireActivity(), 10)
            skipCollapsed = true
            halfExpandedRatio = 0.7F
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.sheet_inspiration_deal_drawer, container, false)

        // Without arguments the title, list and category stay null, and setupAdapter then fails on
        // category!!.
        arguments?.let {
            bottomSheetTitle = it.getString(ARG_TITLE)
            bottomSheetList = it.getSerializable(ARG_INSPIRATION_LIST) as ArrayList<PlanningDeal>?
            category = it.getSerializable(ARG_INSPIRATION_CATEGORY_ITEM) as InspirationCategory?
        }

        unicodeIconTextView = rootView.findViewById(R.id.tv_unicode_icon)
        titleLabel = rootView.findViewById(R.id.tv_title)
        recyclerView = rootView.findViewById(R.id.recyclerview)
        closeButton = rootView.findViewById(R.id.iv_close_button)

        closeButton?.setOnClickListener {
            dialog?.dismiss()
        }

        recyclerView?.let { recyclerView ->
            // Set some bottom space margin
            val layoutParams: ViewGroup.MarginLayoutParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin is the same 10% of device height used for expandedOffset.
            layoutParams.setMargins(0, 0, 0 , Utils.getDeviceHeightPercentageInPx(requireActivity(), 10))
            recyclerView.layoutParams = layoutParams

            paginationListener?.apply {
                // Re-enabled on every view creation so that the first scroll to the end can
                // request a page.
                allowFetchingNextDataset = true
                recyclerView.addOnScrollListener(this)
            }
        }

        return rootView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation and resume both recompute columns. onResume runs after onViewCreated, so on
        // tablets the grid replaces the linear layout set in setupRecyclerView.
        calculateColumns()
    }

    override fun onResume() {
        super.onResume()
        calculateColumns()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwards the dismissal to the listener registered with setOnDismissListener.
        onDismissListener?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be built before setupRecyclerView, which assigns it to the list.
        setupTitleLabel()
        setupAdapter()
        setupRecyclerView()
    }

    private fun setupAdapter() {
        dialogAdapter = BottomSheetAdapter<PlanningDeal>(activity)
            .setData(bottomSheetList)
            .setType(DataType.DEALS)
            .setCallback(object : OnItemClickListener<PlanningDeal> {
                override fun onItemClick(v: View?, position: Int, resource: PlanningDeal) {
                    itemClickListener?.onItemClick(v, position, resource)
                    dialog?.dismiss()
                }
            }) as BottomSheetAdapter<PlanningDeal>

        // Needs a non-null category. Any pagination already stored for this category is kept and
        // passed straight to the pagination listener.
        pagination = DealCategoryDataset.paginationState?.get(category!!)?.apply {
            paginationListener?.pagination(this)
        }
    }

    private fun setupRecyclerView() {
        recyclerView?.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(MarginDecoration())
            layoutManager = LinearLayoutManager(activity)
            adapter = dialogAdapter
        }
    }

    private fun setupTitleLabel() {
        titleLabel?.text = bottomSheetTitle

        category?.let{
            // The category's unicodeIcon code is turned into an emoji through getEmoji and shown
            // beside the title.
            unicodeIconTextView?.text = it.unicodeIcon.getEmoji()
        }
    }

    /**
     * Adds new data to the dialog.
     */
    fun updateList(dealsResponse: InspirationDealsResponse) {
        (category as InspirationCategory).let { item ->
            DealCategoryDataset.update(item, dealsResponse)
            // After the shared dataset is updated, the list becomes that dataset's entry for this
            // category, and the response's deals are appended to it.
            bottomSheetList = DealCategoryDataset.categoryDealsList[item] as ArrayList<PlanningDeal>
            bottomSheetList?.addAll(dealsResponse.deals)
        }

        // Pagination is replaced only when none is held or the next page differs. For example, a
        // held nextPage of 3 and a response nextPage of 3 skip the listener. A new nextPage makes
        // the listener receive the current list size as page size (e.g. 20 after two pages of 10)
        // and the new pagination.
        if (pagination == null || pagination?.pages?.nextPage != dealsResponse.pagination.pages.nextPage) {
            pagination = dealsResponse.pagination
            pagination?.let { pagination ->
                paginationListener?.apply {
                    bottomSheetList?.let { setPageSize(it.size) }
                    pagination(pagination)
                }
            }
        }

        // The adapter gets the grown list, and only then is fetching allowed again, so one page is
        // requested at a time.
        dialogAdapter?.setData(bottomSheetList)
        paginationListener?.allowFetchingNextDataset = true
    }

    /**
     * Collects the values that build() turns into fragment arguments.
     */
    data class Builder(
        var bottomSheetTitle: String? = null,
        var bottomSheetList: ArrayList<PlanningDeal>? = null,
        var category: InspirationCategory? = null
    ) {
        fun setTitle(title: String): Builder = apply { this.bottomSheetTitle = title }

        /**
         * setItem must be called first, because the category is dereferenced with !! and its own
         * pagination is stored with the list in the shared dataset.
         */
        fun setData(dataList: ArrayList<PlanningDeal>): Builder = apply {
            DealCategoryDataset.update(
                category!!,
                dataList,
                category!!.pagination
            )
            this.bottomSheetList = dataList
        }

        fun setItem(item: InspirationCategory): Builder = apply { this.category = item }

        /**
         * The list and category go into the bundle as Serializable and are cast back in
         * onCreateView.
         */
        fun build(): InspirationBottomSheetDialog = newInstance(Bundle().apply {
            putString(ARG_TITLE, bottomSheetTitle)
            putSerializable(ARG_INSPIRATION_LIST, bottomSheetList)
            putSerializable(ARG_INSPIRATION_CATEGORY_ITEM, category)
        })
    }

    private fun calculateColumns() {
        // Only tablets switch to a grid: 3 columns in landscape, 2 in portrait. Phones keep the
        // linear layout.
        if (Application.isTablet()) {
            val isLandscapeMode = requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            recyclerView?.apply {
                layoutManager = GridLayoutManager(this@InspirationBottomSheetDialog.context, if (isLandscapeMode) 3 else 2)
                invalidate()
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_INSPIRATION_LIST = "inspiration_list"
        private const val ARG_INSPIRATION_CATEGORY_ITEM = "inspiration_category"

        /**
         * Builder.build() routes through here, so the arguments are set before the fragment is
         * attached.
         */
        fun newInstance(bundle: Bundle) = InspirationBottomSheetDialog().apply { arguments = bundle }
    }

    /**
     * The bottom sheet's style is chosen by overriding the theme.
     */
    override fun getTheme(): Int = R.style.AppTheme_Dialog_BottomSheetDialog
}
