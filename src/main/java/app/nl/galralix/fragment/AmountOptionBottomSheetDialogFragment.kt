/*
 * Reads the option list from the fragment arguments in onCreate, falling back to an empty list. It
 * shows the options in a RecyclerView through a BottomSheetAdapter set to the AMOUNT type. Tapping
 * an option dismisses the dialog and then posts the option's index as the result. Callers build
 * the fragment with newInstance so that the title and options are stored under the keys the class
 * expects.
 */
package app.nl.galralix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.interfaces.AmountOption
import app.nl.galralix.view.bottomsheet.DataType
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter

import java.util.ArrayList

/**
 * Bottom sheet that lists the given amount options. The index of the picked option is
 * delivered as a fragment result under RESULT_REQUEST_KEY, stored as RESULT_BUNDLE_VALUE.
 */
class AmountOptionBottomSheetDialogFragment : SDBottomSheetDialogFragment() {

    companion object {
        /**
         * This argument key is private, so only newInstance writes it and only onCreate reads it.
         */
        private const val ARG_AMOUNT_OPTIONS =
            "AmountOptionBottomSheetDialogFragment.ARG_AMOUNT_OPTIONS"

        const val RESULT_REQUEST_KEY =
            "AmountOptionBottomSheetDialogFragment.RESULT_REQUEST_KEY"
        const val RESULT_BUNDLE_VALUE =
            "AmountOptionBottomSheetDialogFragment.RESULT_BUNDLE_VALUE"

        fun newInstance(
            title: String?,
            peopleOptions: ArrayList<AmountOption>
        ): AmountOptionBottomSheetDialogFragment {
            val args = Bundle().apply {
                putString("SDBottomSheetDialogFragment.TITLE", title)
                putSerializable(ARG_AMOUNT_OPTIONS, peopleOptions)
            }
            return AmountOptionBottomSheetDialogFragment().apply {
                arguments = args
            }
        }
    }

    private var amountOptions: ArrayList<AmountOption> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or a value that is not an ArrayList, gives an empty list, so the
        // sheet shows no rows instead of failing; the cast to the element type is unchecked.
        amountOptions = (arguments?.getSerializable(
            (ARG_AMOUNT_OPTIONS)
        ) as? ArrayList<AmountOption>) ?: arrayListOf()
    }

    override fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view: View = inflater.inflate(R.layout.recyclerview_bottom_sheet, container, false)
        view.apply {
            var rv = findViewById<RecyclerView>(R.id.recyclerView)
            rv.adapter =
                BottomSheetAdapter<AmountOption>(requireContext())
                    .setType(DataType.AMOUNT)
                    .setData(amountOptions)
                    .setCallback { _, index, _ ->
                        dialog?.dismiss()
                        // The result carries only the tapped position, for example 2 for the third
                        // option, so the receiver must index into the same list it passed to
                        // newInstance.
                        setFragmentResult(RESULT_REQUEST_KEY, Bundle().apply {
                            putInt(RESULT_BUNDLE_VALUE, index)
                        })
                    }
            rv.layoutManager = LinearLayoutManager(this@AmountOptionBottomSheetDialogFragment.context)
        }
        return view
    }
}
