/*
 * Shows a selectable list of a deal's arrangements when a response holds at least two of them, and
 * hides itself otherwise. update stores the caller's select and deselect callbacks, builds the
 * adapter once, and pushes the response's display mode and arrangements into it. Taps then go
 * through the adapter's click listener, which toggles selectedArrangementUnique and calls those
 * callbacks. A selection restored through restoreInstanceState is held until the next update that
 * shows the list hands it to the adapter.
 */
package app.nl.galralix.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.nl.galralix.base.base_class.SDBase
import app.nl.galralix.databinding.ViewDealArrangementsBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.showDialog
import app.nl.galralix.features.details.hotels.ArrangementAdapter
import app.nl.galralix.listener.OnArrangementClickListener
import app.nl.galralix.models.resources.ArrangementAvailabilityResponse
import app.nl.galralix.models.resources.ArrangementResource

class DealArrangementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewDealArrangementsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The title comes from SDBase translations and is not set in the layout editor preview.
        // binding is declared above this block, so it already exists when the block runs.
        if(!isInEditMode) {
            binding.titleTextView.root.text = SDBase.getTranslation("4184.App_selectMultiDeal")
        }
    }

    private var arrangementAdapter: ArrangementAdapter? = null
    private var arrangementUniqueFromInstanceState: String? = null
    private var didSelectCallback: ((ArrangementResource) -> Unit)? = null
    private var didDeselectCallback: (() -> Unit)? = null

    fun update(response: ArrangementAvailabilityResponse, didSelect: (ArrangementResource) -> Unit, didDeselect: () -> Unit) {
        // With fewer than two arrangements the view is hidden and the new callbacks are not
        // stored. A later update with several arrangements makes it visible again.
        if ((response.arrangements?.size ?: 0) < 2) {
            gone()
            return
        }
        hideLoader()
        visibility = View.VISIBLE
        didSelectCallback = didSelect
        didDeselectCallback = didDeselect

        // The adapter and its RecyclerView wiring are made on the first update that shows the
        // list; later updates only replace its content.
        if(arrangementAdapter == null) {
            initializeAdapter()
        }

        arrangementAdapter?.let { adapter ->
            adapter.displayType = response.arrangementDisplayMode
            adapter.setContent(response.arrangements ?: arrayListOf())

            // The pending unique is applied once and then cleared, so later updates keep whatever
            // the user has selected since.
            arrangementUniqueFromInstanceState?.let {
                adapter.selectedArrangementUnique = it
                arrangementUniqueFromInstanceState = null
            }
        }
    }

    private fun initializeAdapter() {
        arrangementAdapter =
            ArrangementAdapter(object : OnArrangementClickListener {
                override fun onArrangementClick(arrangement: ArrangementResource) {

                    // Tapping the selected arrangement again clears the selection, and a different
                    // purchasable one replaces it. A non-purchasable one leaves the selection as
                    // it is and shows its alert dialog if it has one; the cast expects the view's
                    // context to be an Activity.
                    if (arrangement.unique == selectedArrangementUnique) {
                        arrangementAdapter?.selectedArrangementUnique = null
                        selectedArrangementUnique = null
                        didDeselectCallback?.invoke()
                    }
                    else if (arrangement.isPurchasable) {
                        arrangementAdapter?.selectedArrangementUnique = arrangement.unique
                        selectedArrangementUnique = arrangement.unique
                        didSelectCallback?.invoke(arrangement)
                    }
                    else {
                        arrangement.alerts?.dialog?.showDialog(context as Activity) {}
                    }

                    // Redraws every row, so both the previously selected row and the newly
                    // selected one are updated.
                    arrangementAdapter?.notifyDataSetChanged()
                }
            })

        binding.recyclerView.adapter = arrangementAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    var selectedArrangementUnique: String? = null
        private set

    fun restoreInstanceState(selectedArrangementUnique: String?) {
        // Kept apart from selectedArrangementUnique because the adapter may not exist yet; update
        // hands it over later.
        this.arrangementUniqueFromInstanceState = selectedArrangementUnique
        this.selectedArrangementUnique = selectedArrangementUnique
    }

    fun showLoader() {
        binding.arrangementsProgressWheel.visibility = VISIBLE
    }

    fun hideLoader() {
        binding.arrangementsProgressWheel.visibility = View.GONE
    }
}
