/*
 * Buy button for a deal that shows a label and a price and forwards taps on its container to a
 * callback supplied by the caller.
 */
package app.nl.galralix.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.nl.galralix.R
import app.nl.galralix.databinding.ViewDealBuyButtonBinding
import app.nl.galralix.models.resources.planning.Prices

class DealBuyButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewDealBuyButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBuyButtonClickedCallback(callback: () -> Unit) {
        // Each call replaces the container's previous listener.
        binding.container.setOnClickListener { callback() }
    }

    fun setButtonLabel(text: String) {
        binding.buttonLabelTextView.text = text
    }

    fun setPrice(amount: Spanned) {
        binding.priceTextView.text = amount
    }

    fun setPrice(prices: Prices) {
        // When prices.price is null the safe call yields null and the price text is cleared.
        binding.priceTextView.text = prices.price?.formatPrice(true)
    }

    fun setDisabled() {
        // Only the background is swapped for the sold drawable; the label, the price and any click
        // listener stay as they were.
        binding.container.background = ContextCompat.getDrawable(context, R.drawable.button_sold)
    }
}
