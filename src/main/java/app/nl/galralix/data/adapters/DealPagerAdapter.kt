/*
 * Groups planning deals into one tab page per tag cloud for a fragment state pager, and passes
 * each page's popular-deals click on to the outer listener. fill builds the shared state in a
 * fixed order. First it makes one list per cloud name and adds each deal under every matching tag.
 * Then it prunes empty clouds and sets badge counts, sorts each list, and inserts banners last.
 * The pager methods read tagClouds for count, titles and badges, and read the map for each page's
 * items.
 */
package app.nl.galralix.data.adapters

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.nl.galralix.base.fragment_state_adapter.SDCustomFragmentStatePagerAdapter
import app.nl.galralix.extension.isFavorite
import app.nl.galralix.extension.toTagCloud
import app.nl.galralix.fragment.DealListFragment
import app.nl.galralix.listener.DealPlanningOnClickListener
import app.nl.galralix.models.resources.PlanningItem
import app.nl.galralix.models.resources.planning.PlanningDeal
import app.nl.galralix.models.resources.planning.PlanningResponse
import app.nl.galralix.models.resources.planning.badge.Badge
import app.nl.galralix.models.resources.planning.banner.BannerResponse
import app.nl.galralix.models.resources.planning.banner.CardBanner
import app.nl.galralix.models.resources.planning.banner.HeaderBanner
import app.nl.galralix.models.resources.planning.tag.Tag
import app.nl.galralix.models.resources.planning.tag.TagCloud
import app.nl.galralix.models.resources.planning.tag.TagCloudResponse

class DealPagerAdapter(
        fm: FragmentManager,
        private val mListener: DealPlanningOnClickListener)
    : SDCustomFragmentStatePagerAdapter(fm, 0), DealPlanningOnClickListener {

    /**
     * Keyed by tag cloud name, and the LinkedHashMap keeps the clouds' order. It is rebuilt only
     * by a fill whose response has clouds; otherwise the previous contents stay.
     */
    private var mPlanningItemsMap = LinkedHashMap<String, ArrayList<PlanningItem>>()
    private var mPlanningItems = arrayListOf<PlanningItem>()
    private var tagClouds = arrayListOf<TagCloud>()

    fun fill(planningResponse: PlanningResponse?, bannerResponse: BannerResponse?, tagCloudResponse: TagCloudResponse?) {
        if (planningResponse == null) {
            return
        }

        mPlanningItems = planningResponse.deals as ArrayList<PlanningItem>

        if (tagCloudResponse != null) {
            tagClouds = tagCloudResponse.tagClouds

            if (tagClouds.isNotEmpty()) {
                mPlanningItemsMap = LinkedHashMap()
                for (tagCloud: TagCloud in tagClouds) {
                    mPlanningItemsMap[tagCloud.name] = arrayListOf()
                }

                // A deal is added to every list whose name matches one of its tags, and once more
                // for each repeated tag name.
                for (planningDeal: PlanningDeal in planningResponse.deals) {
                    for (tag: Tag in planningDeal.tags) {
                        if (mPlanningItemsMap.containsKey(tag.name)) {
                            mPlanningItemsMap[tag.name]?.add(planningDeal)
                        }
                    }
                }

                // Badge counts are taken and lists sorted before banners are added. So labels
                // count deals only, and the cast to PlanningDeal in the sort never meets a banner.
                updatePlanningItemsList()

                sortPlanningItemsListByType()

                addBannersToPlanningItemsLists(bannerResponse)
            }
        }
    }

    /**
     * Drops map entries for clouds with showWhenEmpty false and no deals. For non-favorite clouds
     * flagged badgeLabelBasedOnDealsCount, it replaces an existing badge with one labelled by the
     * deal count in the same color, so 3 deals gives "3". Removal goes through the iterator to
     * avoid ConcurrentModificationException.
     */
    private fun updatePlanningItemsList() {
        val iter: MutableIterator<MutableMap.MutableEntry<String, ArrayList<PlanningItem>>> = mPlanningItemsMap.iterator()
        while (iter.hasNext()) {
            val entry = iter.next()
            val planningItemType = entry.key
            val planningItems = entry.value

            val tagCloud = tagClouds.firstOrNull { it.name == planningItemType }

            if (tagCloud != null) {
                if (!tagCloud.showWhenEmpty && planningItems.isEmpty()) {
                    iter.remove()
                } else {
                    if (tagCloud.badgeLabelBasedOnDealsCount && !tagCloud.isFavorite) {
                        tagCloud.badge?.let {
                            val badgeLabel = planningItems.size.toString()
                            val newBadge = Badge(badgeLabel, it.color)
                            tagCloud.updateBadge(newBadge)
                        }
                    }
                }
            }
        }
    }

    private fun sortPlanningItemsListByType() {
        for ((planningItemType, planningItems) in mPlanningItemsMap) {
            val tagCloud = tagClouds.firstOrNull { it.name == planningItemType }

            if(tagCloud != null) {
                if (planningItems.size > 1) {
                    // sortBy is stable and compares the deal's sortByAttribute value for the
                    // cloud's sortBy key; a missing key gives null, which sorts first.
                    planningItems.sortBy { (it as PlanningDeal).sortByAttribute[tagCloud.sortBy] }
                }
            }
        }
    }

    /**
     * Header banners are walked in reverse and each is inserted at index 0, so they end up atop
     * every tagged list in their original order. Card banners go only into "popular", shifted by
     * one whenever the response has any header banner: index 2 becomes position 3. A card is
     * skipped unless the list is longer than its position, so it is never appended at the end.
     */
    private fun addBannersToPlanningItemsLists(bannerResponse: BannerResponse?) {
        if (bannerResponse != null) {
            for (headerBanner: HeaderBanner in bannerResponse.headerBanners.reversed()) {
                for (tag: Tag in headerBanner.tags) {
                    mPlanningItemsMap[tag.name]?.apply {
                        add(0, headerBanner)
                    }
                }
            }

            for (cardBanner: CardBanner in bannerResponse.cardBanners) {
                mPlanningItemsMap["popular"]?.apply {
                    var placingIndex: Int = if (bannerResponse.headerBanners.isNotEmpty()) cardBanner.index+1 else cardBanner.index

                    if (size > placingIndex) {
                        mPlanningItemsMap["popular"]?.add(placingIndex, cardBanner)
                    }
                }
            }
        }
    }

    /**
     * Returns null when no cloud matches "favorite".
     */
    fun getFavoriteIndex(): Int? {
        val tabCloud = toTagCloud(tagClouds,"favorite")
        if(tabCloud != null) {
            return tagClouds.indexOf(tabCloud)
        }

        return null
    }

    override fun getCount(): Int {
        return tagClouds.size
    }

    override fun getItem(position: Int): Fragment {
        val tagCloud:TagCloud = tagClouds[position]
        // A cloud whose entry was pruned still counts as a page, and it gets an empty list.
        val planningItems:ArrayList<PlanningItem> = mPlanningItemsMap[tagCloud.name] ?: arrayListOf()

        // The adapter registers itself as the page's listener, so goToPopularDeals from the page
        // reaches mListener.
        return DealListFragment().setTagCloud(tagCloud).setData(planningItems).setOnUpdateFavoritesListener(this)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tagClouds[position].label
    }

    /**
     * Positions at or past the end give null instead of throwing.
     */
    fun getBadge(position: Int): Badge? {
        if(tagClouds.isNotEmpty() && position < tagClouds.size) {
            return tagClouds[position].badge
        }
        return null
    }

    /**
     * Exceptions from the superclass are printed and not rethrown.
     */
    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (nullPointerException: RuntimeException) {
            nullPointerException.printStackTrace()
            println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate")
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            super.destroyItem(container, position, `object`)
        } catch (nullPointerException: NullPointerException) {
            println("Catch the NullPointerException in FragmentPagerAdapter.destroyItem")
        }
    }

    /**
     * Changes only the favorite cloud's badge and does nothing when there is none. Pages are not
     * rebuilt here.
     */
    fun updateBadge(badge: Badge) {
        val favoriteTag = toTagCloud(tagClouds, "favorite")
        if (favoriteTag != null) {
            favoriteTag.updateBadge(badge)
        }
    }

    override fun goToPopularDeals() {
        mListener.goToPopularDeals()
    }

    fun getTabIndex(tagCloudName:String?): Int? {
        if(tagCloudName != null && tagCloudName != "") {
            // The result is the position in tagClouds, which is the tab position, including any
            // removed empty clouds before it.
            for ((k, _) in mPlanningItemsMap) {
                if (k == tagCloudName) {
                    return tagClouds.indexOfFirst { it.name == k }
                }
            }
        }

        return null
    }

    override fun getItemPosition(`object`: Any): Int {
        // Always report items as gone so all pages are recreated on data changes
        return POSITION_NONE
    }

    /**
     * The superclass state is computed but not put into the returned bundle. When it is non-null,
     * "states" is stored as null.
     */
    override fun saveState(): Parcelable? {
        val bundle = Bundle()
        val savedBundle = super.saveState()
        if (savedBundle != null) {
            bundle.putParcelableArray("states", null)
        }
        return bundle
    }
}
