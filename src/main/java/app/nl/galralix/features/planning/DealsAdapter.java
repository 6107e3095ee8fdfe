/*
 * Drives a RecyclerView that shows either a planning list or a list of search results, chosen by
 * isShowingPlanning. getItemViewType maps the class of the item at a position to one of the TYPE_
 * constants. onCreateViewHolder turns that constant into a layout and holder class, and
 * onBindViewHolder casts the item from the active list to match the holder. Each constructor
 * registers the adapter on the shared event bus so personalization events force a full refresh.
 * Binding a search section records its configuration, which in turn drives the visibility of an
 * optional search menu item.
 */
package app.nl.galralix.features.planning;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.databinding.PersonalizationCarouselBinding;
import app.nl.galralix.features.personalization.PersonalizationReceivedEvent;
import app.nl.galralix.features.personalization.model.data.PersonalizationPlanningItemHome;
import app.nl.galralix.features.personalization.viewholder.PersonalizationContainerDealListViewHolder;
import app.nl.galralix.features.planning.viewholders.CategorySliderSectionViewHolder;
import app.nl.galralix.features.planning.viewholders.DealViewHolder;
import app.nl.galralix.features.planning.viewholders.HeaderBannerViewHolder;
import app.nl.galralix.features.planning.viewholders.ImageWithTextBannerViewHolder;
import app.nl.galralix.features.planning.viewholders.InteractiveBannerViewHolder;
import app.nl.galralix.features.planning.viewholders.SDViewHolder;
import app.nl.galralix.features.planning.viewholders.SearchSectionViewHolder;
import app.nl.galralix.features.search.common.SearchResultListener;
import app.nl.galralix.features.search.models.search.Query;
import app.nl.galralix.features.search.models.search.SearchDeal;
import app.nl.galralix.models.resources.PlanningItem;
import app.nl.galralix.models.resources.planning.PlanningDeal;
import app.nl.galralix.models.resources.planning.badge.Badge;
import app.nl.galralix.models.resources.planning.banner.CardBanner;
import app.nl.galralix.models.resources.planning.banner.HeaderBanner;
import app.nl.galralix.models.resources.planning.tag.SearchDealsConfiguration;
import app.nl.galralix.models.resources.planning.tag.TagCloudCategory;
import app.nl.galralix.models.resources.planning.tag.TagCloudResponse;
import app.nl.galralix.services.BusProvider;

import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class DealsAdapter extends SDCustomRecyclerViewAdapter<SDViewHolder> {
    /**
     * Each constant selects a layout and holder class in onCreateViewHolder; an id not listed
     * there falls back to the item_deal layout with a DealViewHolder.
     */
    public final static int TYPE_CATEGORY_SLIDER = 0;
    public final static int TYPE_PLANNING_DEAL = 1;
    public final static int TYPE_IMAGE_WITH_TEXT_BANNER = 2;
    public final static int TYPE_SMALLBANNER = 3;
    public static final int TYPE_HEADER_BANNER = 4;
    public final static int TYPE_SEARCH_SECTION = 5;
    public final static int TYPE_HEADER_BANNER_LARGE = 6;
    public final static int TYPE_INTERACTIVE_BANNER = 7;
    public final static int TYPE_TWEAKWISE_DEAL = 8;
    public final static int TYPE_PERSONALIZATION_CAROUSEL = 9;

    /**
     * Only one of these two lists is read at a time, picked by isShowingPlanning in
     * getItemViewType, onBindViewHolder, getItemCount and getData.
     */
    private ArrayList<PlanningItem> mSearchResults = new ArrayList<>();
    private ArrayList<PlanningItem> mPlanningItems = new ArrayList<>();

    private final Context mContext;
    private SearchResultListener searchResultListener;

    private MenuItem searchMenuItem;

    private Badge favoriteBadge;
    /**
     * Passed to the category slider on every bind and replaced through updateTagCloudAndBadge.
     */
    private String selectedTagName = "popular";
    private final boolean mShouldUseMobile;
    private Query query;
    private TagCloudCategory tagCloud;

    /**
     * Written as a side effect of getItemViewType whenever it meets a SearchDealsConfiguration,
     * and read by setQuery as the first row to refresh; it stays 0 until such an item has been
     * typed.
     */
    private int mSearchSectionPosition;
    private boolean isShowingPlanning = true;
    private boolean isInFavoritesList = false;
    @Nullable
    private SearchDealsConfiguration searchDealsConfiguration;
    /**
     * Handed to the personalization carousel holder on bind; it is still null there if
     * setLifecycleOwner was never called.
     */
    @Nullable private LifecycleOwner lifecycleOwner;

    /**
     * tagCloud and searchResultListener stay null with this constructor, so category slider and
     * search section holders receive a null listener.
     */
    public DealsAdapter(Activity context, boolean shouldUseMobile) {
        mContext = context;
        mShouldUseMobile = shouldUseMobile;
        // Registration is what lets the bus deliver PersonalizationReceivedEvent to the @Subscribe
        // method below.
        BusProvider.getInstance().register(this);
    }

    public DealsAdapter(Context context) {
        mContext = context;
        // The context-only constructor always binds banners with mobile set to true.
        mShouldUseMobile = true;
        this.isInFavoritesList = false;
        BusProvider.getInstance().register(this);
    }

    public DealsAdapter(Context context, TagCloudCategory tagCloudCategory, boolean shouldUseMobile, boolean isInFavoritesList, SearchResultListener searchResultListener) {
        mContext = context;
        tagCloud = tagCloudCategory;
        mShouldUseMobile = shouldUseMobile;
        this.isInFavoritesList = isInFavoritesList;
        this.searchResultListener = searchResultListener;
        BusProvider.getInstance().register(this);
    }

    public PlanningItem getPlanningItem(int position) {
        // A position at or past the end of the planning list yields null instead of throwing, and
        // this reads the planning list even while search results are shown.
        if(this.mPlanningItems.size() > position) {
            return this.mPlanningItems.get(position);
        }
        return null;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setQuery(Query query) {
        this.query = query;
        // Rebinds from the recorded search section position onward, so the search section and the
        // rows after it pick up the new query.
        notifyItemRangeChanged(mSearchSectionPosition, getItemCount());
    }

    public void updateTagCloudAndBadge(String tagName, Badge favoriteBadge) {
        selectedTagName = tagName;
        this.favoriteBadge = favoriteBadge;
        // Only row 0 is rebound, so the new tag and badge appear only when row 0 is the category
        // slider that reads them in onBindViewHolder.
        notifyItemChanged(0);
    }

    public void setData(Query query, ArrayList<PlanningItem> deals, Boolean shouldShowPlanning) {
        this.query = query;
        // The deals are appended to the existing search results, so a second call without
        // clearSearch in between adds to the earlier results.
        mSearchResults.addAll(deals);
        isShowingPlanning = shouldShowPlanning;
        notifyDataSetChanged();
    }
    
    @Subscribe
    public void onPersonalizationFetchTriggerEvent(PersonalizationReceivedEvent personalizationFetchTriggerEvent) {
        // Any PersonalizationReceivedEvent posted on the bus rebinds every visible row, in both
        // planning and search mode.
        notifyDataSetChanged();
    }


    public void setData(ArrayList<PlanningItem> planning) {
        // The list is kept by reference, not copied; a null list is allowed because getItemCount
        // treats it as empty.
        mPlanningItems = planning;
        notifyDataSetChanged();
    }

    public void clearSearch() {
        // With no active query nothing happens. With a query but no results, only the query is
        // reset; isShowingPlanning and the displayed rows are left as they were.
        if (query != null) {
            query = null;
            if (mSearchResults.size() > 0) {
                mSearchResults.clear();
                isShowingPlanning = true;
                notifyDataSetChanged();
            }
        }
    }

    @NotNull
    @Override
    public SDViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        SDViewHolder holder;
        // Two types share DealViewHolder with different layouts, so onBindViewHolder picks
        // planning or search binding from isShowingPlanning rather than from the holder class.
        switch (viewType) {
            case TYPE_PLANNING_DEAL:
                View planningDealView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal, parent, false);
                holder = new DealViewHolder(planningDealView);
                break;
            case TYPE_IMAGE_WITH_TEXT_BANNER:
                View imageWithTextView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_with_text_banner, parent, false);
                holder = new ImageWithTextBannerViewHolder(imageWithTextView, mShouldUseMobile);
                break;
            case TYPE_SEARCH_SECTION:
                View searchSectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_section, parent, false);
                holder = new SearchSectionViewHolder(mContext, searchSectionView);
                break;
            case TYPE_HEADER_BANNER:
                View headerBannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_banner_default, parent, false);
                holder = new HeaderBannerViewHolder(headerBannerView, mShouldUseMobile);
                break;
            case TYPE_HEADER_BANNER_LARGE:
                View headerBannerViewLarge = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_banner_large, parent, false);
                holder = new HeaderBannerViewHolder(headerBannerViewLarge, mShouldUseMobile);
                break;
            case TYPE_INTERACTIVE_BANNER:
                View interactiveBannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interactive_banner, parent, false);
                holder = new InteractiveBannerViewHolder(interactiveBannerView, parent.getContext(), mShouldUseMobile);
                break;
            case TYPE_TWEAKWISE_DEAL:
                View searchDealView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_result_item, parent, false);
                holder = new DealViewHolder(searchDealView);
                break;
            case TYPE_CATEGORY_SLIDER:
                View categorySliderSectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_category_slider_section, parent, false);
                holder = new CategorySliderSectionViewHolder(parent.getContext(), categorySliderSectionView,searchResultListener);
                break;
            case TYPE_PERSONALIZATION_CAROUSEL:
                // This type is inflated through a generated data binding class instead of a plain
                // layout inflate.
                PersonalizationCarouselBinding personalizationCarouselView = PersonalizationCarouselBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PersonalizationContainerDealListViewHolder(parent.getContext(), personalizationCarouselView);
                break;
            default:
                View defaultDealView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal, parent, false);
                holder = new DealViewHolder(defaultDealView);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // In search mode any item the checks below do not recognise is treated as a search deal.
        // For example, a search-mode HeaderBanner of type CUSTOM_LARGE yields
        // TYPE_HEADER_BANNER_LARGE, while a CUSTOM one or any other type yields
        // TYPE_HEADER_BANNER.
        if (!isShowingPlanning) {
            if(mSearchResults.get(position) instanceof SearchDeal) {
                return TYPE_TWEAKWISE_DEAL;
            } else if (mSearchResults.get(position) instanceof SearchDealsConfiguration) {
                mSearchSectionPosition = position;
                return TYPE_SEARCH_SECTION;
            } else if(mSearchResults.get(position) instanceof HeaderBanner) {
                HeaderBanner headerBanner = (HeaderBanner) mSearchResults.get(position);
                switch (headerBanner.getType()) {
                    case CUSTOM_LARGE:
                        return TYPE_HEADER_BANNER_LARGE;
                    case CUSTOM:
                    default:
                        return TYPE_HEADER_BANNER;
                }
            } else if (mSearchResults.get(position) instanceof TagCloudResponse) {
                return TYPE_CATEGORY_SLIDER;
            }
            return TYPE_TWEAKWISE_DEAL;
        } else {
            // Planning mode also recognises card banners and personalization items; search mode
            // never returns their types.
            if (mPlanningItems.get(position) instanceof PlanningDeal) {
                return TYPE_PLANNING_DEAL;
            } else if (mPlanningItems.get(position) instanceof HeaderBanner) {
                HeaderBanner headerBanner = (HeaderBanner) mPlanningItems.get(position);
                switch (headerBanner.getType()) {
                    case CUSTOM_LARGE:
                        return TYPE_HEADER_BANNER_LARGE;
                    case CUSTOM:
                    default:
                        return TYPE_HEADER_BANNER;
                }
            } else if (mPlanningItems.get(position) instanceof CardBanner) {
                CardBanner cardBanner = (CardBanner) mPlanningItems.get(position);
                // A null type is filtered out because switching on a null enum throws a
                // NullPointerException. Null and unmatched types fall through to the default at
                // the end of the method.
                if (cardBanner.getType() != null) {
                    switch (((CardBanner) mPlanningItems.get(position)).getType()) {
                        case IMAGE_WITH_TEXT:
                            return TYPE_IMAGE_WITH_TEXT_BANNER;
                        case INTERACTIVE:
                            return TYPE_INTERACTIVE_BANNER;
                    }
                }

            } else if (mPlanningItems.get(position) instanceof SearchDealsConfiguration) {
                mSearchSectionPosition = position;
                return TYPE_SEARCH_SECTION;
            } else if (mPlanningItems.get(position) instanceof TagCloudResponse) {
                return TYPE_CATEGORY_SLIDER;
            } else if (mPlanningItems.get(position) instanceof PersonalizationPlanningItemHome) {
                return TYPE_PERSONALIZATION_CAROUSEL;
            }
        }
        // Planning items that match none of the checks end here. onBindViewHolder binds them only
        // when they are a PlanningDeal.
        return TYPE_PLANNING_DEAL;
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onBindViewHolder(SDViewHolder viewHolder, final int position) {
        // Rows typed TYPE_PLANNING_DEAL, TYPE_TWEAKWISE_DEAL or an unknown id all arrive here.
        if (viewHolder instanceof DealViewHolder) {
            if (isShowingPlanning) {
                // Planning items typed as deals only by the fallback are skipped, so the holder
                // keeps whatever it last showed.
                if (!(mPlanningItems.get(position) instanceof PlanningDeal)) return;
                final PlanningDeal planningDeal = (PlanningDeal) mPlanningItems.get(position);
                ((DealViewHolder) viewHolder).bind(planningDeal, isInFavoritesList);
            } else {
                SearchDeal searchDeal = (SearchDeal) mSearchResults.get(position);
                ((DealViewHolder) viewHolder).bind(searchDeal);
            }
        } else if (viewHolder instanceof PersonalizationContainerDealListViewHolder) {
            // Personalization, interactive and image-with-text holders are only created in
            // planning mode, so these branches read mPlanningItems directly.
            PersonalizationContainerDealListViewHolder personalizationViewHolder = (PersonalizationContainerDealListViewHolder) viewHolder;
            PlanningItem planningItem = mPlanningItems.get(position);
            personalizationViewHolder.bind((PersonalizationPlanningItemHome) mPlanningItems.get(position), lifecycleOwner);
        } else if (viewHolder instanceof InteractiveBannerViewHolder) {
            ((InteractiveBannerViewHolder) viewHolder).bind((CardBanner) mPlanningItems.get(position));
        } else if (viewHolder instanceof ImageWithTextBannerViewHolder) {
            ((ImageWithTextBannerViewHolder) viewHolder).bind(mContext, (CardBanner) mPlanningItems.get(position));
        } else if (viewHolder instanceof HeaderBannerViewHolder) {
            // Header banners and search sections can appear in either list, so the list is picked
            // by mode.
            HeaderBanner banner;
            if (isShowingPlanning) {
                banner = ((HeaderBanner) mPlanningItems.get(position));
            } else {
                banner = ((HeaderBanner) mSearchResults.get(position));
            }
            ((HeaderBannerViewHolder) viewHolder).bind(mContext, banner);
        } else if (viewHolder instanceof SearchSectionViewHolder) {
            // Storing the bound configuration lets updateSearchButtonVisibility and
            // getSearchDealsConfiguration see the search section that was bound most recently.
            searchDealsConfiguration = isShowingPlanning ? (SearchDealsConfiguration) mPlanningItems.get(position) : (SearchDealsConfiguration) mSearchResults.get(position);
            updateSearchButtonVisibility();
            ((SearchSectionViewHolder) viewHolder).bind(searchDealsConfiguration, query, isShowingPlanning, searchResultListener);
        } else if (viewHolder instanceof CategorySliderSectionViewHolder) {
            // The category slider receives the response's tag clouds together with the currently
            // selected tag name and favorite badge.
            TagCloudResponse tagCloudResponse = isShowingPlanning ? (TagCloudResponse) mPlanningItems.get(position) : (TagCloudResponse) mSearchResults.get(position);
            ((CategorySliderSectionViewHolder) viewHolder).bind(tagCloudResponse.getTagClouds(), selectedTagName, favoriteBadge);
        }
    }

    public void setSearchMenuItem(MenuItem searchMenuItem) {
        // Setting the menu item does not update its visibility by itself; that happens on the next
        // search section bind or an explicit updateSearchButtonVisibility call.
        this.searchMenuItem = searchMenuItem;
    }

    public void updateSearchButtonVisibility() {
        // Nothing changes until both a menu item has been set and a search section has been bound.
        if(searchMenuItem != null && searchDealsConfiguration != null) {
            searchMenuItem.setVisible(searchDealsConfiguration.getActive());
        }
    }

    @Override
    public int getItemCount() {
        if (!isShowingPlanning) {
            return mSearchResults.size();
        } else {
            // Guards against a null list passed to setData.
            if (mPlanningItems == null) return 0;
            else return mPlanningItems.size();
        }
    }

    public ArrayList<PlanningItem> getData() {
        // The returned list is the adapter's own field, so changes made through it affect what the
        // adapter shows.
        if (isShowingPlanning) {
            return mPlanningItems;
        } else {
            return mSearchResults;
        }
    }

    @Nullable public SearchDealsConfiguration getSearchDealsConfiguration() { return searchDealsConfiguration; }

}
