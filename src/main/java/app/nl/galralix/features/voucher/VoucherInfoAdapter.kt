/*
 * Shows a voucher's details as a RecyclerView list that mixes code cards and information messages,
 * with each row described by a VoucherInfoType. The layout resource id of each row doubles as its
 * view type. getItemViewType maps the item class to a layout, onCreateViewHolder inflates that
 * layout and picks the matching holder, and onBindViewHolder casts the holder back by the same
 * item class. Taps are not handled here; they are forwarded through the single onAction callback
 * as VoucherInfoAdapterAction values.
 */
package app.nl.galralix.features.voucher

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.models.resources.CouponCode
import app.nl.galralix.utils.localehandler.LocaleHandler
import app.nl.galralix.databinding.ItemVoucherCodeBinding
import app.nl.galralix.databinding.ItemVoucherDetailInfoBinding

class VoucherInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list redraws every row through notifyDataSetChanged, so updates must assign
     * a list to reach this setter.
     */
    var items: List<VoucherInfoType> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read at tap time inside each listener, so it may be set before or after binding; while null,
     * taps are dropped.
     */
    var onAction: ((VoucherInfoAdapterAction) -> Unit)? = null

    /**
     * viewType is a layout id produced by getItemViewType, so it is passed straight to inflate;
     * any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_voucher_code -> VoucherCodeViewHolder(
                parent.inflate(viewType)
            )
            R.layout.item_voucher_detail_info -> VoucherInfoMessageViewHolder(
                parent.inflate(viewType)
            )
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is VoucherInfoType.Code -> R.layout.item_voucher_code
        is VoucherInfoType.Message -> R.layout.item_voucher_detail_info
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType and onCreateViewHolder choose the layout and
        // holder from the same item class.
        when (val item = items[position]) {
            is VoucherInfoType.Code -> (holder as VoucherCodeViewHolder).bind(
                item.code,
                item.isRedeemed
            ) { code ->
                onAction?.invoke(VoucherInfoAdapterAction.OnCopyVoucherCode(code))
            }
            is VoucherInfoType.Message -> (holder as VoucherInfoMessageViewHolder).bind(
                item.icon,
                item.title,
                item.message,
                item.button
            ) {
                onAction?.invoke(VoucherInfoAdapterAction.OnInfoMessageButtonTapped)
            }
        }
    }

    inner class VoucherCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each text or image hides itself when its value is null, so a row recycled from a fuller
         * code shows nothing stale.
         */
        fun bind(voucherCode: CouponCode, isRedeemed: Boolean, onCopyCodeTapped: (String) -> Unit) {
            val itemView = ItemVoucherCodeBinding.bind(itemView)

            itemView.nameTextView.setTextOrHide(voucherCode.name)

            itemView.qrCodeImageView.setBitmapOrHide(voucherCode.qrCodeBitmap)
            itemView.barCodeImageView.setBitmapOrHide(voucherCode.barCodeBitmap(itemView.root.resources))

            itemView.primaryLabelTextView.setTextOrHide(voucherCode.primaryLabel)
            itemView.primaryCodeTextView.setTextOrHide(voucherCode.primaryCode)
            itemView.secondaryCodeTextView.setTextOrHide(voucherCode.secondaryCode)

            // A redeemed code stays on screen, but its QR and barcode images are dimmed to a
            // quarter opacity.
            itemView.qrCodeImageView.alpha = if (isRedeemed) 0.25f else 1f
            itemView.barCodeImageView.alpha = if (isRedeemed) 0.25f else 1f

            val copyCodeTextView = itemView.copyCodeTextView
            val copyCodeImageView = itemView.copyCodeImageView
            val codeToCopy = voucherCode.copyCode

            // The copy views and the primary code become copy targets only when copyCode exists.
            // Otherwise the primary code's listener is cleared so a recycled row cannot copy an
            // earlier code, and the copy views are hidden.
            if (codeToCopy != null) {
                itemView.copyCodeTextView.text = LocaleHandler.getInstance()
                    .getTranslation("18555.App_VoucherCodeCopyButton")
                copyCodeTextView.visible()
                copyCodeImageView.visible()
                copyCodeTextView.setOnClickListener { onCopyCodeTapped(codeToCopy) }
                copyCodeImageView.setOnClickListener { onCopyCodeTapped(codeToCopy) }
                itemView.primaryCodeTextView.setOnClickListener { onCopyCodeTapped(codeToCopy) }
            } else {
                copyCodeTextView.gone()
                copyCodeImageView.gone()
                itemView.primaryCodeTextView.setOnClickListener(null)
            }
        }
    }

    inner class VoucherInfoMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            icon: Int,
            title: String,
            message: String,
            button: String?,
            onButtonClicked: () -> Unit
        ) {
            // The binding is created from the holder's view on each bind call rather than being
            // stored.
            val itemView = ItemVoucherDetailInfoBinding.bind(itemView)
            itemView.iconImageView.setImageResource(icon)
            itemView.infoTitleTextView.text = title
            itemView.infoMessageTextView.text = message

            // A null button is hidden. Its earlier listener stays, but a gone view cannot be
            // tapped.
            if (button != null) {
                itemView.button.text = button
                itemView.button.visible()
                itemView.button.setOnClickListener { onButtonClicked() }
            } else {
                itemView.button.gone()
            }
        }

    }


}
