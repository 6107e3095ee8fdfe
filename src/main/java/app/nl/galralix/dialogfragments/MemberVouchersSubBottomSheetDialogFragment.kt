/*
 * Bottom sheet that lists a drawer's sub-items and hands the tapped one back to the fragment that
 * opened it. newInstance puts the list into the arguments. onCreate restores it and binds the
 * target fragment as the listener, and createChildView gives the list to the adapter when the
 * adapter is constructed. A tap dismisses the sheet before the sub-item at that position is
 * forwarded.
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
import app.nl.galralix.data.adapters.SubDrawerRecyclerViewAdapterSD
import app.nl.galralix.models.resources.Drawer

class MemberVouchersSubBottomSheetDialogFragment : SDBottomSheetDialogFragment() {

    interface OnVoucherSubBottomSheetClickListener {
        fun onVoucherSubBottomSheetClicked(drawerSubItem: Drawer.DrawerSubItem)
    }

    /**
     * Starts empty, and onCreate falls back to an empty list, so the adapter always receives a
     * list even when the arguments lack one.
     */
    private var subItems: ArrayList<Drawer.DrawerSubItem> = arrayListOf()

    private var adapter: SubDrawerRecyclerViewAdapterSD? = null
    private var callback: OnVoucherSubBottomSheetClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Use the target fragment as listener so we can send events to the host
            callback = getTargetFragment() as OnVoucherSubBottomSheetClickListener
        } catch (e: ClassCastException) {
            // The target fragment doesn't implement the interface, throw exception
            if (targetFragment != null) {
                // The rethrown message includes the target fragment's simple class name.
                throw ClassCastException(targetFragment!!.javaClass.simpleName + " must implement OnVoucherSubBottomSheetClickListener")
            } else {
                throw ClassCastException("Target Fragment must implement OnVoucherSubBottomSheetClickListener")
            }

        }

        // The safe cast only checks that the value is an ArrayList. The element type is erased at
        // runtime, so the elements are not checked here.
        subItems = (arguments?.getSerializable(ARG_SUBITEMS) as? ArrayList<Drawer.DrawerSubItem>) ?: arrayListOf()
    }

    override fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View {

        val view = inflater.inflate(R.layout.recyclerview_bottom_sheet, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The callback looks the item up through the adapter field, which has been assigned by the
        // time any tap arrives.
        adapter = SubDrawerRecyclerViewAdapterSD(context, subItems) { position ->
            dialog?.dismiss()
            val drawerSubItem = adapter?.getItem(position)
            if (drawerSubItem != null) {
                callback?.onVoucherSubBottomSheetClicked(drawerSubItem)
            }
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        return view
    }

    companion object {

        fun newInstance(subItems: ArrayList<Drawer.DrawerSubItem>): MemberVouchersSubBottomSheetDialogFragment? {
            val args = Bundle()
            // ArrayList is Serializable, so the whole list travels in the arguments and is
            // restored in onCreate.
            args.putSerializable(ARG_SUBITEMS, subItems)
            val fragment = MemberVouchersSubBottomSheetDialogFragment()
            fragment.arguments = args
            return fragment
        }

        private const val ARG_SUBITEMS = "MemberVouchersSubBottomSheetDialogFragment.ARG_SUBITEMS"
    }
}
