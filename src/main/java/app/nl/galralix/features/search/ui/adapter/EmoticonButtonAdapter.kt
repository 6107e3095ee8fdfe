/*
 * Binds a list of EmoticonButton items into Compose-hosted rows and tracks one selected item by
 * its identifier string. Submitted lists are diffed with ExperienceDiffCallback. Each bind marks a
 * row selected when its identifier equals selectedIdentifier, then hands the item, listener,
 * position and whole current list to ExperienceViewHolder. selectedIdentifier must be set before
 * rows bind for the highlight to show, and selectedPosition is recomputed only when a new view
 * holder is created.
 */
package app.nl.galralix.features.search.ui.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.nl.galralix.interfaces.EmoticonButton
import app.nl.galralix.view.interfaces.OnEmoticonButtonClickListener

class EmoticonButtonAdapter<T : EmoticonButton> :
    ListAdapter<T, ExperienceViewHolder<T>>(
        ExperienceDiffCallback(),
    ) {

    class ExperienceDiffCallback<T : EmoticonButton> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Label and identifier together define identity; a change in any other field counts as
            // a content update of the same row.
            return oldItem.label == newItem.label && oldItem.identifier == newItem.identifier
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }

    private var listener: OnEmoticonButtonClickListener<T>? = null

    internal var selectedIdentifier: String? = null
    var selectedPosition: Int? = null
        private set

    fun setOnClickListener(listener: OnEmoticonButtonClickListener<T>?) {
        this.listener = listener
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ExperienceViewHolder<T> {
        setSetSelectedPosition()
        val view = ComposeView(parent.context)
        return ExperienceViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExperienceViewHolder<T>, position: Int) {
        val item = getItem(position)
        // With no selection, no row is marked selected.
        val isSelected = selectedIdentifier?.let { item.identifier == it } ?: false
        holder.bind(item, isSelected, listener, position, currentList)
    }

    /**
     * The scan covers the whole list, so the last matching index wins; with no match or a null
     * identifier, selectedPosition keeps its previous value.
     */
    fun setSetSelectedPosition() {
        selectedIdentifier?.let { identifier ->
            currentList.forEachIndexed { index, item ->
                if (item.identifier == identifier) {
                    selectedPosition = index
                }
            }
        }
    }



    fun setMargins(view: ComposeView, position: Int): ViewGroup.MarginLayoutParams {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Every item before the last gets a right margin of zero; with three items, positions 0
        // and 1 change and position 2 keeps its margins.
        if (position < currentList.size - 1) {
            params.setMargins(
                params.leftMargin, params.topMargin,
                0, params.bottomMargin
            )
        }
        return params
    }

    fun getSelectedIdentifier(): Int? {
        // Returns null when nothing is selected or the identifier is not a whole number, such as
        // "abc".
        return selectedIdentifier?.toIntOrNull()
    }

    fun setSelectedIdentifier(identifier: String?) {
        selectedIdentifier = identifier
    }

    fun resetSelectedIdentifier() {
        selectedIdentifier = null
    }

    override fun onViewRecycled(holder: ExperienceViewHolder<T>) {
        // The recycled composition will never be used again, so release their composition
        holder.composeView.disposeComposition()
        super.onViewRecycled(holder)
    }


}
