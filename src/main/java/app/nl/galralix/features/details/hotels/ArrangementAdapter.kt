/*
 * Shows hotel arrangements in a RecyclerView, one row per ArrangementResource, and reports taps to
 * an OnArrangementClickListener. setContent replaces the list and rebinds every row. displayType
 * picks one layout and holder type for all rows at once: either a title-only row or a full row
 * with price, sales, discount and pills. ArrangementViewHolder extends ArrangementTitleViewHolder
 * and calls its bind first, so both layouts set selection, strike-through and enabled state the
 * same way. The selected row is read from selectedArrangementUnique during bind, so a change to it
 * shows only after the rows are bound again.
 */
package app.nl.galralix.features.details.hotels

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.data.adapters.PillsGridAdapter
import app.nl.galralix.features.planning.viewholders.SDViewHolder
import app.nl.galralix.interfaces.ViewInitializable
import app.nl.galralix.listener.OnArrangementClickListener
import app.nl.galralix.models.resources.ArrangementResource
import app.nl.galralix.models.resources.hotel.HotelDateRangeAvailabilityResource
import app.nl.galralix.modules.handler.PillViewHandler
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class ArrangementAdapter(private val listener: OnArrangementClickListener): RecyclerView.Adapter<SDViewHolder>(),
    ViewInitializable {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private val ARRANGEMENT_TYPE_NORMAL = 1
    private val ARRANGEMENT_TYPE_TITLE = 2

    private var arrangementList: List<ArrangementResource> = emptyList()

    /**
     * Applies to the whole list. TITLE gives title-only rows; any other value, null included,
     * gives full rows.
     */
    var displayType: HotelDateRangeAvailabilityResource.ArrangementDisplayMode? = HotelDateRangeAvailabilityResource.ArrangementDisplayMode.NORMAL

    /**
     * Compared with each item's unique in bind; the matching row gets the focused background and a
     * checked radio button.
     */
    var selectedArrangementUnique: String? = null

    fun getCount(): Int {
        return arrangementList.size
    }

    fun getItem(position: Int): ArrangementResource {
        return arrangementList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SDViewHolder {

        // Both when blocks fall back to the full row for an unknown view type, so the inflated
        // layout and the holder class always match.
        val layoutId = when (viewType) {
            ARRANGEMENT_TYPE_NORMAL -> {
                R.layout.item_hotel_multideal
            }
            ARRANGEMENT_TYPE_TITLE -> {
                R.layout.item_hotel_mulitdeal_title
            }
            else -> {
                R.layout.item_hotel_multideal
            }
        }
        var itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val holder = when(viewType) {
            ARRANGEMENT_TYPE_NORMAL -> {
                 ArrangementViewHolder(itemView)
            }
            ARRANGEMENT_TYPE_TITLE -> {
                 ArrangementTitleViewHolder(itemView)
            }
            else -> {
                 ArrangementViewHolder(itemView)
            }
        }
        // A tap anywhere on the row and a tap on the radio button both report the same
        // arrangement. holder's type is ArrangementTitleViewHolder, the common parent of both
        // branches, which is why its radio button can be reached here.
        itemView.setOnClickListener{
            onClickEvent(holder)
        }
        holder.arrangementRadioButton.setOnClickListener{
            onClickEvent(holder)
        }
        return holder
    }

    /**
     * The position is read at tap time rather than captured at creation, because a recycled holder
     * shows different items over time.
     */
    private fun onClickEvent(viewHolder: SDViewHolder) {
        val index = viewHolder.layoutPosition
        val arrangement = arrangementList[index]

        listener.onArrangementClick(arrangement)
    }

    override fun onBindViewHolder(holder: SDViewHolder, position: Int) {
        val item = getItem(position)
        // bind is open, so a full-row holder runs its own override, which calls the title bind
        // first.
        if (holder is ArrangementViewHolder) holder.bind(item)
        else if (holder is ArrangementTitleViewHolder) holder.bind(item)
    }

    override fun getItemCount(): Int {
       return arrangementList.size
    }

    /**
     * position is not used, so every row gets the same type: 2 when displayType is TITLE,
     * otherwise 1.
     */
    override fun getItemViewType(position: Int): Int {
        return displayType.let {
            when(it) {
                HotelDateRangeAvailabilityResource.ArrangementDisplayMode.TITLE -> ARRANGEMENT_TYPE_TITLE
                else -> ARRANGEMENT_TYPE_NORMAL
            }
        }
    }

    /**
     * The adapter keeps the passed list itself, and notifyDataSetChanged rebinds every visible
     * row.
     */
    fun setContent(data: ArrayList<ArrangementResource>) {
        arrangementList = data
        notifyDataSetChanged()
    }

    /**
     * Open so the full row can reuse these views and this bind logic. Both the title layout and
     * the full layout must contain these three ids, because both holders look them up here.
     */
    open inner class ArrangementTitleViewHolder(view: View): SDViewHolder(view) {
        lateinit var titleTextView: TextView
        lateinit var arrangementRadioButton: RadioButton
        lateinit var container: ConstraintLayout

        init {
            container = view.findViewById(R.id.cl_hotel_item_container)
            titleTextView = view.findViewById(R.id.hotel_multi_deal_title)
            arrangementRadioButton = view.findViewById(R.id.rb_hotel_item)
        }


        open fun bind(arrangementItem: ArrangementResource) {
            val selected = arrangementItem.unique == selectedArrangementUnique
            val containerResourceId = if (selected) R.drawable.arrangement_option_focused else R.drawable.arrangement_option_default
            arrangementRadioButton.isChecked = selected
            container.background = ContextCompat.getDrawable(mContext, containerResourceId)
            titleTextView.text = arrangementItem.title

            // Purchasable items clear the strike-through bit and the others set it. Clearing
            // matters because a recycled view may still carry the bit from a struck-through item.
            // For example, when the flags have the strike bit set, and-ing them with its inverse
            // keeps every other bit and removes only that one.
            val paintFlags = if (arrangementItem.isPurchasable) {
                titleTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                titleTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            val color = if(arrangementItem.isPurchasable) R.color.black_light else R.color.grey_400
            val colorId = ContextCompat.getColor(mContext, color)

            // A non-purchasable item gets a disabled, non-clickable radio button. The row's own
            // click listener is not changed here, so the row itself still reports taps.
            arrangementRadioButton.isClickable = arrangementItem.isPurchasable
            arrangementRadioButton.isEnabled = arrangementItem.isPurchasable
            titleTextView.paintFlags = paintFlags
            titleTextView.setTextColor(colorId)
        }
    }
    /**
     * Adds sales text, a discount pill, prices and a grid of pills to the title row.
     */
    inner class ArrangementViewHolder(view: View): ArrangementTitleViewHolder(view) {
        lateinit var discountTextView: AppCompatTextView
        lateinit var soldTextView: TextView
        lateinit var priceTextView: TextView
        lateinit var originalPriceTextView: TextView
        lateinit var pillsList: RecyclerView
        var layoutManager: FlexboxLayoutManager? = null

        init {
            discountTextView = view.findViewById(R.id.pill_label)
            soldTextView = view.findViewById(R.id.tv_multi_deal_sold)
            priceTextView = view.findViewById(R.id.tv_current_price)
            originalPriceTextView = view.findViewById(R.id.tv_original_price)
            // Set once per holder, since the original price is always struck through. The title
            // text, by contrast, must be set or cleared on every bind.
            originalPriceTextView.paintFlags = originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            pillsList = view.findViewById(R.id.rv_pills)
        }

        override fun bind(arrangementItem: ArrangementResource) {
            super.bind(arrangementItem)
            soldTextView.text = arrangementItem.statsSales

            PillViewHandler.makeDiscountPill(mContext, arrangementItem.statsDiscount, discountTextView)
            // The discount pill is hidden when statsDiscount is an empty string.
            discountTextView.visibility  = if (arrangementItem.statsDiscount.isEmpty()) View.GONE else View.VISIBLE

            arrangementItem.prices.configureCurrentPrice(priceTextView)
            arrangementItem.prices.configureFromPrice(originalPriceTextView)
            // A new PillsGridAdapter is attached on every bind, so pills from a previous item
            // never stay in a recycled row.
            val adapter = PillsGridAdapter(mContext)
            pillsList.adapter = adapter

            // When there are pills, a flexbox layout places them in rows from the left and wraps
            // to a new line when a row is full. When there are none, the list is hidden.
            if (arrangementItem.pills.size > 0) {
                layoutManager = FlexboxLayoutManager(mContext)
                layoutManager?.apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                }

                pillsList.layoutManager = layoutManager
                adapter.setData(arrangementItem.pills)
                pillsList.visibility = View.VISIBLE
            } else {
                pillsList.visibility = View.GONE
            }
        }
    }
}
