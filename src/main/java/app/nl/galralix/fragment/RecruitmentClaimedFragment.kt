/*
 * Shows the congratulations screen after a recruitment is claimed: a title, a message with the
 * earned credits and bonus, and a button that leads to the deals. The claimed resource comes from
 * the arguments on first creation and from the saved state afterwards. onSaveInstanceState writes
 * it back under the same key. Views are reached through the binding.
 */
package app.nl.galralix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.databinding.FragmentRecruitmentClaimedBinding
import app.nl.galralix.models.resources.RecruitmentClaimedResource
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.constant.Alignment

class RecruitmentClaimedFragment : SDBaseFragment() {
    /**
     * These stay null until initializeRecruitmentViews copies them from the binding.
     */
    private var claimedTitleTextView: TextView? = null
    private var claimedMessageTextView: TextView? = null
    private var goToDealsLabel: TextView? = null
    private var recruitmentResource: RecruitmentClaimedResource? = null

    private var binding: FragmentRecruitmentClaimedBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the arguments whenever it exists, so a recreated fragment reads
        // what onSaveInstanceState stored.
        recruitmentResource = if (savedInstanceState == null) {
            arguments?.getSerializable("claimed_recruitment") as RecruitmentClaimedResource?
        } else {
            savedInstanceState.getSerializable("claimed_recruitment") as RecruitmentClaimedResource?
        }
    }

    override fun onResume() {
        super.onResume()
        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("claimed_recruitment", recruitmentResource)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRecruitmentClaimedBinding.inflate(inflater, container, false)

        // Must run before the texts are set. Before it the fields are null, and the safe calls
        // below would silently skip.
        initializeRecruitmentViews()

        claimedTitleTextView?.text = this.getTranslation("4738.App_recruitmentCongratulationsTitle")
        // The message appears only when both credits and bonus are present. Otherwise the text is
        // set to null and the view stays empty.
        claimedMessageTextView?.text = recruitmentResource?.let {
            val credits = it.credits
            val bonus = it.bonus

            if (credits != null && bonus != null) {
                var message = this.getTranslation("4739.App_recruitmentCongratulationsMessage")
                // For example, a template ":credits credits, :bonus bonus" with credits "10" and
                // bonus "5" becomes "10 credits, 5 bonus".
                message = message.replace(":bonus", bonus)
                message = message.replace(":credits", credits)
                // Turns the two literal characters backslash and n from the translation into a
                // real line break.
                message = message.replace("\\n", "\n")

                return@let message
            }

            return@let null
        }

        goToDealsLabel?.text = this.getTranslation("5367.App_recruitmentGoToDealsButtonTitle")

        return binding?.getRoot()
    }

    private fun initializeRecruitmentViews() {
        claimedTitleTextView = binding?.txtClaimedTitle
        claimedMessageTextView = binding?.txtClaimedMessage
        goToDealsLabel = binding?.txtGoToDeals

        binding?.rlBtnGoToDeals?.setOnClickListener { _ -> goToDeals() }
    }

    fun goToDeals() {
        // A null activity is passed through unchanged when the fragment is detached.
        Navigate.goToDeals(activity as AppCompatActivity?, null)
    }

    companion object {
        @JvmStatic
        fun newInstance(recruitmentResource: RecruitmentClaimedResource?): RecruitmentClaimedFragment {
            return RecruitmentClaimedFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("claimed_recruitment", recruitmentResource)
                }
            }
        }
    }
}
