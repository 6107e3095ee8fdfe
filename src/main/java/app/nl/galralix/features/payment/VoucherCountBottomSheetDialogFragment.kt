/*
 * Shows the amount options passed in through the fragment arguments as a vertical list in a bottom
 * sheet. newInstance stores the title and the options in a Bundle. onCreate reads the options back
 * before createChildView builds the RecyclerView, so the adapter gets the list restored from the
 * arguments. A selection reaches other screens only through the bus.
 */
package app.nl.galralix.features.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.data.adapters.AvailabilityNumEntitiesAdapter
import app.nl.galralix.data.events.AvailabilityNumEntitiesEvent
import app.nl.galralix.models.resources.AvailabilityAmountOptionResource
import app.nl.galralix.services.BusProvider

/**
 * Bottom sheet listing the selectable voucher amounts; picking one posts an
 * [AvailabilityNumEntitiesEvent] on the bus and dismisses the sheet.
 */
class VoucherCountBottomSheetDialogFragment : SDBottomSheetDialogFragment() {

    /**
     * Starts empty, so createChildView has a list even when onCreate finds no usable argument.
     */
    private var optionResources = ArrayList<AvailabilityAmountOptionResource>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or a value of another type, yields an empty list instead of
        // throwing; the element type is not checked by this cast.
        optionResources = arguments?.getSerializable(ARG_OPTION_RESOURCES) as? ArrayList<AvailabilityAmountOptionResource> ?: ArrayList()
    }

    override fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.recyclerview_bottom_sheet, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The sheet is dismissed before the type check, so any tap closes it, but only an
        // AvailabilityAmountOptionResource is posted.
        recyclerView.adapter = AvailabilityNumEntitiesAdapter(context, optionResources) { _, _, resource ->
            dialog?.dismiss()
            if (resource is AvailabilityAmountOptionResource) {
                BusProvider.getInstance().post(AvailabilityNumEntitiesEvent(resource))
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        return view
    }

    companion object {

        /**
         * This key is used to store the option list in the arguments Bundle and to read it back.
         */
        const val ARG_OPTION_RESOURCES = "VoucherCountBottomSheetDialogFragment.ARG_OPTION_RESOURCES"

        fun newInstance(title: String?, optionResources: ArrayList<AvailabilityAmountOptionResource>): VoucherCountBottomSheetDialogFragment {

            val bundle = Bundle().apply {
                putString("SDBottomSheetDialogFragment.TITLE", title)
                putSerializable(ARG_OPTION_RESOURCES, optionResources)
            }

            return VoucherCountBottomSheetDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
