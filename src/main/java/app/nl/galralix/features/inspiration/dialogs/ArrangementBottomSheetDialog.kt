/*
 * A bottom sheet shows items of type T, either as one flat list or grouped by category, and
 * forwards item clicks to a listener. The title, the category map and the listener are set through
 * chained setters that return the sheet itself. All three must be set before the view is created,
 * because onCreateView and setupRecyclerView read them as lateinit properties. After the view
 * exists, onViewCreated builds the list and onStart opens the sheet fully expanded.
 */
package app.nl.galralix.features.inspiration.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.view.bottomsheet.DataType
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetArrangementAdapter
import app.nl.galralix.view.bottomsheet.interfaces.ArrangementPresentable
import app.nl.galralix.view.interfaces.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ArrangementBottomSheetDialog<T: ArrangementPresentable> : BottomSheetDialogFragment() {

    private lateinit var bottomSheetTitle: String
    /**
     * A LinkedHashMap keeps its categories in insertion order when the whole map is handed to the
     * grouped adapter.
     */
    private lateinit var arrangementsPerCategory: LinkedHashMap<String, ArrayList<T>>
    lateinit var listener: OnItemClickListener<T>
    private var titleLabel: TextView? = null
    var recyclerView: RecyclerView? = null
    private var closeButton: AppCompatImageView? = null
    /**
     * A new adapter is built each time this is read. With one category, for example {"A": [x, y]},
     * a flat BottomSheetAdapter gets only [x, y]. With two or more categories, or with an empty
     * map (size 0), the grouped adapter gets the whole map.
     */
    private val bottomSheetAdapter: RecyclerView.Adapter<*>
        get() {
            return if (arrangementsPerCategory.size == 1) {
                val adapter = BottomSheetAdapter<T>(requireContext())
                adapter.setType(DataType.ARRANGEMENT)
                adapter.setData(arrangementsPerCategory.entries.first().value)
                adapter.setCallback(listener)
                adapter
            } else {
               val adapter = BottomSheetArrangementAdapter<T>(activity)
                adapter.setData(arrangementsPerCategory)
                adapter.setCallback(listener)
                adapter
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomsheetDialogFragment)
        // The builder values and the listener are not saved, so a sheet that the system recreates
        // closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.arrangement_sheet_drawer, container, false)
        this.titleLabel = contentView.findViewById(R.id.tv_title)
        // If setTitle was not called first, reading the lateinit title throws here.
        this.titleLabel?.text = this.bottomSheetTitle
        this.recyclerView = contentView.findViewById(R.id.recyclerview)
        this.closeButton = contentView.findViewById(R.id.iv_close_button)
        this.closeButton?.setOnClickListener { dialog?.dismiss() }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. Setting the
        // state on every start opens the sheet fully expanded.
        val bottomSheet = this.dialog as BottomSheetDialog
        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Each setter returns this, so a caller can chain
     * setTitle(...).setCallback(...).configureArrangementsPerCategory(...) before showing the
     * sheet.
     */
    fun setCallback(listener: OnItemClickListener<T>): ArrangementBottomSheetDialog<T> {
        this.listener = listener
        return this
    }

    fun configureArrangementsPerCategory(arrangements: LinkedHashMap<String, ArrayList<T>>): ArrangementBottomSheetDialog<T> {
        this.arrangementsPerCategory = arrangements
        return this
    }

    fun setTitle(title: String): ArrangementBottomSheetDialog<T> {
        this.bottomSheetTitle = title
        return this
    }

    private fun setupRecyclerView() {
        this.recyclerView?.apply {
            this.setHasFixedSize(true)
            this.itemAnimator = DefaultItemAnimator()
            this.addItemDecoration(MarginDecoration())
            this.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            // The getter runs here, so the category map and the listener must already be set, or
            // this throws.
            this.adapter = this@ArrangementBottomSheetDialog.bottomSheetAdapter
        }
    }
}
