/*
 * Builds a clickable list of link rows for a deal: a support phone row, a website row and a share
 * row, in that order. Each row is a LinkResource. setupLinks decides which rows to include, hands
 * them to a new LinkItemsAdapter, and sends the tapped row to the caller's callback.
 */
package app.nl.galralix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.nl.galralix.Application
import app.nl.galralix.R
import app.nl.galralix.base.base_class.SDBase
import app.nl.galralix.databinding.ViewDealLinksBinding
import app.nl.galralix.features.details.adapters.LinkItemsAdapter
import app.nl.galralix.models.resources.LinkResource
import java.util.ArrayList
import java.util.Calendar

class DealLinksView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewDealLinksBinding =
        ViewDealLinksBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Translation lookup is skipped in the layout editor's preview, where isInEditMode is
        // true.
        if (!isInEditMode) {
            binding.titleTextView.root.text = SDBase.getTranslation("3594.App_moreInformationLabel")
        }
    }

    fun setupLinks(website: String, callback: (LinkResource) -> Unit) {
        val adapter = LinkItemsAdapter(context)

        val calendar = Calendar.getInstance()
        val links = ArrayList<LinkResource>()

        val setting = Application.getSetting()
        if (setting != null) {
            // The phone row is added only if app settings exist and the current time is not after
            // closingTime. Calendar.after returns false for an argument that is not a Calendar,
            // and in that case the row is still added.
            if (!calendar.after(setting.closingTime)) {
                links.add(LinkResource(setting.phoneNumber, "", LinkResource.Action.SUPPORT, R.drawable.ic_phone))
            }
        }
        // An empty website string leaves out the website row.
        if (website.isNotEmpty()) {
            links.add(
                LinkResource(
                    SDBase.getTranslation("4049.App_website"),
                    website,
                    LinkResource.Action.WEBSITE,
                    R.drawable.ic_world
                )
            )
        }
        // The share row is always added and always comes last.
        links.add(
            LinkResource(
                SDBase.getTranslation("4047.App_shareWithFriendsDealDetails"),
                "", LinkResource.Action.SHARE,
                R.drawable.ic_share
            )
        )

        adapter.setContent(links)
        binding.listView.adapter = adapter
        // Each call replaces the adapter and this listener, which maps the tapped position back to
        // its LinkResource for the callback.
        binding.listView.setOnItemClickListener { _, _, i, _ ->
            val item: LinkResource = adapter.getItem(i)
            callback.invoke(item)
        }
    }

}
