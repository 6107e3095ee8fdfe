/*
 * Shows a web page inside a bottom sheet with a tinted header, a pulsing loader image and a
 * WebView. newInstance packs the title, URL, colors and loader image URL into the arguments,
 * onCreate reads them back with defaults, and createChildView inflates the browser, starts the
 * loader and begins loading the URL. The first finished page swaps the loader for a fading-in
 * WebView. calculateHeight sizes the content from the display height and runs again on
 * configuration changes, while onKeyboardVisibilityChanged shrinks and restores the root height.
 * Non-web schemes, listed hosts and new-window requests go to external activities through
 * startActivityWithTryCatch, which shows a toast when the launch fails.
 */
package app.nl.galralix.features.inAppBrowser.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import app.nl.galralix.Application
import app.nl.galralix.base.fragment.SDBottomSheetDialogFragment
import app.nl.galralix.databinding.InAppBrowserBinding
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.interfaces.KeyboardListener
import app.nl.galralix.interfaces.LocaleHelper
import app.nl.galralix.utils.constant.Constants
import app.nl.galralix.utils.imageLoader.ImageLoader

import kotlin.math.roundToInt

import nl.galralix.inputs.R

class InAppBrowserBottomSheet: SDBottomSheetDialogFragment(), KeyboardListener, LocaleHelper {
    /**
     * Content container from the library layout; calculateHeight sets its minimum height, and its
     * measured height is the height the keyboard handling shrinks from and restores to.
     */
    private var bottomSheetContentContainer: FrameLayout? = null
    private var bottomSheetContainer: ConstraintLayout? = null

    /**
     * Color strings are passed straight to Color.parseColor, which throws IllegalArgumentException
     * on a string it cannot parse.
     */
    private lateinit var headerBackgroundColor: String
    private lateinit var titleColor: String
    private lateinit var subtitleColor: String
    private lateinit var iconButtonColor: String
    private lateinit var dividerColor: String
    private lateinit var imageUrl: String
    private lateinit var browserUrl: String
    /**
     * Stays null when no loader image URL is given, so cancelAndHideLoader's cancel is skipped.
     */
    private var loaderAnimation: AlphaAnimation? = null

    /**
     * Assigned in createChildView; reading it earlier, for example from a keyboard callback,
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var inAppBrowserBinding: InAppBrowserBinding

    companion object {
        const val IN_APP_BROWSER_TAG = "inAppBrowser"
        const val IN_APP_BROWSER_HEADER_BACKGROUND_COLOR = "inAppBrowserBackgroundColor"
        const val IN_APP_BROWSER_TITLE_COLOR = "inAppBrowserTitleColor"
        const val IN_APP_BROWSER_SUBTITLE_COLOR = "inAppBrowserSubtitleColor"
        const val IN_APP_BROWSER_ICON_BUTTON_COLOR = "inAppBrowserIconButtonColor"
        const val IN_APP_BROWSER_DIVIDER_COLOR = "inAppBrowserDividerColor"
        const val IN_APP_BROWSER_IMAGE_URL = "inAppBrowserImageURL"
        const val IN_APP_BROWSER_URL = "inAppBrowserURL"

        fun newInstance(title: String,
                        browserUrl: String,
                        headerBackgroundColor: String,
                        titleColor: String,
                        subtitleColor: String,
                        iconButtonColor: String,
                        dividerColor: String,
                        imageUrl: String
        ) : InAppBrowserBottomSheet {

            val bundle = Bundle()

            // The title goes under a key read by the base sheet, not under one of this class's
            // constants.
            bundle.putString("SDBottomSheetDialogFragment.TITLE", title)
            bundle.putString(IN_APP_BROWSER_URL, browserUrl)
            bundle.putString(IN_APP_BROWSER_HEADER_BACKGROUND_COLOR, headerBackgroundColor)
            bundle.putString(IN_APP_BROWSER_TITLE_COLOR, titleColor)
            bundle.putString(IN_APP_BROWSER_SUBTITLE_COLOR, subtitleColor)
            bundle.putString(IN_APP_BROWSER_ICON_BUTTON_COLOR, iconButtonColor)
            bundle.putString(IN_APP_BROWSER_DIVIDER_COLOR, dividerColor)
            bundle.putString(IN_APP_BROWSER_IMAGE_URL, imageUrl)

            val fragment = InAppBrowserBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to white for every color and to an empty string for both
        // URLs; an empty image URL turns the loader off.
        headerBackgroundColor = arguments?.getString(IN_APP_BROWSER_HEADER_BACKGROUND_COLOR) ?: "#ffffff"
        titleColor = arguments?.getString(IN_APP_BROWSER_TITLE_COLOR) ?: "#ffffff"
        subtitleColor = arguments?.getString(IN_APP_BROWSER_SUBTITLE_COLOR) ?: "#ffffff"
        iconButtonColor = arguments?.getString(IN_APP_BROWSER_ICON_BUTTON_COLOR) ?: "#ffffff"
        dividerColor = arguments?.getString(IN_APP_BROWSER_DIVIDER_COLOR) ?: "#ffffff"
        imageUrl = arguments?.getString(IN_APP_BROWSER_IMAGE_URL) ?: ""
        browserUrl = arguments?.getString(IN_APP_BROWSER_URL) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is non-null asserted, so a null from super throws NullPointerException.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        bottomSheetContentContainer = view.findViewById(R.id.container)
        // The content container id comes from the library R class, the other ids from the app R
        // class.
        bottomSheetContainer = view.findViewById(app.nl.galralix.R.id.bottom_sheet_container)

        val drawerHeader = view.findViewById<LinearLayout>(app.nl.galralix.R.id.bottom_sheet_header)
        val titleTextView = view.findViewById<TextView>(app.nl.galralix.R.id.tvTitle)
        val subtitleTextView = view.findViewById<TextView>(app.nl.galralix.R.id.tvSubtitle)
        val divider = view.findViewById<View>(app.nl.galralix.R.id.divider)
        val closeButton = view.findViewById<ImageView>(app.nl.galralix.R.id.ivClose)

        setColorsAndDrawable(drawerHeader, titleTextView, subtitleTextView, divider, closeButton)

        addKeyboardListener(view)

        // Runs after the container lookup so the minimum height lands on the real container.
        calculateHeight()

        bottomSheetContainer?.isNestedScrollingEnabled = true

        return view
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        calculateHeight()
    }

    /**
     * Returns 0 without a context. Otherwise it subtracts the status bar, toolbar and one default
     * spacing from the display height: 2400 − 80 − 168 − 16.0 rounds to 2136. Each call also
     * overwrites customHeight and calls configurationChanged.
     */
    internal fun calculateHeight(): Int {
        val totalDisplayHeight = context?.resources?.displayMetrics?.heightPixels ?: return 0
        val statusBarHeight = getStatusBarHeightPx()
        val toolbarHeight = getToolBarHeightPx()

        val resourceSpacing = context?.resources?.getDimension(app.nl.galralix.R.dimen.default_spacing_1_0x) ?: 0f

        val desiredWebViewHeightPx = (totalDisplayHeight - statusBarHeight - toolbarHeight - resourceSpacing).roundToInt()
        bottomSheetContentContainer?.minimumHeight = desiredWebViewHeightPx

        customHeight = desiredWebViewHeightPx
        configurationChanged()

        return desiredWebViewHeightPx
    }

    private fun setColorsAndDrawable(drawerHeader: LinearLayout, titleTextView: TextView, subtitleTextView: TextView,divider: View,closeButton: ImageView){
        // mutate() gives this drawable its own state, so tinting it does not tint other users of
        // the same rounded_corner resource.
        val drawable: Drawable? = context?.getDrawable(app.nl.galralix.R.drawable.rounded_corner)?.mutate()
        drawable?.setTint(Color.parseColor(headerBackgroundColor))

        bottomSheetContentContainer?.setBackgroundColor(Color.parseColor(headerBackgroundColor))
        titleTextView.setTextColor(Color.parseColor(titleColor))
        subtitleTextView.setTextColor(Color.parseColor(subtitleColor))
        closeButton.setColorFilter(Color.parseColor(iconButtonColor))
        divider.setBackgroundColor(Color.parseColor(dividerColor))
        drawerHeader.background = drawable
    }

    override fun createChildView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The sheet cannot be dragged; it only closes through other means.
        setIsDraggable(false)
        inAppBrowserBinding = InAppBrowserBinding.inflate(inflater, container, false)

        WebView.setWebContentsDebuggingEnabled(isDebuggableBuild())

        configurationChanged()

        // The loader is half the screen width (1080 px gives 540) and as tall as calculateHeight,
        // which also refreshes customHeight.
        context?.resources?.displayMetrics?.widthPixels?.let {
            val margin = 2
            inAppBrowserBinding.loaderImage.apply {
                layoutParams.width = it / margin
                layoutParams.height = calculateHeight()
            }
        }

        // The loader image is loaded and animated only when an image URL was supplied.
        if (imageUrl != "") {
            ImageLoader.loadImage(imageUrl, inAppBrowserBinding.loaderImage, null, false, false)
            // Alpha pulses from 0.2 to 1.0 and back without end, each leg lasting
            // Constants.ONE_SEC_IN_MS.
            loaderAnimation = AlphaAnimation(0.2f, 1.0f).apply {
                duration = Constants.ONE_SEC_IN_MS.toLong()
            }
            loaderAnimation?.repeatMode = Animation.REVERSE
            loaderAnimation?.repeatCount = Animation.INFINITE
            inAppBrowserBinding.loaderImage.alpha = 1f
            inAppBrowserBinding.loaderImage.startAnimation(loaderAnimation)
        }

        // Hosts that are opened outside of the in-app browser
        val urlList : List<String> = arrayListOf("live.adyen.com")

        // setSupportMultipleWindows(true) is what makes WebView call onCreateWindow below for
        // links that ask for a new window.
        inAppBrowserBinding.webView.settings.javaScriptEnabled = true
        // Every request carries this fixed user agent instead of the WebView default.
        inAppBrowserBinding.webView.settings.userAgentString = "mobile firefox"
        inAppBrowserBinding.webView.settings.setSupportMultipleWindows(true)
        inAppBrowserBinding.webView.settings.domStorageEnabled = true
        WebView.setWebContentsDebuggingEnabled(isDebuggableBuild())

        inAppBrowserBinding.webView.setBackgroundColor(Color.parseColor(headerBackgroundColor))

        // Open links that request a new window in an external app
        inAppBrowserBinding.webView.webChromeClient = object : WebChromeClient() {
            // The hit test gives the tapped link. For an image inside a link, extra holds the
            // image source, so requestFocusNodeHref fills the message bundle and its "url" entry
            // is used instead. No view returns true, a null URL returns false, and any other URL
            // returns whether the external launch succeeded.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                val result = view?.hitTestResult ?: return true
                var url: String? = result.extra
                if (result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    val handler = Handler()
                    val message = handler.obtainMessage()
                    inAppBrowserBinding.webView.requestFocusNodeHref(message)
                    url = message.data.getString("url")
                }
                if (url == null) return false
                return startActivityWithTryCatch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        inAppBrowserBinding.webView.webViewClient = object : WebViewClient(){
            // Makes the loader swap happen only for the first page that finishes; later
            // navigations skip it.
            var loaderVisible = true

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val urlString = request?.url.toString()
                val uri = Uri.parse(urlString)
                if (uri.scheme != "http" && uri.scheme != "https") {
                    return startActivityWithTryCatch(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
                }

                urlList.forEach {
                    if (it == uri.host) {
                        val result = startActivityWithTryCatch(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
                        // The sheet is dismissed even when the launch failed;
                        // dismissAllowingStateLoss does not throw if state was already saved.
                        dismissAllowingStateLoss()
                        return result
                    }
                }

                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (loaderVisible) {
                    loaderVisible = false
                    cancelAndHideLoader()
                    showAndStartWebViewAnimation()
                    // Height 0 means the WebView was never sized, so the height is recomputed and,
                    // on tablets, forced onto the root.
                    if (inAppBrowserBinding.webView.height == 0){
                        calculateHeight()
                        if (Application.isTablet()) {
                            customHeight?.let {
                                inAppBrowserBinding.root.layoutParams.height = it
                            }
                        }
                    }
                }
            }
        }
        inAppBrowserBinding.webView.loadUrl(browserUrl)
        return inAppBrowserBinding.root
    }

    /**
     * Any exception, such as no activity matching the intent, is logged and reported by toast. The
     * false result reaches the WebView callbacks: from shouldOverrideUrlLoading it lets the
     * WebView try the URL itself.
     */
    internal fun startActivityWithTryCatch(intent: Intent): Boolean {
        try {
            startActivity(intent)
            return true
        } catch (exception: Exception) {
            Log.d("TAG", "startActivityWithTryCatch: No Activity available to open this Intent.\nIntent data: ${intent.data}")
            showErrorToast()
            return false
        }
    }

    private fun isDebuggableBuild(): Boolean {
        // Without a context the flags are 0, so the build counts as not debuggable.
        val flags = context?.applicationInfo?.flags ?: 0
        return (flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    private fun showErrorToast(){
        // The message text comes from LocaleHelper's translation key.
        val message = getTranslation("21717.App_inAppBrowserErrorToastMessage")
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    internal fun showAndStartWebViewAnimation(){
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = Constants.ANIM_DURATION_300.toLong()
        // fillBefore and fillAfter hold alpha at 0 before the fade and at 1 after it.
        alphaAnimation.fillAfter = true
        alphaAnimation.fillBefore = true

        inAppBrowserBinding.webView.startAnimation(alphaAnimation)
        inAppBrowserBinding.webView.visible()
    }

    internal fun cancelAndHideLoader(){
        // The animation is cancelled and cleared before hiding, so it stops running while the view
        // is gone.
        loaderAnimation?.cancel()
        inAppBrowserBinding.loaderImage.clearAnimation()
        inAppBrowserBinding.loaderImage.gone()
    }

    /**
     * Does nothing while the loader is visible or the container is missing. When the keyboard
     * shows and the root still has the container's height, the root shrinks by the keyboard height
     * and grows back by the navigation bar height: 2136 − (2400 − 1500) + 126 = 1362. When the
     * keyboard hides, any other height goes back to the container height.
     */
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)

        val params = inAppBrowserBinding.root.layoutParams
        val originalHeight = bottomSheetContentContainer?.height ?: return
        if (inAppBrowserBinding.loaderImage.visibility != View.VISIBLE) {
            if (visible) {
                if (originalHeight == params.height) {
                    val rectangle = Rect();
                    inAppBrowserBinding.root.getWindowVisibleDisplayFrame(rectangle)
                    // Keyboard height is the root view height minus the bottom of the visible
                    // window frame.
                    val keypadHeight: Int = inAppBrowserBinding.root.rootView.height - rectangle.bottom

                    val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    val navigationBarHeight: Int = context?.resources?.getDimensionPixelSize(resourceId) ?: 0

                    params.height = (originalHeight - keypadHeight) + navigationBarHeight
                    inAppBrowserBinding.root.layoutParams = params
                    inAppBrowserBinding.root.invalidate()
                }
            } else if (originalHeight != params.height) {
                params.height = originalHeight
                inAppBrowserBinding.root.layoutParams = params
                inAppBrowserBinding.root.invalidate()
            }
        }
    }
}
