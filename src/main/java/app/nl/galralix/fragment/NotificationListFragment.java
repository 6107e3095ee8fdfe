/*
 * Shows the cities the user gets notifications for in a swipe-to-delete list and lets the user
 * unsubscribe from them. The lists arrive through arguments or saved state, and
 * loadSubscribedCities pushes the subscribed list to the adapter and switches between the list and
 * the empty view. Add and remove requests are published on the shared Otto bus, and additions come
 * back as bus events. Unsubscribing removes the city at once, sends a DELETE for its subscription
 * link, and puts the city back if that request fails.
 */
package app.nl.galralix.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.NotificationActivity;
import app.nl.galralix.R;
import app.nl.galralix.base.fragment.SDBaseFragment;
import app.nl.galralix.data.adapters.NotificationCityAdapter;
import app.nl.galralix.data.events.DeleteEvent;
import app.nl.galralix.data.events.NotificationCityAddedEvent;
import app.nl.galralix.data.events.NotificationCitySelectEvent;
import app.nl.galralix.data.events.ToggleMenuEvent;
import app.nl.galralix.data.events.UnsubscribedCityEvent;
import app.nl.galralix.databinding.FragmentNotificationListBinding;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.NotificationResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Utils;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.FacebookSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's CityListener for deletes from a row and the list's
 * OnMenuItemClickListener for the swipe delete button.
 */
public class NotificationListFragment extends SDBaseFragment implements NotificationCityAdapter.CityListener, SwipeMenuListView.OnMenuItemClickListener {
    private AppCompatActivity mActivity;

    SwipeMenuListView mListView;
    FloatingActionButton mFabAddCity;
    private NotificationCityAdapter mAdapter;
    Button mButtonAddCity;
    Button mButtonAddCity2;
    LinearLayout mEmptyList, mListViewWrapper;
    TextView mEmptyText;
    /**
     * Carried through the arguments and the saved state; nothing in this class displays it.
     */
    private ArrayList<CityResource> mCities = new ArrayList<>();
    /**
     * Backs the visible list, and positions in the list view index into it; it may be null until
     * loadSubscribedCities runs.
     */
    private ArrayList<CityResource> mSubscribedCities;
    private FragmentNotificationListBinding binding;
    /**
     * True means the next DeleteEvent opens every row's swipe menu, and false means it closes
     * them.
     */
    private boolean mToggleDelete = true;

    public NotificationListFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (AppCompatActivity) getActivity();

        // On first creation the lists come from the arguments set by newInstance; on recreation
        // they come from the state saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            mCities = (ArrayList<CityResource>) getArguments().getSerializable("cities");
            mSubscribedCities = (ArrayList<CityResource>) getArguments().getSerializable("subscribedCities");
        } else {
            mCities = (ArrayList<CityResource>) savedInstanceState.getSerializable("cities");
            mSubscribedCities = (ArrayList<CityResource>) savedInstanceState.getSerializable("subscribedCities");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotificationListBinding.inflate(inflater, container, false);
        mListViewWrapper = binding.llListviewWrapper;
        mListView = binding.listView;
        mFabAddCity = binding.fabAddCity;
        mButtonAddCity = binding.btnAddCity;
        mButtonAddCity2 = binding.btnAddCity2;
        mEmptyList = binding.emptyListview;
        mEmptyText = binding.txtEmptyView;

        mButtonAddCity.setOnClickListener(view -> onAddCityButtonClicked());

        mButtonAddCity2.setOnClickListener(view -> onAddCityButtonClicked2());

        mFabAddCity.setOnClickListener(view -> showNotificationCitySelector());

        mButtonAddCity.setText(getTranslation("3717.App_noNotificationsButtonDescription"));
        mButtonAddCity2.setText(getTranslation("3717.App_noNotificationsButtonDescription"));
        mEmptyText.setText(getTranslation("3716.App_noNotificationsDescription"));

        // Each row gets exactly one swipe item, a red delete button, so onMenuItemClick only needs
        // to handle index 0.
        SwipeMenuCreator creator = menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(FacebookSdk.getApplicationContext());
            deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.buttonRed)));
            // The width of 74 is passed through Utils.dp2px before it is applied.
            deleteItem.setWidth(Utils.dp2px(getActivity(), 74));
            deleteItem.setIcon(R.drawable.ic_delete_white_24dp);
            menu.addMenuItem(deleteItem);
        };

        mListView.setMenuCreator(creator);
        mListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        mListView.setOnMenuItemClickListener(this);
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Row i is taken to match mSubscribedCities index i, because that same list is handed
            // to the adapter.
            if (mSubscribedCities != null && mSubscribedCities.get(i) != null) {
                showUnfollowCityAlert(mSubscribedCities.get(i));
            }
        });

        // The adapter must exist before loadSubscribedCities, which calls setContent on it.
        initializeAdapter();
        loadSubscribedCities();

        return binding.getRoot();
    }

    /**
     * Hands the current list to the adapter and shows either the list or the empty view.
     */
    private void loadSubscribedCities() {

        mAdapter.setContent(mSubscribedCities);
        // A null or empty list shows the empty view. A null list is then swapped for a fresh one
        // so later add and remove calls have something to work on, but the adapter already
        // received the value from before the swap.
        if (mSubscribedCities == null || !(mSubscribedCities.size() > 0)) {
            mSubscribedCities = new ArrayList<>();
            mEmptyList.setVisibility(View.VISIBLE);
            mListViewWrapper.setVisibility(View.GONE);
        } else {
            mEmptyList.setVisibility(View.GONE);
            mListViewWrapper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events reach this fragment only while it is resumed. ToggleMenuEvent(true) is posted
        // on resume and false on pause, and in onPause the false event goes out before
        // unregistering.
        BusProvider.getInstance().register(this);
        BusProvider.getInstance().post(new ToggleMenuEvent(true));
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().post(new ToggleMenuEvent(false));
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Each DeleteEvent toggles edit mode. The first one opens the swipe menu of every row and
     * later ones alternate between closing and opening.
     */
    @Subscribe
    public void onDeleteEvent(DeleteEvent deleteEvent) {
        if (mToggleDelete) {
            for (int i = 0; i < mSubscribedCities.size(); i++) {
                mListView.smoothOpenMenu(i);
            }
            mToggleDelete = false;
        } else {
            mListView.smoothCloseMenu();
            mToggleDelete = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity = null;
        mListView = null;
        mAdapter = null;
    }

    public void onAddCityButtonClicked() {
        showNotificationCitySelector();
    }

    public void onAddCityButtonClicked2() {
        showNotificationCitySelector();
    }

    public void showNotificationCitySelector() {
        BusProvider.getInstance().post(new NotificationCitySelectEvent());
    }

    /**
     * The argument keys here must match the keys read in onCreate.
     */
    public static NotificationListFragment newInstance(ArrayList<CityResource> cities, ArrayList<CityResource> subscribedCities) {
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle args = new Bundle();
        args.putSerializable("cities", cities);
        args.putSerializable("subscribedCities", subscribedCities);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same keys that onCreate reads back on recreation.
        outState.putSerializable("cities", mCities);
        outState.putSerializable("subscribedCities", mSubscribedCities);
    }

    /**
     * Does nothing if the fragment has no activity, which leaves mAdapter null.
     */
    private void initializeAdapter() {
        if (mActivity != null) {
            mAdapter = new NotificationCityAdapter(mActivity);
            mAdapter.setOnCityListener(this);
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * Called on the bus when a city is chosen elsewhere. Any open swipe menu is closed first, and
     * a city whose getUnique value already matches a listed city is not added a second time.
     */
    @Subscribe
    public void onNotificationCityAddedEvent(NotificationCityAddedEvent notificationCityAddedEvent) {
        mListView.smoothCloseMenu();

        boolean add = true;
        for (CityResource cityResource : mSubscribedCities) {
            if (cityResource.getUnique().equals(notificationCityAddedEvent.getCity().getUnique())) {
                add = false;
                break;
            }
        }

        if (add) {
            mSubscribedCities.add(notificationCityAddedEvent.getCity());
        }
        loadSubscribedCities();
    }

    @Override
    public void onCityDelete(final CityResource city) {
        final AlertDialog.Builder builder  = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setPositiveButton(getTranslation("4023.App_unsubscribeCity"), (dialog, which) -> {
                    unsubscribeCity(city);
                    mListView.smoothCloseMenu();
                    // The city leaves the list at once without waiting for the server; restoreCity
                    // adds it back if the request fails.
                    mSubscribedCities.remove(city);
                    loadSubscribedCities();
                    dialog.dismiss();
                })
                .setNegativeButton(getTranslation("3922.App_dialogButtonBack"), (dialog, which) -> dialog.dismiss())
                .setMessage(getTranslation("4024.App_cityUnSubscribeMessage").replace(":city", city.getName()))
                .setTitle(getTranslation("4025.App_unsubscribeCityTitleDialog"))
                .setCancelable(false);
        final AlertDialog dialog = builder.create();
        final Activity activity = getActivity();
        // The dialog is shown only while the host activity exists and is not finishing.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The host activity must be a NotificationActivity because it supplies the subscription link.
     * With an empty link no request is sent, yet both callers still remove the city from the list.
     */
    private void unsubscribeCity(final CityResource city) {
        String subscription = ((NotificationActivity) getActivity()).getSubscriptionLink(city);
        if (TextUtils.isEmpty(subscription)) {
            return;
        }
        // The loader appears only if the fragment still has a context, and the callbacks hide it
        // only if an activity is still attached.
        if (getContext() != null) {
            LoaderService.getInstance().show(getContext());
        }

        // Retrofit calls onResponse for every HTTP status, not only success, so the city is
        // removed and UnsubscribedCityEvent posted only for a successful response; otherwise
        // the city is put back in the list. The loader is hidden on both paths.
        RestService.getSDEndPoint().deleteSubscription(subscription).enqueue(new Callback<NotificationResource>() {
            @Override
            public void onResponse(Call<NotificationResource> call, Response<NotificationResource> response) {
                // On success the city is removed again, which does nothing if the caller already
                // removed it, and UnsubscribedCityEvent lets other subscribers react.
                if (response.isSuccessful()) {
                    mSubscribedCities.remove(city);
                    BusProvider.getInstance().post(new UnsubscribedCityEvent(city));
                } else {
                    restoreCity(city);
                }
                if (getActivity() != null) {
                    LoaderService.getInstance().hide(getActivity());
                }
            }

            @Override
            public void onFailure(Call<NotificationResource> call, Throwable t) {
                // A network or conversion failure restores the city and also shows an error dialog
                // built from the throwable.
                restoreCity(city);
                if (getActivity() != null) {
                    LoaderService.getInstance().hide(getActivity());
                    Utils.showErrorDialog(getActivity(), t);
                }
            }
        });

    }

    /**
     * Adds the city back unless contains(), which uses equals(), finds it already there. The list
     * is redrawn only while the adapter and the view still exist, because the callback can arrive
     * after the view has gone.
     */
    private void restoreCity(CityResource city) {
        if (!mSubscribedCities.contains(city)) {
            mSubscribedCities.add(city);
        }
        if (mAdapter != null && getView() != null) {
            loadSubscribedCities();
        }
    }

    /**
     * Position selects the row and index selects the swipe item. Index 0 is the delete item, and
     * returning false lets the list close the menu.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index){
            case 0:
                onCityDelete(mSubscribedCities.get(position));
                break;
        }
        return false;
    }

    /**
     * Opened by tapping a row. This dialog can be cancelled, and its negative button has no
     * listener, so it only dismisses.
     */
    private void showUnfollowCityAlert(CityResource city) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);

        builder.setTitle(getTranslation("5668.App_followingCityAlertTitle").replace(":city", city.getName()));
        builder.setMessage(getTranslation("5677.App_unfollowCityAlertMessage").replace(":city", city.getName()));
        builder.setCancelable(true);

        builder.setNegativeButton(getTranslation("5669.App_followCityAlertFollowButton").toUpperCase(), null);

        // Works like the confirmed delete: the request is sent and the city leaves the list before
        // any response arrives.
        builder.setPositiveButton(getTranslation("5670.App_followCityAlertUnfollowButton").toUpperCase(), (dialog, which) -> {
            unsubscribeCity(city);
            mSubscribedCities.remove(city);
            loadSubscribedCities();
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
