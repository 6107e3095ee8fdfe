package app.nl.galralix.spontaan.dialogfragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.data.adapters.SlotsAdapter
import app.nl.galralix.extension.removeItemDecoration
import app.nl.galralix.fragment.MarginDecoration
import app.nl.galralix.models.resources.availability.Slot
import app.nl.galralix.utils.Utils

/**
 * Fragment that inherits from [SDBottomSheetDialogFragment] and displays a bottom sheet with
 * time slots.
 *
 * Use [newInstance] to create a new instance of this Fragment. The Fragment produces
 * a result globally with request key [RESULT_REQUEST_KEY]. When a time is selected,
 * the time is put into the result bundle using key [RESULT_BUNDLE_VALUE].
 * When dismissed without selecting a time the result is an empty bundle.
 */
class TimeSlotSelectBottomSheetDialogFragment : SDBottomSheetDialogFragment() {

    private var timeSlots: ArrayList<Slot> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed argument falls back to an empty list, so the adapter and
        // getSpanSize always get a list.
        timeSlots = (arguments?.getSerializable(ARG_SLOTS) as? ArrayList<Slot>) ?: arrayListOf()
    }

    override fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(
            R.layout.recyclerview_bottom_sheet, container, false
        )

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Clears existing decorations so the margin decoration added below is not stacked on
        // earlier ones.
        recyclerView.removeItemDecoration()
        val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // These margins are raw pixels; only the item decoration below is converted from dp.
        params.setMargins(16, 16, 16, 16)
        recyclerView.layoutParams = params
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = GridLayoutManager(context, getSpanSize())
        // Without a context, neither decoration nor adapter is set and the grid stays empty.
        context?.let {
            recyclerView.addItemDecoration(MarginDecoration(Utils.dp2px(it, 8)))
            recyclerView.adapter = SlotsAdapter(timeSlots, it) { selectedSlot ->
                val result = Bundle()
                result.putSerializable(RESULT_BUNDLE_VALUE, selectedSlot)
                // The chosen Slot is delivered under RESULT_BUNDLE_VALUE before the dialog closes.
                setFragmentResult(RESULT_REQUEST_KEY, result)
                dialog?.dismiss()
            }
        }
        return view
    }

    override fun closeButtonClicked() {
        super.closeButtonClicked()
        // An empty bundle marks "closed without choosing", as opposed to a bundle holding a Slot.
        setFragmentResult(RESULT_REQUEST_KEY, Bundle())
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling reports the same empty bundle as the close button, so the listener handles
        // both alike.
        setFragmentResult(RESULT_REQUEST_KEY, Bundle())
    }

    /**
     * Column count is the smallest columnSpan among the slots, capped at 4. For example, spans 4,
     * 2 and 3 give 2 columns, and an empty list keeps 4.
     */
    private fun getSpanSize(): Int {
        var spanSize = 4
        for (slot in timeSlots) {
            if (slot.getColumnSpan() < spanSize) {
                spanSize = slot.getColumnSpan()
            }
        }

        return spanSize
    }

    companion object {
        /**
         * Key constant for the request result. Pass this to FragmentManager.setFragmentResultListener
         */
        const val RESULT_REQUEST_KEY = "TimeSlotSelectBottomSheetDialogFragment.RESULT_REQUEST_KEY"

        /**
         * Key constant for the Serializable data in the result bundle.
         */
        const val RESULT_BUNDLE_VALUE = "TimeSlotSelectBottomSheetDialogFragment.RESULT_BUNDLE_VALUE"

        private const val ARG_SLOTS = "TimeSlotSelectBottomSheetDialogFragment.ARG_SLOTS"

        /**
         * Create a new instance of [TimeSlotSelectBottomSheetDialogFragment].
         * @param title The title of the bottom sheet Fragment
         * @param slots A list of time slots represented by [Slot] objects.
         * @return New instance of [TimeSlotSelectBottomSheetDialogFragment]
         */
        fun newInstance(
            title: String,
            slots: ArrayList<Slot>,
        ): TimeSlotSelectBottomSheetDialogFragment {
            val args = Bundle()
            args.putString("SDBottomSheetDialogFragment.TITLE", title)
            args.putSerializable(ARG_SLOTS, slots)
            val fragment = TimeSlotSelectBottomSheetDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
