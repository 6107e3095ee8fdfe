/*
 * Runs a screen where the user types a voucher code, which is forced to upper case, and sends it
 * to the REST claim endpoint while a loader is shown. The response callback picks one outcome: a
 * success dialog followed by going back, marking the input from a validation error, opening the
 * code as a gift card, or a generic error dialog. The view binding is set in onCreateView, and the
 * click handler and error helpers all read it. An optional listener is told true when the fragment
 * is attached and false when it is torn down.
 */
package app.nl.galralix.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import app.nl.galralix.R
import app.nl.galralix.VoucherActivity
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.SetTitleEventSD
import app.nl.galralix.databinding.FragmentVoucherClaimBinding
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.models.requests.ClaimVoucherRequest
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.models.resources.TransferResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.KeyboardUtil
import app.nl.galralix.utils.Navigate
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Alignment

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherClaimFragment : SDBaseFragment(), KeyboardListener {

	/**
	 * Assigned in onCreateView, so the click handler and the input helpers must only run after the
	 * view exists.
	 */
	private lateinit var binding: FragmentVoucherClaimBinding

	private var mOnClaimVoucherShownListener: OnClaimVoucherShownListener? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Only a listener set before attachment hears true; one set later gets no true call.
		mOnClaimVoucherShownListener?.onClaimVoucherShown(true)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		BusProvider.getInstance().post(SetTitleEventSD(getTranslation("3914.App_myVouchersTitle")))

	}

	override fun onResume() {
		super.onResume()
		setWhatsAppButtonAlignment(Alignment.ABOVE_BOTTOM_NAVIGATION)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Because onDestroy runs before onDetach, clearing the reference here means the later
		// onDetach finds null, so the listener hears false once.
		mOnClaimVoucherShownListener?.let {
			it.onClaimVoucherShown(false)
			mOnClaimVoucherShownListener = null
		}
	}

	override fun onPause() {
		super.onPause()
		KeyboardUtil.hideKeyboard(activity)
	}

	override fun onDetach() {
		super.onDetach()
		mOnClaimVoucherShownListener?.onClaimVoucherShown(false)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentVoucherClaimBinding.inflate(inflater, container, false)

		binding.claimVoucherTitleTextView.text = getTranslation("3708.App_voucherGiftTitle")
		binding.claimVoucherMessageTextView.text = getTranslation("3709.App_voucherGiftMessage")
		binding.claimButtonTextView.text = getTranslation("4056.App_transferBoxButton")
		// The AllCaps filter upper-cases typed text, so the code sent and the code passed to the
		// gift card screen are upper case.
		binding.voucherCodeTextInput.setTitle(getTranslation("11922.App_InputClaimVoucherTitle"))
			.setPlaceholder(getTranslation("10713.App_PlaceholderClaimVoucher"))
			.setFilters(arrayOf<InputFilter?>(InputFilter.AllCaps()))

		binding.voucherCodeTextInput.requestFocus()
		KeyboardUtil.showKeyboard(activity)


		binding.claimButtonContainer.setOnClickListener { onClaimVoucherButtonClicked() }

		return binding.root
	}

	fun onClaimVoucherButtonClicked() {
		// Returns without sending if the fragment is detached; the captured activity is then used
		// by both callbacks.
		val activity = activity ?: return

		KeyboardUtil.hideKeyboard(activity)
		// Shown before the request; onResponse and onFailure each hide it.
		LoaderService.getInstance()
			.show(activity)

		val code = binding.voucherCodeTextInput.getText()
		val call = RestService.getSDEndPoint().claimVoucher(ClaimVoucherRequest(code))
		call
			.enqueue(object : Callback<TransferResource?> {
				override fun onResponse(
					call: Call<TransferResource?>,
					response: Response<TransferResource?>
				) {
					LoaderService.getInstance().hide(activity)

					// All response handling runs only inside VoucherActivity; elsewhere the loader
					// is hidden and nothing else happens.
					if (activity is VoucherActivity) {
						// Set for every response, whether or not the claim worked.
						activity.setNeedsRestartActivity()

						val res = response.body()
						// A null body is treated as an error response. For example, a parsed error
						// with a non-empty typeString and status FAILED_VALIDATION_EXTRA marks the
						// input and shows its alert. A type of VOUCHERCODE_IS_GIFTCARD opens the
						// gift card. Anything else, including an error that cannot be parsed,
						// shows the HTTP message.
						if (res == null) {
							val err =
								RestService.convertAPIError(response.errorBody())
							if (err != null && err.typeString != "" && err.status == ErrorType.FAILED_VALIDATION_EXTRA) {
								updateErrorInputFields(err)
								updateValidInputFields(err)
								showErrorAlertDialog(err)
							} else if (err?.type == ErrorType.VOUCHERCODE_IS_GIFTCARD) {
								// This code cannot be claimed as a voucher; open it as a gift card instead.
								Navigate.goToGiftCard((activity as AppCompatActivity), code)
								activity.onBackPressed()
							} else {
								Utils.showErrorDialog(activity, response.message())
							}
							return
						}

						// The transfer has been received.
						showVoucherClaimedSuccessfullyDialog()
						// The dialog is built on the activity, not on this fragment's view, before
						// the fragment is popped.
						activity.onBackPressed()
					}
				}

				override fun onFailure(
					call: Call<TransferResource?>,
					t: Throwable
				) {
					LoaderService.getInstance()
						.hide(activity)
					// Transport failures, with no HTTP response, show the throwable instead.
					Utils.showErrorDialog(activity, t)
				}
			})
	}

	internal fun updateErrorInputFields(error: APIError) {
		// Only the field name "code" maps to an input here; other names in the list are skipped.
		val errorFields = error.errors ?: return
		for (field in errorFields) {
			when (field) {
				"code" -> {
					binding.voucherCodeTextInput.clearFocus()
					binding.voucherCodeTextInput.setErrorEnabled(true)
					binding.voucherCodeTextInput.requestFocus()
					error.alert.message?.let {
						binding.voucherCodeTextInput.setErrorMessage(it)
					}
				}
				else -> {
				}
			}
		}
	}

	internal fun updateValidInputFields(error: APIError) {
		// Runs after updateErrorInputFields, so if "code" is in both lists the input ends with its
		// error turned off.
		val validFields = error.validFields ?: return

		for (field in validFields) {
			when (field) {
				"code" -> {
					binding.voucherCodeTextInput.setErrorEnabled(false)
				}
				else -> {
				}
			}
		}
	}


	/**
	 * Shows the alert of the given `APIError` in a dialog, if it has one.
	 */
	internal fun showErrorAlertDialog(error: APIError?) {
		val activity = activity ?: return

		error ?: return

		// Get the alert information from the API response.
		val alert = error.alert
		// No dialog at all when the error has no alert.
		alert?.let {
			// Create a dialog with a call-to-action button when the API provides one, and a button that focuses the input.
			val alertDialog = AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
				.setTitle(alert.title)
				.setMessage(alert.message)
				.setCancelable(false)

			// With a call to action, that button only hides the keyboard and the
			// positiveButtonTitle button refocuses the input. Without one, the single button
			// refocuses.
			if (alert.callToActionButton != null) {
				alertDialog.setPositiveButton(alert.callToActionButton) { _, _ -> handleCallToAction(error) }
				alertDialog.setNegativeButton(alert.positiveButtonTitle) { _, _ -> requestFocusOnInputText(error) }
			} else {
				alertDialog.setPositiveButton(alert.positiveButtonTitle) { _, _ -> requestFocusOnInputText(error) }
			}


			// If the activity is still running, show the dialog.
			if (!activity.isFinishing) {
				// The dialog is not cancelable, so it closes only through one of its buttons.
				alertDialog.show()
			}

			// Log that an API error has occurred.
			if (alert.message == null || alert.title == null) {
				// The dialog may already be showing; only the logging needs both title and
				// message.
				return
			}
			Utils.logGenericErrorIfNeeded(
				alert.title,
				alert.message,
				object : HashMap<String, Any>() {
					init {
						put("code", error.code)
						put("link", error.link)
						put("type", error.typeString)
					}
				})
		}
	}

	private fun requestFocusOnInputText(error: APIError?) {
		// Continues only when focusField is exactly "code".
		if (error == null
			|| error.focusField == null
			|| error.focusField == ""
			|| error.focusField != "code"
		) {
			return
		}

		binding.voucherCodeTextInput.requestFocus()
		KeyboardUtil.showKeyboard(activity)
	}

	private fun handleCallToAction(error: APIError) {
		// Only hides the keyboard; the error is not read.
		KeyboardUtil.hideKeyboard(activity)
	}


	internal fun showVoucherClaimedSuccessfullyDialog() {
		val activity = activity ?: return

		val pushNotAuthorizedDialog =
			AlertDialog
				.Builder(activity, R.style.AppTheme_Dialog)
				.setPositiveButton(
					getTranslation("3921.App_dialogButtonOK")
				) { dialog, _ ->
					if (activity.isFinishing) {
						dialog?.dismiss()
					}
				}
				.setMessage(getTranslation("4026.App_voucherInOverviewMessage"))
				.setTitle(getTranslation("4027.App_voucherClaimedSuccessfullTitle"))
				.setCancelable(false)
				.create()
		// Avoids showing a window on an activity that is closing.
		if (!activity.isFinishing) {
			pushNotAuthorizedDialog.show()
		}
	}

	fun setOnClaimVoucherShownListener(listener: OnClaimVoucherShownListener?) {
		mOnClaimVoucherShownListener = listener
	}

	override fun getInputList(): ArrayList<View> {
		// The voucher code input is the only view returned.
		return arrayListOf(binding.voucherCodeTextInput)
	}

	interface OnClaimVoucherShownListener : Serializable {
		/**
		 * Receives true on attach and false on destroy.
		 */
		fun onClaimVoucherShown(shown: Boolean)
	}


	companion object {
		@JvmStatic
		fun newInstance(): VoucherClaimFragment {
			val fragment = VoucherClaimFragment()
			val args = Bundle()
			// An empty bundle is attached; no arguments are read by the code above.
			fragment.arguments = args
			return fragment
		}
	}
}
