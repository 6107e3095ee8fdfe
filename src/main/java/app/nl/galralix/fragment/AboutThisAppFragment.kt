package app.nl.galralix.fragment

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.nl.galralix.Application
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.adapters.AppInfoAdapter
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent
import app.nl.galralix.databinding.FragmentAboutThisAppBinding
import app.nl.galralix.models.resources.login.MemberResource
import app.nl.galralix.services.ApiHostService
import app.nl.galralix.services.BusProvider
import app.nl.galralix.view.ListView

import java.util.ArrayList
import java.util.HashMap

class AboutThisAppFragment : SDBaseFragment() {

    var listView: ListView? = null

    var adapter: AppInfoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bus = BusProvider.getInstance()
        // This is paired with the reversed event in onDestroyView, which restores the toolbar and
        // navigation state.
        bus.post(SetToolAndNavigationBarEvent(true, false))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentAboutThisAppBinding.inflate(inflater, container, false)

        listView = binding.listview
        adapter = AppInfoAdapter(activity)
        listView?.setAdapter(adapter)
        setupInfoAdapterContent()

        return binding.root
    }

    override fun onDestroyView() {
        val bus = BusProvider.getInstance()
        bus.post(SetToolAndNavigationBarEvent(false, true))
        super.onDestroyView()
    }

    /**
     * Will store the content elements in the adapter
     */
    private fun setupInfoAdapterContent() {
        // The order of additions is the order of the rows on screen.
        val content = ArrayList<HashMap<String, String>>()
        content.add(createInfoItem("Environment", environment))
        val member = Application.getModelObject(
            "member",
            MemberResource::class.java
        )
        // Without a stored member, the member rows and the developer row are left out. A member
        // field that is null skips only its own row.
        if (member != null) {
            if (member.unique != null) {
                content.add(createInfoItem("Member hash", member.unique))
            }
            if (member.reference != null) {
                content.add(createInfoItem("Member ref", member.reference))
            }
        }
        // If nothing is stored under the key, the row shows an empty subtitle.
        content.add(createInfoItem("Device hash", Application.getString("device", "")))
        content.add(createInfoItem("Device ref", Application.getString("device_ref", "")))
        var version = ""
        try {
            val pInfo: PackageInfo = Application.getAppContext().packageManager.getPackageInfo(
                Application.getAppContext().packageName, 0
            )
            // For example, versionName "2.0" and versionCode 120 give "2.0 (120)". If the package
            // lookup fails, the row keeps an empty version.
            version = String.format("%s (%s)", pInfo.versionName, pInfo.versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        content.add(createInfoItem("App version", version))
        content.add(createInfoItem("Device model", android.os.Build.MODEL))
        content.add(createInfoItem("Android version", Build.VERSION.RELEASE))
        // Action rows such as "Clear cache" carry an empty subtitle.
        content.add(createInfoItem("Clear cache", ""))
        // The soft cache clear row is added only for developer members.
        if (member != null) {
            if (member.isDeveloper) {
                content.add(createInfoItem("Soft cache clear", ""))
            }
        }
        adapter?.setContent(content)
    }

    /**
     * Creates an item that can be inserted in the content array list in order to be placed in the InfoItem
     * @param title The title of the item, usually the name of the property
     * @param subtitle the subtitle of the item, usually the string value of the property
     * @return Returns a hashmap containing both title and subtitle, proper values to be used inside the adapter
     */
    private fun createInfoItem(title: String, subtitle: String): HashMap<String, String> {
        // Each row is a map with exactly two keys, "title" and "subtitle".
        val item = HashMap<String, String>()
        item["title"] = title
        item["subtitle"] = subtitle
        return item
    }

    /**
     * @return Returns the current environment, or "live" when no custom domain prefix is set
     */
    private val environment: String
        get() = ApiHostService.getCustomDomainPrefix() ?: "live"

    override fun getTitle(): String {
        return getTranslation("5558.App_debugInfoTitle")
    }

    companion object {
        fun newInstance(): AboutThisAppFragment {
            val fragment = AboutThisAppFragment()
            val args = Bundle()
            // The bundle stays empty because this screen reads no arguments.
            fragment.arguments = args
            return fragment
        }
    }
}
