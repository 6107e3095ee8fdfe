/*
 * Shows arrangement options as selectable rows in a RecyclerView, highlighting the row whose
 * unique matches selectedArrangementUnique. Data comes in through setContent, each row is drawn by
 * the view holder's bind, and a tap on either the row or its radio button goes through
 * onClickEvent. That method redraws every row and hands the tapped item to the listener. The
 * selection field is set from outside; the adapter only reads it while binding.
 */
package app.nl.galralix.features.details.hotels

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.data.adapters.PillsGridAdapter
import app.nl.galralix.features.planning.viewholders.SDViewHolder
import app.nl.galralix.listener.OnArrangementOptionClickListener
import app.nl.galralix.models.resources.ArrangementOptionResource
import app.nl.galralix.modules.handler.PillViewHandler
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class ArrangementOptionAdapter(private val listener: OnArrangementOptionClickListener): RecyclerView.Adapter<ArrangementOptionAdapter.ArrangementOptionViewHolder>() {
    private var arrangementList: ArrayList<ArrangementOptionResource> = arrayListOf()
    /**
     * Overwritten by each bind of an item that has pills, so it only refers to the most recently
     * created manager; each such row gets its own new instance.
     */
    private var layoutManager: FlexboxLayoutManager? = null
    /**
     * Compared with each item's unique during bind. Assigning it redraws nothing; rows pick up the
     * change on the next notify, such as the one in onClickEvent.
     */
    var selectedArrangementUnique: String? = null

    /**
     * Throws for positions outside the current list.
     */
    fun getItem(position: Int) = arrangementList[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArrangementOptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hotel_multideal, parent, false)
        val viewHolder = ArrangementOptionViewHolder(view)

        view.setOnClickListener {
            onClickEvent(viewHolder)
        }

        // The radio button takes its own clicks instead of passing them to the row, so it needs
        // the same handler for a tap on it to count.
        viewHolder.arrangementRadioButton.setOnClickListener {
            onClickEvent(viewHolder)
        }

        return viewHolder
    }

    private fun onClickEvent(viewHolder: ArrangementOptionViewHolder) {
        val position = viewHolder.layoutPosition
        val arrangementItem = arrangementList[position]
        // Redraws all rows before calling the listener, so every row re-reads
        // selectedArrangementUnique; the selection field itself is not changed here.
        notifyDataSetChanged()
        listener.onArrangementClick(arrangementItem)
    }

    fun setContent(data: ArrayList<ArrangementOptionResource>) {
        // Keeps the caller's list object rather than a copy, so later changes the caller makes to
        // it show up once rows are rebound.
        arrangementList = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ArrangementOptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return arrangementList.size
    }

    /**
     * Inner so that bind can read the adapter's selection field and layout manager; mContext is
     * inherited from SDViewHolder.
     */
    inner class ArrangementOptionViewHolder(view: View): SDViewHolder(view) {
        var container: ConstraintLayout = view.findViewById(R.id.cl_hotel_item_container)
        var titleTextView: TextView = view.findViewById(R.id.hotel_multi_deal_title)
        var subtitleContainer: LinearLayoutCompat = view.findViewById(R.id.item_subtitle_container)
        var subtitleTextView: TextView = view.findViewById(R.id.hotel_multi_deal_subtitle)
        var discountTextView = view.findViewById<AppCompatTextView>(R.id.pill_label)
        var soldTextView: TextView = view.findViewById(R.id.tv_multi_deal_sold)
        var priceTextView: TextView = view.findViewById(R.id.tv_current_price)
        var originalPriceTextView: TextView = view.findViewById(R.id.tv_original_price)
        var arrangementRadioButton: RadioButton = view.findViewById(R.id.rb_hotel_item)
        var pillsList: RecyclerView = view.findViewById(R.id.rv_pills)

        init {
            // Set once per holder because the original price is always struck through; bind never
            // clears this flag, so it survives recycling.
            this.originalPriceTextView.paintFlags = this.originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        fun bind(arrangementItem: ArrangementOptionResource) {
            val isItemSelected = arrangementItem.unique == selectedArrangementUnique
            val containerBg = (if (isItemSelected) R.drawable.arrangement_option_focused else R.drawable.arrangement_option_default)
            arrangementRadioButton.isChecked = isItemSelected
            container.background = ContextCompat.getDrawable(this.mContext, containerBg)
            titleTextView.text = arrangementItem.title
            // A null subtitle hides the whole container, and the old text stays in the hidden
            // view.
            arrangementItem.subtitle?.also {
                subtitleTextView.text = it
                subtitleContainer.visibility = View.VISIBLE
            } ?: run {
                subtitleContainer.visibility = View.GONE
            }

            arrangementItem.prices.configureCurrentPrice(priceTextView)
            arrangementItem.prices.configureFromPrice(originalPriceTextView)
            PillViewHandler.makeDiscountPill(this.mContext, arrangementItem.statsDiscount, discountTextView)
            // The discount pill is hidden whenever the discount text is empty.
            discountTextView.visibility = if (arrangementItem.statsDiscount.isEmpty()) View.GONE else View.VISIBLE
            soldTextView.text = arrangementItem.statsSales

            val canShowActiveState = arrangementItem.canShowActiveState

            // Inactive arrangements get a struck-through title
            val paintFlags = titleTextView.paintFlags
            // Set or cleared on every bind because holders are recycled. An active row clears the
            // strike bit with and-inv, and an inactive row sets it with or, so the other paint
            // bits are left as they were.
            val newPaintFlags = if (canShowActiveState) paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() else paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            val textColorInt = ContextCompat.getColor(this.mContext, if (canShowActiveState) R.color.black_light else R.color.grey_400)
            // Only the radio button is disabled for inactive rows; the row click listener set in
            // onCreateViewHolder stays in place.
            arrangementRadioButton.isClickable = canShowActiveState
            arrangementRadioButton.isEnabled = canShowActiveState
            titleTextView.paintFlags = newPaintFlags
            titleTextView.setTextColor(textColorInt)

            // A new pills adapter is attached on every bind, even when the pills list will be
            // hidden.
            val pillsAdapter = PillsGridAdapter(mContext)
            pillsList.adapter = pillsAdapter

            if (arrangementItem.pills.isNotEmpty()) {
                // Pills flow left to right, wrap onto new lines and align to the start.
                layoutManager = FlexboxLayoutManager(mContext)
                layoutManager?.apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                }
                pillsList.layoutManager = layoutManager
                pillsAdapter.setData(arrangementItem.pills)
                pillsList.visibility = View.VISIBLE
            } else {
                pillsList.visibility = View.GONE
            }
        }
    }
}
