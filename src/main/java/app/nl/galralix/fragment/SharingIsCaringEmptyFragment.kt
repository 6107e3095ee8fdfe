/*
 * Empty-state screen for sharing-is-caring. It reuses the recruitment empty layout, setting its
 * own grey loyalty icon and translated message. Its button goes to the deals screen.
 */
package app.nl.galralix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.databinding.FragmentRecruitmentEmptyBinding
import app.nl.galralix.utils.Navigate

class SharingIsCaringEmptyFragment : SDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRecruitmentEmptyBinding.inflate(inflater, container, false)
        binding.imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_loyalty_grey_48dp))
        binding.txtMessage.text = getTranslation("4686.App_sharingIsCaringBuyADeal")
        binding.shareLinkButton.text = getTranslation("4687.App_sharingIsCaringGoToDeals")
        // Called with no arguments, unlike the claimed screen, which passes the activity.
        binding.shareLinkButton.setOnClickListener { Navigate.goToDeals() }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): SharingIsCaringEmptyFragment {
            // Takes no arguments because the screen holds no state.
            return SharingIsCaringEmptyFragment()
        }
    }
}
