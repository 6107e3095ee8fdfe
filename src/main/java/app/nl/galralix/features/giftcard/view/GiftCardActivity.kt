/*
 * Lets the user enter a gift card code, claim it and see the result. onCreate builds the observer
 * and the view. It then claims a code from saved state or the intent at once, or focuses the empty
 * input. Each claim goes through onButtonRedeemClicked, which shows the loader and calls
 * claimGiftCard. The observer callbacks hide the loader and branch on the resource subtype or the
 * error body. Fragment results under "giftCardBundle" feed the same success and transfer paths.
 * Once a claim succeeds, giftCardResource and isGiftCardRedeemed make the redeem action navigate
 * instead of claiming again.
 */
package app.nl.galralix.features.giftcard.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.nl.galralix.Application
import app.nl.galralix.BaseActivity
import app.nl.galralix.InactiveAccountActivity
import app.nl.galralix.R
import app.nl.galralix.databinding.ActivityGiftcardBinding
import app.nl.galralix.extension.getLifecycleOwner
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.showDialog
import app.nl.galralix.extension.visible
import app.nl.galralix.features.giftcard.GiftCardViewModel
import app.nl.galralix.features.giftcard.model.GiftCardResource
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Tablet
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Alignment
import okhttp3.ResponseBody

class GiftCardActivity(): BaseActivity() {

    companion object {
        /**
         * The optional code travels as the "code" extra, which checkForGiftCardCode reads to claim
         * on open. When the caller is an InactiveAccountActivity, it finishes after the
         * transition, so this screen replaces it.
         */
        fun launch(activity: Activity, code: String? = null) {
            val intent = Intent(activity, GiftCardActivity::class.java)

            code?.let {
                intent.putExtra("code", it)
            }

            activity.startActivity(intent)
            // Called right after startActivity so the slide animations apply to this launch.
            activity.overridePendingTransition(
                R.anim.view_slide_up_fast,
                R.anim.view_slide_down_fast
            )

            if (activity is InactiveAccountActivity) activity.supportFinishAfterTransition()
        }
    }

    lateinit var binding: ActivityGiftcardBinding

    private val giftCardViewModel: GiftCardViewModel by viewModels()
    /**
     * Built in makeObserver before any claim can start, and passed to the view model together with
     * the error callbacks.
     */
    private lateinit var observer: Observer<GiftCardResource?>
    /**
     * Last resource received, stored before it is handled; after a success, onButtonRedeemClicked
     * uses it to choose where to navigate.
     */
    private var giftCardResource: GiftCardResource? = null
    /**
     * Set only by showSuccessView; once true, a non-null giftCardResource stops the redeem action
     * from claiming again.
     */
    private var isGiftCardRedeemed = false
    /**
     * Last reported keyboard state, so the WhatsApp button and focus are updated only on real
     * changes.
     */
    private var isKeyboardVisible = false

    /**
     * Every callback hides the loader shown by onButtonRedeemClicked. A null resource shows the
     * global error, and an error body goes to handleGiftCardError. The last callback shows the
     * not-found text together with the value it receives.
     */
    private fun makeObserver() {
        observer = Observer<GiftCardResource?> {
            LoaderService.getInstance().hide(this)

            if (it != null) {
                handleGiftCardResponse(it)
            } else {
                Utils.showErrorDialog(this, getTranslation("3415.App_appGlobalErrorDescription"))
            }
        }

        giftCardViewModel.observeGiftCardResource(
            getLifecycleOwner(),
            observer,
            {
                LoaderService.getInstance().hide(this)
                handleGiftCardError(it)
            },
            {
                LoaderService.getInstance().hide(this)
                Utils.showErrorDialog(
                    this,
                    getTranslation("4227.App_noGiftCardFound"),
                    it
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftcardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        Tablet.init(this)
        binding.rootLayout.setOnClickListener {
            onOverlayClicked()
        }
        addKeyboardListener(binding.contentView)
        // Must run before checkForGiftCardCode, because a code from the intent is claimed right
        // away and its result needs the observer.
        makeObserver()
        setupView()

        checkForGiftCardCode(savedInstanceState)
    }

    private fun checkForGiftCardCode(savedInstanceState: Bundle?) {
        // A saved-state code takes precedence over the intent extra.
        val code = if (savedInstanceState != null) {
            savedInstanceState.getString("code")
        } else {
            intent.getStringExtra("code")
        }

        // With launch(activity, "ABC"), the input is filled with "ABC" and claimed at once; a null
        // or blank code only focuses the input.
        if (!code.isNullOrBlank()) {
            binding.giftcardCodeInput.setText(code)
            onButtonRedeemClicked()
        } else {
            requestFocusCodeInput()
        }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)

        // Only a change in visibility reconfigures the WhatsApp button, and hiding the keyboard
        // also clears focus. A repeated visible report while the button shows hides the button.
        if (isKeyboardVisible != visible) {
            isKeyboardVisible = visible

            getWhatsAppButton()?.configureVisibility(isKeyboardVisible, getWhatsAppConfig())

            if (!isKeyboardVisible) {
                clearAllFocus()
            }
        } else if (getWhatsAppButton()?.visibility == View.VISIBLE && visible) {
            getWhatsAppButton()?.let {
                it.gone()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (Application.isLatestVersionAvailable()) {
            Navigate.showNiceToUpdateDialog(this)
        }

        setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION)

        // Registered on each resume; the FragmentManager keeps one listener per key, so the newest
        // one replaces the older one. A Default result is stored and shows the success view, a
        // Transfer shows its alert, and any other payload is ignored.
        supportFragmentManager.setFragmentResultListener(
            "giftCardBundle",
            getLifecycleOwner()
        ) { _, bundle ->
            when (val resource = bundle.getSerializable("giftCardResource")) {
                is GiftCardResource.Default -> {
                    giftCardResource = resource
                    showSuccessView(resource)
                }
                is GiftCardResource.Transfer -> showTransferredAlert(resource)
                else -> {}
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideKeyboard(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the loader in case a claim is still pending when the activity goes away.
        LoaderService.getInstance().hide(this)
    }

    override fun getInputList() = arrayListOf<View>(binding.giftcardCodeInput)

    override fun getKeyboardListenerContext(): Activity {
        return this
    }

    private fun setupView() {
        binding.contentView.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.goToDealsButton.setOnClickListener {
            Navigate.goToDeals()
        }

        binding.redeemButtonTextView.text = getTranslation("4015.App_claimGiftCardButtonText")
        binding.goToDealsButton.text = getTranslation("5456.App_couponGoToDealsButton")
        binding.giftCardLabelTextView.text = getTranslation("4016.App_giftCardTitle")
        binding.giftCardTextView.text = getTranslation("3669.App_giftCardDescription")
        // The AllCaps filter turns typed "abc" into "ABC". The IME Done action claims and returns
        // true to consume the event, and any other action returns false.
        binding.giftcardCodeInput
            .setTitle(getTranslation("4017.App_headerCoupon"))
            .setFilters(arrayOf<InputFilter?>(InputFilter.AllCaps()))
            .setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        onButtonRedeemClicked()
                        return@setOnEditorActionListener true
                    }
                }

                return@setOnEditorActionListener false
            }

        binding.redeemButton.setOnClickListener {
            onButtonRedeemClicked()
        }

        title = getTranslation("4018.App_headerGiftCardModal")

        setupWhatsAppButton()

        requestFocusCodeInput()
    }

    private fun requestFocusCodeInput() {
        binding.giftcardCodeInput.requestFocus()
    }

    /**
     * Focus and keyboard change only when the error names a focus field; a blank focusField leaves
     * them as they are.
     */
    private fun requestFocusOnInputText(apiError: APIError) {
        if (apiError.focusField.isNotBlank()) {
            requestFocusCodeInput()
            KeyboardUtil.showKeyboard(this)
        }
    }

    /**
     * After a success, a Default resource navigates to restaurants when isLMD and to deals
     * otherwise. Any non-null resource then returns without claiming. A null resource falls
     * through to a new claim.
     */
    private fun onButtonRedeemClicked() {
        if (isGiftCardRedeemed) {
            giftCardResource?.let {
                when (it) {
                    is GiftCardResource.Default -> {
                        if (it.isLMD) {
                            Navigate.goToRestaurants(this)
                        } else {
                            Navigate.goToDeals()
                        }
                    }
                    else -> {
                    }
                }

                return
            }
        }

        // The loader stays up until an observer callback or onDestroy hides it.
        LoaderService.getInstance().show(this)

        val code = binding.giftcardCodeInput.getText()
        giftCardViewModel.claimGiftCard(code)
    }

    /**
     * The dialog can't be cancelled, so its button, which opens vouchers, is the only way out. It
     * is not shown while the activity is finishing.
     */
    private fun showTransferredAlert(giftCardResource: GiftCardResource.Transfer) {
        val builder = AlertDialog.Builder(this, R.style.AppTheme_Dialog)
            .setTitle(giftCardResource.title)
            .setMessage(giftCardResource.message)
            .setCancelable(false)
            .setPositiveButton(giftCardResource.button) { dialog, _ ->
                Navigate.goToVouchers(this, false)
                dialog.dismiss()
            }

        if (!isFinishing) {
            builder.show()
        }
    }

    /**
     * Hides the input and the deals button and shows the server message under the congratulations
     * title. For LMD cards, the text and icon turn white over the scrim and background image. The
     * redeem button keeps its listener, which now goes to restaurants through
     * onButtonRedeemClicked.
     */
    private fun showSuccessView(giftCardResource: GiftCardResource.Default) {
        isGiftCardRedeemed = true
        binding.giftcardCodeInput.gone()
        binding.goToDealsButton.gone()

        binding.giftCardLabelTextView.text = getTranslation("3989.App_couponCongratulationsTitle")
        binding.giftCardTextView.text = giftCardResource.message

        if (giftCardResource.isLMD) {
            binding.giftCardLabelTextView.setTextColor(Color.WHITE)
            binding.giftCardTextView.setTextColor(Color.WHITE)
            binding.giftCardImageView.setColorFilter(Color.WHITE)

            binding.scrim.visible()
            binding.backgroundImageView.visible()

            binding.redeemButtonTextView.text = getTranslation("4021.App_goToLastMinuteDineButton")
        } else {
            binding.redeemButtonTextView.text = getTranslation("4020.App_goToDealOverviewButton")
            // Replaces the claim listener, so for non-LMD cards the button goes straight to deals.
            binding.redeemButton.setOnClickListener {
                Navigate.goToDeals()
            }
        }

        // The toast banner appears only for non-blank text, and the WhatsApp button moves up to
        // make room for the two-line caption.
        giftCardResource.toastMessage?.let {
            if (it.isNotBlank()) {
                binding.toastMessageTextView.text = it
                binding.toastMessageFrameLayout.visible()
                setWhatsAppButtonAlignment(
                    Alignment.ABOVE_BOTTOM_NAVIGATION_CAPTION_TWO_LINES
                )
            }
        }
    }

    private fun handleGiftCardResponse(resource: GiftCardResource) {
        giftCardResource = resource

        when (resource) {
            is GiftCardResource.Alert -> {
                // An Alert stays stored in giftCardResource, but isGiftCardRedeemed stays false,
                // so the next redeem still claims.
                resource.alert.showDialog(this, null)
            }
            is GiftCardResource.Default -> {
                showSuccessView(resource)
            }
            is GiftCardResource.Transfer -> {
                showTransferredAlert(resource)
            }
            is GiftCardResource.RequiresPin -> {
                showRequiresPinBottomSheet()
            }
            else -> {}
        }
    }

    private fun showRequiresPinBottomSheet() {
        // The bottom sheet gets the code that is in the input when the PIN requirement comes back.
        // commitAllowingStateLoss lets the add go ahead even after state is saved, at the risk of
        // losing it on restore.
        val bottomsheet = GiftCardPinCodeBottomSheet.newInstance(binding.giftcardCodeInput.getText())
        supportFragmentManager.beginTransaction().apply {
            add(bottomsheet, "giftcardPin")
            commitAllowingStateLoss()
        }
    }

    private fun handleGiftCardError(error: ResponseBody) {
        val apiError = RestService.convertAPIError(error)
        // Only invalid-input validation errors change the fields. Any other error body shows a
        // generic error.
        if (apiError.status == ErrorType.FAILED_VALIDATION_EXTRA && apiError.typeString == "invalid-input") {
            // Errors are applied before valid fields, so a "code" entry in both lists ends with
            // the error cleared.
            updateErrorInputFields(apiError)
            updateValidInputFields(apiError)
            showErrorAlertDialog(apiError)
        } else {
            Utils.showErrorDialog(this, getTranslation("3415.App_appGlobalErrorDescription"))
        }
    }

    /**
     * Only the "code" entry affects the input; other field names are ignored.
     */
    private fun updateErrorInputFields(apiError: APIError) {
        apiError.errors.forEach {
            when (it) {
                "code" -> {
                    binding.giftcardCodeInput.setErrorEnabled(true)
                }
            }
        }
    }

    private fun updateValidInputFields(apiError: APIError) {
        apiError.validFields.forEach {
            when (it) {
                "code" -> {
                    binding.giftcardCodeInput.setErrorEnabled(false)
                }
            }
        }
    }

    /**
     * With a call to action, the positive button runs it and the negative button refocuses the
     * input. Without one, the single positive button refocuses. The dialog can't be cancelled.
     */
    private fun showErrorAlertDialog(apiError: APIError) {
        val builder = AlertDialog.Builder(this, R.style.AppTheme_Dialog)
            .setTitle(apiError.alert.title)
            .setMessage(apiError.alert.message)
            .setCancelable(false)

        if (apiError.alert.callToActionButton != null) {
            builder.setPositiveButton(apiError.alert.positiveButtonTitle) { _, _ ->
                handleCallToAction(apiError)
            }.setNegativeButton(apiError.alert.negativeButtonTitle) { _, _ ->
                requestFocusOnInputText(apiError)
            }
        } else {
            builder.setPositiveButton(apiError.alert.positiveButtonTitle) { _, _ ->
                requestFocusOnInputText(apiError)
            }
        }

        if (!isFinishing) {
            builder.show()
        }

        // Logging runs even when the dialog is skipped because the activity is finishing.
        Utils.logGenericErrorIfNeeded(
            apiError.alert.title,
            apiError.alert.message,
            object : HashMap<String, Any?>() {
                // The anonymous HashMap subclass fills its entries in its init block.
                init {
                    put("code", apiError.code)
                    put("link", apiError.link)
                    put("type", apiError.typeString)
                }
            }
        )
    }

    /**
     * Only the "link" method is handled, and only when its "link" parameter is a String; every
     * other method does nothing beyond hiding the keyboard.
     */
    private fun handleCallToAction(apiError: APIError) {
        KeyboardUtil.hideKeyboard(this)
        when (apiError.alert.callToActionMethod) {
            "link" -> {
                apiError.alert.callToActionParams["link"]?.let {
                    if ((it is String)) {
                        launchBrowser(it)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun enableWhatsAppButton() = true
}
