/*
 * Turns a list of contact resources into one flat list of rows for a RecyclerView. Each resource
 * adds an optional title row, then its contact items. getItemViewType picks a view type from each
 * row's runtime class and subtitle position, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then binds by holder class and sends taps to didSelectContactItem. The row list
 * is built once in init, so later changes to the passed list never reach the adapter.
 */
package app.nl.galralix.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.features.menu.enums.MenuItemSubtitleStyle
import app.nl.galralix.features.menu.models.MenuTitle
import app.nl.galralix.models.resources.customerservice.ContactItem
import app.nl.galralix.models.resources.customerservice.ContactItemAction
import app.nl.galralix.models.resources.customerservice.ContactResource

class CustomerServiceContactAdapter (
    contactList: ArrayList<ContactResource>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_SECTION_TITLE = 0
        const val TYPE_ITEM = 1
        const val TYPE_ITEM_SUBTITLE_BESIDE = 2
    }

    /**
     * Holds the rows in display order, section titles mixed with ContactItem entries; any entry
     * that is not a ContactItem is treated as a title and cast to MenuTitle when bound.
     */
    private var items = ArrayList<Any>()
    var didSelectContactItem: ((ContactItemAction) -> Unit)? = null

    /**
     * Example: a titled resource with two items followed by an untitled resource with one item
     * gives four rows: title, item, item, item.
     */
    init {
        contactList.forEach { contactResource ->
            contactResource.title?.let { items.add(it) }
            items.addAll(contactResource.items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SECTION_TITLE -> {
                val itemViewTitle = LayoutInflater.from(parent.context).inflate(R.layout.item_customer_service_contact_title, parent, false)
                CustomerServiceContactTitleViewHolder(itemViewTitle)
            }
            TYPE_ITEM -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_customer_service_contact, parent, false)
                ContactItemViewHolder(itemView, context)
            }
            TYPE_ITEM_SUBTITLE_BESIDE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_customer_service_contact_subtitle_beside, parent, false)
                ContactItemViewHolder(itemView, context)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_customer_service_contact, parent, false)
                ContactItemViewHolder(itemView, context)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CustomerServiceContactTitleViewHolder -> holder.bind(items[position] as MenuTitle, context)
            is ContactItemViewHolder -> {
                val item = items[position] as ContactItem
                holder.setContactItem(item)
                // The listener is set again on every bind because holders are recycled; a tap does
                // nothing when no callback is set or the item has no action.
                holder.itemView.setOnClickListener {
                    didSelectContactItem?.let {
                        item.action?.let { action -> it(action) }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ContactItem) {
            // Only a subtitle positioned BESIDE selects the side-by-side layout; a null subtitle
            // or any other position falls back to TYPE_ITEM.
            if ((items[position] as ContactItem).subtitle?.position == MenuItemSubtitleStyle.BESIDE) {
                TYPE_ITEM_SUBTITLE_BESIDE
            } else {
                TYPE_ITEM
            }
        } else {
            TYPE_SECTION_TITLE
        }
    }

}
