/*
 * Fetches the terms text for the selected city over REST, shows it, and offers a button that opens
 * the linked PDF. onCreateView binds the views and calls loadTerms, which shows the loader and
 * enqueues the request with this fragment as its callback. onResponse fills the text and pdfUrl,
 * and both callbacks hide the loader. termsCall is shared state: it is non-null only while a
 * request is pending, so onDestroyView can cancel that request and hide the loader itself.
 */
package app.nl.galralix.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import app.nl.galralix.Application
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent
import app.nl.galralix.databinding.FragmentTermsBinding
import app.nl.galralix.models.resources.CityResource
import app.nl.galralix.models.resources.TranslatableResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.LoaderService
import app.nl.galralix.services.rest.service.RestService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TermsFragment: SDBaseFragment(), Callback<TranslatableResource> {
    private var terms: TextView? = null
    private var downloadButton: Button? = null
    /**
     * Starts empty, so the download button does nothing until a response carrying a pdfLink
     * arrives.
     */
    private var pdfUrl: String? = ""
    private var termsCall: Call<TranslatableResource>? = null

    companion object {
        /**
         * The arguments bundle is always empty; the fragment takes no parameters.
         */
        fun newInstance(): TermsFragment {
            val fragment = TermsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        BusProvider.getInstance().post(SetToolAndNavigationBarEvent(true, false))
        val binding = FragmentTermsBinding.inflate(inflater, container, false)
        terms = binding.txtTerms
        downloadButton = binding.btnDownload

        downloadButton?.setOnClickListener {
            onDownloadButtonClicked()
        }

        loadTerms()
        downloadButton?.text = getTranslation("3860.App_buttonDownloadPDF")
        return binding.root
    }


    override fun onDestroyView() {
        // Reverses the bar flags posted in onCreateView, which runs on every view creation as this
        // runs on every view teardown.
        BusProvider.getInstance().post(SetToolAndNavigationBarEvent(false, true))
        // A non-null call means the loader shown in loadTerms is still up, and the cancelled
        // callback will return early, so it must be hidden here.
        termsCall?.let {
            it.cancel()
            LoaderService.getInstance().hide(activity)
        }
        termsCall = null
        super.onDestroyView()
    }

    private fun loadTerms() {
        LoaderService.getInstance().show(activity)
        // The city is read at load time, so terms follow the city selected when the view is
        // created.
        val cityResource: CityResource = Application.getModelObject("selectedCity", CityResource::class.java)

        termsCall = RestService.getSDEndPoint().getTerms(cityResource.getUnique())
        termsCall?.enqueue(this)
    }

    public fun onDownloadButtonClicked() {
        // Covers both the time before a response arrives and a response without a link.
        if (pdfUrl.isNullOrEmpty()) return
        val uri: Uri? = Uri.parse(pdfUrl)

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No PDF viewer installed: let any app handle the link
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun onResponse(call: Call<TranslatableResource>, response: Response<TranslatableResource>) {
        // A cancelled call came from onDestroyView, which already cleared state and hid the
        // loader.
        if (call.isCanceled) return
        termsCall = null
        // A null body leaves the text and pdfUrl unchanged, but the loader is still hidden below.
        if ( response.body() != null) {
            terms?.setText(response.body()?.data)
            pdfUrl = response.body()?.pdfLink
        }

        LoaderService.getInstance().hide(activity)
    }

    override fun onFailure(call: Call<TranslatableResource>, t: Throwable) {
        if (call.isCanceled) return
        // On failure the text stays empty and the button stays inert.
        termsCall = null
        LoaderService.getInstance().hide(activity)
    }

    override fun getTitle() = getTranslation("3706.App_accountItemTermsAndConditions")
}
