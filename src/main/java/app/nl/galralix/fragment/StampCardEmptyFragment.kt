/*
 * Empty-state screen for the stamp card when no campaign is active. It posts its title on the
 * event bus when created and fills the translated texts. It wires a button to the deals screen and
 * moves the WhatsApp button to the bottom each time it resumes.
 */
package app.nl.galralix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.SetTitleEventSD
import app.nl.galralix.databinding.FragmentStampcardEmptyBinding
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.constant.Alignment

class StampCardEmptyFragment : SDBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted in onCreate, so it runs once per instance. It is not posted again when only the
        // view is rebuilt, for example when returning from the back stack.
        BusProvider.getInstance().post(SetTitleEventSD(getTranslation("4222.App_spaarkaart")))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStampcardEmptyBinding.inflate(inflater, container, false)
        binding.emptyStateTitle.text = getTranslation("5431.App_noActiveCampaignTitle")
        binding.emptyStateMessage.text = getTranslation("4215.App_noActiveCampaigns")
        binding.goToDealsButtonTitle.text = getTranslation("3867.App_registraionToDeals")
        // Navigation uses the argument-free call, matching the sharing-is-caring empty screen.
        binding.goToDealsButton.setOnClickListener { Navigate.goToDeals() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume, so the alignment is set again whenever this screen comes back to
        // the foreground.
        setWhatsAppButtonAlignment(Alignment.BOTTOM)
    }

    companion object {
        @JvmStatic
        fun newInstance(): StampCardEmptyFragment {
            return StampCardEmptyFragment()
        }
    }
}
