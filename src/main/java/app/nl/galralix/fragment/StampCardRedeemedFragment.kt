/*
 * Confirmation screen shown after a stamp card is redeemed. The continue button only posts a
 * StampCardRedeemedEvent on the bus, so what follows is decided by whoever handles that event. On
 * resume the WhatsApp button is placed above the bottom navigation.
 */
package app.nl.galralix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.StampCardRedeemedEvent
import app.nl.galralix.databinding.FragmentStampcardRedeemedBinding
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.constant.Alignment

class StampCardRedeemedFragment : SDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStampcardRedeemedBinding.inflate(inflater, container, false)
        binding.txtRedeemedTitle.text = getTranslation("4408.App_stampcardRedeemedTitle")
        binding.txtRedeemedMessage.text = getTranslation("4409.App_stampcardRedeemedMessage")
        binding.txtRedeem.text = getTranslation("4412.App_continueButtonStampcard")
        // Each tap posts a new event object, so repeated taps post repeated events.
        binding.rlBtnRedeem.setOnClickListener { BusProvider.getInstance().post(StampCardRedeemedEvent()) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Differs from the empty stamp card screen, which uses BOTTOM.
        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION)
    }

    companion object {
        @JvmStatic
        fun newInstance(): StampCardRedeemedFragment {
            return StampCardRedeemedFragment()
        }
    }
}
