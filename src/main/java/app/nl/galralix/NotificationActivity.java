/*
 * Keeps two lists, the known cities and this device's subscriptions, taken from the launch intent
 * or, after recreation, from the saved state. Subscriptions are matched to cities by the city's
 * unique value, and a city counts as followed when it has a non-empty subscription link. The list
 * fragment talks back over the Otto bus: a select event opens a picker of unfollowed cities, and
 * an unsubscribed event drops the matching subscription. A new subscription comes from the
 * subscribe endpoint and is announced on the bus as an added city.
 */
package app.nl.galralix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.nl.galralix.data.events.NotificationCityAddedEvent;
import app.nl.galralix.data.events.NotificationCitySelectEvent;
import app.nl.galralix.data.events.UnsubscribedCityEvent;
import app.nl.galralix.fragment.NotificationListFragment;
import app.nl.galralix.models.requests.NotificationSubscriptionRequest;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.NotificationResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.services.LoaderService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.TranslationKey;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cities whose push messages this device receives. The list fragment adds and removes cities;
 * adding goes through the city picker here, and a city to follow can be passed in at launch.
 */
public class NotificationActivity extends BaseActivity {
    FrameLayout mFragmentContainer;

    private ArrayList<CityResource> mCities;
    private ArrayList<NotificationResource> mSubscriptions;

    /**
     * Overload without a city to follow; followCity is then put as a null extra.
     */
    public static void launch(Activity from, ArrayList<CityResource> cities, ArrayList<NotificationResource> subscriptions, CityResource selectedCity) {
        launch(from, cities, subscriptions, selectedCity, null);
    }

    public static void launch(Activity from, ArrayList<CityResource> cities, ArrayList<NotificationResource> subscriptions, CityResource selectedCity, CityResource followCity) {
        Intent intent = new Intent(from, NotificationActivity.class);
        intent.putExtra("cities", cities);
        intent.putExtra("subscriptions", subscriptions);
        intent.putExtra("selectedCity", selectedCity);
        intent.putExtra("followCity", followCity);
        from.startActivity(intent);
        // The slide animations replace the default transition of the start just made, so this call
        // has to come right after startActivity.
        from.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Tablet.init(this);
        mFragmentContainer = findViewById(R.id.fragment_container);

        setTitle(getTranslation(TranslationKey.TRANSLATE_APP_NOTIFICATIONS_TITLE));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Saved state wins over the intent, so subscriptions added or removed during this visit
        // survive recreation instead of reverting to the launch lists.
        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        mCities = source != null ? (ArrayList<CityResource>) source.getSerializable("cities") : null;
        mSubscriptions = source != null ? (ArrayList<NotificationResource>) source.getSerializable("subscriptions") : null;
        // Null lists become empty ones, so the lookups below never have to check for null.
        if (mCities == null) mCities = new ArrayList<>();
        if (mSubscriptions == null) mSubscriptions = new ArrayList<>();

        BusProvider.getInstance().register(this);

        // Only on a fresh start: after recreation the fragment manager restores the list fragment,
        // and the follow request is not sent again.
        if (savedInstanceState == null) {
            // The fragment gets all cities plus the subset already followed, computed from the
            // subscriptions at this moment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, NotificationListFragment.newInstance(mCities, getSubscribedCities()), "NOTIFICATIONS")
                    .commit();

            CityResource followCity = (CityResource) getIntent().getSerializableExtra("followCity");
            // The launch city is subscribed only when no subscription links to it yet, and with
            // the alert that confirms following.
            if (followCity != null && getSubscriptionLink(followCity).isEmpty()) {
                subscribeCity(followCity, true);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored under the same keys the intent uses, so onCreate reads either bundle the same
        // way.
        outState.putSerializable("cities", mCities);
        outState.putSerializable("subscriptions", mSubscriptions);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The link of this device's subscription to the city, empty when it has none.
     */
    public String getSubscriptionLink(CityResource city) {
        // Linear scan in which the first subscription whose city unique equals the city's wins. A
        // city with a null unique never matches, so it counts as not followed.
        for (NotificationResource subscription : mSubscriptions) {
            if (city.getUnique() != null && city.getUnique().equals(subscription.getCityUnique())) {
                return subscription.getLink();
            }
        }
        // The empty string is the not-followed marker that callers test with isEmpty.
        return "";
    }

    private ArrayList<CityResource> getSubscribedCities() {
        ArrayList<CityResource> subscribed = new ArrayList<>();
        for (CityResource city : mCities) {
            if (!getSubscriptionLink(city).isEmpty()) {
                subscribed.add(city);
            }
        }
        return subscribed;
    }

    @Subscribe
    public void onNotificationCitySelectEvent(NotificationCitySelectEvent event) {
        // Only cities without a subscription are offered; with none left, or while finishing, the
        // event is ignored and no dialog appears.
        final ArrayList<CityResource> choices = new ArrayList<>();
        for (CityResource city : mCities) {
            if (getSubscriptionLink(city).isEmpty()) {
                choices.add(city);
            }
        }
        if (choices.isEmpty() || isFinishing()) return;
        // Names are built in the same order as choices, so the picked index maps straight back:
        // choosing the second name subscribes choices.get(1).
        String[] names = new String[choices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = choices.get(i).getName();
        }
        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(getTranslation(TranslationKey.TRANSLATE_APP_NOTIFICATIONS_TITLE))
                .setItems(names, (dialog, which) -> subscribeCity(choices.get(which), false))
                .setNegativeButton(getTranslation("3922.App_dialogButtonBack"), null)
                .show();
    }

    @Subscribe
    public void onUnsubscribedCityEvent(UnsubscribedCityEvent event) {
        // The link is looked up first, then every subscription with that same link is removed. The
        // loop walks backwards so removing index i does not shift entries still to be checked.
        String link = getSubscriptionLink(event.getCity());
        for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
            if (mSubscriptions.get(i).getLink().equals(link)) {
                mSubscriptions.remove(i);
            }
        }
    }

    private void subscribeCity(final CityResource city, final boolean showFollowingAlert) {
        // The device token is read from the app's stored values at call time and sent with the
        // city's unique value.
        String deviceToken = Application.getString("deviceToken");
        // The loader shown here is hidden in both callbacks, whether the answer has a body, has
        // none, or the call fails.
        LoaderService.getInstance().show(this);
        RestService.getSDEndPoint().subscribeCity(new NotificationSubscriptionRequest(city.getUnique(), deviceToken)).enqueue(new Callback<NotificationResource>() {
            @Override
            public void onResponse(@NonNull Call<NotificationResource> call, @NonNull Response<NotificationResource> response) {
                LoaderService.getInstance().hide(NotificationActivity.this);
                NotificationResource subscription = response.body();
                // A response without a body, such as an error status, shows the global error text
                // and changes nothing.
                if (subscription == null) {
                    Utils.showErrorDialog(NotificationActivity.this, getTranslation("3415.App_appGlobalErrorDescription"));
                    return;
                }
                // When the answer names no city, the requested city's unique value is filled in,
                // so getSubscriptionLink can match it later.
                if (subscription.getCityUnique() == null) {
                    subscription.setCity(city.getUnique());
                }
                // Recorded locally first, then the list fragment is told through
                // NotificationCityAddedEvent.
                mSubscriptions.add(subscription);
                BusProvider.getInstance().post(new NotificationCityAddedEvent(city));
                // The confirmation only follows a launch-time follow; the isFinishing check keeps
                // the dialog off a closing screen, and ":city" in the translation becomes the city
                // name.
                if (showFollowingAlert && !isFinishing()) {
                    new AlertDialog.Builder(NotificationActivity.this, R.style.AppTheme_Dialog)
                            .setTitle(getTranslation(TranslationKey.TRANSLATE_APP_NOW_FOLLOWING_CITY_ALERT_TITLE))
                            .setMessage(getTranslation(TranslationKey.TRANSLATE_APP_NOW_FOLLOWING_CITY_ALERT_MESSAGE).replace(":city", city.getName()))
                            .setPositiveButton(getTranslation("3921.App_dialogButtonOK"), null)
                            .show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NotificationResource> call, @NonNull Throwable t) {
                LoaderService.getInstance().hide(NotificationActivity.this);
                // Network or parsing failures show an error built from the throwable, and both
                // lists stay unchanged.
                Utils.showErrorDialog(NotificationActivity.this, t);
            }
        });
    }
}
