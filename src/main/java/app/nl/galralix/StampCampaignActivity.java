/*
 * Shows one stamp (loyalty) card campaign. It takes the campaign, the member's card collection and
 * an active flag from the launching intent, or from saved state after recreation. An active
 * campaign gets the stamp grid, header image, conditions, counters and delivery list; an inactive
 * one gets an empty-state fragment. Bus events are handled only between onResume and onPause. A
 * placed stamp updates the card locally first and is sent to the server afterwards, then undone if
 * the call fails. Picking an address redeems the card, and a redeem event reloads the campaign and
 * card on a worker thread before the views are rebuilt on the main thread.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.data.adapters.StampAdapter;
import app.nl.galralix.data.adapters.StampDeliveryAdapterSD;
import app.nl.galralix.data.events.AddressChangedEvent;
import app.nl.galralix.data.events.NoStampsEvent;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.data.events.StampCardRedeemedEvent;
import app.nl.galralix.data.events.StampPlacedEvent;
import app.nl.galralix.databinding.ActivityStampCampaignBinding;
import app.nl.galralix.features.member.activity.MemberAddressActivity;
import app.nl.galralix.features.member.activity.Origin;
import app.nl.galralix.fragment.StampCardEmptyFragment;
import app.nl.galralix.fragment.StampCardRedeemedFragment;
import app.nl.galralix.models.requests.AddressRequest;
import app.nl.galralix.models.requests.StampRequest;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.StampCampaignResource;
import app.nl.galralix.models.resources.StampCardResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.LoginManager;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Alignment;
import app.nl.galralix.utils.imageLoader.ImageLoader;
import app.nl.galralix.view.CroppedBitmapDrawable;
import app.nl.galralix.view.ListView;
import app.nl.galralix.view.SDWebView;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StampCampaignActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Keys shared by launch, onCreate and onSaveInstanceState, so the intent extras and the saved
     * bundle use the same names.
     */
    public static String STAMP_CAMPAIGN_KEY = "stampCampaign";
    public static String STAMP_CARD_COLLECTION_KEY = "stampCardCollection";
    public static String STAMP_CAMPAIGN_ACTIVE_KEY = "stampCampaignActive";

    //region variables
    private ActivityStampCampaignBinding binding;
    /**
     * View fields are plain references filled in bindViews from the view binding; every method
     * that touches them relies on bindViews having run in onCreate.
     */
    RecyclerView mRecyclerView;
    SDWebView mConditionsWebview;
    RelativeLayout mRedeemButton;
    /**
     * Campaign data supplies the header image, the background and header colors, the conditions
     * HTML and the spend-per-stamp text.
     */
    private StampCampaignResource mStampCampaign;

    // Cards
    RelativeLayout mStampCard;
    /**
     * The collection holds the current card, the processed cards and the full-card count. The
     * selected card is the one the redeem and address steps act on: updateStampCard sets it to the
     * current card, showStampAddress to a tapped card, and a redeem response replaces it.
     */
    private StampCardResource mStampCardCollection, mSeletedStampCard;
    private StampAdapter mStampAdapter;
    /**
     * Kept as a field so its countdown timers can be cancelled before a new list replaces it and
     * again in onDestroy.
     */
    private StampDeliveryAdapterSD mDeliveryAdapter;
    /**
     * Created in onStampCardRedeemedEvent. The runnable runs on a new thread, and the handler,
     * bound to the thread that delivered the event, takes the UI work back.
     */
    private Handler mHandler;
    private Runnable mRunnable;

    FrameLayout mFragmentContainer;
    LinearLayout mBottomSheet;
    TextView mRedeemButtonText, mNumberOfCards, mTotalCards;

    private boolean mOnAddressChangedCalled = false;
    /**
     * Starts as true, but onCreate always overwrites it with the intent or bundle value, which
     * falls back to false when the key is absent.
     */
    private boolean mStampCampaignActive = true;

    // Text views
    TextView mStampsAvailable;
    TextView mFullCards;

    // Place stamp
    TextView mLabelPlaceStamps;
    ConstraintLayout mContainer;

    // List view
    ListView mListView;
    LinearLayout mWrapperDeliveryStatus;

    //endregion variables

    //region main methods

    /**
     * onCreate
     *
     * @param savedInstanceState bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so its root becomes the content view and
        // its toolbar can serve as the action bar.
        binding = ActivityStampCampaignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // Tablet is initialised before any layout math, because updateHeaderImageHeight asks it
        // for the display width on tablets.
        Tablet.init(this);

        // Views must be bound before updateStampCard or showEmptyStateScreen, which both write to
        // these fields.
        bindViews();

        // Saved state takes priority over the intent, so a recreated screen keeps stamps placed
        // and cards refreshed since launch instead of the launch snapshot.
        if (savedInstanceState != null) {
            mStampCampaign = (StampCampaignResource) savedInstanceState.getSerializable(STAMP_CAMPAIGN_KEY);
            mStampCardCollection = (StampCardResource) savedInstanceState.getSerializable(STAMP_CARD_COLLECTION_KEY);
            mStampCampaignActive = savedInstanceState.getBoolean(STAMP_CAMPAIGN_ACTIVE_KEY, false);
        } else {
            mStampCampaign = (StampCampaignResource) getIntent().getSerializableExtra(STAMP_CAMPAIGN_KEY);
            mStampCardCollection = (StampCardResource) getIntent().getSerializableExtra(STAMP_CARD_COLLECTION_KEY);
            mStampCampaignActive = getIntent().getBooleanExtra(STAMP_CAMPAIGN_ACTIVE_KEY, false);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // When the campaign is active, updateStampCard later replaces this title with its own.
        setTitle(Utils.getTranslation("4078.App_savingCampaign"));

        //Load views from XML, set content recyclerview etc
        if (mStampCampaignActive) {
            // An active campaign builds the card screen; otherwise the empty fragment fills the
            // container and the card views stay hidden.
            updateStampCard();
        } else {
            showEmptyStateScreen();
        }

        setupWhatsAppButton();

        if (mContainer != null) {
            mContainer.setOnClickListener(v -> onOverlayClicked());
        }
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only while the screen is in the foreground, so bus events posted
        // while it is paused are not handled here.
        BusProvider.getInstance().register(this);
        // The WhatsApp button is placed at the bottom again on every resume; the redeem refresh
        // does the same after rebuilding the card.
        setWhatsAppButtonAlignment(Alignment.BOTTOM);
    }

    /**
     * onPause
     */
    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public boolean enableWhatsAppButton() {
        return true;
    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader may still be showing from a redeem refresh; it is hidden so it does not
        // outlive the screen.
        LoaderService.getInstance().hide(this);

        // Removes any pending posts of mRunnable from the handler queue; both are null until a
        // redeem event has arrived.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }

        // The countdowns of the delivery list would otherwise keep running and hold its rows.
        if (mDeliveryAdapter != null) {
            mDeliveryAdapter.cancelTimers();
        }
    }

    /**
     * When redeem button is clicked
     */
    protected void onRedeemClicked() {
        // When stamp card is full
        if (mStampCardCollection.getCurrentStampCard().getNumberOfFreeStamps() == 0) {
            // A full card (no free stamps) either goes to address selection first or is redeemed
            // at once with an empty address request when no address is needed.
            if (mSeletedStampCard.needsAddress()) {
                showStampAddress(mStampCardCollection.getCurrentStampCard());
            } else {
                redeemCard(mSeletedStampCard, new AddressRequest());
            }
        } else {
            // When stamp card ain't full yet
            new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                    .setTitle(getTranslation("4357.App_completeRoyaltyCard"))
                    .setMessage(getTranslation("4382.App_disabledHandInTooltip"))
                    .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * For ListView item click
     *
     * @param adapterView Parent
     * @param view        View
     * @param i           Position
     * @param l           Id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes the processed-card list in the same order it was given to the
        // delivery adapter in updateStampCard.
        ArrayList<StampCardResource> data = mStampCardCollection.getProcessedStampCards();

        // Card is able to be updated
        if (data.size() >= i) {
            StampCardResource obj = data.get(i);

            // Status check
            if (obj.getStampCardStatus() != StampCardResource.Status.SENT && obj.needsAddress()) {
                showStampAddress(data.get(i));
            }
        }
    }
    //endregion main methods

    //region Events
    @Subscribe
    public void onStampCardRedeemedEvent(StampCardRedeemedEvent event) {
        // The loader stays up until the block posted back to the main thread hides it.
        LoaderService.getInstance().show(this);

        // The city unique chosen elsewhere in the app decides which campaign the server returns.
        CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);

        mHandler = new Handler();

        // Two blocking calls run in order: first the campaign for the city, then the card
        // collection for that campaign and the logged-in member. The second call needs the
        // campaign unique from the first.
        mRunnable = () -> {
            // get stamp campaign request
            Call<StampCampaignResource> campaignCall = RestService.getSDEndPoint()
                    .getStampCampaign(selectedCity.getUnique());

            try {
                Response<StampCampaignResource> campaignResponse = campaignCall.execute();

                // Make sure there are stamp campaigns && stamp campaign unique is available
                if (campaignResponse.body() != null && campaignResponse.body().getUnique() != null) {
                    Response<StampCardResource> cardResponse = RestService.getSDEndPoint()
                            .getStampCard(campaignResponse.body().getUnique(), LoginManager.getInstance().getMember().getUnique())
                            .execute();

                    if (campaignResponse.body() != null && cardResponse.body() != null) {
                        // The collection is replaced only when the card call returned a body. On
                        // an IOException or a null body, the screen is rebuilt from the collection
                        // it already had.
                        mStampCardCollection = cardResponse.body();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // View work must run on the main thread, so it is posted through the handler created
            // when the event arrived.
            mHandler.post(() -> {
                // The user may have left while the calls ran; a destroyed screen is not updated.
                if (isDestroyed()) {
                    return;
                }

                LoaderService.getInstance().hide(this);

                // Update stamp card recycler view again
                updateStampCard();

                setWhatsAppButtonAlignment(Alignment.BOTTOM);

                // These views were hidden by stampCardRedeemedHandler or showStampAddress; the
                // refreshed card takes their place again.
                mFragmentContainer.setVisibility(View.GONE);
                mStampCard.setVisibility(View.VISIBLE);
                mBottomSheet.setVisibility(View.VISIBLE);
                mRedeemButton.setVisibility(View.VISIBLE);


                // Remove the redeemed fragment from the screen
                StampCardRedeemedFragment frag = (StampCardRedeemedFragment) getSupportFragmentManager().findFragmentByTag("STAMPCARD_REDEEMED");
                // The redeemed fragment is removed only while visible. The card, bottom sheet and
                // redeem button are shown again above. A screen sent to the background has saved
                // its state already, so the removal allows that state loss.
                if (frag != null && frag.isVisible()) {
                    getSupportFragmentManager().beginTransaction().remove(frag).commitAllowingStateLoss();
                }
            });
        };

        new Thread(mRunnable).start();
    }

    /**
     * NoStampsEvent
     *
     * @param noStampsEvent event
     */
    @Subscribe
    public void onNoStampsEvent(NoStampsEvent noStampsEvent) {
        // The ":num" placeholder in the translated message is replaced by the campaign's
        // spend-per-stamp text.
        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(getTranslation("5137.App_noStampsAvailableModalTitle"))
                .setMessage(getTranslation("5138.App_noStampsAvailableModalMessage").replace(":num", mStampCampaign.getSpendPerStamp()))
                .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * StampPlacedEvent
     *
     * @param event event
     */
    @Subscribe
    public void onStampPlacedEvent(StampPlacedEvent event) {
        // Preparing layout data
        int stamps = mStampCardCollection.getCurrentStampCard().getUsableStamps() - 1;
        // Counters are worked out before the change. Example: 3 usable, 1 free and 4 full cards
        // give 2 usable and 0 free, so the full-card count shown becomes 5 and redeem turns on.
        int cards = mStampCardCollection.getNumberOfFullCards();
        int freeStamps = mStampCardCollection.getCurrentStampCard().getNumberOfFreeStamps() - 1;

        // Only the label gets the extra full card; the collection's own full-card count is not
        // changed here.
        if (freeStamps == 0) {
            cards++;
        }

        // Updates in stamp card collection
        mStampCardCollection.getCurrentStampCard().setUsableStamps(stamps);
        mStampCardCollection.getCurrentStampCard().setNumberOfFreeStamps(freeStamps);
        // The card is updated locally at once, so the grid and labels change before the server
        // replies.
        mStampCardCollection.getCurrentStampCard().addStamp(event.getIndex());

        // Updating the labels above the card
        mStampsAvailable.setText(Html.fromHtml(getTranslation("4223.App_availableNumberOfStamps")
                .replace(":stamps", String.valueOf(stamps))));
        mFullCards.setText(Html.fromHtml(getTranslation("4224.App_completedLoyaltyCards")
                .replace(":cards", String.valueOf(cards))));

        // When a card is full, redeem is allowed so toggle the button on
        toggleRedeemButton(freeStamps == 0);

        // Stamp request
        StampRequest request = new StampRequest(event.getIndex(), event.getIndex());

        // Placing the stamp
        RestService.getSDEndPoint()
                .placeStamp(mStampCardCollection.getCurrentStampCard().getUnique(), request)
                .enqueue(new Callback<StampCardResource>() {
                    // A successful reply changes nothing, because the local card already holds the
                    // stamp.
                    @Override
                    public void onResponse(Call<StampCardResource> call, Response<StampCardResource> response) {
                    }

                    @Override
                    public void onFailure(Call<StampCardResource> call, Throwable t) {
                        // The server never got the stamp: unless the screen is gone, the stamp goes
                        // back to the stamps to place and the user is told.
                        if (isDestroyed()) {
                            return;
                        }
                        // The local change is undone step by step (the stamp is removed, one
                        // usable and one free stamp come back), and updateStampCard rebuilds the
                        // grid, counters and button from the restored card.
                        StampCardResource card = mStampCardCollection.getCurrentStampCard();
                        card.removeStamp(event.getIndex());
                        card.setUsableStamps(card.getUsableStamps() + 1);
                        card.setNumberOfFreeStamps(card.getNumberOfFreeStamps() + 1);
                        updateStampCard();
                        Utils.showErrorDialog(StampCampaignActivity.this, t);
                    }
                });
    }

    /**
     * AddressChangeEvent
     *
     * @param event event
     */
    @Subscribe
    public void onAddressChangedEvent(AddressChangedEvent event) {
        // Redeeming the card because the address has been selected and entered correctly
        AddressRequest addressRequest = new AddressRequest(event.getAddressResource());
        // The address from the event is wrapped in a request and used to redeem whichever card is
        // currently selected: the current full card or a tapped processed card.
        redeemCard(mSeletedStampCard, addressRequest);


        // Records that an address event has led to a redeem.
        mOnAddressChangedCalled = true;
    }

    @Subscribe
    public void onSetToolAndNavigationBarEvent(SetToolAndNavigationBarEvent event) {
        // The event decides whether the action bar shows its up/home affordance.
        this.showHomeButton(event.hasHomeButton());
    }

    @Subscribe
    public void onSetTitleEvent(SetTitleEventSD event) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(event.getTitle());
        }
    }
    //endregion Events

    private void bindViews() {
        // mContainer is the binding root, so the overlay click listener set in onCreate covers the
        // whole layout.
        mContainer = binding.getRoot();
        mStampsAvailable = binding.txtStampsAvailable;
        mFullCards = binding.txtFullCards;
        mLabelPlaceStamps = binding.txtLabelPlaceStamps;
        mRecyclerView = binding.rv;
        mConditionsWebview = binding.htmlConditions;
        mRedeemButtonText = binding.txtRedeem;
        mRedeemButton = binding.rlBtnRedeem;
        mFragmentContainer = binding.fragmentContainer;
        mStampCard = binding.wrapperStampCard;
        mBottomSheet = binding.bottomsheet;
        mListView = binding.listviewStampDelivery;
        mWrapperDeliveryStatus = binding.wrapperDelivery;
        mNumberOfCards = binding.txtCardnumber;
        mTotalCards = binding.txtTotalcards;

        // The redeem button is always wired to onRedeemClicked; toggleRedeemButton only changes
        // its look and enabled flag.
        mRedeemButton.setOnClickListener(view -> onRedeemClicked());
    }

    private void showEmptyStateScreen() {
        // The card and bottom sheet are hidden so the empty fragment is the only content.
        mStampCard.setVisibility(View.GONE);
        mBottomSheet.setVisibility(View.GONE);

        mFragmentContainer.setVisibility(View.VISIBLE);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        StampCardEmptyFragment emptyFragment = StampCardEmptyFragment.newInstance();

        // Replace, rather than add, keeps a single fragment in the container; the tag names this
        // state.
        transaction.replace(R.id.fragment_container, emptyFragment, "STAMPCARD_EMPTY");

        // A plain commit is used here because this runs from onCreate, before any state has been
        // saved.
        transaction.commit();
    }

    /**
     * Update Stamp Card (Recycler view)
     */
    private void updateStampCard() {
        if (mStampCardCollection != null) {
            // On every rebuild, the selected card is reset to the collection's current card.
            mSeletedStampCard = mStampCardCollection.getCurrentStampCard();
        }

        mNumberOfCards.setText(mStampCardCollection.getNumberOfStampcards() + "/");
        mTotalCards.setText(String.valueOf(mStampCardCollection.getNumberOfStampcards()));

        // A fresh adapter is built for the current card on every call, so a refreshed or restored
        // collection shows its own stamps.
        mStampAdapter = new StampAdapter(this, mStampCampaign, mStampCardCollection.getCurrentStampCard());
        // Stamps are laid out in a grid of five columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mStampAdapter);

        // Once the header image loads, it becomes the card background as a cropped drawable filled
        // with the campaign background color; load failures and placeholders are ignored.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                CroppedBitmapDrawable croppedBitmapDrawable = new CroppedBitmapDrawable(getResources(), bitmap,
                        Color.parseColor(mStampCampaign.getBackgroundColor()));
                mStampCard.setBackground(croppedBitmapDrawable);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // Keep a strong reference to the target while the image loads
        mStampCard.setTag(target);

        ImageLoader.INSTANCE.loadImage(mStampCampaign.getImageMobile(), target);

        // Moves the "place stamps" label below where the header image ends.
        updateHeaderImageHeight();

        mLabelPlaceStamps.setText(getTranslation("4221.App_action"));
        mLabelPlaceStamps.setTextColor(Color.parseColor(mStampCampaign.getHeaderColor()));

        // The conditions are campaign HTML loaded with a null base URL, so they render as a local
        // string rather than a fetched page.
        mConditionsWebview.loadDataWithBaseURL(null, mStampCampaign.getConditions(), "text/html; charset=utf-8", "utf8", null);


        mConditionsWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.setBackgroundColor(ContextCompat.getColor(StampCampaignActivity.this, R.color.transparent));
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        });

        mConditionsWebview.setBackgroundResource(android.R.color.transparent);

        setTitle(getTranslation("4222.App_spaarkaart"));
        // The ":stamps" and ":cards" placeholders take the current card's usable stamps and the
        // collection's full-card count, and the results are parsed as HTML.
        mStampsAvailable.setText(Html.fromHtml(getTranslation("4223.App_availableNumberOfStamps")
                .replace(":stamps", String.valueOf(mStampCardCollection.getCurrentStampCard().getUsableStamps()))));
        mFullCards.setText(Html.fromHtml(getTranslation("4224.App_completedLoyaltyCards")
                .replace(":cards", String.valueOf(mStampCardCollection.getNumberOfFullCards()))));
        mRedeemButtonText.setText(getTranslation("4226.App_handInButtonText"));

        // If the card is full (no free stamps left), enable the button, otherwise disable, color wise
        toggleRedeemButton(mStampCardCollection.getCurrentStampCard().getNumberOfFreeStamps() == 0);

        // Processed stamp cards are shown in the delivery view
        ArrayList<StampCardResource> data = mStampCardCollection.getProcessedStampCards();

        // The countdowns of the list shown so far stop before it is replaced.
        if (mDeliveryAdapter != null) {
            mDeliveryAdapter.cancelTimers();
        }

        // An empty processed list hides the whole delivery section; otherwise a new adapter is
        // filled, set on the list, and this screen receives its item clicks.
        if (data.size() > 0) {
            StampDeliveryAdapterSD adapter = new StampDeliveryAdapterSD(this);
            mDeliveryAdapter = adapter;
            adapter.setContent(data);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(this);
            mWrapperDeliveryStatus.setVisibility(View.VISIBLE);
        } else {
            mWrapperDeliveryStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Position the place stamps label below the header image
     */
    private void updateHeaderImageHeight() {
        // Phones use the raw screen width; tablets use the width Tablet derives from the display
        // metrics and orientation.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (Application.isTablet()) {
            int orientation = getResources().getConfiguration().orientation;
            screenWidth = Tablet.getDisplayWidth(getResources().getDisplayMetrics(), orientation);
        }

        // Stamp card image ratio (353:375)
        int imageHeight = (screenWidth * 353) / 375;
        int margin = Utils.dp2px(this, 16);

        // Setting layout parameters
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 16dp margin on the left, right and bottom; the top margin pushes the label just below
        // the header image.
        lp.setMargins(margin, imageHeight, margin, margin);
        mLabelPlaceStamps.setLayoutParams(lp);
        mLabelPlaceStamps.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Toggle the redeem button, can it be asking for a stampcard to be redeem or it can't (because it's not full)
     *
     * @param isEnabled Boolean
     */
    public void toggleRedeemButton(boolean isEnabled) {

        // True sets a green background and enables the button. False only sets grey and leaves the
        // enabled flag as it was, so a click can still reach onRedeemClicked, which explains why a
        // partial card cannot be handed in.
        if (isEnabled) {
            mRedeemButton.setBackgroundResource(R.color.textGreen);
            mRedeemButton.setEnabled(true);
        } else {
            mRedeemButton.setBackgroundColor(Color.parseColor("#CBCBCB"));
        }
    }

    /**
     * On stamp address is requested
     *
     * @param card Stamp card
     */
    public void showStampAddress(StampCardResource card) {
        // The card is stored first so the AddressChangedEvent after address selection redeems this
        // card and not the current one.
        mSeletedStampCard = card;

        // The card views are hidden while the address screen is open; a failed redeem in
        // redeemCard shows them again.
        mStampCard.setVisibility(View.GONE);
        mBottomSheet.setVisibility(View.GONE);
        mFragmentContainer.setVisibility(View.VISIBLE);

        selectAddress();
    }

    /**
     * (Redeemed) Stamp card handler
     */
    public void stampCardRedeemedHandler() {
        // A redeemed card that needs an address and is not IN_USE triggers a reload through
        // StampCardRedeemedEvent. Any other card shows the redeemed fragment in place of the card
        // views.
        if (mSeletedStampCard.needsAddress() && mSeletedStampCard.getStampCardStatus() != StampCardResource.Status.IN_USE) {
            BusProvider.getInstance().post(new StampCardRedeemedEvent());
        } else {
            mStampCard.setVisibility(View.GONE);
            mBottomSheet.setVisibility(View.GONE);
            mRedeemButton.setVisibility(View.GONE);

            mFragmentContainer.setVisibility(View.VISIBLE);

            // Card is just redeemed so we show the succes state
            StampCardRedeemedFragment redeemed = StampCardRedeemedFragment.newInstance();

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.frag_in, R.anim.frag_out, R.anim.frag_in_pop
                    , R.anim.frag_out_pop);
            // The "STAMPCARD_REDEEMED" tag is how onStampCardRedeemedEvent finds this fragment and
            // removes it later.
            transaction.replace(R.id.fragment_container, redeemed, "STAMPCARD_REDEEMED");
            // The redeem response may come after the user left the screen, once its state is
            // saved or it is destroyed; the success state then allows that state loss.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Open address selecting activity
     */
    public void selectAddress() {
        // Opens the member address screen, tagged with the stamp-campaign origin and no preset
        // address.
        startActivity(MemberAddressActivity.Companion.newInstance(this, Origin.STAMP_CAMPAIGN, null));
    }

    public void showHomeButton(boolean hasHomeButton) {
        // Both the up arrow and the home button follow the same flag.
        getSupportActionBar().setDisplayHomeAsUpEnabled(hasHomeButton);
        getSupportActionBar().setHomeButtonEnabled(hasHomeButton);
    }

    /**
     * Redeeming the stamp card
     *
     * @param stampCardResource Stamp card object
     * @param request           Address request
     */
    public void redeemCard(StampCardResource stampCardResource, AddressRequest request) {
        // The call runs asynchronously through Retrofit, whose Android callbacks arrive on the
        // main thread, so the callbacks may touch views directly.
        RestService.getSDEndPoint()
                .redeemStampCard(stampCardResource.getUnique(), request)
                .enqueue(new Callback<StampCardResource>() {
                    @Override
                    public void onResponse(Call<StampCardResource> call, Response<StampCardResource> response) {
                        // Only a non-null body updates the selected card and shows the result. An
                        // error answer leaves the screen as it was.
                        if (response.body() != null) {
                            // The server's copy of the card replaces the selected card before
                            // stampCardRedeemedHandler checks its address need and status.
                            mSeletedStampCard = response.body();
                            stampCardRedeemedHandler();
                        }
                    }

                    @Override
                    public void onFailure(Call<StampCardResource> call, Throwable t) {
                        // The card was not handed in: unless the screen is gone, the card views
                        // hidden for the address step come back and the user is told.
                        if (isDestroyed()) {
                            return;
                        }
                        mFragmentContainer.setVisibility(View.GONE);
                        mStampCard.setVisibility(View.VISIBLE);
                        mBottomSheet.setVisibility(View.VISIBLE);
                        Utils.showErrorDialog(StampCampaignActivity.this, t);
                    }
                });
    }

    //region methods


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The saved collection includes stamps placed locally, so recreation restores them even if
        // their server calls are still pending.
        outState.putSerializable(STAMP_CAMPAIGN_KEY, mStampCampaign);
        outState.putSerializable(STAMP_CARD_COLLECTION_KEY, mStampCardCollection);
        // The flag is stored as a boxed Boolean, which onCreate reads back with getBoolean under
        // the same key.
        outState.putSerializable(STAMP_CAMPAIGN_ACTIVE_KEY, mStampCampaignActive);
        super.onSaveInstanceState(outState);
    }

    /**
     * When back button is pressed
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as back; the superclass handler still runs after it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu be shown, but no items are inflated into it.
        return true;
    }

    /**
     * Packs the campaign, the card collection and the active flag under the keys onCreate reads,
     * starts this screen, and applies a slide animation to the launching activity's transition.
     */
    public static void launch(
            Activity from,
            StampCampaignResource stampCampaign,
            StampCardResource stampCollection,
            boolean activate
    ) {
        Intent intent = new Intent(from, StampCampaignActivity.class);
        intent.putExtra(STAMP_CAMPAIGN_KEY, stampCampaign);
        intent.putExtra(STAMP_CARD_COLLECTION_KEY, stampCollection);
        intent.putExtra(STAMP_CAMPAIGN_ACTIVE_KEY, activate);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down);
    }
    //endregion methods
}
