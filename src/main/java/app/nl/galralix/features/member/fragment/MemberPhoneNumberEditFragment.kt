/*
 * Lets the user add a new phone number or change an existing one for the member held by
 * MemberPhoneNumberActivity. onCreate reads the mode and, in edit mode, the number from the
 * arguments. onViewCreated fills the inputs and button label from that number, and onResume loads
 * country codes, from the Application cache or the repository, to set the prefix, the flag and a
 * country picker. The save button builds a MemberPhoneRequest and updates when a number was passed
 * in, otherwise adds. Success tells the activity and goes back to the list; failure flags the
 * phone field and shows a dialog.
 */
package app.nl.galralix.features.member.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.navigation.findNavController

import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.databinding.FragmentMemberPhoneNumberEditBinding
import app.nl.galralix.features.member.activity.MemberPhoneNumberActivity
import app.nl.galralix.features.member.viewmodel.MemberPhoneNumberRepository
import app.nl.galralix.models.requests.MemberPhoneRequest
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.Alert
import app.nl.galralix.models.resources.CountryCodeResource
import app.nl.galralix.models.resources.PhoneNumberResource
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Alignment
import app.nl.galralix.utils.constant.Constants
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.view.bottomsheet.SDBottomSheetDialogFragment
import app.nl.galralix.view.interfaces.OnItemClickListener

import kotlin.jvm.JvmStatic

import nl.galralix.inputs.interfaces.TextInputListener

class MemberPhoneNumberEditFragment : SDBaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, so click listeners and repository
     * callbacks depend on the view having been created.
     */
    lateinit var binding: FragmentMemberPhoneNumberEditBinding
    /**
     * Non-null only in edit mode with a PhoneNumberResource in the arguments; its presence, not
     * the type string, decides update versus add and which country code the prefix shows.
     */
    private var phoneNumberResource: PhoneNumberResource? = null
    private var type: String? = null

    /**
     * Filled in onResume from the cache and replaced when fresh codes are fetched; setCountryCodes
     * reuses it only while the stored timestamp is still valid.
     */
    var countryCodes: CountryCodeResource? = null

    /**
     * Null only when the fragment has no activity; a host of any other type makes the cast throw.
     */
    internal val memberPhoneNumberActivity: MemberPhoneNumberActivity?
        get() = activity as MemberPhoneNumberActivity?

    companion object {

        const val FRAGMENT_TAG = "MemberPhoneNumberEditFragmentBottomSheet"
        // Argument keys; PHONE_NUMBER_KEY is read only when the value under TYPE_KEY equals
        // "edit".
        const val TYPE_KEY = "type"
        const val PHONE_NUMBER_KEY = "phonenumber"

        // The bundle is empty, so type stays null and the screen opens in create mode with blank
        // inputs.
        @JvmStatic
        fun newInstance(): MemberPhoneNumberEditFragment {
            return MemberPhoneNumberEditFragment().apply {
                val args = Bundle()
                arguments = args
            }
        }


        // Compared by its string, so the caller must put "create" or "edit" under TYPE_KEY.
        enum class TYPE(val type: String) {
            CREATE("create"),
            EDIT("edit")
        }
    }

    /*
    LIFECYCLE METHODS
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on the activity's window, so the resize behaviour stays in force after this fragment
        // is gone.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The arguments decide the mode and the number. They are kept by the fragment across
        // recreation.
        val bundle = arguments

        // Runs before onCreateView, so phoneNumberResource and type are ready when onViewCreated
        // fills the inputs and sets the title.
        bundle?.let { getPhoneNumberResource(it) }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume under the same key that setCountryCodes writes.
        countryCodes =
            Application.getModelObject("country_codes", CountryCodeResource::class.java)
        // onResume comes after onViewCreated, so binding is assigned when the prefix and flag are
        // set.
        setCountryCodes()
    }

    private fun getPhoneNumberResource(bundle: Bundle) {
        type = bundle.getString(TYPE_KEY)
        // In create mode, or in edit mode without a PhoneNumberResource, the resource stays null
        // and saving adds a new number.
        if (type == TYPE.EDIT.type) {
            val phoneNumber = bundle.getSerializable(PHONE_NUMBER_KEY)
            if (phoneNumber is PhoneNumberResource) {
                phoneNumberResource = phoneNumber
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemberPhoneNumberEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses type, which onCreate has already read from the arguments.
        setTopBarTitleAndWhatsappButtonAlignment()

        binding.inputPhoneNumber.setTitle(getTranslation("11903.App_InputPhoneNumberTitle"))
        binding.inputPhoneNumber.setPlaceholder(getTranslation("11901.App_InputPhoneNumberPlaceholder"))
        binding.inputTitle.setTitle(getTranslation("11921.App_InputPhoneNumberTitleTitle"))
        binding.inputTitle.setPlaceholder(getTranslation("10722.App_InputPlaceholderTitlePhoneNumber"))

        addKeyboardListener(binding.root)

        // Create label by default; edit mode replaces it just below.
        binding.savePhoneNumberText.text = getTranslation("4039.App_titleAddPhonenumber")

        phoneNumberResource?.let {
            binding.inputPhoneNumber.setText(it.number)
            binding.inputTitle.setText(it.editName)
            // setupCountryCodesView sets the prefix again later, also preferring the resource's
            // code.
            binding.inputPhoneNumber.setPrefix(it.countryCode)
            binding.savePhoneNumberText.text = getTranslation("10894.App_savePhoneNumberButtonTitle")
        }

        setAddPhoneNumberOnClickListener()
    }


    /*
    PRIVATE METHODS
    */

    /*
     Set the onclick listener for the add/edit phone number button
     Will add a listener for APIErrors
    */
    private fun setAddPhoneNumberOnClickListener() {
        binding.addPhoneNumberButton.setOnClickListener {
            // Keyboard and focus are cleared before the request so the dialog or navigation that
            // follows is not covered.
            KeyboardUtil.hideKeyboard(activity)
            clearAllFocus()

            // Without an activity or a member the tap does nothing.
            memberPhoneNumberActivity?.member?.let { member ->
                val countryCode = binding.inputPhoneNumber.getPrefix()
                val phoneNumber = binding.inputPhoneNumber.getText()
                val title = binding.inputTitle.getText()
                val phoneNumberRequest = MemberPhoneRequest(
                    title,
                    countryCode,
                    phoneNumber,
                    member.unique
                )

                // Update goes to the existing unique; the request is the same one built for add.
                phoneNumberResource?.let { phoneNumberResource ->
                    MemberPhoneNumberRepository.updatePhoneNumber(
                        phoneNumberUnique = phoneNumberResource.unique,
                        phoneNumberRequest = phoneNumberRequest,
                        callback = { phoneNumber ->
                            phoneNumber?.let {
                                // A null result skips the activity update, but the list is still
                                // shown.
                                memberPhoneNumberActivity?.phoneNumberChanged(it) }
                            returnToList()
                        },
                        onError = { apiError ->
                            this.onAPIErrorResponse(apiError)
                        }
                    )
                } ?: run {
                    MemberPhoneNumberRepository.addPhoneNumber(
                        phoneNumberRequest = phoneNumberRequest,
                        callback = { phoneNumber ->
                            phoneNumber?.let { memberPhoneNumberActivity?.phoneNumberChanged(it) }
                            returnToList()
                        },
                        onError = { apiError -> this.onAPIErrorResponse(apiError) })
                }
            }
        }
    }

    /**
     * Errors are applied first and validFields second, so if "phone_number" appears in both lists
     * the field ends up without an error.
     */
    internal fun onAPIErrorResponse(apiError: APIError) {
        //Set the error under the input fields
        apiError.errors.forEach {
            if (it == "phone_number") {
                binding.inputPhoneNumber.setErrorEnabled(true)
            }
        }
        apiError.validFields.forEach {
            if (it == "phone_number") {
                binding.inputPhoneNumber.setErrorEnabled(false)
            }
        }

        //Show an alert
        val context = memberPhoneNumberActivity ?: return

        // An error without an alert, such as a network failure, shows its message instead.
        val alertResource = apiError.alert ?: Alert(apiError.message, apiError.detail)
        val alertDialog =
            AlertDialog.Builder(context, R.style.AppTheme_Dialog)

        alertDialog.setTitle(alertResource.title)
        alertDialog.setMessage(alertResource.message)
        // Not cancelable, so the dialog closes only through one of its buttons.
        alertDialog.setCancelable(false)
        // With a call to action, that text goes on a positive button that only dismisses, while
        // positiveButtonTitle moves to the negative button and refocuses the input; without it,
        // positiveButtonTitle is the only button.
        alertResource.callToActionButton?.let {
            alertDialog.setPositiveButton(it, null)
            alertDialog.setNegativeButton(alertResource.positiveButtonTitle) { dialog, which ->
                requestFocusOnInput(apiError)
            }
            alertDialog.show()
            return
        }
        alertDialog.setPositiveButton(alertResource.positiveButtonTitle) { dialog, which ->
            requestFocusOnInput(apiError)
        }
        alertDialog.show()
    }

    /**
     * Always focuses the phone input, whichever field the error named.
     */
    private fun requestFocusOnInput(apiError: APIError) {
        binding.inputPhoneNumber.requestFocus()
    }

    internal fun returnToList() {
        // The loader is shown before navigating, so it appears even if navigation fails.
        showLoader()
        val directions =
            MemberPhoneNumberEditFragmentDirections.actionMemberPhoneNumberEditFragmentToMemberPhoneNumberListFragment()
        try {
            // Any navigation exception, for example when the current destination has no such
            // action, is swallowed.
            binding.root.findNavController()
                .navigate(directions)
        } catch (e: Exception) {
            //Navigation errors are ignored
        }
    }

    private fun setTopBarTitleAndWhatsappButtonAlignment() {
        memberPhoneNumberActivity?.apply {
            // Whatsapp button, settings button, title and back target all belong to the activity,
            // so they are set each time the view is created.
            setWhatsappButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION)
            hideSettingsButtonTopBar()
            setTopBarTitle(
                getTranslation(
                    if (type != Companion.TYPE.EDIT.type) "4039.App_titleAddPhonenumber" else "4040.App_titleChangePhonenumber"
                )
            )
            setTopBarBackButtonDestination(
                MemberPhoneNumberEditFragmentDirections.actionMemberPhoneNumberEditFragmentToMemberPhoneNumberListFragment()
            )
        }
    }

    private fun setCountryCodes() {

        // The timestamp is written together with the codes, so both describe the same download.
        val countryCodesTimestamp = Application.getLong("country_codes_timestamp")

        //Check if the timestamp is expired and if the country codes are still available
        if (!Utils.isTimestampExpired(
                countryCodesTimestamp,
                Constants.MONTHS_3
            ) && countryCodes != null
        ) {
            countryCodes?.run { setupCountryCodesView(this) }
            return
        }

        // A null response changes nothing, leaving the prefix from the resource or empty.
        MemberPhoneNumberRepository.getCountryCodes {
            it?.let {
                //Set the resource
                Application.set("country_codes", it)
                Application.set(
                    "country_codes_timestamp",
                    Utils.getCurrentTimeStamp()
                )
                countryCodes = it
                setupCountryCodesView(it)
            }
        }

    }

    internal fun setupCountryCodesView(countryCodes: CountryCodeResource) {
        // Picks the entry whose code equals the edited number's code; in create mode, or when no
        // entry matches, the indexed entry is the fallback, so an unknown saved code keeps its own
        // prefix text but gets the fallback's flag.
        val country = countryCodes.fullList.firstOrNull { it.code == phoneNumberResource?.countryCode }
            ?: countryCodes.fullList[this.countryCode]
        binding.inputPhoneNumber.setPrefix(phoneNumberResource?.countryCode ?: country.code)
        binding.inputPhoneNumber.setLeftCombineIcons(country.flagIcon)

        binding.inputPhoneNumber.onClick(object : TextInputListener {
            override fun onClick(drawableClicked: Boolean) {
                // Taps on the text area are ignored; only taps on the drawable open the picker.
                if(!drawableClicked)
                    return

                val activity = memberPhoneNumberActivity ?: return

                // The bottom sheet lists every country code and is shown under FRAGMENT_TAG on the
                // activity's fragment manager.
                SDBottomSheetDialogFragment<CountryCodeResource.CountryCode>(this@MemberPhoneNumberEditFragment as KeyboardListener)
                    .setTitle(getTranslation("3699.App_accountItemPhoneNumber"))
                    .setData(countryCodes.fullList)
                    .setCallback(object : OnItemClickListener<CountryCodeResource.CountryCode> {
                        override fun onItemClick(view: View, position: Int, item: CountryCodeResource.CountryCode) {
                            // Choosing a country only changes the prefix and flag on screen;
                            // nothing is sent until the save button is pressed.
                            binding.inputPhoneNumber.setPrefix(item.code)
                            binding.inputPhoneNumber.setLeftCombineIcons(item.flagIcon)
                        }
                    })
                    .show(activity.supportFragmentManager, FRAGMENT_TAG)
            }
        })
    }
}
