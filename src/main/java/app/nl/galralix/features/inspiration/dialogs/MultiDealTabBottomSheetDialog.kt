/*
 * Bottom sheet that lists deals grouped by category. Callers chain setTitle, setCallback and
 * configureMultiDealsPerCategory before showing it. The title is read in onCreateView, while the
 * data map and listener are read when onViewCreated builds the adapter, before the RecyclerView is
 * set up. onStart then opens the sheet fully expanded.
 */
package app.nl.galralix.features.inspiration.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.models.resources.DealItemResource
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetMultiAdapter
import app.nl.galralix.view.interfaces.OnItemClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MultiDealTabBottomSheetDialog<T> : BottomSheetDialogFragment() {

    var layoutRes = R.layout.multi_deal_sheet_drawer
    private var titleLabel: TextView? = null
    var recyclerView: RecyclerView? = null
    var dialogAdapter: BottomSheetMultiAdapter<T>? = null
    private var closeButton: AppCompatImageView? = null
    /**
     * Must be set through setCallback before the view is created; otherwise setupAdapter throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener<T>
    lateinit var bottomSheetTitle: String

    /**
     * LinkedHashMap keeps category keys in insertion order, and the map is handed unchanged to the
     * adapter.
     */
    lateinit var multiDealsPerCategory: LinkedHashMap<String, ArrayList<DealItemResource>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomsheetDialogFragment)
        // The builder values and the listener are not saved, so a sheet that the system recreates
        // closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.multi_deal_sheet_drawer, container, false)

        titleLabel = view.findViewById(R.id.tv_title)
        titleLabel?.text = bottomSheetTitle
        recyclerView = view.findViewById(R.id.recyclerview)

        closeButton = view.findViewById(R.id.iv_close_button)
        // Safe-call, so the listener does nothing if no dialog exists.
        closeButton?.setOnClickListener { dialog?.dismiss() }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist first, or setupRecyclerView would assign a null adapter.
        setupAdapter()
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog; expanding
        // skips the collapsed peek height.
        val dialog = dialog as BottomSheetDialog?
        dialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns this so the configuration calls can be chained.
     */
    fun setCallback(listener: OnItemClickListener<T>): MultiDealTabBottomSheetDialog<T> {
        this.listener = listener
        return this
    }

    fun configureMultiDealsPerCategory(multiDealsPerCategory: LinkedHashMap<String, ArrayList<DealItemResource>>): MultiDealTabBottomSheetDialog<T> {
        this.multiDealsPerCategory = multiDealsPerCategory
        return this
    }

    fun setTitle(title: String): MultiDealTabBottomSheetDialog<T> {
        this.bottomSheetTitle = title
        return this
    }

    private fun setupAdapter() {
        // Reads multiDealsPerCategory and listener, so both must be configured before the view is
        // created.
        dialogAdapter = BottomSheetMultiAdapter<T>(activity)
            .setData(multiDealsPerCategory)
            .setCallback(listener) as BottomSheetMultiAdapter<T>
    }

    private fun setupRecyclerView() {
        recyclerView?.run {
            // Lets RecyclerView skip relayout of itself when adapter contents change.
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(MarginDecoration())
            layoutManager = LinearLayoutManager(activity)
            adapter = dialogAdapter
        }
    }
}
