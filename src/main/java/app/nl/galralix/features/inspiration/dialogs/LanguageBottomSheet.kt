/*
 * A generic bottom sheet whose setters store each value in fields of SDBottomSheetDialogFragment
 * and return the same instance, so calls can be chained. onCreateView inflates whatever layout
 * setLayoutRes supplied and binds the title, list and close button from it. The list is typed by
 * ListItem, which the data and click callback share.
 */
package app.nl.galralix.features.inspiration.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.nl.galralix.R
import app.nl.galralix.features.inspiration.common.PaginationListener
import app.nl.galralix.view.bottomsheet.DataType
import app.nl.galralix.view.bottomsheet.SDBottomSheetDialogFragment
import app.nl.galralix.view.interfaces.OnItemClickListener

class LanguageBottomSheet<ListItem> : SDBottomSheetDialogFragment<ListItem>() {

    var closeImageButton: AppCompatImageView? = null

    override fun setTitle(title: String): LanguageBottomSheet<ListItem> = apply {
        bottomSheetTitle = title
    }

    override fun setData(dataList: ArrayList<ListItem>): LanguageBottomSheet<ListItem> = apply {
        list = dataList
    }

    override fun setCallback(listener: OnItemClickListener<ListItem>): LanguageBottomSheet<ListItem> = apply {
        this.listener = listener
    }

    override fun setType(type: DataType): LanguageBottomSheet<ListItem> = apply {
        this.type = type
    }

    /**
     * Must be set before the view is created, because onCreateView inflates this resource.
     */
    override fun setLayoutRes(layoutRes: Int): LanguageBottomSheet<ListItem> = apply {
        this.layoutRes = layoutRes
    }

    override fun setItem(item: Any): LanguageBottomSheet<ListItem> = apply {
        this.item = item
    }

    override fun addScrollListener(listener: PaginationListener): LanguageBottomSheet<ListItem> = apply {
        this.paginationListener = listener
    }

    /**
     * The inflated layout must contain tv_title, recyclerview and iv_close_button. Missing views
     * leave the matching fields null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(layoutRes, container, false)

        apply {
            // These assignments fill the base-class fields titleLabel and recyclerView, which
            // SDBottomSheetDialogFragment owns.
            titleLabel = rootView.findViewById(R.id.tv_title)
            recyclerView = rootView.findViewById(R.id.recyclerview)
            closeImageButton = rootView.findViewById(R.id.iv_close_button)

            closeImageButton?.setOnClickListener {
                // The close button dismisses the hosting dialog; nothing happens if the dialog is
                // null.
                dialog?.dismiss()
            }
        }

        return rootView
    }
}
