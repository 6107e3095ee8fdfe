/*
 * Wraps Firebase Analytics in a lazily created process-wide instance and adds static helpers
 * around it. with(context) must run before get(), which throws otherwise, and the Notifications
 * helpers call get(), so they need it as well. Campaign parameters go as screen-view hits to two
 * Google Analytics trackers taken from the application. Each notification event is logged to
 * Firebase and also queued on the push endpoint, and the replies from that endpoint are ignored.
 */
package app.nl.galralix.utils.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.nl.galralix.Application;
import app.nl.galralix.models.resources.PushNotification;
import app.nl.galralix.models.resources.Result;
import app.nl.galralix.services.rest.service.RestService;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Analytics {

    private static Analytics analytics;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Only the first call creates the instance, and later calls return it without using their
     * context.
     */
    public static Analytics with(Context context) {
        if (analytics == null) {
            // Storing the application context means the shared instance is not tied to the
            // lifetime of any activity.
            analytics = new Analytics(context.getApplicationContext());
        }
        return analytics;
    }

    public static Analytics get() {
        if (analytics == null) {
            throw new UnsupportedOperationException("Unable to get instance of Analytics - Did you missed to call Analytics.with(context) in you application class or before using this method.");
        }
        return analytics;
    }

    private Analytics(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void event(String name, Bundle bundle) {
        firebaseAnalytics.logEvent(name, bundle);
    }

    public void screen(String screenName) {
        // Only the empty string is skipped, so a null name is still logged because an empty-string
        // equals check on null returns false.
        if (!"".equals(screenName)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }

    /**
     * A null parameter or a null activity returns without sending anything.
     */
    public static void trackCampaignParameters(String param, Activity activity) {

        if (param == null) {
            return;
        }

        if (activity == null) {
            return;
        }

        // The cast fails unless the activity belongs to app.nl.galralix.Application.
        Application app = (Application) activity.getApplication();

        Tracker firstTracker = app.getTracker1();
        Tracker secondTracker = app.getTracker2();

        HitBuilders.ScreenViewBuilder viewBuilder;

        // Each tracker receives its own builder, so the two hits are built separately from the
        // same parameter.
        viewBuilder = new HitBuilders.ScreenViewBuilder();
        firstTracker.send(viewBuilder.setCampaignParamsFromUrl(param).build());

        viewBuilder = new HitBuilders.ScreenViewBuilder();
        secondTracker.send(viewBuilder.setCampaignParamsFromUrl(param).build());
    }

    public static final class Notifications {

        public static void received(PushNotification data, boolean authorized) {

            Bundle bundle = new Bundle();
            bundle.putString("notification_target", data.getTarget());
            bundle.putString("notification_value", data.getValue());
            bundle.putBoolean("notification_permission", authorized);
            // The collapse key is an int and is stored as its decimal string.
            bundle.putString("notification_tag", Integer.toString(data.getPushCollapseKey()));

            // This throws UnsupportedOperationException when with(context) has not run yet.
            Analytics.get().event("notification_received", bundle);

            // The permission flag picks the queue event, so an unauthorized notification is
            // recorded as blocked.
            String event = authorized ? "received" : "blocked";

            RestService.getPushEndPoint()
                .addToPushNotificationsQueue(event, data)
                .enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {

                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {

                    }
                });
        }

        /**
         * Unlike received, this logs no permission flag and always queues the event as opened.
         */
        public static void opened(PushNotification data) {

            Bundle bundle = new Bundle();
            bundle.putString("notification_target", data.getTarget());
            bundle.putString("notification_value", data.getValue());
            bundle.putString("notification_tag", Integer.toString(data.getPushCollapseKey()));

            Analytics.get().event("notification_opened", bundle);

            RestService.getPushEndPoint()
                .addToPushNotificationsQueue("opened", data)
                .enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {

                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {

                    }
                });
        }
    }
}
