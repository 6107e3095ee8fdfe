/*
 * Shows a deal's image pager with a page indicator, a discount label and a tag label, using view
 * binding inflated straight into this FrameLayout. The public setters return this so calls can be
 * chained. Image clicks reach the stored onClickListener through a lambda that reads the field
 * only when a click happens, so setCallback works whether it is called before or after setImages.
 */
package app.nl.galralix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.base.base_class.SDBase
import app.nl.galralix.data.adapters.DealImageAdapter
import app.nl.galralix.databinding.ViewDealImageViewpagerBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import java.util.Locale

class DealImageViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewDealImageViewpagerBinding =
        ViewDealImageViewpagerBinding.inflate(LayoutInflater.from(context), this, true)
    val discountLabelTextView: TextView get() = binding.discountLabelTextView

    /**
     * The default is a no-op, so clicks before setCallback do nothing.
     */
    private var onClickListener: (() -> Unit) = {}

    fun setImages(images: ArrayList<String>): DealImageViewPager {
        val imageList: Array<String> = images.toTypedArray()
        val adapter = DealImageAdapter(context, imageList) { onClickListener() }
        binding.viewPager.adapter = adapter
        // The pager's first child is cast to RecyclerView so the indicator can follow its pages,
        // so that child must be a RecyclerView once the adapter is set.
        binding.scrollingPagerIndicator.attachToRecyclerView(binding.viewPager.getChildAt(0) as RecyclerView)
        return this
    }

    fun setDiscount(discount: Float): DealImageViewPager {
        if (discount > 0) {
            // "%.0f%%" rounds to a whole percent in the default locale, so 24.6 gives "25%". Zero
            // or negative values hide the label.
            binding.discountLabelTextView.text = String.format("%.0f%%", discount)
            binding.discountLabelTextView.visible()
        } else {
            binding.discountLabelTextView.gone()
        }
        return this
    }

    /**
     * This overload shows the text exactly as given. Only null hides the label, so an empty string
     * still makes it visible.
     */
    fun setDiscount(discount: String?): DealImageViewPager {
        discount?.let {
            binding.discountLabelTextView.text = it
            binding.discountLabelTextView.visible()
        } ?: binding.discountLabelTextView.gone()
        return this
    }

    fun setTagLabel(newToday: Boolean, isSoldOut: Boolean): DealImageViewPager {
        // Branch order sets priority: a deal that is both new today and sold out shows only the
        // new-today label.
        when {
            newToday -> setIsNewToday()
            isSoldOut -> setIsSoldOut()
            else -> hideTagLabel()
        }
        return this
    }

    private fun setIsNewToday() {
        binding.tagLabelTextView.setBackgroundResource(R.drawable.label_new_today)
        // The translated text is uppercased with the device's default locale.
        binding.tagLabelTextView.text =
            SDBase.getTranslation("4377.App_newLMDDeal").uppercase(Locale.getDefault())
        binding.tagLabelTextView.visible()
    }

    private fun setIsSoldOut() {
        binding.tagLabelTextView.setBackgroundResource(R.drawable.button_sold_out)
        binding.tagLabelTextView.text = SDBase.getTranslation("4123.App_soldOut").uppercase(Locale.getDefault())
        binding.tagLabelTextView.visible()
    }

    private fun hideTagLabel() {
        binding.tagLabelTextView.gone()
    }

    fun setCallback(callback: () -> Unit) {
        this.onClickListener = callback
    }

}
