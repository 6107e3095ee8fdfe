/*
 * Shows one loyalty promotion, loaded by id through LoyaltyViewModel. It fills the toolbar title,
 * the ticket counter and the action button, then places LoyaltyCampaignFragment in the container.
 * The action button either opens the deals screen, shows an alert, or claims a prize. Claiming may
 * first fetch member info through RestService and swap in VoucherNameFragment. The promotion field
 * is the shared state: reloadScreen and claimPrize replace it, most UI methods read it, and
 * currentView decides what a back press does.
 */
package app.nl.galralix.features.loyaltycampaign

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.activities.SDMainBaseActivity
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.invisible
import app.nl.galralix.extension.visible
import app.nl.galralix.fragment.VoucherNameFragment
import app.nl.galralix.models.resources.MemberInfoResource
import app.nl.galralix.models.resources.login.MemberResource
import app.nl.galralix.models.resources.loyalty.LoyaltyAlert
import app.nl.galralix.models.resources.loyalty.PromotionResource
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.localehandler.LocaleHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoyaltyCampaignActivity : SDMainBaseActivity() {

    /**
     * lateinit: setButtonState, setTotalLottery, actionButtonPressed and the other readers do not
     * check it, so calling them before the first load delivers a promotion throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promotion: PromotionResource
    private lateinit var viewModel: LoyaltyViewModel

    /**
     * Read by navigateBackPressed. showFragment resets it to MAIN, and a successful member-info
     * response sets it to NONAME.
     */
    private var currentView: LoyaltyViewState = LoyaltyViewState.MAIN
    /**
     * Saved under "promotionId" in onSaveInstanceState so a recreated activity reloads the same
     * promotion.
     */
    private var mPromotionId = 1

    /**
     * Returns an empty PromotionResource until a load has finished, so callers never hit the
     * lateinit check.
     */
    fun get(): PromotionResource {
        return if (::promotion.isInitialized) promotion else PromotionResource()
    }

    fun setPromotion(promotionResource: PromotionResource) {
        this.promotion = promotionResource
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_campaign)

        modifyScreenOrientation()

        // A restored instance reads the id that onSaveInstanceState saved. A fresh start falls
        // back to promotion 1 when the extra is missing.
        mPromotionId = if (savedInstanceState != null) {
            savedInstanceState.getInt("promotionId")
        } else {
            intent.getIntExtra("promotionId", 1)
        }

        window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.statusBarColor = resources.getColor(R.color.colorPrimary)
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        viewModel = ViewModelProviders.of(this).get(LoyaltyViewModel::class.java)

        // The button row stays hidden until showFragment reveals it after data arrives.
        findViewById<LinearLayout>(R.id.button_wrapper)!!.gone()
        findViewById<RelativeLayout>(R.id.buy_now)!!.setOnClickListener { actionButtonPressed() }

        // Must run after viewModel is assigned, because loadData observes it.
        loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("promotionId", mPromotionId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through the overridden onBackPressed, so it follows the same currentView
            // rules as the back key.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showFragment() {
        currentView = LoyaltyViewState.MAIN

        val transaction = supportFragmentManager.beginTransaction()
        // onBackPressed never calls super, so this back-stack entry is not popped by the back key;
        // navigateBackPressed decides instead.
        transaction.replace(nl.galralix.inputs.R.id.container, LoyaltyCampaignFragment())
        transaction.addToBackStack(null)
        transaction.commit()
        findViewById<LinearLayout>(R.id.button_wrapper)!!.visible()
    }

    fun setUIComponents() {
        // Skipped when labels are absent, because both setters dereference promotion.labels.
        if (this::promotion.isInitialized && promotion.labels != null) {
            setTotalLottery()
            setButtonState()
        }
    }

    private fun loadData() {
        viewModel
        .getLoyaltyPromotion(mPromotionId.toString())
        .observe(this, Observer {

            // A null value shows the error dialog and leaves the screen unchanged.
            it?.let {
                reloadScreen(it)
            } ?: run {
                Utils.showErrorDialog(this@LoyaltyCampaignActivity)
            }
        })
    }

    /**
     * The field is stored first because every following call reads it. showFragment runs last,
     * setting currentView to MAIN and showing the button row.
     */
    private fun reloadScreen(promotionResource: PromotionResource) {
        promotion = promotionResource

        setTitle(promotion.header)

        setUIComponents()
        setTotalTicketLayoutVisibility()
        hideLoader()

        showFragment()
    }


    fun setTotalTicketLayoutVisibility() {
        // Visible only when the label setting says to show it and the promotion has tickets;
        // otherwise GONE, which frees the space.
        val isTicketLabelVisible = promotion
            .promotionSettings
            .promotionLabels.ticketSelected
            .mustShow() && promotion.hasTickets()

        findViewById<RelativeLayout>(R.id.total_lottery_wrapper).visibility =
            if (isTicketLabelVisible) View.VISIBLE else View.GONE
    }

    fun showAlertDialog(alert: LoyaltyAlert) {

        // The positive button closes this screen and opens deals; the negative one only dismisses.
        // Because the dialog is not cancelable, one of the two must be pressed.
        val show =
            AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(alert.alertTitle)
                .setMessage(alert.alertMessage)
                .setPositiveButton(alert.buttons.positiveButton) { dialog, _ ->
                    finish()
                    Navigate.goToDeals()
                }
                .setNegativeButton(alert.buttons.negativeButton) { dialog, _ -> }
                .setCancelable(false)
                .create()

        // Showing a dialog on a finishing activity is skipped.
        if (!isFinishing) {
            show.show()
            show.setCanceledOnTouchOutside(false)
        }
    }

    private fun navigateBackPressed() {
        when (currentView) {
            // MAIN closes the screen. NONAME hides the buttons and reloads, which brings back the
            // campaign fragment. Other states ignore back.
            LoyaltyViewState.MAIN -> finish()
            LoyaltyViewState.NONAME -> {
                findViewById<LinearLayout>(R.id.button_wrapper)!!.gone()
                loadData()
            }
            else -> {}
        }
    }

    private fun setTitle(title: String) {
        supportActionBar!!.title = title
    }

    fun setTotalLottery() {
        // The label goes straight to getFilteredTranslation, unlike translate, which looks it up
        // first. Example: ":selected of :total" with 3 selected and 10 available becomes "3 of
        // 10".
        val text = LocaleHandler.getInstance().getFilteredTranslation(promotion.labels.ticketSelected, null)
            .replace(":selected", promotion.amountSelectedTickets.toString())
            .replace(":total", promotion.amountAvailableTickets.toString())

        findViewById<TextView>(R.id.total_lottery)!!.text = text
    }

    fun hideTotalLottery() {
        findViewById<RelativeLayout>(R.id.total_lottery_wrapper)!!.gone()
    }

    fun setButtonState() {

        var backgroundResource: Drawable? = ContextCompat.getDrawable(this, R.drawable.button_enabled)

        findViewById<TextView>(R.id.go_to_deals)!!.text = translate(promotion.labels.ticketBtn)

        // Only PENDING promotions are evaluated; any other state keeps the enabled drawable. The
        // checks run in order, and a later match overrides an earlier one. Not drawn, no tickets,
        // not won and not claimed matches the third check (disabled) and then the fourth (enabled
        // again). Not drawn with tickets ends disabled. Drawn, won and unclaimed stays enabled.
        if (promotion.state == PromotionResource.LoyaltyPromotionState.PENDING) {

            // If lottery has drawn and user has won, enable button
            // If lottery has drawn but user haven't won, disable button
            // If lottery has drawn and user has won, but user has claimed prize, disable button
            // If lottery has NOT drawn and user hasn't won, disable button
            // If lottery has NOT drawn and user has no tickets, won nothing and claimed nothing, enable button

            if (promotion.lotteryResult.hasDrawn() && !promotion.lotteryResult.hasWon()) {
                backgroundResource = ContextCompat.getDrawable(this, R.drawable.button_disabled)
            }

            if (promotion.lotteryResult.hasDrawn() && promotion.lotteryResult.hasWon()
                && promotion.lotteryResult.hasClaimed()) {
                backgroundResource = ContextCompat.getDrawable(this, R.drawable.button_disabled)
            }

            if (!promotion.lotteryResult.hasDrawn() && !promotion.lotteryResult.hasWon()) {
                backgroundResource = ContextCompat.getDrawable(this, R.drawable.button_disabled)
            }

            if (!promotion.lotteryResult.hasDrawn() && !promotion.hasTickets() &&
                    !promotion.lotteryResult.hasWon() && !promotion.lotteryResult.hasClaimed()) {
                backgroundResource = ContextCompat.getDrawable(this, R.drawable.button_enabled)
            }
        }

        // Only the background changes; the click listener set in onCreate stays active whatever
        // the drawable is.
        findViewById<RelativeLayout>(R.id.buy_now)!!.background = backgroundResource
    }

    fun getTranslation(): LocaleHandler {
        return LocaleHandler.getInstance()
    }

    fun translate(translation: String): String {
        return getTranslation().getFilteredTranslation(getTranslation().getTranslation(translation), null)
    }

    fun actionButtonPressed() {
        // Non-PENDING, or PENDING without tickets, opens deals. Otherwise a win that is already
        // claimed shows alreadyClaimedAlert, an unclaimed win claims the prize, and no win shows
        // noWinAlert.
        when (promotion.state !== PromotionResource.LoyaltyPromotionState.PENDING ||
                !promotion.hasTickets()) {
            true -> Navigate.goToDeals()
            else -> {
                if (promotion.lotteryResult.hasWon()) {
                    if (promotion.lotteryResult.hasClaimed()) {
                        showAlertDialog(promotion.alerts.alreadyClaimedAlert)
                        return
                    }

                    claimPrize()
                    return
                }

                showAlertDialog(promotion.alerts.noWinAlert)
            }
        }
    }

    private fun claimPrize() {
        val member = Application.getModelObject("member", MemberResource::class.java)

        // A member flagged as needing info goes to the contact-info flow first; the prize is not
        // claimed on that path.
        if (member.isInfoNeeded) {
            getMemberInfo()
        } else {
            viewModel
                .claimPromotionPrize(promotion.id.toString())
                .observe(this, Observer {

                    // The claim response replaces the whole promotion, so the button state below
                    // is redrawn from the post-claim lottery result.
                    promotion = it

                    if (promotion.userSuccessfullClaimedPrize()) {
                        showAlertDialog(promotion.alerts.winAlert)
                    }

                    setButtonState()
                    hideLoader()
                })
        }
    }

    private fun getMemberInfo() {
        // The loader is shown before the async call, and each callback path hides it.
        showLoader()
        val memberInfo = RestService.getSDEndPoint().getMemberInfo()

        memberInfo.enqueue(object: Callback<MemberInfoResource> {
            override fun onResponse(call: Call<MemberInfoResource>, response: Response<MemberInfoResource>) {
                hideLoader()
                // An error status carries no member info: the contact form is not opened and the
                // screen stays as it is.
                if (!response.isSuccessful) {
                    // An error status carries no member info: the contact form is not opened and
                    // the screen stays as it is.
                    Utils.showErrorDialog(this@LoyaltyCampaignActivity)
                    return
                }
                // Set before the fragment swap so that back or Up from the contact form hides the
                // buttons and reloads the promotion.
                currentView = LoyaltyViewState.NONAME

                setTitle(promotion.labels.contactInfoTitle)

                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast)
                    .replace(
                        nl.galralix.inputs.R.id.container,
                        VoucherNameFragment.newInstance({}, response.body())
                        ,
                        "VOUCHER_NAME"
                    )
                    .addToBackStack("VOUCHER_NAME")
                    .commit()

                // The form replaces the campaign content, so the button row is hidden; it
                // reappears only when showFragment runs again.
                findViewById<LinearLayout>(R.id.button_wrapper)!!.gone()
            }

            override fun onFailure(call: Call<MemberInfoResource>, t: Throwable) {
               hideLoader()
               // This goes through navigateBackPressed, so with currentView still MAIN the
               // activity finishes.
               this@LoyaltyCampaignActivity.onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        // super is not called; all back handling depends on currentView.
        navigateBackPressed()
    }

    override fun showLoader() {
        findViewById<View>(R.id.loading_bar).visible()
    }

    override fun hideLoader() {
        findViewById<View>(R.id.loading_bar).invisible()
    }
}
