/*
 * Bottom sheet that lists a voucher resource's drawers and hands the tapped drawer back to the
 * fragment that opened it. newInstance stores the resource in the arguments. onCreate reads it
 * back and binds the target fragment as the click listener, and createChildView builds the list. A
 * tap dismisses the sheet and then forwards the drawer at that position, so the target fragment
 * must be set and must implement the listener before the sheet is created.
 */
package app.nl.galralix.dialogfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.data.adapters.SDDrawerAdapter
import app.nl.galralix.models.resources.Drawer
import app.nl.galralix.models.resources.VoucherAbstractResource

class MemberVouchersBottomSheetDialogFragment : SDBottomSheetDialogFragment() {
    interface OnVoucherBottomSheetClickListener {
        fun onVoucherBottomSheetClicked(drawerItem: Drawer)
    }

    private var voucherResource: VoucherAbstractResource? = null
    private var adapter: SDDrawerAdapter? = null

    private var callback: OnVoucherBottomSheetClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        try {
            // Use the target fragment as listener so we can send events to the host
            callback = targetFragment as OnVoucherBottomSheetClickListener
        } catch (e: ClassCastException) {
            // The target fragment doesn't implement the interface, throw exception
            if (targetFragment != null) {
                // The rethrown message includes the target fragment's simple class name.
                throw ClassCastException(targetFragment!!.javaClass.simpleName + " must implement OnVoucherBottomSheetClickListener")
            } else {
                throw ClassCastException("Target Fragment must implement OnVoucherBottomSheetClickListener")
            }

        }

        // A missing argument, or one of another type, leaves voucherResource null, so setContent
        // later receives null.
        voucherResource = arguments?.getSerializable(ARG_VOUCHER_RESOURCE) as? VoucherAbstractResource
    }

    override fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.recyclerview_bottom_sheet, container, false)

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)

        // The listener reads the adapter field at tap time, when the field has already been
        // assigned. Only the position argument is used.
        adapter = SDDrawerAdapter(context) { _, _, position, _ ->
            dialog?.dismiss()
            // The sheet is dismissed before this lookup, so it closes even when getItem yields
            // null and nothing is forwarded.
            val drawer = adapter?.getItem(position)

            if (drawer != null) {
                callback?.onVoucherBottomSheetClicked(drawer)
            }
        }
        recyclerView.adapter = adapter
        adapter?.setContent(voucherResource?.drawers)
        recyclerView.layoutManager = LinearLayoutManager(context)

        return rootView
    }

    companion object {
        /**
         * @param voucherResource VoucherResource for the sheet
         * @return A new instance of fragment MemberVouchersBottomSheetDialogFragment.
         */
        fun newInstance(voucherResource: VoucherAbstractResource): MemberVouchersBottomSheetDialogFragment? {
            val args = Bundle()
            // Passing the resource through the arguments lets onCreate read it back when the
            // fragment is recreated.
            args.putSerializable(ARG_VOUCHER_RESOURCE, voucherResource)
            val memberVouchersBottomSheetDialogFragment = MemberVouchersBottomSheetDialogFragment()
            memberVouchersBottomSheetDialogFragment.arguments = args
            return memberVouchersBottomSheetDialogFragment
        }

        private const val ARG_VOUCHER_RESOURCE = "MemberVouchersBottomSheetDialogFragment.ARG_VOUCHER_RESOURCE"
    }
}// Required empty public constructor
