/*
 * Shows a bottom sheet listing amount options of any type and reports either the tapped option or
 * a cancel to a listener. The options travel in the fragment arguments and are read in onCreate,
 * while newInstance sets the listener directly on the instance. Row taps, back presses, outside
 * touches and plain dismissals all pass through cancelReported and selectedAmount, so a dismissal
 * after a pick is not turned into a cancel.
 */
package app.nl.galralix.features.dynamicbanner.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.view.bottomsheet.DataType
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter

class AmountBottomSheetDialogFragment<T> : SDBottomSheetDialogFragment() {
    private var amountOptions: ArrayList<T> = ArrayList()
    var callback: OnAmountCountClickListener<T>? = null
    var selectedAmount: T? = null
    private var cancelReported = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast: a missing or non-list argument yields an empty list rather than a crash,
        // and the element types are not checked.
        amountOptions = arguments?.getSerializable(ARG_AMOUNT_OPTIONS) as? ArrayList<T> ?: ArrayList()
    }

    override fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view: View = inflater.inflate(R.layout.recyclerview_bottom_sheet, container, false)

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = (BottomSheetAdapter<T>(requireContext())
                .setType(DataType.AMOUNT)
                .setData(amountOptions) as BottomSheetAdapter<T>)
                .setCallback { _: View?, _: Int, itemOption: T? ->
                    selectedAmount = itemOption

                    // A real option dismisses the sheet before the listener is told, so onDismiss
                    // sees selectedAmount already set and stays silent; a null option reports a
                    // cancel and leaves the sheet open.
                    if (itemOption != null) {
                        dialog?.dismiss()
                        callback?.onAmountItemClicked(itemOption) ?: callback?.onCancelled()
                    } else {
                        callback?.onCancelled()
                    }
                }

            layoutManager = LinearLayoutManager(this@AmountBottomSheetDialogFragment.context)
        }
        return view
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Set before the callback so the onDismiss that follows a cancel does not report it a
        // second time.
        cancelReported = true
        callback?.onCancelled()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (selectedAmount == null && !cancelReported) {
            callback?.onCancelled()
        }
    }

    interface OnAmountCountClickListener<T> {
        fun onAmountItemClicked(itemOption: T?)
        fun onCancelled()
    }

    companion object {
        const val ARG_AMOUNT_OPTIONS =
            "AmountBottomSheetDialogFragment.ARG_AMOUNT_OPTIONS"

        /**
         * Only the title and the options go in the bundle; the listener lives on this instance
         * alone.
         */
        fun <T> newInstance(
            title: String?,
            amountOptions: ArrayList<T>,
            listener: OnAmountCountClickListener<T>,
        ): AmountBottomSheetDialogFragment<T> {
            val args = Bundle()
            args.putString("SDBottomSheetDialogFragment.TITLE", title)
            args.putSerializable(ARG_AMOUNT_OPTIONS, amountOptions)

            val fragment: AmountBottomSheetDialogFragment<T> = AmountBottomSheetDialogFragment()
            fragment.callback = listener
            fragment.arguments = args
            return fragment
        }
    }
}
