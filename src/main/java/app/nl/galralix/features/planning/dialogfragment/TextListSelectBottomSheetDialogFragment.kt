/*
 * Shows a bottom sheet that lists strings. Picking a row reports that row's index to a listener
 * and then closes the sheet. newInstance stores the title and the list in the fragment arguments.
 * onCreate reads the list back from them, and createChildView builds a RecyclerView over it. The
 * listener is a plain field rather than an argument, so the caller must set it on the instance it
 * shows.
 */
package app.nl.galralix.features.planning.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.features.planning.adapter.TextListAdapter

class TextListSelectBottomSheetDialogFragment : SDBottomSheetDialogFragment() {
    /**
     * When this is null, a click only dismisses the sheet.
     */
    var callback: OnTextListItemClickListener? = null
    private var items: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument, or one that is not an ArrayList, becomes an empty list, and the
        // sheet then shows no rows.
        items = arguments?.getSerializable(ARG_ITEMS) as? ArrayList<String> ?: ArrayList()
    }

    override fun createChildView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view: View = inflater.inflate(R.layout.recyclerview_bottom_sheet, container, false)

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The adapter passes the clicked position. The listener runs first, and the sheet is
            // dismissed even if no listener is set.
            adapter = TextListAdapter(items = items) { position ->
                callback?.onTextListItemClicked(position)
                dialog?.dismiss()
            }
            layoutManager = LinearLayoutManager(context)
        }

        return view
    }

    companion object {
        private const val ARG_ITEMS = "ListSelectBottomSheetDialogFragment.ARG_ITEMS"
        /**
         * The list is stored as a Serializable under ARG_ITEMS. The title goes under a separate
         * string key, not under ARG_ITEMS.
         */
        fun newInstance(title: String?, amountList: ArrayList<String>): TextListSelectBottomSheetDialogFragment {
            val args = Bundle()
            args.putString("SDBottomSheetDialogFragment.TITLE", title)
            args.putSerializable(ARG_ITEMS, amountList)
            return TextListSelectBottomSheetDialogFragment().apply {
                arguments = args
            }
        }
    }

    interface OnTextListItemClickListener {
        /**
         * The id is the clicked position, an index into the list given to newInstance.
         */
        fun onTextListItemClicked(id: Int)
    }
}
