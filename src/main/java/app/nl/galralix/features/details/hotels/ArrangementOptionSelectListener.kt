/*
 * Passes arrangement choices from the bottom sheet back to the hotel deal details fragment. A pick
 * closes the sheet, stores the choice and starts the purchase; cancelling clears the choice;
 * deselecting clears the fragment's availability view.
 */
package app.nl.galralix.features.details.hotels

import app.nl.galralix.fragment.ArrangementOptionBottomSheetDialogFragment
import app.nl.galralix.listener.OnArrangementOptionClickListener
import app.nl.galralix.models.resources.ArrangementOptionResource

class ArrangementOptionSelectListener(private val bottomSheet: ArrangementOptionBottomSheetDialogFragment, private val fragment: HotelDealDetailsFragment): OnArrangementOptionClickListener {
    override fun onArrangementClick(arrangement: ArrangementOptionResource) {
        bottomSheet.dismiss()
        // Stored before buyDeal is called, so the purchase sees the chosen option.
        fragment.selectedArrangementOption = arrangement
        fragment.buyDeal()
    }

    override fun onCancelled() {
        fragment.selectedArrangementOption = null
    }

    override fun onDeselectCalendar() {
        fragment.binding.arrangementAvailabilityView.deselect()
    }
}
