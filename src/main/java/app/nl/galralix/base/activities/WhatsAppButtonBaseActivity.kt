/*
 * Adds a WhatsApp contact button to activities that opt in by overriding enableWhatsAppButton.
 * setupWhatsAppButton first obtains the WhatsAppViewModel. It then attaches observers to the view
 * model's configuration and message-cloud LiveData, but only if the layout contains
 * btn_whatsapp_wrapper. Each onResume asks the view model for the configuration of this activity's
 * screen. The config observer shows or hides the button, wires its clicks and caches the latest
 * response for the getters. A tap on the profile picture opens a confirmation dialog, which hands
 * the phone number to WhatsAppService, whose callback shows a second dialog.
 */
package app.nl.galralix.base.activities

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import app.nl.galralix.R
import app.nl.galralix.extension.dp
import app.nl.galralix.extension.getActivity
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.increaseHitArea
import app.nl.galralix.extension.visible
import app.nl.galralix.features.whatapp.WhatsAppButtonView
import app.nl.galralix.features.whatapp.WhatsAppResponse
import app.nl.galralix.features.whatapp.models.OriginView
import app.nl.galralix.features.whatapp.viewmodel.WhatsAppViewModel
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.WhatsAppService
import app.nl.galralix.utils.constant.Alignment

abstract class WhatsAppButtonBaseActivity : SDMainBaseActivity() {

    /**
     * Stays null until initializeWhatsAppViewModel runs, and every use goes through a safe call,
     * so calls made before setup, or with the button disabled, do nothing.
     */
    private var viewModel: WhatsAppViewModel? = null
    /**
     * Holds the latest value delivered to the config observer, possibly null, and backs
     * getWhatsAppConfig and isWhatsAppActive.
     */
    private var configWhatsApp: WhatsAppResponse? = null

    /**
     * The view model is created before observing because observeWhatsAppViewModel reads
     * viewModel?.config, which would still be null and register no observer.
     */
    fun setupWhatsAppButton() {
        if (enableWhatsAppButton()) {
            initializeWhatsAppViewModel()
            observeWhatsAppViewModel()
        }
    }

    fun initializeWhatsAppViewModel() {
        if (enableWhatsAppButton()) {
            subscribeToWhatsAppViewModel()
        }
    }

    fun observeWhatsAppViewModel() {
        if (enableWhatsAppButton()) {
            val btn = findViewById<WhatsAppButtonView>(R.id.btn_whatsapp_wrapper)
            // Without the wrapper in the layout, no observers are attached and configuration
            // updates are never applied.
            if (btn != null) {
                observeWhatsAppButtonConfig()
                observeWhatsAppButtonMessageCloud()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (enableWhatsAppButton()) {
            viewModel?.let {
                // The result may be null, so it is compared with false; only an explicit false
                // leads to the reset.
                if (it.isMessageCloudShown() == false) {
                    it.setShowMessageCloud(false)
                }
                // This runs on every resume, so returning to the activity fetches the
                // configuration again for the current screen value.
                loadWhatsAppConfiguration(screen)
            }
        }
    }

    /**
     * The default of null is passed unchanged to getConfiguration.
     */
    open val screen: OriginView?
        get() = null

    open fun enableWhatsAppButton(): Boolean = false

    open fun setWhatsAppButtonAlignment(alignment: Alignment?) {
        // The alignment value is converted from dp to pixels, and a null alignment gives 0. The
        // result is applied as bottom padding on the wrapper.
        val bottomMarginPx = if (alignment != null) Utils.dp2px(this, alignment.getAlignment()) else 0
        updateButtonPosition(bottomMarginPx)
    }

    fun updateButtonPosition(marginBottom: Int = 0) {
        // The safe call means layouts without the wrapper are skipped.
        findViewById<WhatsAppButtonView>(R.id.btn_whatsapp_wrapper)?.setPadding(0, 0, 0, marginBottom)
    }

    private fun subscribeToWhatsAppViewModel() {
        viewModel = ViewModelProvider(this)[WhatsAppViewModel::class.java]
    }

    fun loadWhatsAppConfiguration(view: OriginView?) {
        viewModel?.getConfiguration(view)
    }

    private fun observeWhatsAppButtonConfig() {
        viewModel?.config?.observe(this, { whatsApp ->
            configWhatsApp = whatsApp

            // A null or inactive configuration takes the else branch and hides the button with
            // gone.
            if (whatsApp?.active == true) {
                findViewById<WhatsAppButtonView>(R.id.btn_whatsapp_wrapper)
                    .config(whatsApp)
                    .apply {
                        // The branch is chosen by the id of the view passed to the click callback.
                        // Other ids are ignored, and nothing happens while viewModel is null.
                        setOnClickListener {
                            viewModel?.let { vm ->
                                when (it.id) {
                                    R.id.btn_profile_picture -> {
                                        showAlertDialogOpenWhatsApp(whatsApp)
                                    }

                                    R.id.btn_close_message_cloud -> {
                                        vm.setShowMessageCloud(false)
                                    }
                                }
                            }
                        }
                    }

                // This widens the close icon's touch area by 16 dp.
                findViewById<AppCompatImageView>(R.id.btn_close_message_cloud).increaseHitArea(16.dp)

                findViewById<WhatsAppButtonView>(R.id.btn_whatsapp_wrapper)
                    .visible()

                viewModel?.let { vm ->
                    if (whatsApp.active && vm.isConfigurationReloaded().value == true && vm.isMessageCloudShown() == false) {
                        vm.setShowMessageCloud(true)
                        vm.startHideInterval()
                    }
                }
            } else {
                findViewById<WhatsAppButtonView>(R.id.btn_whatsapp_wrapper)
                    .gone()
            }
        })
    }

    private fun observeWhatsAppButtonMessageCloud() {
        viewModel?.getMessageCloudState()?.observe(this) { showCloud ->
            findViewById<WhatsAppButtonView>(R.id.btn_whatsapp_wrapper)?.apply {
                if (showCloud) showMessage() else hideMessage()
            }
        }
    }

    private fun showAlertDialogOpenWhatsApp(config: WhatsAppResponse) {
        if (isFinishing) return
        val alertDialog = AlertDialog.Builder(this, R.style.AppTheme_Dialog)
            .setTitle(getTranslation("12126.App_AlertWhatsAppTitle"))
            .setMessage(getTranslation("12127.App_AlertWhatsAppMessage"))
            .setNegativeButton(getTranslation("12128.App_AlertWhatsAppBackButton")) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getTranslation("12129.App_AlertWhatsAppActionButton")) { _, _ ->
                WhatsAppService(this.getActivity()).openWhatsApp(config.phoneNumber) {
                    showAlertDialogNoWhatsAppAvailable()
                }
            }
            .setCancelable(false)
            .create()
        alertDialog.show()
    }

    /**
     * This is called from the callback passed to openWhatsApp in the confirmation dialog.
     */
    internal fun showAlertDialogNoWhatsAppAvailable() {
        if (isFinishing) return
        val alertDialog = AlertDialog.Builder(this, R.style.AppTheme_Dialog)
            .setTitle(getTranslation("12131.App_AlertNoWhatsAppTitle"))
            .setMessage(getTranslation("12132.App_AlertNoWhatsAppMessage"))
            .setPositiveButton(getTranslation("12130.App_AlertNoWhatsAppBackButton")) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
        alertDialog.show()
    }

    /**
     * Returns null when the current layout has no wrapper.
     */
    fun getWhatsAppButton(): WhatsAppButtonView? {
        return findViewById(R.id.btn_whatsapp_wrapper)
    }

    fun getWhatsAppConfig(): WhatsAppResponse? {
        return configWhatsApp
    }

    /**
     * Returns false until a configuration arrives, and whenever the latest one is null or
     * inactive.
     */
    fun isWhatsAppActive(): Boolean {
        return configWhatsApp?.active == true
    }
}
