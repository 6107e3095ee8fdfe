/*
 * Shows either a privacy policy, fetched from the REST endpoint for the selected city, with a
 * button that opens the returned PDF link, or HTML conditions passed in by the caller, with the
 * download button hidden. The factory arguments are read in onCreate and saved again in
 * onSaveInstanceState, so the chosen mode survives recreation. onResume registers on the event bus
 * and picks the mode by whether extraConditions is null. The fragment is its own Retrofit
 * callback, so onResponse fills in the text and the PDF link. onDestroyView posts events that
 * restore the toolbar, the buy button and the title captured when the view was created.
 */
package app.nl.galralix.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.SetTitleEventSD
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent
import app.nl.galralix.data.events.ShowBuyButtonEvent
import app.nl.galralix.data.events.ShowMenuItemOptionEvent
import app.nl.galralix.data.events.ShowPrintOptionEvent
import app.nl.galralix.features.details.DealActivity
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.TranslatableResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Displays the privacy policy with a PDF download option,
 * or extra conditions passed in as HTML.
 */
class DisclaimerFragment : SDBaseFragment(), Callback<TranslatableResource> {

    private var goBackBtn: Button? = null
    private var termsTextView: TextView? = null
    private var downloadButton: Button? = null
    /**
     * Replaced only in onResponse when the response has a body, so a tap before that opens the
     * initial value.
     */
    private var pdfUrl: String? = ""
    private var extraConditionTitle: String? = null
    private var extraConditions: String? = null
    /**
     * Read from the DealActivity action bar and posted again in onDestroyView; it stays null when
     * the host is not a DealActivity, and then no title is restored.
     */
    private var previousNavigationTitle: String? = null
    private var showBackButton: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means first creation, so values come from the factory arguments; after
        // recreation they come from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            extraConditionTitle = arguments?.getString("extra_condition_title")
            extraConditions = arguments?.getString("extra_condition")
            // The elvis covers a null arguments bundle; the two-argument factory never puts this
            // key, so it also yields false.
            showBackButton = arguments?.getBoolean("show_back_btn",false)?:false
        } else {
            extraConditionTitle = savedInstanceState.getString("extra_condition_title")
            extraConditions = savedInstanceState.getString("extra_condition")
            showBackButton = savedInstanceState.getBoolean("show_back_btn")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("extra_condition_title", extraConditionTitle)
        outState.putString("extra_condition", extraConditions)
        outState.putBoolean("show_back_btn", showBackButton)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_privacy, container, false)
        downloadButton = view.findViewById(R.id.btn_download) as? Button
        downloadButton?.setOnClickListener {
            onDownloadButtonClicked()
        }
        termsTextView = view.findViewById(R.id.txt_terms) as? TextView
        goBackBtn = view.findViewById(R.id.btn_go_back) as? Button
        goBackBtn?.setOnClickListener {
            goToDeals()
        }
        // Runs before this fragment posts its own title on the next line, so the stored value is
        // read before that event is sent.
        setPreviousNavigationTitle()

        BusProvider.getInstance().post(SetTitleEventSD(title))

        return view
    }

    private fun setPreviousNavigationTitle(){
        if (activity != null && activity?.isFinishing != true
            && activity is DealActivity && (activity as DealActivity?)?.supportActionBar != null
            && (activity as DealActivity?)?.supportActionBar?.title != null){

            previousNavigationTitle = (activity as DealActivity?)?.supportActionBar?.title.toString()
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribe to GalraLix events
        BusProvider.getInstance().register(this)

        BusProvider.getInstance().post(ShowMenuItemOptionEvent(false))
        BusProvider.getInstance().post(
            SetToolAndNavigationBarEvent(
                true,
                false
            )
        )
        // In policy mode the loader is shown and a network call starts on every resume; in
        // conditions mode the HTML is rendered locally with clickable links, and the download
        // button and print option are turned off.
        if (extraConditions == null) {
            loadPrivacyPolicy()
            downloadButton?.text = getTranslation("3860.App_buttonDownloadPDF")
        } else {
            termsTextView?.text = Html.fromHtml(extraConditions)
            termsTextView?.linksClickable = true
            termsTextView?.movementMethod = LinkMovementMethod.getInstance()
            downloadButton?.visibility = View.GONE
            BusProvider.getInstance().post(ShowPrintOptionEvent(false))
        }
        goBackBtn?.text = getTranslation("8947.App_AdditionalConditionsBackButton")
        // Only the three-argument factory can make this true.
        goBackBtn?.visibility = if(showBackButton)View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()

        // Show the menu item option again and stop listening to events
        BusProvider.getInstance().post(ShowMenuItemOptionEvent(true))
        BusProvider.getInstance().unregister(this)
    }

    private fun loadPrivacyPolicy() {

        // Both onResponse and onFailure hide this loader, so each request pairs one show with one
        // hide.
        LoaderService.getInstance().show(activity)

        val city = Application.getModelObject(
            "selectedCity",
            CityResource::class.java
        )
        // Uses the city model stored under "selectedCity"; the result arrives in onResponse or
        // onFailure on this fragment.
        val call = RestService.getSDEndPoint().getPrivacyPolicy(city.unique)

        call.enqueue(this)
    }

    private fun onDownloadButtonClicked() {

        // open the pdf in a pdf viewer, fall back to any viewer if none is available
        val path = Uri.parse(pdfUrl)

        // First tries a view intent typed as PDF; if no app handles that type, it retries an
        // untyped view intent for the same Uri, and if that also fails nothing is opened.
        try {
            val intent = Intent(Intent.ACTION_VIEW)

            intent.setDataAndType(path, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, path))
            } catch (ignored: ActivityNotFoundException) {
                // No app can open the link, so nothing is opened.
            }
        }
    }

    // Rest service response

    override fun onResponse(call: Call<TranslatableResource>, response: Response<TranslatableResource>) {

        // Retrofit gives a null body for an unsuccessful HTTP status, so in that case the text and
        // link stay unchanged and only the loader is hidden.
        if (response.body() != null) {
            termsTextView?.text = response.body()?.data
            pdfUrl = response.body()?.pdfLink
        }

        // stop the loading animation
        LoaderService.getInstance().hide(activity)
    }

    override fun onFailure(call: Call<TranslatableResource>, t: Throwable) {
        // stop the loading animation
        LoaderService.getInstance().hide(activity)
    }

    /**
     * In policy mode the title is the translated privacy policy label; in conditions mode it is
     * the supplied title, or empty when none was given.
     */
    override fun getTitle(): String {
        return if (extraConditions == null) {
            getTranslation("3705.App_accountItemPrivacyPolicy")
        } else extraConditionTitle ?: ""
    }

    override fun onDestroyView() {
        // Flips the flag pair posted in onResume, which was (true, false).
        BusProvider.getInstance().post(SetToolAndNavigationBarEvent(false, true))
        BusProvider.getInstance().post(ShowBuyButtonEvent())

        // Restores a title only when setPreviousNavigationTitle captured one.
        previousNavigationTitle?.run {
            BusProvider.getInstance().post(SetTitleEventSD(this))
        }

        super.onDestroyView()
    }

    fun goToDeals(){
        // Returns to the previous entry on the parent fragment manager's back stack.
        parentFragmentManager.popBackStack()
    }

    companion object {

        /**
         * Empty arguments leave extraConditions null, so this instance shows the privacy policy.
         */
        fun newInstance(): DisclaimerFragment {
            return DisclaimerFragment().apply {
                arguments = Bundle()
            }
        }

        @JvmStatic
        fun newInstance(title: String?, info: String?): DisclaimerFragment {
            return DisclaimerFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_condition_title", title)
                    putString("extra_condition", info)
                }
            }
        }

        @JvmStatic
        fun newInstance(title: String?, info: String?,showBackButton:Boolean): DisclaimerFragment {
            return DisclaimerFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_condition_title", title)
                    putString("extra_condition", info)
                    putBoolean("show_back_btn", showBackButton)
                }
            }
        }
    }
}
