/*
 * Shows a collaboration request form with six text inputs, sends their contents to the REST
 * endpoint and reacts to the server's answer. onCreateView inflates the binding, copies its views
 * into nullable fields, posts a bar event on the bus, fills every label from translations and
 * registers the fragment as a keyboard listener. onDestroyView posts the opposite bar event and
 * nulls all of those fields. A submit, from the button or from the Done action on the website
 * field, shows a loader and enqueues a CollaborationRequest. A success body opens an alert that
 * leaves the screen, while an invalid-input error marks fields by server field name and opens a
 * dialog that can move focus to a named field.
 */
package app.nl.galralix.fragment

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent
import app.nl.galralix.databinding.FragmentCollaborationFormBinding
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.interfaces.ViewInitializable
import app.nl.galralix.models.requests.CollaborationRequest
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.Alert
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.localehandler.LocaleHandler

import nl.galralix.inputs.TextInput

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * getInputList, onKeyboardVisibilityChanged and getKeyboardListenerContext are this fragment's
 * side of KeyboardListener, registered through addKeyboardListener in onCreateView.
 */
class CollaborationFormFragment: SDBaseFragment(), ViewInitializable, KeyboardListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the nullable binding getter yields null
     * outside that span and every access goes through a safe call.
     */
    private var _binding: FragmentCollaborationFormBinding? = null
    private val binding get() = _binding

    /**
     * Passed to addKeyboardListener as the view whose keyboard changes are reported.
     */
    var contentView: LinearLayout? = null
    private var formTitleTextView: TextView? = null
    private var formDescriptionTextView: TextView? = null
    private var contactPersonInput: TextInput? = null
    private var companyNameInput: TextInput? = null
    private var companyLocationInput: TextInput? = null
    private var companyPhoneNumberInput: TextInput? = null
    private var companyEmailInput: TextInput? = null
    private var companyWebsiteInput: TextInput? = null
    private var requestInformationTextView: TextView? = null
    private var requestInformationButton: RelativeLayout? = null
    /**
     * Last reported keyboard visibility, starting at false, used to drop repeated callbacks with
     * the same value.
     */
    private var isKeyboardVisible = false

    companion object {

        /**
         * The argument Bundle is empty, so every instance starts the same and the form takes
         * nothing from its caller.
         */
        fun newInstance() =
                CollaborationFormFragment().apply {
                    arguments = Bundle().apply {

                    }
                }
    }

    override fun getTitle(): String {
        return getTranslation("10880.App_CollaborationHeaderTitle")
    }

    override fun onDestroyView() {
        // Posts (false, true) before the view goes away, the reverse of the (true, false) event
        // posted in onCreateView.
        BusProvider.getInstance().post(SetToolAndNavigationBarEvent(false, true))

        super.onDestroyView()
        // Views are nulled after super so the fragment, which can outlive its view hierarchy,
        // keeps no references into a destroyed layout.
        contentView = null
        formTitleTextView = null
        formDescriptionTextView = null
        contactPersonInput = null
        companyNameInput = null
        companyLocationInput = null
        companyPhoneNumberInput = null
        companyEmailInput = null
        companyWebsiteInput = null
        requestInformationTextView = null
        requestInformationButton = null
        _binding = null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentCollaborationFormBinding.inflate(inflater, container, false)

        // Must run first: setupFormText, setupInputs and addKeyboardListener read the fields it
        // fills, and with null fields their safe calls would silently do nothing.
        initializeCollaborationFromViews()
        BusProvider.getInstance().post(SetToolAndNavigationBarEvent(true,false))
        setupFormText()
        setupInputs()
        addKeyboardListener(this.contentView)

        return binding?.root
    }

    private fun initializeCollaborationFromViews(){
        contentView = binding?.contentView
        contactPersonInput = binding?.inputContactPerson
        companyNameInput = binding?.inputCompanyName
        companyLocationInput = binding?.inputCompanyLocation
        companyWebsiteInput = binding?.inputCompanyWebsite
        companyPhoneNumberInput = binding?.inputCompanyPhoneNumber
        companyEmailInput = binding?.inputCompanyEmail
        requestInformationTextView = binding?.textViewRequestInformation
        requestInformationButton = binding?.buttonRequestInformation
        // The click submits whatever is typed, with no local checks; validation comes back from
        // the server.
        requestInformationButton?.setOnClickListener(View.OnClickListener { requestInformation() })
        formTitleTextView = binding?.formTitleTextView
        formDescriptionTextView = binding?.formDescriptionTextView
    }

    private fun setupFormText(){
        formTitleTextView?.text = LocaleHandler.getInstance()
                .getTranslation("11966.App_ColabFormTitle")
        formDescriptionTextView?.text = LocaleHandler.getInstance()
                .getTranslation("11967.App_ColabFormDescription")
    }

    private fun setupInputs() {
        contactPersonInput?.setTitle(getTranslation("11930.App_ColabFormInputNameTitle"))
        companyNameInput?.setTitle(getTranslation("11935.App_ColabFormCompanyInputTitle"))
        companyLocationInput?.setTitle(getTranslation("11928.App_ColabFormInputLocationTitle"))
        companyEmailInput?.setTitle(getTranslation("11929.App_ColabFormInputEmailTitle"))
        companyPhoneNumberInput?.setTitle(getTranslation("11926.App_ColabFormInputPhoneTitle"))
        companyWebsiteInput?.setTitle(getTranslation("11927.App_ColabFormInputWebsiteTitle"))

        // Submitting from the last field sends the form
        companyWebsiteInput?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // Done only submits when isViewInitialized accepts the button; otherwise the
                    // listener falls through and returns false.
                    if (isViewInitialized(requestInformationButton)) {
                        requestInformation()
                        return@OnEditorActionListener true
                    }
                }
            }
            // Returning false for any other action leaves the editor's default handling in place.
            false
        })

        requestInformationTextView?.text = getTranslation("10875.App_ColabFormSubmitButton")
    }

    private fun requestInformation() {
        // A missing input view gives an empty string, so the request always carries six non-null
        // strings.
        val contactPerson = contactPersonInput?.getText() ?: ""
        val companyName = companyNameInput?.getText() ?: ""
        val companyLocation = companyLocationInput?.getText() ?: ""
        val companyWebsite = companyWebsiteInput?.getText() ?: ""
        val companyPhoneNumber = companyPhoneNumberInput?.getText() ?: ""
        val companyEmail = companyEmailInput?.getText() ?: ""

        this.activity?.let { activity ->
            LoaderService.getInstance().show(activity)
        }

        // Arguments follow the constructor order, with phone and email before website, which
        // differs from the order the values are read above.
        val request = CollaborationRequest(contactPerson, companyName, companyLocation, companyPhoneNumber, companyEmail, companyWebsite)
        // enqueue answers asynchronously, possibly after the view is destroyed, so both callbacks
        // re-read the activity and every view access is null-safe.
        RestService.getSDEndPoint().requestCollaboration(request).enqueue(object : Callback<Alert> {
            override fun onResponse(call: Call<Alert>, response: Response<Alert>) {
                this@CollaborationFormFragment.activity?.let { activity ->
                    LoaderService.getInstance().hide(activity)
                }

                // Retrofit gives a body only for successful responses, so a present Alert means
                // the request was accepted.
                val alert = response.body()
                if (alert != null) {
                    showSuccessAlert(alert)
                } else {
                    // Only a FAILED_VALIDATION_EXTRA error of type "invalid-input" changes the
                    // form; any other error body ends with just the loader hidden.
                    response.errorBody()?.let { body ->
                        RestService.convertAPIError(body)?.let { apiError ->
                            if (apiError.status == ErrorType.FAILED_VALIDATION_EXTRA && apiError.typeString == "invalid-input") {
                                // Errors are marked before valid fields are cleared, so a name
                                // appearing in both lists ends with its error off; the dialog
                                // comes last.
                                apiError.let { error ->
                                    updateErrorInputFields(error)
                                    updateValidInputFields(error)
                                    showErrorAlertDialog(error)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Alert>, t: Throwable) {
                // The loader is hidden and the failure dialog shown only while the fragment still
                // has an activity.
                this@CollaborationFormFragment.activity?.let { activity ->
                    LoaderService.getInstance().hide(activity)

                    Utils.showErrorDialog(activity, t)
                }
            }
        })
    }

    /**
     * The dialog cannot be cancelled, so the user must press its button, which calls onBackPressed
     * to leave the form.
     */
    private fun showSuccessAlert(alert: Alert?) {
        this.activity?.let { activity ->
            val builder = AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
                    .setTitle(alert?.title)
                    .setMessage(alert?.message)
                    .setCancelable(false)
                    .setPositiveButton(alert?.positiveButtonTitle) { dialog, which ->
                        activity.onBackPressed()
                    }

            // Showing a dialog on a finishing activity is skipped.
            if (!activity.isFinishing) {
                builder.show()
            }
        }
    }

    /**
     * error.errors holds server field names; a name not in the map, for example a key other than
     * the six listed, finds no input and is skipped. For ["contact_email"], only companyEmailInput
     * loses focus and gets its error state on.
     */
    private fun updateErrorInputFields(error: APIError?) {
        val inputElementsWithFieldName = mapOf(
                "contact_person" to contactPersonInput,
                "contact_company_name" to companyNameInput,
                "contact_company_location" to companyLocationInput,
                "contact_website" to companyWebsiteInput,
                "contact_email" to companyEmailInput,
                "contact_phone_number" to companyPhoneNumberInput
        )

        error?.let {
            error.errors?.forEach { inputName ->
                inputElementsWithFieldName[inputName]?.let { inputText ->
                    if (isViewInitialized(inputText)) {
                        inputText.clearFocus()
                        inputText.setErrorEnabled(true)
                    }
                }
            }
        }
    }

    /**
     * Unknown names in validFields are ignored in the same way as in updateErrorInputFields.
     */
    private fun updateValidInputFields(error: APIError?) {
        val inputElementsWithFieldName = mapOf(
                "contact_person" to contactPersonInput,
                "contact_company_name" to companyNameInput,
                "contact_company_location" to companyLocationInput,
                "contact_website" to companyWebsiteInput,
                "contact_email" to companyEmailInput,
                "contact_phone_number" to companyPhoneNumberInput
        )

        error?.let {
            // Each listed field has its error state cleared.
            error.validFields?.forEach { inputName ->
                inputElementsWithFieldName[inputName]?.let { inputText ->
                    if (isViewInitialized(inputText)) {
                        inputText.setErrorEnabled(false)
                    }
                }
            }
        }

    }

    /**
     * Runs only from the error dialog buttons; a null or empty focusField, or one naming no known
     * input, leaves focus where it is.
     */
    private fun requestFocusOnInputText(error: APIError?) {
        val inputElementsWithFieldName = mapOf(
                "contact_person" to contactPersonInput,
                "contact_company_name" to companyNameInput,
                "contact_company_location" to companyLocationInput,
                "contact_website" to companyWebsiteInput,
                "contact_email" to companyEmailInput,
                "contact_phone_number" to companyPhoneNumberInput
        )

        error?.let {
            val focusField = error.focusField
            if (focusField != null && focusField != "") {
                inputElementsWithFieldName[focusField]?.let { inputText ->
                    if (isViewInitialized(inputText)) {
                        requestFocusAndKeyboardFor(inputText)
                    }
                }
            }
        }
    }

    /**
     * Nothing is shown or logged when the error has no alert.
     */
    private fun showErrorAlertDialog(error: APIError?) {
        this.activity?.let { activity ->
            error?.let { error ->
                error.alert?.let { alert ->
                    val builder = androidx.appcompat.app.AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
                            .setTitle(error.alert.title)
                            .setMessage(error.alert.message)
                            .setCancelable(false)

                    // When callToActionButton is null, the single button takes positiveButtonTitle
                    // and moves focus to the named field.
                    val callToActionButton = error.alert.callToActionButton

                    // With a call to action, that button only dismisses and the other one moves focus to the field
                    if (callToActionButton != null) {
                        builder.setPositiveButton(callToActionButton) { dialog, which ->

                        }?.setNegativeButton(error?.alert?.positiveButtonTitle) { dialog, which ->
                            requestFocusOnInputText(error)
                        }
                    } else {
                        builder.setPositiveButton(error.alert.positiveButtonTitle) { dialog, which ->
                            requestFocusOnInputText(error)
                        }
                    }

                    // The outer activity is captured before the dialog is built, so the fragment's
                    // activity is read again here in case it has detached meanwhile.
                    if (this.activity != null && !activity.isFinishing) {
                        builder.show()
                    }

                    // Logging runs whether or not the dialog was shown, and it adds the error's
                    // code, link and type to the alert's title and message.
                    Utils.logGenericErrorIfNeeded(error.alert.title, error.alert.message, object : HashMap<String, Any?>() {
                        init {
                            put("code", error.code)
                            put("link", error.link)
                            put("type", error.typeString)
                        }
                    })
                }
            }
        }
    }

    /**
     * Focus is requested before the keyboard is shown; when detached, neither happens.
     */
    private fun requestFocusAndKeyboardFor(input: TextInput) {
        this.activity?.let { activity ->
            input.requestFocus()
            KeyboardUtil.showKeyboard(activity)
        }
    }

    /**
     * A missing input is replaced by a blank View(context), so the list always has six entries in
     * this order.
     */
    override fun getInputList(): ArrayList<View> {
        val inputFields = arrayListOf<View>()
        inputFields.add(contactPersonInput ?: View(context))
        inputFields.add(companyNameInput ?: View(context))
        inputFields.add(companyLocationInput ?: View(context))
        inputFields.add(companyWebsiteInput ?: View(context))
        inputFields.add(companyPhoneNumberInput ?: View(context))
        inputFields.add(companyEmailInput ?: View(context))

        return inputFields
    }

    /**
     * A repeated report of the same state returns early; hiding the keyboard clears focus from the
     * inputs through clearAllFocus, while showing it only records the state.
     */
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (isKeyboardVisible == visible) {
            return
        }

        isKeyboardVisible = visible

        if (!visible) {
            clearAllFocus()
        }
    }

    /**
     * requireActivity throws when the fragment is not attached, so this is only valid between
     * attach and detach.
     */
    override fun getKeyboardListenerContext(): Activity {
        return requireActivity()
    }
}
