/*
 * Shows a city picker in a bottom sheet and reports the chosen city or a cancel to a listener. The
 * search bar and input label come from the fragment arguments, and newInstance sets the listener
 * directly. Unlike the amount and calendar sheets, there is no cancel flag: a cancel of the dialog
 * itself is reported only from onDismiss, which sends one whenever no city has been stored.
 */
package app.nl.galralix.features.dynamicbanner.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.searchbar.BaseSearchBar
import app.nl.galralix.view.location.LocationSelectionView

class LocationBottomSheetDialogFragment : SDBottomSheetDialogFragment() {
    var searchBar: BaseSearchBar? = null
    var inputLabel: String? = null

    var selectedCity: CityResource? = null
    var callback: OnCitySelectClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read before super.onCreateView so setup() in createChildView gets the
        // label. This cast is nullable, so a missing search bar argument leaves searchBar null.
        searchBar = arguments?.getSerializable(ARG_SEARCHBAR) as BaseSearchBar?
        inputLabel = arguments?.getString(ARG_SEARCH_INPUT_LABEL)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view: View =
            inflater.inflate(R.layout.location_bottom_sheet, container, false)

        // The view receives only the label and an inner listener that stores the city before
        // forwarding it.
        view.findViewById<LocationSelectionView>(R.id.viewLocationSelection).setup(
            inputLabel,
            object : OnCitySelectClickListener {

                override fun onCityClicked(city: CityResource?) {
                    selectedCity = city
                    // A city dismisses the sheet first, and because selectedCity is already set,
                    // onDismiss then stays silent; a null city is reported as a cancel.
                    if (selectedCity != null) {
                        dialog?.dismiss()
                        callback?.onCityClicked(city) ?: callback?.onCancelled()
                    } else {
                        callback?.onCancelled()
                    }
                }

                // Forwarded as is; if the dialog is later dismissed with no city, onDismiss
                // reports a further cancel.
                override fun onCancelled() {
                    callback?.onCancelled()
                }

            })

        return view
    }

    /**
     * Reports nothing itself; the dismiss that follows a back press or outside touch sends the
     * cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (selectedCity == null) {
            callback?.onCancelled()
        }
    }

    interface OnCitySelectClickListener {
        fun onCityClicked(city: CityResource?)
        fun onCancelled()
    }

    companion object {
        const val ARG_SEARCHBAR =
            "LocationBottomSheetDialogFragment.ARG_SEARCHBAR"

        const val ARG_SEARCH_INPUT_LABEL =
            "LocationBottomSheetDialogFragment.ARG_SEARCH_INPUT_LABEL"

        /**
         * The title, label and search bar go into the bundle; the listener is held only by this
         * instance.
         */
        fun newInstance(
            title: String?,
            inputLabel: String?,
            searchbar: BaseSearchBar?,
            listener: OnCitySelectClickListener,
        ): LocationBottomSheetDialogFragment {
            val args = Bundle()
            args.putString("SDBottomSheetDialogFragment.TITLE", title)
            args.putSerializable(ARG_SEARCHBAR, searchbar)
            args.putString(ARG_SEARCH_INPUT_LABEL, inputLabel)

            val fragment = LocationBottomSheetDialogFragment()
            fragment.callback = listener
            fragment.arguments = args
            return fragment
        }
    }
}
