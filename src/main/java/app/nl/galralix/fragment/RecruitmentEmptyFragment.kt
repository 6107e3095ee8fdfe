/*
 * Shows a recruitment introduction and a button that shares a recruitment link as plain text.
 * newInstance stores the RecruitmentResource in the arguments under the "recruitment" key.
 * onCreate reads it from there on first creation, or from the saved state after recreation.
 * onSaveInstanceState writes it back under the same key. onCreateView inflates the binding, caches
 * its views and fills in translated texts.
 */
package app.nl.galralix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.databinding.FragmentRecruitmentEmptyBinding
import app.nl.galralix.models.resources.RecruitmentResource
import app.nl.galralix.utils.constant.Alignment

class RecruitmentEmptyFragment : SDBaseFragment() {

    private var binding: FragmentRecruitmentEmptyBinding? = null
    private var recruitmentMessageTextView: TextView? = null
    private var shareLinkButton: Button? = null

    private var mRecruitmentResource: RecruitmentResource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle with no "recruitment" entry leaves the resource null.
        mRecruitmentResource = (if (savedInstanceState == null) arguments?.getSerializable("recruitment") else savedInstanceState.getSerializable(
            "recruitment"
        )) as RecruitmentResource?
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("recruitment", mRecruitmentResource)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the bottom alignment is reapplied each time the fragment
        // returns to the foreground.
        setWhatsAppButtonAlignment(Alignment.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentRecruitmentEmptyBinding.inflate(inflater, container, false)
        // The views stay null until this call caches them from the binding, so it must run before
        // the texts below are set.
        initializeRecruitmentViews()
        recruitmentMessageTextView?.text =
            getTranslation("4722.App_recruitmentBonusIntroduction")
        shareLinkButton?.text = getTranslation("5366.App_recruitmentShareLinkButton")

        return binding?.root
    }

    private fun initializeRecruitmentViews() {
        recruitmentMessageTextView = binding?.txtMessage
        shareLinkButton = binding?.shareLinkButton
        shareLinkButton?.setOnClickListener { shareRecruitmentLink() }
    }

    private fun shareRecruitmentLink() {
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.type = "text/plain"
        // If the resource is null, the share text extra is null too.
        intent.putExtra(
            android.content.Intent.EXTRA_TEXT,
            mRecruitmentResource?.getShareLink()
        )
        // The chooser gets an empty title.
        startActivity(Intent.createChooser(intent, ""))
    }

    companion object {

        @JvmStatic
        fun newInstance(recruitmentResource: RecruitmentResource?): RecruitmentEmptyFragment {
            val fragment = RecruitmentEmptyFragment()
            val bundle = Bundle()
            // The key must match the one onCreate and onSaveInstanceState use.
            bundle.putSerializable("recruitment", recruitmentResource)
            fragment.arguments = bundle
            return fragment
        }
    }
}
