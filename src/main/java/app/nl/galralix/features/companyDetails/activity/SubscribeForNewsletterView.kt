/*
 * Shows a newsletter subscription form for a company. The layout is inflated on construction, and
 * inflateBinding must be called next to fill in the translated texts, store the keyboard and
 * scroll callbacks, and wire up the subscribe button. Tapping subscribe hides the keyboard, shows
 * the loader and asks the activity's CompanyViewModel to subscribe the entered email. The result
 * comes back through handleSuccess or handleError, and both hide the loader. An email error shows
 * the server's alert, and its button moves focus back to the input and reopens the keyboard.
 */
package app.nl.galralix.features.companyDetails.activity

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.nl.galralix.R
import app.nl.galralix.base.adapters.SDCustomBaseAdapter
import app.nl.galralix.databinding.ItemSubscribeToNewsLetterBinding
import app.nl.galralix.extension.getActivity
import app.nl.galralix.extension.showDialog
import app.nl.galralix.features.companyDetails.viewmodel.CompanyViewModel
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.ActionAlert
import app.nl.galralix.services.LoaderService
import app.nl.galralix.utils.Utils

import nl.galralix.inputs.interfaces.TextInputListener

class SubscribeForNewsletterView : FrameLayout {
    private var binding: ItemSubscribeToNewsLetterBinding
    /**
     * These callbacks are set only by inflateBinding. handleError and the alert button read them,
     * so inflateBinding must run before either is used.
     */
    private lateinit var closeKeyboard: () -> Unit
    private lateinit var onInputFieldClick: TextInputListener
    private lateinit var onInputFieldClickHandle: (Int) -> Unit
    private lateinit var openKeyboard: (EditText) -> Unit

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        binding = ItemSubscribeToNewsLetterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun inflateBinding(companyName: String, companySlug: String, closeKeyboard: () -> Unit, openKeyboard: (EditText) -> Unit, onInputFieldClickHandle: (Int) -> Unit) {
        this.closeKeyboard = closeKeyboard
        this.openKeyboard = openKeyboard
        this.onInputFieldClickHandle = onInputFieldClickHandle
        // The ':companyName' placeholder in the translated title and subtitle is replaced with the
        // given name.
        binding.subscribeTitle.text = SDCustomBaseAdapter.getTranslation("21827.App_CompanyPageNoDealsTitle").replace(":companyName", companyName)
        binding.subscribeSubtitle.text = SDCustomBaseAdapter.getTranslation("21834.App_CompanyPageNoDealsMessage").replace(":companyName", companyName)
        binding.inputEmail.setTitle(SDCustomBaseAdapter.getTranslation("21836.App_CompanyPageFormTitleEmail"))
        binding.inputEmail.setPlaceholder(SDCustomBaseAdapter.getTranslation("21837.App_CompanyPageFormPlaceholderEmail"))
        binding.subscribeButton.text = SDCustomBaseAdapter.getTranslation("21835.App_CompanyPageSubscribe")
        // The wrapper gives the caller's handler the subscribe button's y coordinate plus twice
        // its height. For example, a button at y 400 with height 50 reports 500.
        onInputFieldClickHandle.let { listener ->
            onInputFieldClick = object : TextInputListener {
                override fun onClick(drawableClicked: Boolean) {
                    // Reports a position two button heights below the top of the subscribe button
                    listener(binding.subscribeButton.y.toInt() + (binding.subscribeButton.height * 2))
                }
            }
        }
        binding.inputEmail.onClick(onInputFieldClick)
        handleOnSubscribe(companySlug)
    }

    private fun handleOnSubscribe(slug: String) {
        // Without a host activity, no click listener is attached. The cast requires the host to be
        // an AppCompatActivity.
        val activity = context.getActivity() ?: return
        val appCompatActivity = activity as AppCompatActivity
        binding.subscribeButton.setOnClickListener {
            closeKeyboard()
            LoaderService.getInstance().show(context)
            val email = binding.inputEmail.editView.text ?: return@setOnClickListener
            // A ViewModelProvider scoped to the activity returns the CompanyViewModel instance
            // that the activity shares.
            val companyViewModel = ViewModelProvider(appCompatActivity).get(CompanyViewModel::class.java)
            companyViewModel.subscribeToNewsLetter(slug, email.toString(), { handleSuccess(it) }, { handleError(it) })
        }
    }

    fun handleSuccess(actionAlert: ActionAlert?) {
        LoaderService.getInstance().hide(context)
        val activity = context.getActivity() ?: return
        // A null alert only hides the loader. Otherwise, closing the dialog clears the error state
        // and empties the email field.
        actionAlert?.let { safeActionAlert ->
            safeActionAlert.showDialog(activity) {
                binding.inputEmail.setErrorEnabled(false)
                binding.inputEmail.editView.setText(null)
            }
        }
    }

    fun handleError(apiError: APIError) {
        LoaderService.getInstance().hide(context)
        // Only an 'email' entry in errors changes the view, and each such entry opens its own
        // dialog. Other keys are ignored.
        apiError.errors.forEach {
            when (it) {
                "email" -> {
                    binding.inputEmail.apply {
                        clearFocus()
                        setErrorEnabled(true)
                        showErrorAlertDialog(apiError)
                    }
                }

            }
        }
    }

    private fun showErrorAlertDialog(apiError: APIError) {
        // Nothing is shown or logged when the error carries no alert.
        apiError.alert?.let { alert ->
            AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                    .setTitle(alert.title)
                    .setMessage(alert.message)
                    .setCancelable(false)
                    .setPositiveButton(alert.positiveButtonTitle) { dialogInterface: DialogInterface?, _: Int ->
                        onInputFieldClick.onClick()
                        openKeyboard(binding.inputEmail.editView)
                    }
                    .show()
            // The error's code, link and type are passed along with the alert title and message.
            Utils.logGenericErrorIfNeeded(alert.title, alert.message, object : HashMap<String, Any?>() {
                init {
                    put("code", apiError.code)
                    put("link", apiError.link)
                    put("type", apiError.typeString)
                }
            })
        }
    }
}
