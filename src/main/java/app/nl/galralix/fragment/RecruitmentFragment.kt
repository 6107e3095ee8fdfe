/*
 * Shows one recruitment record and lets the user claim its bonus or share a link. onCreate
 * restores a RecruitmentResource, and onCreateView inflates the binding, caches its views, and
 * styles the claim button and status text by the record's recruitmentState. It also fills a
 * horizontal steps list and a recruitments list from that same resource.
 * initializeRecruitmentViews must run before the setup calls, because they work through the cached
 * view fields. A claim press is passed to the hosting RecruitmentActivity; a scroll listener shows
 * the divider while content remains below the visible area.
 */
package app.nl.galralix.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nl.galralix.R
import app.nl.galralix.RecruitmentActivity
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.adapters.RecruitmentAdapterSD
import app.nl.galralix.data.adapters.RecruitmentStepAdapter
import app.nl.galralix.databinding.FragmentRecruitmentBinding
import app.nl.galralix.models.resources.RecruitmentResource
import app.nl.galralix.models.resources.RecruitmentStep
import app.nl.galralix.utils.constant.Alignment
import app.nl.galralix.view.ListView

class RecruitmentFragment : SDBaseFragment() {
    private lateinit var binding: FragmentRecruitmentBinding

    var scrollView: ScrollView? = null
    var divider: View? = null

    /**
     * Read once in onCreate and never replaced, so every setup method and click handler sees the
     * same record; it is null if no resource was passed.
     */
    private var recruitmentResource: RecruitmentResource? = null

    /**
     * These view references stay null until initializeRecruitmentViews copies them from the
     * binding, which is why every use goes through a safe call.
     */
    private var claimButtonBackground: FrameLayout? = null
    private var claimButton: RelativeLayout? = null
    private var claimButtonTextView: TextView? = null
    private var timeRemainingTextView: TextView? = null
    private var stepsRecycleView: RecyclerView? = null
    private var recruitmentsListView: ListView? = null
    private var shareLinkButton: Button? = null

    private var stepsAdapter: RecruitmentStepAdapter? = null
    private var adapter: RecruitmentAdapterSD? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved-state bundle is tried first, and the arguments are used if it holds no
        // "recruitment" entry, so a restored fragment still gets the resource given to
        // newInstance.
        recruitmentResource = if (savedInstanceState == null) {
            arguments?.getSerializable("recruitment") as RecruitmentResource?
        } else {
            savedInstanceState.getSerializable("recruitment") as RecruitmentResource?
                ?: arguments?.getSerializable("recruitment") as RecruitmentResource?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRecruitmentBinding.inflate(inflater, container, false)

        initializeRecruitmentViews()

        shareLinkButton?.text = getTranslation("5434.App_recruitmentShareYourLinkAndEarn")

        setupClaimButton()
        setupTimeRemainingTextView()
        setupRecruitmentSteps()
        setupRecruitments()

        // The listener leaves the divider alone when the status text is hidden, so in that case it
        // stays GONE as setupTimeRemainingTextView left it.
        scrollView?.viewTreeObserver?.addOnScrollChangedListener {
            val scrollView = scrollView ?: return@addOnScrollChangedListener
            if (timeRemainingTextView?.visibility != TextView.VISIBLE) return@addOnScrollChangedListener

            val child = scrollView.getChildAt(0)
            // Content that fits inside the scroll view, padding included, cannot scroll, so the
            // listener returns without touching the divider.
            val scrollViewHeight: Int = if (scrollView.height < (child.height + scrollView.paddingTop + scrollView.paddingBottom)) {
                scrollView.height
            } else {
                return@addOnScrollChangedListener
            }

            val margin16dp: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            // The divider shows while more than 16dp of content lies below the viewport. For
            // example, with height 800, child bottom 1200 and 16dp equal to 32px, scrollY 300
            // gives 1132 < 1200, so it is visible; scrollY 400 gives 1232, so it is invisible.
            if (child.bottom > (scrollViewHeight + scrollView.scrollY + margin16dp)) {
                divider?.visibility = View.VISIBLE
            } else {
                divider?.visibility = View.INVISIBLE
            }
        }

        return binding.root
    }

    private fun initializeRecruitmentViews() {
        claimButtonBackground = binding.btnClaim
        claimButton = binding.rlBtnClaim
        claimButton?.setOnClickListener { claimButtonPressed() }
        claimButtonTextView = binding.txtClaim
        timeRemainingTextView = binding.txtTimeRemaining
        divider = binding.divider
        stepsRecycleView = binding.stepsRecycleview
        recruitmentsListView = binding.recruitmentsList

        shareLinkButton = binding.shareLinkButton
        shareLinkButton?.setOnClickListener { shareRecruitmentLink() }
        scrollView = binding.scrollView
    }

    override fun onResume() {
        super.onResume()
        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION)
    }

    ///////////////
    // UI setups //
    ///////////////

    private fun setupClaimButton() {
        claimButtonTextView?.text = getTranslation("4733.App_recruitmentClaimBonus")
        // Only CAN_CLAIM gets the green background; every other state, including a null resource,
        // gets the grey one, but the button stays clickable.
        if (recruitmentResource?.recruitmentState == RecruitmentResource.RecruitmentState.CAN_CLAIM) {
            claimButtonBackground?.setBackgroundColor(resources.getColor(R.color.textGreen))
        } else {
            claimButtonBackground?.setBackgroundColor(resources.getColor(R.color.textLighterGray))
        }
    }

    private fun claimButtonPressed() {
        val resource = recruitmentResource ?: return
        // AVAILABLE and HAS_TIME_LEFT each open an explanatory dialog, and CAN_CLAIM hands off to
        // the activity. Any other state does nothing, and if the host is not a RecruitmentActivity
        // the safe cast turns the claim into a no-op.
        when (resource.recruitmentState) {
            RecruitmentResource.RecruitmentState.AVAILABLE -> showNoRecruitmentBonusAlert()
            RecruitmentResource.RecruitmentState.CAN_CLAIM -> (activity as? RecruitmentActivity)?.claimRecruitmentBonus()
            RecruitmentResource.RecruitmentState.HAS_TIME_LEFT -> showWaitToClaimAlert()
            else -> return
        }
    }

    private fun showNoRecruitmentBonusAlert() {
        // The builder is null when the fragment is detached, so every following call is skipped
        // and no dialog appears.
        val builder = activity?.let { AlertDialog.Builder(it, R.style.AppTheme_Dialog) }
        builder?.setTitle(getTranslation("4734.App_recruitmentDialogNoBonus"))
        builder?.setMessage(getTranslation("4735.App_recruitmentDialogNoBonusMessage"))
        builder?.setCancelable(false)
        builder?.setPositiveButton(getTranslation("3921.App_dialogButtonOK")) { dialog, _ -> dialog?.dismiss() }
        builder?.show()
    }

    private fun showWaitToClaimAlert() {
        recruitmentResource ?: return

        val builder = activity?.let { AlertDialog.Builder(it, R.style.AppTheme_Dialog) }
        builder?.setTitle(getTranslation("4736.App_recruitmentDialogBePatientTitle"))

        // The ":days" placeholder is replaced with the resource's remaining-days string; if that
        // string is null, the dialog is shown with no message.
        val dateString = recruitmentResource?.getDaysRemainingToClaimString()?.let {
            val translation = getTranslation("4737.App_recruitmentDialogBePatientMessage")
            return@let translation.replace(":days", it)
        }
        builder?.setMessage(dateString)

        builder?.setCancelable(false)
        builder?.setPositiveButton(getTranslation("3921.App_dialogButtonOK")) { dialog, _ -> dialog?.dismiss() }
        builder?.show()

    }

    private fun setupTimeRemainingTextView() {
        // The status text and the divider are driven together: both are visible for CAN_CLAIM and
        // HAS_TIME_LEFT, and both are GONE for any other state or a null resource.
        when (recruitmentResource?.recruitmentState) {
            RecruitmentResource.RecruitmentState.CAN_CLAIM -> {
                timeRemainingTextView?.visibility = TextView.VISIBLE
                timeRemainingTextView?.setTextColor(resources.getColor(R.color.colorPrimary))
                timeRemainingTextView?.text = getTranslation("4732.App_recruitmentStatusReadyToClaim")
                divider?.visibility = View.VISIBLE
            }
            RecruitmentResource.RecruitmentState.HAS_TIME_LEFT -> {
                timeRemainingTextView?.visibility = TextView.VISIBLE
                timeRemainingTextView?.setTextColor(resources.getColor(R.color.colorAccent))

                var timeLeftTranslation = getTranslation("4731.App_recruitmentTimeLeft")

                val dayTranslation = getTranslation("4730.App_recruitmentDaysPlural")
                // The pipe splits the translation into a singular and a plural form, and trailing
                // empty pieces are dropped so a trailing pipe does not count as a form.
                val days = dayTranslation.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Only substitute when both the singular and the plural form are present
                if (days.size >= 2) {
                    val plural = recruitmentResource?.getDaysRemainingToClaim()
                    // A count of exactly 1 picks the first form with ":num" set to "1"; any other
                    // count picks the second. For 3 remaining days, ":num" in the second form
                    // becomes "3", and the result then fills ":time".
                    val time = if (plural != null && plural == 1) {
                        days[0].replace(":num", "1")
                    } else {
                        days[1].replace(":num", plural.toString())
                    }

                    // Replace :time in the time-left translation
                    timeLeftTranslation = timeLeftTranslation.replace(":time", time)
                }

                timeRemainingTextView?.text = timeLeftTranslation
                divider?.visibility = View.VISIBLE
            }
            else -> {
                timeRemainingTextView?.visibility = TextView.GONE
                divider?.visibility = View.GONE
            }
        }
    }

    private fun setupRecruitmentSteps() {

        // Horizontal and not reversed, so the four steps read left to right in the order
        // getRecruitmentSteps adds them.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        stepsRecycleView?.layoutManager = layoutManager

        stepsAdapter = RecruitmentStepAdapter(getRecruitmentSteps())
        stepsRecycleView?.adapter = stepsAdapter
    }

    /**
     * Each step pairs a translated label with a grey icon; the icon is null when the fragment has
     * no context.
     */
    private fun getRecruitmentSteps(): ArrayList<RecruitmentStep> {
        val steps: ArrayList<RecruitmentStep> = ArrayList()

        val step1 = RecruitmentStep(getTranslation("5366.App_recruitmentShareLinkButton"), context?.let { ContextCompat.getDrawable(it, R.drawable.ic_recruitment_share_grey_48dp) })
        steps.add(step1)

        val step2 = RecruitmentStep(getTranslation("4724.App_recruitmentStepMakeSomeoneSignUp"), context?.let { ContextCompat.getDrawable(it, R.drawable.ic_recruitment_new_member_grey_48dp) })
        steps.add(step2)

        val step3 = RecruitmentStep(getTranslation("4725.App_recruitmentStepBuyFirstDeal"), context?.let { ContextCompat.getDrawable(it, R.drawable.ic_recruitment_first_purchase_grey_48dp) })
        steps.add(step3)

        val step4 = RecruitmentStep(getTranslation("4726.App_recruitmentStepClaimBonus"), context?.let { ContextCompat.getDrawable(it, R.drawable.ic_recruitment_claim_bonus_grey_48dp) })
        steps.add(step4)

        return steps
    }

    private fun setupRecruitments() {
        adapter = RecruitmentAdapterSD(context)
        recruitmentsListView?.adapter = this.adapter
        // The recruitments from the resource are handed to the adapter after it is attached to the
        // list; a null resource passes null content.
        adapter?.setContent(recruitmentResource?.recruitments)
    }

    private fun shareRecruitmentLink() {
        // The share text is the resource's shareLink, and the chooser is given an empty title.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, recruitmentResource?.shareLink)
        startActivity(Intent.createChooser(sendIntent, ""))
    }

    companion object {

        @JvmStatic
        fun newInstance(recruitmentResource: RecruitmentResource?): RecruitmentFragment {
            val fragment = RecruitmentFragment()
            val args = Bundle()
            args.putSerializable("recruitment", recruitmentResource)
            fragment.arguments = args
            return fragment
        }
    }
}
