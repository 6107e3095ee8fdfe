/*
 * Shows a list of arrangement options in a bottom sheet and reports the user's choice through
 * clickListener. newInstance packs the title, the selected unique and the options into arguments,
 * and onCreate reads them back before createChildView binds the adapter. A click first passes
 * through showAlertIfNecessary, and an option that carries an alert is held back instead of
 * selected. Closing the sheet by button or by cancel reports onCancelled.
 */
package app.nl.galralix.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.extension.getActivity
import app.nl.galralix.extension.showDialog
import app.nl.galralix.features.details.hotels.ArrangementOptionAdapter
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.listener.OnArrangementOptionClickListener
import app.nl.galralix.models.resources.ActionAlert
import app.nl.galralix.models.resources.ArrangementAlerts
import app.nl.galralix.models.resources.ArrangementOptionResource

class ArrangementOptionBottomSheetDialogFragment : SDBottomSheetDialogFragment(), LocaleHelper {

    /**
     * Set by the host after creation. While it is null, clicks, cancellations and calendar
     * deselection are dropped without notice.
     */
    var clickListener: OnArrangementOptionClickListener? = null
    private var arrangementOptions: ArrayList<ArrangementOptionResource> = arrayListOf()
    /**
     * Starts from the arguments and is replaced only when a click gets past the alert check.
     */
    private var selectedArrangementOptionUnique: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty list when there are no arguments or the stored value is not an
        // ArrayList, so the adapter always gets a list.
        arrangementOptions = arguments?.getSerializable(ARG_ARRANGEMENT_OPTIONS) as? ArrayList<ArrangementOptionResource> ?: kotlin.collections.ArrayList()
        selectedArrangementOptionUnique = arguments?.getString(ARG_SELECTED_UNIQUE)
    }

    override fun createChildView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.recyclerview_bottom_sheet, viewGroup, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        val adapter = ArrangementOptionAdapter(object : OnArrangementOptionClickListener {
            override fun onArrangementClick(arrangementOption: ArrangementOptionResource) {
                val activity = context?.getActivity()
                val alerts = arrangementOption.alerts
                // If there is no activity or the option has no alerts, the click goes straight
                // through. A shown alert returns early, so neither the selection nor the listener
                // changes.
                if (activity != null && alerts != null && showAlertIfNecessary(activity, alerts)) {
                    return
                }
                selectedArrangementOptionUnique = arrangementOption.unique
                clickListener?.onArrangementClick(arrangementOption)
            }
        })

        adapter.setContent(arrangementOptions)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        return view
    }

    override fun closeButtonClicked() {
        // Reports cancellation before the base class handles the close.
        clickListener?.onCancelled()
        super.closeButtonClicked()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Tapping outside or pressing back reports the same cancellation as the close button.
        clickListener?.onCancelled()
        super.onCancel(dialog)
    }

    /**
     * Shows the appropriate alert dialog based on the arrangement option's alerts.
     * Returns true if an alert was shown and the call to onArrangementClick() should be skipped.
     */
    private fun showAlertIfNecessary(activity: android.app.Activity, alerts: ArrangementAlerts): Boolean {
        // resetCalendar is checked before dialog, so an option with both shows only the reset
        // alert. Either way it returns true as soon as the alert is shown, before the user
        // answers, so the click is always held back.
        alerts.resetCalendar?.let { alertConfig ->
            alertConfig.showDialog(activity) { action ->
                if (action == ActionAlert.AlertButtonAction.Confirm) {
                    // Only Confirm acts. Any other button just dismisses the alert.
                    deselectCalendarAndCloseDrawer()
                }
            }
            return true
        }
        alerts.dialog?.let { alertConfig ->
            alertConfig.showDialog(activity) { /* no action */ }
            return true
        }
        return false
    }

    private fun deselectCalendarAndCloseDrawer() {
        clickListener?.onDeselectCalendar()
        // This goes through closeButtonClicked, so the listener gets onDeselectCalendar and then
        // onCancelled.
        closeButtonClicked()
    }

    companion object {

        private const val ARG_SELECTED_UNIQUE = "ArrangementOptionBottomSheetDialogFragment.ARG_SELECTED_UNIQUE"
        private const val ARG_ARRANGEMENT_OPTIONS = "ArrangementOptionBottomSheetDialogFragment.ARG_ARRANGEMENT_OPTIONS"

        fun newInstance(title: String?, selectedUnique: String?, arrangementOptions: ArrayList<ArrangementOptionResource>): ArrangementOptionBottomSheetDialogFragment {
            val bundle = Bundle()
            bundle.putString("SDBottomSheetDialogFragment.TITLE", title)
            bundle.putString(ARG_SELECTED_UNIQUE, selectedUnique)
            // Serialized here and read back with getSerializable in onCreate.
            bundle.putSerializable(ARG_ARRANGEMENT_OPTIONS, arrangementOptions)
            val fragment = ArrangementOptionBottomSheetDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
