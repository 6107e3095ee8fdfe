/*
 * Shows a customer service screen with a list of contact options and a contact form, and sends
 * that form to the server. When the view is created, a contact list stored by newInstance fills a
 * RecyclerView whose items open the dialer, a mail chooser or WhatsApp. Each time the fragment
 * resumes, the form's labels are set and the categories are fetched once into mCategories, which a
 * bottom sheet then offers for picking. On sending, the four field texts go to postContactForm. A
 * success clears the form and shows the server's alert, and a validation error marks fields and
 * can move focus to one of them.
 */
package app.nl.galralix.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.adapters.CustomerServiceContactAdapter
import app.nl.galralix.databinding.FragmentServiceContactBinding
import app.nl.galralix.features.contact.ContactCategory
import app.nl.galralix.features.contact.ContactRequest
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.interfaces.ViewInitializable
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.Alert
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.models.resources.customerservice.ContactItemAction
import app.nl.galralix.models.resources.customerservice.ContactResource
import app.nl.galralix.modules.launchers.IntentLauncher
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.WhatsAppService
import app.nl.galralix.view.bottomsheet.SDBottomSheetDialogFragment
import app.nl.galralix.view.interfaces.OnItemClickListener

import nl.galralix.inputs.TextInput
import nl.galralix.inputs.interfaces.TextInputListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceContactFragment : SDBaseFragment(), ViewInitializable, OnItemClickListener<ContactCategory>,
    KeyboardListener {

    private lateinit var binding: FragmentServiceContactBinding

    var mainView: LinearLayout? = null
    var contactRecyclerView: RecyclerView? = null
    var contactFormTitleTextView: TextView? = null
    var contactCategoriesDropdown: TextInput? = null
    var contactQuestionInput: TextInput? = null
    var contactPhoneNumberInput: TextInput? = null
    var contactEmailInput: TextInput? = null
    var sendFormTextView: TextView? = null
    var sendFormButton: RelativeLayout? = null
    var contentView: LinearLayout? = null
    /**
     * Holds the categories for the bottom sheet. It stays empty until the first
     * getContactCategories response arrives, so opening the dropdown before then passes an empty
     * list.
     */
    private val mCategories: ArrayList<ContactCategory> = ArrayList()
    /**
     * Replaced on each onItemClick, but sendContactForm reads the category from the dropdown's
     * text rather than from this value.
     */
    private var mSelectedCategory = ContactCategory()
    private var isKeyboardVisible = false

    /**
     * Lives outside any fragment instance, so the list stored by newInstance is read by whichever
     * instance builds its view next. It stays in place until onDestroy clears it outside a
     * configuration change.
     */
    private object Data {
        var contactList: ArrayList<ContactResource>? = null

        fun clear() {
            contactList = null
        }
    }

    companion object {
        /**
         * Stores the list before the fragment exists, because the fragment has no arguments Bundle
         * and reads the list back through the contactList getter.
         */
        fun newInstance(contactList: ArrayList<ContactResource>?): ServiceContactFragment {
            Data.contactList = contactList
            return ServiceContactFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be inflated first, since initializeViews reads every view from it.
        // setupContactList and addKeyboardListener then depend on the fields that initializeViews
        // has just assigned.
        binding = FragmentServiceContactBinding.inflate(inflater, container, false)
        initializeViews()
        setupContactList()
        addKeyboardListener(contentView)
        return binding.root
    }

    private fun initializeViews() {
        mainView = binding.llMainView
        contactRecyclerView = binding.contactRecyclerView
        contactFormTitleTextView = binding.textViewContactTitle
        contactCategoriesDropdown = binding.dropdownContactCategories
        contactQuestionInput = binding.inputContactQuestion
        contactPhoneNumberInput = binding.inputContactPhoneNumber
        contactEmailInput = binding.inputContactEmail
        sendFormTextView = binding.textViewSendForm
        sendFormButton = binding.buttonSendForm
        sendFormButton?.setOnClickListener { sendContactForm() }
        contentView = binding.contentView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the labels are set again each time. The category request is
        // skipped once mCategories holds data.
        setupContactForm()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Kept across a configuration change so the rebuilt fragment reads the same list;
        // otherwise cleared, so a later fragment built without newInstance sees an empty list.
        if (activity?.isChangingConfigurations != true) {
            Data.clear()
        }
    }

    private fun setupContactList() {
        val contactList = contactList
        val fragmentContext = context
        // The contactList getter falls back to a new empty list, so the adapter is built whenever
        // a context exists, even if no list was stored.
        if (contactList != null && fragmentContext != null) {
            val adapter = CustomerServiceContactAdapter(contactList, fragmentContext)
            adapter.didSelectContactItem = { this.handleContactItemAction(it) }
            contactRecyclerView?.layoutManager = LinearLayoutManager(fragmentContext, RecyclerView.VERTICAL, false)
            contactRecyclerView?.adapter = adapter
        }
    }

    private fun handleContactItemAction(contactItemAction: ContactItemAction) {
        // Each item action carries its own target, such as a number or address, which is handed on
        // to the matching handler.
        when (contactItemAction) {
            is ContactItemAction.Call -> handleCallAction(contactItemAction.phoneNumber)
            is ContactItemAction.Mail -> handleMailAction(contactItemAction.email)
            is ContactItemAction.Whatsapp -> handleWhatsappAction(contactItemAction.whatsappNumber)
        }
    }

    private fun handleCallAction(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still has to place
        // the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(String.format("tel:%s", phoneNumber))
        startActivity(intent)
    }

    private fun handleMailAction(email: String) {
        // Wraps the mailto intent in a chooser, so the user picks the mail app each time.
        val intent = Intent.createChooser(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")),
            "Send Email"
        )
        startActivity(intent)
    }

    private fun handleWhatsappAction(whatsappNumber: String) {
        // The lambda passed here shows a short translated toast.
        WhatsAppService(context).openWhatsApp(whatsappNumber) {
            Toast.makeText(
                activity,
                getTranslation("4286.App_noWhatsappInstalled"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Public entry point that runs the same send path as the button and the Done key.
     */
    fun onSendFormClicked() {
        sendContactForm()
    }

    private fun setupContactForm() {

        if (isViewInitialized(contactFormTitleTextView)) {
            contactFormTitleTextView?.text = getTranslation("10900.App_CustomerServiceAskTitle")
        }

        if (isViewInitialized(contactCategoriesDropdown) && activity != null) {
            contactCategoriesDropdown
                ?.setTitle(getTranslation("11933.App_CustomerServiceInputCategoryTitle"))
                ?.setPlaceholder(getTranslation("10902.App_CustomerServicePlaceholderCategory"))
                ?.onClick(object : TextInputListener { override fun onClick(drawableClicked: Boolean) {
                    KeyboardUtil.hideKeyboard(activity)

                    val bottomSheetDailog = SDBottomSheetDialogFragment<ContactCategory>(
                        this@ServiceContactFragment)
                        .setTitle(getTranslation("11933.App_CustomerServiceInputCategoryTitle"))
                        .setData(mCategories)
                        .setCallback { _, _, resource ->
                            resource?.let {
                                contactCategoriesDropdown?.setText(resource.getLabelOne())
                            }
                            clearAllFocus()
                        }

                    activity?.supportFragmentManager?.let {
                        bottomSheetDailog
                            .show(it, "CUSTOMER_CONTACT_FORM")
                    }
                } })
        }

        if (isViewInitialized(contactQuestionInput)) {
            contactQuestionInput?.setTitle(getTranslation("11932.App_CustomerServiceInputQuestionTitle"))
        }

        if (isViewInitialized(contactPhoneNumberInput)) {
            contactPhoneNumberInput?.setTitle(getTranslation("11903.App_InputPhoneNumberTitle"))
        }

        if (isViewInitialized(contactEmailInput)) {
            contactEmailInput?.setTitle(getTranslation("11931.App_CustomerServiceMailInputTitle"))
            // The Done key on the last field submits the form, and it reports the event as
            // handled. Any other IME action returns false and keeps its default handling.
            contactEmailInput?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendContactForm()
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        if (isViewInitialized(sendFormTextView)) {
            sendFormTextView?.text = getTranslation("10910.App_CustomerServiceSendButton")
        }

        // Setting mainview as first responder
        mainView?.requestFocus()

        retrieveContactCategories()

    }

    private fun retrieveContactCategories() {

        // Acts as a once-only cache. Once categories are loaded, later resumes make no new
        // request.
        if (mCategories.isNotEmpty()) {
            return
        }

        RestService.getSDEndPoint().getContactCategories().enqueue(object : Callback<ArrayList<ContactCategory>> {
            override fun onResponse(call: Call<ArrayList<ContactCategory>>, response: Response<ArrayList<ContactCategory>>) {
                response.body()?.let {isNotNull ->
                    if (mCategories.isEmpty()) {
                        mCategories.addAll(isNotNull)
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<ContactCategory>>, t: Throwable) {

            }
        })
    }

    private fun sendContactForm() {
        clearAllFocus()

        // A missing view gives an empty string, so the request always carries four non-null
        // values.
        val category = contactCategoriesDropdown?.getText() ?: ""
        val question = contactQuestionInput?.getText() ?: ""
        val phoneNumber = contactPhoneNumberInput?.getText() ?: ""
        val email = contactEmailInput?.getText() ?: ""

        if (activity != null) {
            LoaderService.getInstance().show(activity)
        }

        // The request is built from the fields in the order category, question, phone number,
        // email.
        val contactRequest = ContactRequest(category, question, phoneNumber, email)

        RestService.getSDEndPoint().postContactForm(contactRequest).enqueue(object : Callback<Alert> {
            override fun onResponse(call: Call<Alert>, response: Response<Alert>) {
                if (activity != null) {
                    LoaderService.getInstance().hide(activity)
                }

                // A body means success. Otherwise the error body is decoded, and a response with
                // neither shows nothing beyond hiding the loader.
                if (response.body() != null) {
                    clearContactForm()
                    showSuccessAlert(response.body())
                } else if (response.errorBody() != null) {
                    val apiError: APIError? = RestService.convertAPIError(response.errorBody())

                    apiError?.let {
                        // Only server-side validation errors with this exact status and type
                        // update the form; any other error shows its message in an error dialog.
                        if (apiError.status == ErrorType.FAILED_VALIDATION_EXTRA && apiError.typeString == "invalid-input") {
                            // Sets the error flags first, then clears the flags of fields the
                            // server reports as valid, and then shows the alert. The alert's
                            // button can move focus to the field named by focusField.
                            updateErrorInputFields(apiError)
                            updateValidInputFields(apiError)
                            showErrorAlertDialog(apiError)
                        } else {
                            Utils.showErrorDialog(activity, apiError)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Alert>, t: Throwable) {
                // When the fragment is no longer attached, the loader is not hidden and no error
                // is shown.
                if (activity != null) {
                    LoaderService.getInstance().hide(activity)
                    Utils.showErrorDialog(activity, t)
                }
            }
        })
    }

    private fun showSuccessAlert(alert: Alert?) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            // The dialog cannot be dismissed by back or an outside tap. Its button clears the form
            // again, although onResponse already cleared it before showing the dialog.
            val alertDialogBuilder = AlertDialog.Builder(fragmentActivity, R.style.AppTheme_Dialog)
                .setTitle(alert?.title)
                .setMessage(alert?.message)
                .setCancelable(false)
                .setPositiveButton(
                    alert?.positiveButtonTitle
                ) { _, _ -> clearContactForm() }

            // Skips showing the dialog while the activity is finishing, because a dialog cannot be
            // attached to a closing window.
            if (!fragmentActivity.isFinishing) {
                alertDialogBuilder.show()
            }
        }
    }

    /**
     * Never null: when no list is stored, it returns a fresh empty list on each read.
     */
    private val contactList: ArrayList<ContactResource>
        get() {
            return Data.contactList ?: ArrayList()
        }

    /**
     * Drops the input views that are not yet assigned, so the list holds between zero and four
     * views.
     */
    override fun getInputList(): ArrayList<View> {
        return arrayListOf(
            contactCategoriesDropdown,
            contactQuestionInput,
            contactPhoneNumberInput,
            contactEmailInput,
        ).filterNotNull() as ArrayList<View>
    }
    private fun clearContactForm() {
        // Resets the category by showing the placeholder again, while the other three inputs are
        // emptied. mSelectedCategory keeps its last value.
        contactCategoriesDropdown?.setPlaceholder(getTranslation("10902.App_CustomerServicePlaceholderCategory"))
        contactQuestionInput?.setText("")
        contactPhoneNumberInput?.setText("")
        contactEmailInput?.setText("")
        contactEmailInput?.clearFocus()
    }

    private fun updateErrorInputFields(error: APIError?) {
        // Field names come from the server, and names without a branch here are ignored. For
        // example, errors of ["contact_email"] flag only the email input.
        if (error?.errors != null) {
            for (field in error.errors) {
                when (field) {
                    "contact_category" -> {
                        // Focus is cleared before the error is turned on, so a flagged field is
                        // not left active under the keyboard.
                        contactCategoriesDropdown?.clearFocus()
                        contactCategoriesDropdown?.setErrorEnabled(true)
                    }

                    "contact_question" -> {
                        contactQuestionInput?.clearFocus()
                        contactQuestionInput?.setErrorEnabled(true)
                    }

                    "contact_phone_number" -> {
                        contactPhoneNumberInput?.clearFocus()
                        contactPhoneNumberInput?.setErrorEnabled(true)
                    }

                    "contact_email" -> {
                        contactEmailInput?.clearFocus()
                        contactEmailInput?.setErrorEnabled(true)
                    }
                }
            }
        }
    }

    private fun updateValidInputFields(error: APIError?) {
        // The category has no branch here, so its error flag is cleared only through onItemClick.
        // For example, validFields of ["contact_question", "contact_phone_number"] clears those
        // two flags and leaves email and category as they were.
        if (error?.validFields != null) {
            for (field in error.validFields){
                when(field) {
                    "contact_question" -> contactQuestionInput?.setErrorEnabled(false)
                    "contact_phone_number" -> contactPhoneNumberInput?.setErrorEnabled(false)
                    "contact_email" -> contactEmailInput?.setErrorEnabled(false)
                }
            }
        }
    }



    private fun requestFocusOnInputText(error: APIError?) {

        // A null or empty focusField does nothing. The category dropdown is never focused from
        // here.
        if (error?.focusField != null && error.focusField != "") {
            when (error.focusField) {
                "contact_question" -> contactQuestionInput?.let { requestFocusAndKeyboardFor(it) }
                "contact_phone_number" -> contactPhoneNumberInput?.let { requestFocusAndKeyboardFor(it) }
                "contact_email" -> contactEmailInput?.let { requestFocusAndKeyboardFor(it) }
            }
        }
    }

    private fun handleCallToAction(error: APIError?) {
        if (error?.alert != null) {
            // Reads the method and link from the error's alert, whose presence the caller has
            // already checked.
            val callToActionMethod: String? = error.alert.callToActionMethod
            // A "link" call to action opens its link in the browser, as on the gift card screen.
            error.alert.callToActionLink?.let { IntentLauncher.launchBrowser(it) }
        }
    }

    private fun showErrorAlertDialog(error: APIError?) {

        val fragmentActivity = activity
        // No dialog and no log entry are produced unless the error carries an alert and the
        // fragment is attached.
        if (fragmentActivity != null && error != null && error.alert != null) {
            val alertDialogBuilder = AlertDialog.Builder(fragmentActivity, R.style.AppTheme_Dialog)
                .setTitle(error.alert.title)
                .setMessage(error.alert.message)
                .setCancelable(false)
            // With a call-to-action button, the dialog shows two buttons: the positive one runs
            // handleCallToAction, and the negative one, labelled with positiveButtonTitle, moves
            // focus to the named field. Without it, the dialog has a single button that moves
            // focus.
            if (error.alert.callToActionButton != null) {
                alertDialogBuilder.setPositiveButton(
                    error.alert.callToActionButton
                ) { _, _ -> handleCallToAction(error) }
                    .setNegativeButton(
                        error.alert.positiveButtonTitle
                    ) { _, _ -> requestFocusOnInputText(error) }
            } else {
                alertDialogBuilder.setPositiveButton(
                    error.alert.positiveButtonTitle
                ) { _, _ -> requestFocusOnInputText(error) }
            }

            if (!fragmentActivity.isFinishing) {
                alertDialogBuilder.show()
            }
            // Logging runs even when the dialog was skipped because the activity was finishing.
            // The map is built in an anonymous HashMap subclass's init block with the error's
            // code, link and type.
            Utils.logGenericErrorIfNeeded(error.alert.title, error.alert.message, object: HashMap<String?, Any?>() {
                init {
                    put("code", error.code)
                    put("link", error.link)
                    put("type", error.typeString)
                }
            })
        }
    }

    private fun requestFocusAndKeyboardFor(editText: TextInput) {
        // Works only while the fragment is attached, because the keyboard is shown through the
        // activity.
        activity?.let {
            editText.requestFocus()
            KeyboardUtil.showKeyboard(activity)
        }
    }

    /**
     * Stores the chosen category and shows its label. The dropdown's error flag is cleared even
     * when resource is null.
     */
    override fun onItemClick(v: View?, position: Int, resource: ContactCategory?) {
        resource?.let {
            mSelectedCategory = resource
            contactCategoriesDropdown?.setText(resource.getLabelOne())
        }

        contactCategoriesDropdown?.setErrorEnabled(false)
    }

}
