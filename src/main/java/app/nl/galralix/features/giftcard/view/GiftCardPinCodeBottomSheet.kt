/*
 * Shows a bottom sheet that asks for a PIN so a gift card, whose code comes in through the
 * fragment arguments, can be claimed. The claim button sends the code and the typed PIN to
 * GiftCardViewModel. An observer registered against the activity's lifecycle then receives the
 * outcome. Alerts are shown in place, while Transfer and Default results are passed back to the
 * parent through a fragment result and the sheet closes. A validation error for the PIN marks the
 * input and opens an alert dialog. Instances should come from newInstance so the code and title
 * are in the arguments.
 */
package app.nl.galralix.features.giftcard.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.databinding.RequiresPinBottomSheetBinding
import app.nl.galralix.extension.getLifecycleOwner
import app.nl.galralix.extension.showDialog
import app.nl.galralix.features.giftcard.GiftCardViewModel
import app.nl.galralix.features.giftcard.model.GiftCardResource
import app.nl.galralix.features.inbox.InboxViewState
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.modules.launchers.IntentLauncher
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Utils
import okhttp3.ResponseBody

/**
 * giftCardCode is set in onViewCreated, and the claim click listener reads it, so it must be set
 * before the first click.
 */
class GiftCardPinCodeBottomSheet : SDBottomSheetDialogFragment() {

    private lateinit var binding: RequiresPinBottomSheetBinding
    private lateinit var observer: Observer<GiftCardResource?>
    private val giftCardViewModel: GiftCardViewModel by viewModels()
    private lateinit var giftCardCode: String

    override fun createChildView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = RequiresPinBottomSheetBinding.inflate(inflater, container, false).apply {
        binding = this

        inputPinCode.setTitle(InboxViewState.EmptyState.getTranslation("32250.App_InputTitlePincode"))
        claimButton.text = InboxViewState.EmptyState.getTranslation("32251.App_ClaimGiftCardPincodeButtonText")
        // Tapping the example card puts focus on the PIN input and opens the keyboard. The call
        // passes no error, so it always takes effect.
        cardPreview.setOnClickListener { requestFocusOnInputText() }
        exampleCardTextView.text =
            InboxViewState.EmptyState.getTranslation("31917.App_GiftCardPincodeCardExampleTitle")
        pincodeDescriptionTextView.text =
            InboxViewState.EmptyState.getTranslation("31900.App_GiftcardPincodeDescription")
        pincodeTextView.text =
            InboxViewState.EmptyState.getTranslation("32249.App_GiftCardPinCodeCardExamplePincode")
        // Each click sends another claim with the current input text.
        claimButton.setOnClickListener {
            giftCardViewModel.claimGiftCard(
                giftCardCode,
                inputPinCode.getText()
            )
        }
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resizing for the soft keyboard keeps the PIN field and the claim button visible while
        // the user types.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // A code in the saved instance state takes precedence over the one in the arguments.
        val code = savedInstanceState?.getString(GIFT_CARD_CODE) ?: arguments?.getString(
            GIFT_CARD_CODE
        )

        // With no code from either source, the sheet closes instead of going on.
        code?.let {
            giftCardCode = it
        } ?: kotlin.run {
            closeButtonClicked()
        }

        // The loader is hidden on every emission before it is dispatched. A null resource shows
        // the global error dialog rather than a result.
        observer = Observer { giftCardResource ->
            LoaderService.getInstance().hide(context)
            giftCardResource?.let {
                handleGiftCardResponse(it)
            } ?: kotlin.run {
                Utils.showErrorDialog(context, InboxViewState.EmptyState.getTranslation("3415.App_appGlobalErrorDescription"))
            }
        }

        // The activity is used as lifecycle owner, so this observer can outlive the sheet's own
        // view. Error bodies go to handleGiftCardError.
        activity?.let {
            giftCardViewModel.observeGiftCardResource(
                it.getLifecycleOwner(),
                observer,
                this::handleGiftCardError,
                {}
            )
        }
    }

    private fun handleGiftCardResponse(giftCardResource: GiftCardResource) {
        when (giftCardResource) {
            is GiftCardResource.Alert -> {
                activity?.let { giftCardResource.alert.showDialog(it, null) }
            }
            is GiftCardResource.Transfer,
            is GiftCardResource.Default -> {
                // The observer is removed before the result is posted, so the activity-scoped
                // observer stops handling later emissions once this sheet has closed.
                giftCardViewModel.removeObserver(observer)
                // The parent reads the result under GIFT_CARD_BUNDLE, with the resource serialized
                // under GIFT_CARD_RESOURCE.
                parentFragmentManager.setFragmentResult(GIFT_CARD_BUNDLE, Bundle().apply {
                    putSerializable(
                        GIFT_CARD_RESOURCE,
                        giftCardResource
                    )
                })
                closeButtonClicked()
            }
            GiftCardResource.RequiresPin -> {

            }
        }
    }

    private fun handleGiftCardError(error: ResponseBody) {
        val apiError = RestService.convertAPIError(error)
        // Only a FAILED_VALIDATION_EXTRA status with type "invalid-input" gets a reaction. Any
        // other error body is dropped without feedback.
        when {
            apiError.status == ErrorType.FAILED_VALIDATION_EXTRA &&
                    apiError.typeString == "invalid-input" -> {
                // Errors are applied before valid fields. If "pin" appears in both lists, the
                // error ends up cleared.
                updateErrorInputFields(apiError)
                updateValidInputFields(apiError)
                showErrorAlertDialog(apiError)
            }
        }
    }

    /**
     * Only the "pin" entry affects this sheet; other field names are ignored. Focus is cleared so
     * the error state shows without the keyboard covering it.
     */
    private fun updateErrorInputFields(apiError: APIError) {
        for (item in apiError.errors) {
            when (item) {
                "pin" -> {
                    binding.inputPinCode.clearFocus()
                    binding.inputPinCode.setErrorEnabled(true)
                }
            }
        }
    }

    private fun updateValidInputFields(apiError: APIError) {
        for (item in apiError.validFields) {
            when (item) {
                "pin" -> {
                    binding.inputPinCode.setErrorEnabled(false)
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick one of its buttons.
     */
    private fun showErrorAlertDialog(apiError: APIError) {
        val builder = AlertDialog.Builder(context, R.style.AppTheme_Dialog)
            .setTitle(apiError.alert.title).setMessage(apiError.alert.message)

        builder.setCancelable(false)

        // With a call to action, the positive button runs the action and the negative button
        // returns focus to the input. Without one, a single positive button refocuses the input.
        if (apiError.alert.callToActionButton != null) {
            builder.setPositiveButton(apiError.alert.positiveButtonTitle) { dialog, _ -> handleCallToAction(apiError) }
            builder.setNegativeButton(apiError.alert.negativeButtonTitle) { dialog, _ -> requestFocusOnInputText(apiError) }
                ?: builder.setPositiveButton(apiError.alert.positiveButtonTitle) { dialog, _ ->
                    requestFocusOnInputText(
                        apiError
                    )
                }
        } else {
            builder.setPositiveButton(apiError.alert.positiveButtonTitle) { dialog, _ ->
                requestFocusOnInputText(apiError)
            }
        }

        // The dialog is only shown while the activity exists and is not finishing. The logging
        // below runs in either case.
        if (activity != null && !activity?.isFinishing!!) {
            builder.show()
        }

        // The code, link and type from the error are passed along as extra details for the log.
        Utils.logGenericErrorIfNeeded(
            apiError.alert.title,
            apiError.alert.message,
            hashMapOf<String, Any>(
                Pair(
                    "code",
                    apiError.code
                ),
                Pair(
                    "link",
                    apiError.link
                ),
                Pair(
                    "type",
                    apiError.typeString
                )
            )
        )
    }

    /**
     * Only the "link" method is handled, and only when its "link" parameter is a String. The
     * keyboard is hidden first because a browser opens.
     */
    private fun handleCallToAction(apiError: APIError) {
        KeyboardUtil.hideKeyboard(activity)
        when (apiError.alert.callToActionMethod) {
            "link" -> {
                if (apiError.alert.callToActionParams["link"] is String)
                    IntentLauncher.launchBrowser(apiError.alert.callToActionParams["link"] as String)
            }
        }
    }

    private fun requestFocusOnInputText(apiError: APIError? = null) {
        // Focus is requested when there is no error, as with a card tap, or when the error names a
        // field to focus. A blank focusField leaves the input alone.
        if (apiError == null || apiError.focusField.isNotBlank()) {
            binding.inputPinCode.requestFocus()
            KeyboardUtil.showKeyboard(activity)
        }
    }

    companion object {
        /**
         * Tag for showing the sheet in a fragment manager.
         */
        const val GIFT_CARD_BOTTOM_SHEET_TAG = "giftcardPin"
        const val GIFT_CARD_BUNDLE = "giftCardBundle"
        const val GIFT_CARD_RESOURCE = "giftCardResource"
        /**
         * The same key is used for the argument and for the saved state read in onViewCreated.
         */
        private const val GIFT_CARD_CODE = "giftcardCode"

        fun newInstance(giftCardCode: String): GiftCardPinCodeBottomSheet {
            val bundle = Bundle()
            // The title is passed under the base class's argument key and translated at creation
            // time.
            bundle.putString("SDBottomSheetDialogFragment.TITLE", InboxViewState.EmptyState.getTranslation("31899.App_GiftCardPinCodeTitle"))
            bundle.putString(GIFT_CARD_CODE, giftCardCode)

            val bottomSheet = GiftCardPinCodeBottomSheet()
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }
}
