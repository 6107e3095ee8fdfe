/*
 * Lists a company's reviews for a deal under a rating summary and loads more pages on request. The
 * deal comes from the arguments or saved state. Its concrete type, DealResource or
 * LmdDealDetailsResource, decides where the header values, company name and first reviews link
 * come from. onCreateView fills the header and requests the first page. Each reply appends to
 * mReviews, hands the list to the adapter, and stores the next link that the more button follows.
 * While resumed, the action bar shows a reviews title that onPause swaps back to the company name.
 * onDestroyView posts ShowBuyButtonEvent.
 */
package app.nl.galralix.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.DealReviewsAdapter;
import app.nl.galralix.data.events.ShowBuyButtonEvent;
import app.nl.galralix.databinding.FragmentDealReviewsBinding;
import app.nl.galralix.models.resources.CompanyReviewResource;
import app.nl.galralix.models.resources.DealBaseResource;
import app.nl.galralix.models.resources.DealResource;
import app.nl.galralix.models.resources.LmdDealDetailsResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.localehandler.LocaleHandler;
import app.nl.galralix.view.SDRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealReviewsFragment extends SDBaseFragment {

    private FragmentDealReviewsBinding binding;
    /**
     * These view fields are bound from the binding in onCreateView and used by the network
     * callback.
     */
    SDRecyclerView mRecyclerView;
    TextView mRatingAmount;
    ImageView mRatingAmountIcon;
    TextView mAverageRating;
    Button mMoreReviewsButton;
    RatingBar mRatingbar;
    LinearLayout mReviewsOverview;
    TextView mEmptyView;
    private DealBaseResource mDeal;
    private DealReviewsAdapter mDealReviewsAdapter;
    /**
     * Holds every review loaded across pages for this view. It is cleared at the start of
     * onCreateView.
     */
    private ArrayList<CompanyReviewResource> mReviews = new ArrayList<>();
    /**
     * URL of the next page from the last reply. It is null before any reply and once the last page
     * is reached, and onMoreReviewsClicked ignores clicks while it is null.
     */
    private String mNextLink;

    public static DealReviewsFragment newInstance(DealBaseResource dealBaseResource) {
        DealReviewsFragment fragment = new DealReviewsFragment();
        Bundle args = new Bundle();
        args.putSerializable("deal", dealBaseResource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Posted before super so listeners get the event as soon as this screen's view goes away.
        BusProvider.getInstance().post(new ShowBuyButtonEvent());

        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation, the reviews loaded so far and the link to the next page are restored
        // together with the deal. onCreateView reloads the list from the first page.
        if (savedInstanceState == null) {
            mDeal = (DealBaseResource) getArguments().getSerializable("deal");
        } else {
            mDeal = (DealBaseResource) savedInstanceState.getSerializable("deal");
            mReviews = (ArrayList<CompanyReviewResource>) savedInstanceState.getSerializable("reviews");
            mNextLink = savedInstanceState.getString("nextLink");
        }
        // Needed so onPrepareOptionsMenu is called and can hide the share item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDealReviewsBinding.inflate(inflater, container, false);
        mRecyclerView = binding.rv;
        mEmptyView = binding.txtEmptyView;
        mMoreReviewsButton = binding.btnMoreReviews;
        mReviewsOverview = binding.dealRating.llReviews;
        mRatingbar = binding.dealRating.ratingbar;
        mAverageRating = binding.dealRating.txtAverageRating;
        mRatingAmount = binding.dealRating.txtRatingAmount;
        mRatingAmountIcon = binding.dealRating.imgRatingAmount;

        binding.btnMoreReviews.setOnClickListener(view -> onMoreReviewsClicked());

        mEmptyView.setText(getTranslation("4234.App_noReviewsAvailable"));

        // Tints the first three layers of the rating bar's progress drawable yellow. This needs an
        // activity for ContextCompat.getColor.
        LayerDrawable stars = (LayerDrawable) mRatingbar.getProgressDrawable();
        if(getActivity() != null) {
            stars.getDrawable(0).setColorFilter(ContextCompat.getColor(getActivity(), R.color.textYellow), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(ContextCompat.getColor(getActivity(), R.color.textYellow), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(ContextCompat.getColor(getActivity(), R.color.textYellow), PorterDuff.Mode.SRC_ATOP);
        }

        mReviewsOverview.setVisibility(View.VISIBLE);

        if (mDeal instanceof DealResource) {
            DealResource dealResource = (DealResource) mDeal;
            mRatingbar.setRating((float) dealResource.getReviewStats().getStars());
            // Formats to one decimal in the app locale, then swaps a comma for a dot. A
            // Dutch-style 8,5 becomes 8.5.
            String avgRating = java.lang.String.format(LocaleHandler.Companion.getInstance().getLocale(), "%.1f", dealResource.getReviewStats().getAverage()).replace(",", ".");
            // An average of exactly 10 is shown as 10 instead of 10.0 by rounding it to a long.
            if(dealResource.getReviewStats().getAverage() == 10) {
                avgRating = Long.toString(Math.round(dealResource.getReviewStats().getAverage()));
            }
            mAverageRating.setText(avgRating);
            mRatingAmount.setText(dealResource.getReviewStats().getTotalText());
            // INVISIBLE rather than GONE keeps the count's space in the header layout.
            if(!dealResource.getReviewStats().showTotal()) {
                mRatingAmount.setVisibility(View.INVISIBLE);
                mRatingAmountIcon.setVisibility(View.INVISIBLE);
            }
        } else if (mDeal instanceof LmdDealDetailsResource) {
            LmdDealDetailsResource dealResource = (LmdDealDetailsResource) mDeal;
            // For this type the stars and the rating text arrive ready to use, so no formatting is
            // done.
            mRatingbar.setRating(dealResource.getReviewStats().getAverageStars());
            mAverageRating.setText(dealResource.getReviewStats().getAverageRating());

            mRatingAmount.setText(dealResource.getReviewStats().getTotalText());
            if(!dealResource.getReviewStats().showTotal()) {
                mRatingAmount.setVisibility(View.INVISIBLE);
                mRatingAmountIcon.setVisibility(View.INVISIBLE);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mMoreReviewsButton.setText(getTranslation("22351.App_InspirationButtonLoadMore"));

        // Without this clear, the first page's reply would be appended after reviews restored or
        // loaded by an earlier view.
        mReviews.clear();
        // The adapter is created in onActivityCreated, so this callback depends on that having run
        // before the reply arrives.
        loadReviews();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // No adapter is created while the activity is finishing. The reply handler checks the same
        // condition before touching the adapter.
        if (getActivity() != null && !getActivity().isFinishing()) {
            initializeAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AppCompatActivity mainActivity = (AppCompatActivity) getActivity();
        if (mainActivity != null && mainActivity.getSupportActionBar() != null) {
            mainActivity.getSupportActionBar().setTitle(getTranslation("4104.App_reviews"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        AppCompatActivity mainActivity = (AppCompatActivity) getActivity();
        if (mainActivity != null && mainActivity.getSupportActionBar() != null) {
            mainActivity.getSupportActionBar().setTitle(getCompanyName());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The loaded reviews and the next link are saved together with the deal.
        outState.putSerializable("deal", mDeal);
        outState.putSerializable("reviews", mReviews);
        outState.putString("nextLink", mNextLink);
        super.onSaveInstanceState(outState);
    }

    private void initializeAdapter() {
        // The adapter is given the company name resolved from the deal type.
        mDealReviewsAdapter = new DealReviewsAdapter(getActivity(), getCompanyName());
        mRecyclerView.setAdapter(mDealReviewsAdapter);
    }

    public void loadReviews() {
        // The first page comes from the deal's company reviews link. For an unknown deal type that
        // link is the empty string.
        loadReviews(getCompanyReviewsLink());
    }

    public void loadReviews(String nextLink) {
        LoaderService.getInstance().show(getActivity());
        // The empty view is hidden while loading and shown again only if the reply leaves the list
        // empty.
        mEmptyView.setVisibility(View.GONE);
        RestService.getSDEndPoint().getCompanyReviews(nextLink).enqueue(new Callback<CompanyReviewResource>() {
            @Override
            public void onResponse(Call<CompanyReviewResource> call, Response<CompanyReviewResource> response) {
                // The loader is hidden before the checks, so it also goes away when the reply is
                // ignored.
                LoaderService.getInstance().hide(getActivity());
                if (response.body() != null && getActivity() != null && !getActivity().isFinishing()) {
                    // The new page is appended and the whole list is handed to the adapter. After
                    // a 10-review page and then a 5-review page, the adapter gets 15 items.
                    mReviews.addAll(response.body().getReviews());
                    mDealReviewsAdapter.addContent(mReviews);
                    // hasNext decides both the button's visibility and whether a next link is
                    // kept.
                    if (response.body().hasNext()) {
                        mMoreReviewsButton.setVisibility(View.VISIBLE);
                        mNextLink = response.body().getNextLink();
                    } else {
                        mMoreReviewsButton.setVisibility(View.GONE);
                        mNextLink = null;
                    }

                    if (mRecyclerView != null) {
                        // The empty view is shown only when no reviews were loaded across all
                        // pages.
                        if (mReviews.size() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            mEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyReviewResource> call, Throwable t) {
                // A failure only hides the loader. The button and mNextLink stay unchanged, so a
                // visible more button asks for the same page again.
                LoaderService.getInstance().hide(getActivity());
            }
        });
    }

    public void onMoreReviewsClicked() {
        if (mNextLink != null) {
            loadReviews(mNextLink);
        }
    }

    private String getCompanyName() {
        // Returns the empty string when the deal is neither known type.
        if (mDeal instanceof DealResource) {
            return ((DealResource) mDeal).getCompanyName();
        } else if (mDeal instanceof LmdDealDetailsResource) {
            return ((LmdDealDetailsResource) mDeal).getCompanyName();
        }
        return "";
    }

    private String getCompanyReviewsLink() {
        if (mDeal instanceof DealResource) {
            return ((DealResource) mDeal).getCompanyReviewsLink();
        } else if (mDeal instanceof LmdDealDetailsResource) {
            return ((LmdDealDetailsResource) mDeal).getCompanyReviewsLink();
        }
        return "";
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem may return null when the menu has no share action, hence the check.
        MenuItem shareItem = menu.findItem(R.id.action_share);

        if (shareItem != null) {
            shareItem.setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }
}
