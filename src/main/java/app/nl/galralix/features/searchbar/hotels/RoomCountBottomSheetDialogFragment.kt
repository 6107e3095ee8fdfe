/*
 * Shows a bottom sheet listing hotel room-count options and reports the picked one to the fragment
 * that opened it. newInstance packs a title and the options into the arguments. onCreate resolves
 * the target fragment as the listener and reads the options back. createChildView feeds them to a
 * list adapter whose click dismisses the sheet and calls the listener. The target fragment has to
 * be set before the sheet is created, or onCreate throws.
 */
package app.nl.galralix.features.searchbar.hotels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.models.resources.searchbar.HotelSearchBarResponse
import app.nl.galralix.view.bottomsheet.DataType
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetAdapter

class RoomCountBottomSheetDialogFragment : SDBottomSheetDialogFragment() {

    private var callback: OnRoomCountClickListener? = null
    private var roomOptions = ArrayList<HotelSearchBarResponse.RoomOption>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A target fragment that does not implement OnRoomCountClickListener makes onCreate throw
        // a ClassCastException that names its class.
        callback = try {
            targetFragment as OnRoomCountClickListener
        } catch (e: ClassCastException) {
            if (targetFragment != null)
                throw ClassCastException(targetFragment!!.javaClass.simpleName + " must implement OnRoomCountClickListener")
            else
                throw ClassCastException("Target Fragment must implement OnRoomCountClickListener")
        }

        /*Sets Argument value room option list*/
        arguments?.getSerializable(ARG_ROOM_OPTIONS).let {
            // With missing arguments or a value that is not an ArrayList, this falls back to an
            // empty list, so the sheet shows no rows instead of failing.
            roomOptions = it as? ArrayList<HotelSearchBarResponse.RoomOption> ?: ArrayList()
        }

    }

    override fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View {
        val content: View = inflater.inflate(R.layout.recyclerview_bottom_sheet, container, false)
        content.findViewById<RecyclerView>(R.id.recyclerView).let { it ->
            it.adapter = BottomSheetAdapter<HotelSearchBarResponse.RoomOption>(requireContext())
                    .setType(DataType.AMOUNT)
                    .setData(roomOptions)
                    .setCallback { _, _, data ->
                        dialog?.dismiss()
                        // The dialog is dismissed first, then the tapped item is cast to
                        // RoomOption and passed to the listener.
                        callback?.onRoomCountClicked(data as HotelSearchBarResponse.RoomOption)
                    }

            it.layoutManager = LinearLayoutManager(context)
        }
        return content
    }

    interface OnRoomCountClickListener {
        fun onRoomCountClicked(roomOption: HotelSearchBarResponse.RoomOption)
    }

    companion object {

        const val ARG_ROOM_OPTIONS = "RoomCountBottomSheetDialogFragment.ARG_ROOM_OPTIONS"

        fun newInstance(title: String?,
                        roomOptions: ArrayList<HotelSearchBarResponse.RoomOption>): RoomCountBottomSheetDialogFragment {
            val args = Bundle()
            // The title goes under a key spelled with the base class name, apart from
            // ARG_ROOM_OPTIONS; this class never reads it back itself.
            args.putString("SDBottomSheetDialogFragment.TITLE", title)
            args.putSerializable(ARG_ROOM_OPTIONS, roomOptions)

            val fragment = RoomCountBottomSheetDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
