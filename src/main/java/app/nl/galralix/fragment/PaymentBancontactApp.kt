/*
 * Runs the Bancontact app payment step for a cart. It draws the QR payload from the arguments, or
 * later from the server, as a bitmap, and polls the payment status every five seconds while the
 * fragment is resumed. A complete status hands the result to the hosting PaymentActivity, and init
 * schedules another poll. Any other status releases the cart and goes back, unless the user chose
 * the in-app Bancontact route. The open-app button starts a payment on the server and follows the
 * returned app link, showing a dialog when no app can handle it.
 */
package app.nl.galralix.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.ForcePaymentMethodCartEvent
import app.nl.galralix.data.events.ReleaseCartEvent
import app.nl.galralix.data.events.SetTitleEventSD
import app.nl.galralix.features.payment.PaymentActivity
import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.CartPaymentMethodType
import app.nl.galralix.models.resources.ErrorType
import app.nl.galralix.models.resources.PaymentMethod
import app.nl.galralix.models.resources.PaymentStatusResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.Utils
import app.nl.galralix.utils.constant.Alignment

import com.google.zxing.EncodeHintType

import net.glxn.qrgen.android.QRCode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentBancontactApp : SDBaseFragment() {

    companion object {

        /**
         * Stores both values under the keys that onCreate reads back. A fragment created without
         * these arguments keeps empty strings, so no QR is drawn and status requests use an empty
         * cart id.
         */
        @JvmStatic
        fun newInstance(cartUnique: String, adyenQR: String) =
            PaymentBancontactApp().apply {
                arguments = Bundle().apply {
                    putString("cart_unique", cartUnique)
                    putString("adyen_qr", adyenQR)
                }
            }
    }

    private lateinit var qrImageView: ImageView

    private var mAlertDialog: AlertDialog? = null

    private var cartUnique: String = ""
    private var adyenQR: String = ""
    private var mPaymentStatusResource: PaymentStatusResource? = null
    /**
     * Read only by checkCartStatusWithDelay to decide whether to schedule the next poll.
     */
    private var shouldCheckCartStatus: Boolean = true
    /**
     * Set by handleInAppBancontact and never cleared here. From then on, a status other than
     * complete or init no longer releases the cart or navigates back.
     */
    private var launchInAppbancontact = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            cartUnique = it.getString("cart_unique", "")
            adyenQR = it.getString("adyen_qr", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: ViewGroup = inflater.inflate(R.layout.fragment_payment_bc_app, container, false) as ViewGroup

        val titleView = view.findViewById<TextView>(R.id.tv_status)
        val btnPayBancontact = view.findViewById<TextView>(R.id.btn_pay_bancontact)
        val btnOpenBancontact = view.findViewById<TextView>(R.id.btn_open_bancontact_app)
        val messageView = view.findViewById<TextView>(R.id.tv_info_caption)

        titleView.text = getTranslation("7613.App_bancontactAppPaymentNotCompleted")
        btnPayBancontact.text = getTranslation("7616.App_bancontactAppPayWithBancontact")
        btnOpenBancontact.text = getTranslation("7617.App_bancontactAppOpenBankingAppButton")
        messageView.text = getTranslation("7614.App_bancontactAppMessageQRCode")

        qrImageView = view.findViewById(R.id.img_qrcode)

        btnOpenBancontact.setOnClickListener { openBancontactApp() }
        btnPayBancontact.setOnClickListener { handleInAppBancontact() }

        // Must run after qrImageView is assigned above. Reading the lateinit field earlier would
        // throw UninitializedPropertyAccessException.
        generateQrCode()

        return view
    }

    override fun onResume() {
        super.onResume()

        BusProvider.getInstance().post(SetTitleEventSD(getTranslation("7611.App_screenTitleBancontactAppMobileNative")))

        shouldCheckCartStatus = true
        // Starts a poll chain that ends when a status other than init arrives, when an error body
        // is returned, or when the flag is cleared.
        getCartStatus()

        setWhatsAppButtonAlignment(Alignment.BOTTOM)
    }

    override fun onPause() {
        super.onPause()
        // Stops checkCartStatusWithDelay from scheduling more polls. onResume sets the flag back
        // to true.
        shouldCheckCartStatus = false
    }

    private fun handlePaymentCompleted(paymentStatusResource: PaymentStatusResource) {
        // The cast to a nullable type passes null when the fragment is detached, but throws
        // ClassCastException if the host is some other activity.
        val activity = activity as PaymentActivity?
        if (activity != null && !activity.isFinishing) {
            activity.getActiveCart(PaymentStatusFragment.Status.PAYED, paymentStatusResource)
        }
    }

    private fun handlePaymentFailed() {
        val activity = activity as PaymentActivity?

        if (activity!= null && !activity.isFinishing && !launchInAppbancontact) {
            // The release is posted before navigating back. After the in-app route is chosen, both
            // steps are skipped and polling simply stops.
            BusProvider.getInstance().post(ReleaseCartEvent(null))
            activity.onBackPressed()
        }
    }

    private fun generateQrCode() {
        // For an empty payload nothing is drawn, so the image view keeps whatever it showed
        // before.
        if (adyenQR.isNotEmpty()) {
            // Black modules on a transparent background
            val myBitmap: Bitmap = QRCode.from(adyenQR)
                .withColor(Color.BLACK, 0x00FFFFFF)
                .withHint(EncodeHintType.MARGIN, 2)
                .bitmap()
            qrImageView.setImageBitmap(myBitmap)
        }
    }

    fun openBancontactApp() {
        // Captured up front so both callbacks can hide the loader without calling requireActivity
        // after detach, which would throw.
        val hostActivity = requireActivity()
        LoaderService.getInstance().show(hostActivity)
        val startPayment = RestService.getSDEndPoint().startPayment(cartUnique)
        startPayment.enqueue(object : Callback<PaymentStatusResource> {
            override fun onResponse(
                call: Call<PaymentStatusResource>,
                response: Response<PaymentStatusResource>
            ) {
                // The loader is hidden on the activity it was shown on, even if the fragment is
                // detached by the time the response arrives.
                LoaderService.getInstance().hide(hostActivity)
                // generateQrCode and startActivity both need an attached fragment, so the response
                // is dropped once it is detached.
                if (isAdded && response.body() != null) {
                    response.body()?.let {
                        // The QR payload is replaced with the one from the same response that
                        // supplies the app link.
                        adyenQR = it.adyenQr
                        generateQrCode()
                        openBancontactApp(it.adyenAppLink)
                    }
                }
            }

            // A failed start only hides the loader, with no message and no retry.
            override fun onFailure(call: Call<PaymentStatusResource>, t: Throwable) {
                LoaderService.getInstance().hide(hostActivity)
            }
        })
    }

    private fun openBancontactApp(link: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(link)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showAppIsNotAvailableDialog()
        }
    }

    private fun handleInAppBancontact() {
        // Set before the event is posted, so any status response that arrives later already sees
        // it.
        launchInAppbancontact = true

        BusProvider.getInstance().post(
            ForcePaymentMethodCartEvent(
                PaymentMethod(
                    getTranslation("4133.App_labelMrCash"),
                    CartPaymentMethodType(CartPaymentMethodType.Action.mrcash.name),
                    true
                )
            )
        )

    }

    private fun showAppIsNotAvailableDialog() {
        // Repeated taps while the dialog is up don't stack a second dialog.
        if (mAlertDialog?.isShowing == true) {
            return
        }
        context?.let {
            // The positive button navigates back, and the negative one only dismisses.
            // setCancelable(false) blocks dismissal by the back key or an outside tap.
            mAlertDialog = AlertDialog.Builder(it, R.style.AppTheme_Dialog)
                .setPositiveButton(getTranslation("7622.App_alertBancontactAppNoAppAvailableButtonPayDifferent")) { _, _ ->
                    activity?.onBackPressed()
                }
                .setTitle(getTranslation("7619.App_alertBancontactAppNoAppAvailableTitle"))
                .setMessage(getTranslation("7620.App_alertBancontactAppNoAppAvailableMessage"))
                .setNegativeButton(getTranslation("7621.App_alertBancontactAppNoAppAvailableBackButton"), null)
                .setCancelable(false)
                .create()

            mAlertDialog?.show()
        }
    }

    private fun getCartStatus() {
        val paymentStatus = RestService.getSDEndPoint().getPaymentStatus(cartUnique)
        paymentStatus.enqueue(object : Callback<PaymentStatusResource> {
            override fun onResponse(
                call: Call<PaymentStatusResource>,
                response: Response<PaymentStatusResource>
            ) {
                if (response.body() != null) {
                    mPaymentStatusResource = response.body()

                    mPaymentStatusResource?.let {
                        when (it.status) {
                            // The non-null assertion holds because mPaymentStatusResource was set
                            // from a non-null body just above.
                            PaymentStatusResource.Status.complete -> handlePaymentCompleted(mPaymentStatusResource!!)
                            PaymentStatusResource.Status.init -> checkCartStatusWithDelay()
                            else -> handlePaymentFailed()
                        }
                    }

                } else {
                    if (response.errorBody() != null) {

                        // Throws NullPointerException if convertAPIError returns null for this
                        // error body.
                        val error: APIError = RestService.convertAPIError(response.errorBody())!!

                        // Any other error status ends polling silently, because no further poll is
                        // scheduled on this path.
                        if (error.status == ErrorType.PAYMENT_REQUIREMENT_NOT_MET) {

                            Utils.showErrorDialog(
                                activity, error.alert,
                                error.detail
                            ) { BusProvider.getInstance().post(ReleaseCartEvent(null)) }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<PaymentStatusResource>, t: Throwable) {
                // Network failures retry through the same gate, so polling continues every five
                // seconds while the fragment stays resumed.
                checkCartStatusWithDelay()
            }
        })
    }

    // Polls the payment status again after five seconds while the fragment is active
    private fun checkCartStatusWithDelay() {
        if (!shouldCheckCartStatus) {
            return
        }
        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // where Retrofit delivers callbacks on Android. A poll already posted before onPause still
        // runs once, and only its follow-up is blocked by the flag.
        Handler().postDelayed({ getCartStatus() }, 5000)
    }
}
