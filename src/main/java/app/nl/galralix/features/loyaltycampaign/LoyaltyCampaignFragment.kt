/*
 * Shows one loyalty campaign's tickets, chance meter, countdown and results inside its host
 * activity. It keeps no promotion of its own: every read goes through promotionResource, which
 * asks the activity. Each network result is written back with loyaltyActivity.setPromotion before
 * the views are refreshed. onCreateView must run first to inflate root and get the view model,
 * then onActivityCreated binds the activity and calls setUIComponents. That draws the current
 * state and reloads data once the ticket view is on screen or five seconds pass. The campaign
 * timer is stopped in onPause, and onResume reloads data only if a timer was running.
 */
package app.nl.galralix.features.loyaltycampaign

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.data.adapters.CodesAdapter
import app.nl.galralix.data.adapters.WinnersAdapter
import app.nl.galralix.data.listeners.ItemClickListener
import app.nl.galralix.databinding.FragmentLoyaltyCampaignViewBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.listener.LoadDataListener
import app.nl.galralix.models.resources.loyalty.LoyaltyTicket
import app.nl.galralix.models.resources.loyalty.PromotionResource
import app.nl.galralix.models.resources.loyalty.PromotionResource.LoyaltyPromotionState
import app.nl.galralix.models.resources.loyalty.PromotionTicketRequest
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Constants
import app.nl.galralix.utils.imageLoader.ImageLoader

class LoyaltyCampaignFragment : Fragment() {

    companion object {
        /**
         * Property name passed to ObjectAnimator so the chance-meter indicator is moved
         * horizontally by its translationX.
         */
        const val X_PROPERTY = "translationX"
    }

    /**
     * Built on the first call to showPreviousWinners and reused after that, with new lists pushed
     * through setData.
     */
    private var winnersAdapter: WinnersAdapter? = null
    /**
     * Assigned in onActivityCreated; promotionResource checks isInitialized so reads made before
     * that do not throw.
     */
    private lateinit var loyaltyActivity: LoyaltyCampaignActivity
    private lateinit var viewModel: LoyaltyViewModel
    /**
     * Non-null only while a campaign timer from startCountDownTimer is running; onPause relies on
     * this to decide whether onResume reloads.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Built the first time the open or pending state is drawn and kept across later state changes;
     * updateCodes only replaces its ticket list.
     */
    private var codeAdapter: CodesAdapter? = null
    var root: View? = null
    /**
     * Rebinds root on every access, so any use before onCreateView, or after root is cleared,
     * throws on the !!.
     */
    private val binding: FragmentLoyaltyCampaignViewBinding
        get() = FragmentLoyaltyCampaignViewBinding.bind(root!!)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment does.
        viewModel = ViewModelProviders.of(this).get(LoyaltyViewModel::class.java)
        // Not attached here (attachToRoot is false); the fragment manager adds the returned view
        // to the container.
        root = inflater.inflate(R.layout.fragment_loyalty_campaign_view, container, false)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            loyaltyActivity = it as LoyaltyCampaignActivity
        }
        // Must follow the assignment above, because every promotionResource read inside
        // setUIComponents goes through the activity.
        setUIComponents()
    }

    private var timerStoppedOnPause = false

    override fun onPause() {
        super.onPause()
        // Read before stopCountDownTimer, which sets countDownTimer to null.
        timerStoppedOnPause = countDownTimer != null
        stopCountDownTimer()
    }

    override fun onResume() {
        super.onResume()
        if (timerStoppedOnPause) {
            timerStoppedOnPause = false
            // Fetches fresh data instead of resuming the old timer; if the campaign is still open,
            // setOpenState starts a new timer from the returned duration.
            reloadData()
        }
    }

    private fun stopCountDownTimer() {
        countDownTimer?.let {
            it.cancel()
            // Clearing the field lets onPause tell a running timer apart from none.
            countDownTimer = null
        }
    }

    private fun setUIComponents() {
        // A placeholder is shown first; the posted call then loads the campaign image into the
        // same view on a later main-thread message. The image is skipped when its field is empty.
        if (isRootViewInitialized && promotionResource.image != "") {
            root?.let {
                it.findViewById<ImageView>(R.id.expandedImage).setImageDrawable(
                        activity?.resources?.getDrawable(R.drawable.placeholder)
                )
                it.findViewById<ImageView>(R.id.expandedImage).post {
                    ImageLoader.loadResizedImage(
                            promotionResource.image,
                            it.findViewById<ImageView>(R.id.expandedImage),
                            true,
                            true
                    )
                }
            }
        }

        // Order matters: the shuffle listener and current state are drawn from the promotion
        // already held, and the network reload follows later.
        setShuffleOnClickListener()
        setLoyaltyState()
        shouldReloadData {
            reloadData()
        }
    }

    // Checks every 500 ms, for at most five seconds, whether the ticket view is on screen;
    // the listener runs as soon as it is, or when the time is up.
    fun shouldReloadData(listener: LoadDataListener) {
        // Ticks every 500 ms for up to 5000 ms. When a tick finds the ticket view on screen, it
        // calls onFinish directly, which runs the listener and cancels, so the listener runs only
        // once. Otherwise the framework's own onFinish fires at five seconds.
        object : CountDownTimer(5000, 500) {
            override fun onTick(millisUntilFinished: Long) {
                if (isVisible(view?.findViewById(R.id.ticket_main_view))) {
                    onFinish()
                }
            }

            override fun onFinish() {
                listener.onFinished()
                cancel()
            }
        }.start()
    }

    /**
     * False for a null view or one with a hidden ancestor. Otherwise the view's visible rectangle
     * in window coordinates is tested for overlap with a 0,0 to display width and height
     * rectangle; a view scrolled fully off screen yields no overlap.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(
                0, 0, resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels
        )
        return actualPosition.intersect(screen)
    }

    fun reloadData() {
        // Returns without a request when the fragment's view is gone, such as after onDestroyView.
        if (view == null) return
        if (viewLifecycleOwner == null) return

        if (isRootViewInitialized) {
            binding.fragmentLoadingBar.visible()
        }
        // Each call registers a new observer on the LiveData the view model returns; it is tied to
        // the view lifecycle, so it is dropped when the view is destroyed.
        viewModel.getLoyaltyPromotionTickets(promotionResource.id.toString()).observe(
                viewLifecycleOwner,
                Observer<PromotionResource> { resource ->
                    resource?.let {
                        // Stored first so the refresh calls below read the new promotion through
                        // promotionResource.
                        loyaltyActivity.setPromotion(it)
                        loyaltyActivity.setTotalTicketLayoutVisibility()
                        setMessageOverlayOnClickListener()
                        setLoyaltyState()
                        updateCodes()
                        showNoTicketMessage()
                        setTotalLotteryCaption()

                        // With at least one ticket, the ticket container's height is reset to wrap
                        // its content.
                        if (promotionResource.tickets.size != 0) {
                            if (isRootViewInitialized) {
                                val params =
                                        binding.ticketMainView.layoutParams
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                binding.ticketMainView.layoutParams = params
                            }
                        }
                    } ?: Utils.showErrorDialog(loyaltyActivity)
                    if (isRootViewInitialized) {
                        binding.fragmentLoadingBar.gone()
                    }
                })
    }

    private fun ticketSelected(ticket: LoyaltyTicket) {
        // Once every available ticket is selected, tapping an unselected ticket only shows an
        // alert, but tapping a selected one still goes through and deselects it.
        val allTicketsAreTaken = promotionResource.areAllAvailableTicketsSelected()

        if (allTicketsAreTaken && !ticket.isSelected) {
            loyaltyActivity.showAlertDialog(promotionResource.alerts.allTicketsSelectedAlert)
            return
        }

        loyaltyActivity.showLoader()

        var loyaltyPromotionID = promotionResource.id.toString()
        var ticketCode = ticket.code
        viewModel.updateLoyaltyPromotionAfterSelectedTicket(
                loyaltyPromotionID,
                ticketCode,
                PromotionTicketRequest(!ticket.isSelected)
        ).observe(viewLifecycleOwner, Observer<PromotionResource> { resource ->
            resource?.let {
                loyaltyActivity.setPromotion(it)
                updateCodes()
                updateChanceMeterComponent()
                setTotalLotteryCaption()
            } ?: Utils.showErrorDialog(loyaltyActivity)

            // Runs for both success and a null result, so the loader shown above never stays up.
            loyaltyActivity.hideLoader()
        })
    }

    fun shuffleData() {
        // Shuffling is refused with an alert and no request when hasEnoughTickets is false.
        if (!promotionResource.hasEnoughTickets()){
            loyaltyActivity.showAlertDialog(promotionResource.alerts.noTicketsAlert)
            return
        }
        loyaltyActivity.showLoader()
        viewModel.getShuffledLoyaltyPromotion(promotionResource.id.toString()).observe(
                viewLifecycleOwner,
                Observer<PromotionResource> { resource ->
                    resource?.let {
                        loyaltyActivity.setPromotion(it)
                        updateCodes()
                        updateChanceMeterComponent()
                        setTotalLotteryCaption()
                    } ?: Utils.showErrorDialog(loyaltyActivity)

                    loyaltyActivity.hideLoader()
                })
    }

    fun setTotalLotteryCaption() {
        loyaltyActivity.setTotalLottery()
    }

    fun updateCodes() {
        // Does nothing until setOpenState or setPendingState has built the adapter.
        codeAdapter?.setData(promotionResource.tickets)
    }

    fun updateChanceMeterComponent() {
        if (isRootViewInitialized) {
            val chanceMeterView = root!!.findViewById<RelativeLayout>(R.id.chance_meter_bar)
            // Waits for the next layout pass so the animation runs after the bar has been laid
            // out. The listener removes itself first, so later layouts do not replay the
            // animation.
            chanceMeterView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view!!.findViewById<RelativeLayout>(R.id.chance_meter_bar)?.let {
                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The bar is taken as 328 dp wide whatever its measured width. The width
                        // over 100 gives pixels per percent, times the meter percent: a width of
                        // 1000 px and 40 percent give 10 * 40 = 400 px of translation.
                        val layoutWidth = Utils.dp2px(loyaltyActivity, 328)
                        val indicatorWidthDevider = 100
                        var distanceXMeter =
                                (layoutWidth / indicatorWidthDevider) * promotionResource.chanceMeter.percent
                        val anim = ObjectAnimator.ofFloat(
                                binding.icChanceMeterIndicator,
                                X_PROPERTY,
                                distanceXMeter.toFloat()
                        )
                        // Animates from the indicator's current translationX to the new offset, so
                        // repeated updates slide from the last position.
                        anim.duration = Constants.ANIM_DURATION_300.toLong()
                        anim.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            // The marker colour and label change only once the indicator has
                            // arrived. Color.parseColor throws IllegalArgumentException on a hex
                            // string it cannot parse.
                            override fun onAnimationEnd(animation: Animator) {
                                if (binding.chanceMeterStateColor != null) {
                                    if (promotionResource.chanceMeter.marker.hex != null && promotionResource.chanceMeter.marker.hex
                                                    .isNotEmpty()
                                    ) {
                                        binding.chanceMeterStateColor.backgroundTintList =
                                                ColorStateList.valueOf(
                                                        Color.parseColor(
                                                                promotionResource.chanceMeter.marker.hex
                                                        )
                                                )
                                    }
                                    binding.chanceMeterLabel.text = promotionResource.chanceMeter.label
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        })

                        anim.start()
                    }
                }
            })
        }
    }

    /**
     * Tints the four meter segments from the colours the promotion supplies; the same parse rules
     * as the marker colour apply.
     */
    fun setChanceMeterComponents() {
        if (promotionResource != null && promotionResource.chanceMeter != null && isRootViewInitialized) {
            binding.changeMeterWeak.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(promotionResource.chanceMeter.weakMeterColor)
            )
            binding.changeMeterReasonable.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(promotionResource.chanceMeter.reasonableMeterColor)
            )
            binding.changeMeterGood.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(promotionResource.chanceMeter.goodMeterColor)
            )
            binding.changeMeterStrong.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(promotionResource.chanceMeter.strongMeterColor)
            )
        }
    }

    private fun setLoyaltyState() {
        // The activity's own views are refreshed first; any state other than the three listed
        // leaves the fragment's views unchanged.
        loyaltyActivity.setUIComponents()

        when (promotionResource.state) {
            LoyaltyPromotionState.OPEN -> setOpenState()
            LoyaltyPromotionState.PENDING -> setPendingState()
            LoyaltyPromotionState.FINAL -> setFinalState()
            else -> {}
        }
    }

    private fun setOpenState() {
        // setDefaultState stops any running timer, so a new one is started further down only when
        // timers are present.
        setDefaultState()
        updateChanceMeterComponent()

        if (root == null) {
            loyaltyActivity.hideLoader()
            return
        }

        binding.shuffleTitle.text = promotionResource.labels.ticketShuffle
        binding.captionShuffle.text = promotionResource.labels.ticketStatus

        binding.winningLotteryWrapper.root.gone()
        binding.shuffleButtonWrapper.visible()

        // The click handler reads tickets from promotionResource at click time, so it always sees
        // the newest list. It ignores taps while the campaign is closed and positions outside the
        // list, such as RecyclerView.NO_POSITION (-1).
        if (codeAdapter == null) {
            codeAdapter = CodesAdapter(
                    promotionResource.tickets,
                    loyaltyActivity,
                    ItemClickListener { view, position ->
                        if (promotionResource.isCampaignOpen) {
                            if (position >= 0 && position < promotionResource.tickets.size) {
                                val ticket: LoyaltyTicket = promotionResource.tickets.get(position)
                                ticketSelected(ticket)
                            }
                        }
                    })
        }

        binding.rvCodes?.let {
            // Four columns of ticket codes.
            it.layoutManager = GridLayoutManager(loyaltyActivity, 4, RecyclerView.VERTICAL, false)
            it.adapter = codeAdapter
        }

        // Only the first timer is used, for both the caption and the countdown length.
        if (promotionResource.timers.size > 0) {
            binding.loyaltyTimerCaption.text = promotionResource.timers.get(0).label
            startCountDownTimer()
        }

        // Reached only when root exists; the early return above hides the loader on its own path.
        loyaltyActivity.hideLoader()
    }

    private fun setPendingState() {
        setDefaultState()
        // Hides the open-state sections before the pending layout is shown.
        openStateChanged()
        updateWinningCodeView(false)

        // An adapter already built in the open state is kept here. Its handler still checks
        // isCampaignOpen, so taps stay ignored while the campaign is closed.
        if (codeAdapter == null) {
            codeAdapter =
                    CodesAdapter(promotionResource.tickets, loyaltyActivity, ItemClickListener { view, position ->

                    })
        }

        if (isRootViewInitialized) {
            binding.rvCodes.layoutManager =
                    GridLayoutManager(loyaltyActivity, 4)
            binding.rvCodes.adapter = codeAdapter
        }

        // The ticket view and shuffle container are shown only if the user holds tickets.
        if (promotionResource.hasTickets()) {
            binding.ticketMainView.visible()
            binding.loyaltyShuffle.visibility = View.VISIBLE
        } else {
            binding.loyaltyShuffle.visibility = View.GONE
        }

        loyaltyActivity.setTotalTicketLayoutVisibility()
        loyaltyActivity.hideLoader()
    }

    private fun setFinalState() {
        setDefaultState()
        openStateChanged()
        // The final state shows the winner's name and then replaces the ticket grid with the
        // previous winners.
        updateWinningCodeView(true)
        showPreviousWinners()

        loyaltyActivity.hideTotalLottery()
        loyaltyActivity.hideLoader()
    }

    private fun setDefaultState() {
        setChanceMeterComponents()
        if (isRootViewInitialized) {
            binding.loyaltyTitle.text = promotionResource.title
            binding.loyaltyCaption.text = promotionResource.description
        }
        // Stopping here means a state change never leaves an old countdown running behind the new
        // layout.
        stopCountDownTimer()
    }

    fun showPreviousWinners() {
        if (promotionResource.lotteryResult.previousWinners.size > 0) {
            if (winnersAdapter == null) {
                winnersAdapter = WinnersAdapter(promotionResource.lotteryResult.previousWinners)
            }
            // The grid is swapped for a single-column list of previous winners in the same
            // RecyclerView. With no winners, the whole ticket area is hidden instead.
            binding.rvCodes.layoutManager =
                    LinearLayoutManager(loyaltyActivity)
            binding.rvCodes.adapter = winnersAdapter
            winnersAdapter!!.setData(promotionResource.lotteryResult.previousWinners)
            binding.ticketMainView.visible()
        } else {
            binding.ticketMainView.gone()
            binding.loyaltyShuffle.visibility = View.GONE
            binding.rvCodes.visibility = View.GONE
        }
    }

    val isRootViewInitialized: Boolean
        get() = root != null

    /**
     * Turns the open layout into the results layout: the winning section appears, and the meter,
     * timer, shuffle button and tickets are hidden.
     */
    private fun openStateChanged() {
        if (isRootViewInitialized) {
            binding.captionShuffle.text = promotionResource.labels.ticketStatus
            binding.winningLotteryWrapper.tvWinningLotteryTitle.text = promotionResource.labels.winningTicketTitle
            binding.winningLotteryWrapper.root.visible()
            binding.chanceMeterWrapper.gone()
            binding.loyaltyTimerWrapper.gone()
            binding.shuffleButtonWrapper.gone()
            binding.ticketMainView.gone()
        }
    }

    private fun updateWinningCodeView(isFinalState: Boolean) {
        var winningTicket = promotionResource.lotteryResult.ticket
        var ticketLetterSpacing: Float
        var ticketAppearance: Int
        var allCaps: Boolean

        // Final shows the winner's name in normal case with no extra spacing. Pending shows the
        // ticket code in capitals with 0.25 em letter spacing.
        if (isFinalState) {
            winningTicket = promotionResource.lotteryResult.winner.name
            ticketLetterSpacing = 0f
            ticketAppearance = R.style.AppTheme_Loyalty_Winning_Winner
            allCaps = false
        } else {
            ticketLetterSpacing = 0.25f
            ticketAppearance = R.style.AppTheme_Loyalty_Winning_Code
            allCaps = true
        }

        if (isRootViewInitialized) {
            binding.winningLotteryWrapper.tvWinningLotteryCode.text = winningTicket
            binding.winningLotteryWrapper.tvWinningLotteryCode.isAllCaps = allCaps
            binding.winningLotteryWrapper.tvWinningLotteryCode.letterSpacing = ticketLetterSpacing
            binding.winningLotteryWrapper.tvWinningLotteryCode.setTextAppearance(ticketAppearance)
        }
    }

    private fun setShuffleOnClickListener() {
        // The listener is attached only if the campaign is open when the UI is first set up; it is
        // not re-evaluated on later reloads.
        if (!promotionResource.isCampaignOpen) return
        if (isRootViewInitialized) {
            binding.loyaltyShuffle.setOnClickListener { shuffleData() }
        }
    }

    private fun setMessageOverlayOnClickListener() {
        // The overlay becomes a link to deals only when the promotion has a no-ticket message.
        if (promotionResource.noTicketMessage != null) {
            if (isRootViewInitialized) {
                root!!.findViewById<View>(R.id.message_overlay).setOnClickListener { goToDeals() }
            }
        }
    }

    private fun goToDeals() {
        // The activity is finished before navigating, so back does not return to the campaign.
        loyaltyActivity.finish()
        Navigate.goToDeals()
    }

    protected fun startCountDownTimer() {
        // Precondition: timers is non-empty, or get(0) throws; setOpenState checks this before
        // calling.
        var campaignDuration: Long = promotionResource.timers.get(0).duration

        // Counts down the first timer's duration in one-second ticks, writing the formatted
        // remaining time each tick.
        countDownTimer = object : CountDownTimer(campaignDuration, Constants.ONE_SEC_IN_MS.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                if (isRootViewInitialized) {
                    binding.loyaltyTimer.text =
                            Utils.getStampCardCounterFormat(millisUntilFinished)
                }
            }

            override fun onFinish() {
                if (isRootViewInitialized) {
                    binding.loyaltyTimer.text =
                            Constants.DEFAULT_FINISHED_TIMER
                }
                // At zero the promotion is fetched again, so the screen can move to the pending or
                // final state the server now reports.
                reloadData()
            }
        }
        countDownTimer!!.start()
    }

    private val promotionResource: PromotionResource
        get() =
            if (::loyaltyActivity.isInitialized) {
                loyaltyActivity.get()
            } else {
                PromotionResource()
            }

    fun showNoTicketMessage() {
        // Toggles the overlay from the promotion's own check and fills its text. Unlike most
        // methods here, it assumes root is set and throws if it is not.
        if (promotionResource.showNoTicketsMessage()) {
            root!!.findViewById<View>(R.id.message_overlay).visible()
            root!!.findViewById<TextView>(R.id.tv_message).text = promotionResource.noTicketMessage
        } else {
            root!!.findViewById<View>(R.id.message_overlay).gone()
        }
    }
}
