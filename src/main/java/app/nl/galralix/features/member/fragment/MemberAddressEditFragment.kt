/*
 * Lets a logged-in member create a new address or change an existing one, with the mode read from
 * the arguments in onCreate. onCreate fixes the mode and the address and loads any cached country
 * list. onViewCreated then sets the titles, prefills the fields in EDIT mode, starts getCountries
 * and wires the save button. Saving builds a MemberAddressRequest from the inputs and sends it
 * through MemberAddressRepository: success goes back to the address list, and failure goes to
 * onAPIErrorResponse, which marks fields and shows a dialog whose button can move focus through
 * requestFocusOnInput. Each path through getCountries ends in fillCountriesSelector, which turns
 * the country input into a bottom-sheet picker.
 */
package app.nl.galralix.features.member.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.databinding.FragmentMemberAddressEditBinding
import app.nl.galralix.features.member.activity.MemberAddressActivity
import app.nl.galralix.features.member.viewmodel.MemberAddressRepository
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.models.requests.MemberAddressRequest
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.AddressResource
import app.nl.galralix.models.resources.Alert
import app.nl.galralix.models.resources.CountryResource
import app.nl.galralix.services.LoginManager
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Alignment
import app.nl.galralix.utils.constant.Constants
import app.nl.galralix.view.bottomsheet.SDBottomSheetDialogFragment
import nl.galralix.inputs.interfaces.TextInputListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives keyboard visibility changes through KeyboardListener once onViewCreated has registered
 * the root view with addKeyboardListener.
 */
class MemberAddressEditFragment : SDBaseFragment(), KeyboardListener {

    private lateinit var binding: FragmentMemberAddressEditBinding
    /**
     * Each fragment instance gets its own repository, which runs the create and update requests
     * and reports back through the callbacks built in the save click handler.
     */
    private val memberAddressRepository = MemberAddressRepository()

    /**
     * Stays CREATE unless the arguments carry TYPE_KEY with the value "edit"; a missing value or
     * any other value keeps create mode.
     */
    private var type = TYPE.CREATE
    /**
     * Non-null only in EDIT mode. onViewCreated prefills from it, the update call needs its
     * unique, and fillCountriesSelector skips the default country while it is set.
     */
    private var addressResource: AddressResource? = null
    /**
     * Starts as the cached list from Application and is replaced by the body of a successful
     * response in getCountries.
     */
    private var countries: CountryResource? = null

    /**
     * Null when the host is another activity, which makes every top bar, WhatsApp button, dialog
     * and country picker call below do nothing.
     */
    private val memberAddressActivity: MemberAddressActivity?
        get() = activity as? MemberAddressActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { arguments ->
            if (arguments.getString(TYPE_KEY) == TYPE.EDIT.type) {
                type = TYPE.EDIT
                // In EDIT mode, if ADDRESS_KEY holds no AddressResource, addressResource stays
                // null and the fragment asks to go back to the list instead of showing an empty
                // edit form.
                addressResource = arguments.getSerializable(ADDRESS_KEY) as? AddressResource
                    ?: run {
                        returnToListFragment()
                        null
                    }
            }
        }

        // Makes the window resize instead of pan while the soft keyboard is open.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // Read before the view exists, so getCountries can decide whether the cache is still
        // usable.
        countries = Application.getModelObject("country", CountryResource::class.java)
    }

    private fun setTopBarTitleAndWhatsappButtonAlignment() {
        memberAddressActivity?.apply {
            setWhatsappButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION)
            hideSettingsButtonTopBar()
            setTopBarTitle(if (type == TYPE.CREATE) getTranslation("3640.App_titleAddAddress") else getTranslation("6775.App_titleChangeAddress"))
            // The top bar back button goes to the list through the same navigation action that
            // returnToListFragment uses.
            setTopBarBackButtonDestination(MemberAddressEditFragmentDirections.actionMemberAddressEditFragmentToMemberAddressListFragment())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container. binding is lateinit and is only valid from here on,
        // so methods that touch it must run after onCreateView.
        binding = FragmentMemberAddressEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addKeyboardListener(binding.root)

        setTopBarTitleAndWhatsappButtonAlignment()

        binding.inputStreet.setTitle(getTranslation("11904.App_InputStreetTitle"))
        binding.inputNumber.setTitle(getTranslation("11905.App_InputHouseNumberTitle"))
        binding.inputPostalcode.setTitle(getTranslation("11906.App_InputZipCodeTitle"))
        binding.inputCity.setTitle(getTranslation("11907.App_InputCityTItle"))
        binding.inputCountry.setTitle(getTranslation("11908.App_InputCountryTitle"))

        // When the cache is still valid, the selector is filled right away, before the prefill
        // below; otherwise it is filled when the request returns.
        getCountries()

        binding.inputName.setTitle(getTranslation("11909.App_InputAdressTitleTitle"))
        binding.inputName.setPlaceholder(getTranslation("10740.App_InputPlaceholderTitleAddress"))

        // Only EDIT mode gives a non-null address here. The country selector selects the first
        // entry only when there is no address, so the prefilled country is kept.
        addressResource?.let {
            binding.saveAddressText.text = getTranslation("10893.App_saveAddressButtonTitle")
            binding.inputStreet.setText(it.street)
            binding.inputNumber.setText(it.number)
            binding.inputPostalcode.setText(it.postalCode)
            binding.inputCity.setText(it.city)
            binding.inputCountry.setText(it.country)
            binding.inputName.setText(it.name)
        } ?: run {
            binding.saveAddressText.text = getTranslation("3639.App_btnAddAddress")
        }

        binding.saveAddressButton.setOnClickListener {

            // If no member is logged in, or the member has no unique, the click does nothing.
            val userId = LoginManager.getInstance().member?.unique ?: return@setOnClickListener
            // Argument order is user, street, number, postal code, city, name, country, so name
            // comes before country.
            val inputBody = MemberAddressRequest(
                userId, binding.inputStreet.getText(), binding.inputNumber.getText(),
                binding.inputPostalcode.getText(), binding.inputCity.getText(),
                binding.inputName.getText(), binding.inputCountry.getText()
            )

            val successfulCallback: () -> Unit = {
                returnToListFragment()
            }
            // Receives the APIError from the repository; its errors, validFields, alert and
            // focusField drive onAPIErrorResponse.
            val failedCallback: (apiError: APIError) -> Unit = {
                onAPIErrorResponse(it)
            }

            // In EDIT mode, an address without a unique sends no request.
            if (type == TYPE.EDIT) {
                addressResource?.unique?.let {
                    memberAddressRepository.updateMemberAddress(it, inputBody, successfulCallback, failedCallback)
                } ?: return@setOnClickListener
            } else {
                memberAddressRepository.createMemberAddress(inputBody, successfulCallback, failedCallback)
            }
        }
        // Hides the loader once the form is wired, even though the country request may still be
        // running.
        hideLoader()
    }

    // If Invalid fields show errors
    internal fun onAPIErrorResponse(apiError: APIError) {
        // For fields with errors
        apiError.errors.forEach {
            // Only the six known field keys are handled, and other keys are ignored. Example:
            // errors ["street"] with validFields ["city"] flags street, clears city and leaves the
            // other four inputs as they were.
            when (it) {
                "postal_code" -> binding.inputPostalcode.setErrorEnabled(true)
                "number" -> binding.inputNumber.setErrorEnabled(true)
                "street" -> binding.inputStreet.setErrorEnabled(true)
                "city" -> binding.inputCity.setErrorEnabled(true)
                "name" -> binding.inputName.setErrorEnabled(true)
                "country" -> binding.inputCountry.setErrorEnabled(true)
            }
        }

        // For fields without errors
        apiError.validFields.forEach {
            when (it) {
                "postal_code" -> binding.inputPostalcode.setErrorEnabled(false)
                "number" -> binding.inputNumber.setErrorEnabled(false)
                "street" -> binding.inputStreet.setErrorEnabled(false)
                "city" -> binding.inputCity.setErrorEnabled(false)
                "name" -> binding.inputName.setErrorEnabled(false)
                "country" -> binding.inputCountry.setErrorEnabled(false)
            }
        }

        // When the host is not MemberAddressActivity, no dialog is shown, but the field error
        // states above are still applied.
        memberAddressActivity?.let {

            // An error without an alert, such as a network failure, shows its message instead.
            val alert = apiError.alert ?: Alert(apiError.message, apiError.detail)

            val alertDialogBuilder = AlertDialog.Builder(it, R.style.AppTheme_Dialog)
            alertDialogBuilder.setTitle(alert.title)
            alertDialogBuilder.setMessage(alert.message)
            // Not cancelable, so the dialog closes only through one of its buttons.
            alertDialogBuilder.setCancelable(false)

            // With a call-to-action title, the dialog gets two buttons: the call-to-action as a
            // positive button that only closes the dialog, and positiveButtonTitle as the negative
            // button that moves focus.
            alert.callToActionButton?.let {
                alertDialogBuilder.setPositiveButton(it, null)
                alertDialogBuilder.setNegativeButton(alert.positiveButtonTitle) { _, _ ->
                    requestFocusOnInput(apiError)
                } ?: return@let
                alertDialogBuilder.show()
                // Leaves the whole method, so the single-button setup below is not added as well.
                return
            }

            // Without a call to action there is a single button, titled positiveButtonTitle, that
            // moves focus to the failing input.
            alertDialogBuilder.setPositiveButton(alert.positiveButtonTitle) { _, _ ->
                requestFocusOnInput(apiError)
            }

            alertDialogBuilder.show()
        }
    }

    private fun requestFocusOnInput(apiError: APIError) {
        // A null or unknown focusField moves focus nowhere.
        apiError.focusField?.let {
            when (it) {
                "postal_code" -> binding.inputPostalcode.requestFocus()
                "number" -> binding.inputNumber.requestFocus()
                "street" -> binding.inputStreet.requestFocus()
                "city" -> binding.inputCity.requestFocus()
                "name" -> binding.inputName.requestFocus()
                "country" -> binding.inputCountry.requestFocus()
            }
        }

        // The keyboard opens for every other value, null included, because the country is chosen
        // from a bottom sheet rather than typed.
        if (apiError.focusField != "country") {
            KeyboardUtil.showKeyboard(activity)
        }
    }

    internal fun returnToListFragment() {
        // Shows the loader before leaving; nothing in this fragment hides it again.
        showLoader()
        val directions = MemberAddressEditFragmentDirections.actionMemberAddressEditFragmentToMemberAddressListFragment()

        try {
            // Any exception thrown while navigating is caught and ignored, so a navigation that
            // fails leaves the user on this screen.
            binding.root.findNavController().navigate(directions)
        } catch (exception: Exception) {
        }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        // Keeps the WhatsApp button out of the way while the keyboard is open and brings it back
        // when the keyboard closes.
        if (visible) {
            memberAddressActivity?.hideWhatsappButton()
        } else {
            memberAddressActivity?.showWhatsappButton()
        }
    }

    private fun getCountries() {
        // Time the cached list was stored, checked by Utils.isTimestampExpired against
        // Constants.MONTHS_3.
        val timestamp = Application.getLong("country_timestamp")
        val tripMonth = Constants.MONTHS_3

        // Fetch the countries again when the cached list is expired or missing
        if (Utils.isTimestampExpired(timestamp, tripMonth) || countries == null) {
            RestService.getSDEndPoint().countries.enqueue(
                object : Callback<CountryResource> {
                    override fun onResponse(call: Call<CountryResource>, response: Response<CountryResource>) {
                        // On an error status, countries keeps the cached value, which may be null.
                        if (response.isSuccessful) {
                            countries = response.body()
                        }

                        fillCountriesSelector()
                    }

                    // On a network failure the cached list, if any, is still filled in.
                    override fun onFailure(call: Call<CountryResource>, t: Throwable) {
                        fillCountriesSelector()
                    }
                }
            )
        } else {
            fillCountriesSelector()
        }
    }

    private fun fillCountriesSelector() {
        val country = countries
        if (country != null) {
            // Nothing is set up when there is no list, no fullList, an empty list or no
            // MemberAddressActivity host; in those cases the country input has no picker.
            country.fullList
                ?.let { countries ->
                    memberAddressActivity?.let { activity ->
                        val fragmentManager = activity.supportFragmentManager
                        if (countries.isNotEmpty()) {
                            // Just select the first one
                            if (addressResource == null) {
                                // The default uses getLabelOne of the first entry, while a pick
                                // from the sheet writes item.country.
                                binding.inputCountry.setText(countries.first().getLabelOne())
                            }

                            // Each tap builds a new bottom sheet with the full list, and the
                            // chosen item replaces the country text.
                            binding.inputCountry.onClick(object : TextInputListener { override fun onClick(drawableClicked: Boolean) {
                                SDBottomSheetDialogFragment<CountryResource.Country>(this@MemberAddressEditFragment)
                                    .setTitle(getTranslation("11908.App_InputCountryTitle"))
                                    .setData(countries)
                                    .also {
                                        it.setCallback { _, _, item ->
                                            binding.inputCountry.setText(item.country)
                                        }
                                    }.show(fragmentManager, "BOTTOM_SHEET_DIALOG")
                            } })
                        }
                    }
                }
        }
    }

    companion object {
        const val ADDRESS_KEY = "address"
        const val TYPE_KEY = "type"

        /**
         * The type string is what TYPE_KEY must hold in the arguments; onCreate compares it only
         * against EDIT.type.
         */
        enum class TYPE(val type: String) {
            CREATE("create"),
            EDIT("edit")
        }

        /**
         * Sets an empty Bundle, so the fragment opens in CREATE mode with no address.
         */
        @JvmStatic
        fun newInstance(): MemberAddressEditFragment {
            return MemberAddressEditFragment()
                .apply {
                    arguments = Bundle()
                }
        }
    }
}
