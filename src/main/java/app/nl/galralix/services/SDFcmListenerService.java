/*
 * Handles Firebase Cloud Messaging callbacks: incoming data messages become system notifications,
 * and new device tokens are stored, registered with the server for the selected city and
 * subscribed to topics. onMessageReceived reads fixed keys from the data map. A "language" target
 * only sets a flag in Application; any other message becomes a PushNotification that is handed to
 * sendNotification. sendNotification makes sure the channel exists and builds a notification whose
 * tap opens SplashActivity with the PushNotification as an extra; on Android N and later it also
 * posts a group summary. onNewToken uses a SharedPreferences flag and the token stored in
 * Application to decide whether to send the token again.
 */
package app.nl.galralix.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.SplashActivity;
import app.nl.galralix.models.requests.NotificationSubscriptionRequest;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.Notification;
import app.nl.galralix.models.resources.NotificationResource;
import app.nl.galralix.models.resources.PushNotification;
import app.nl.galralix.services.analytics.AnalyticsService;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Utils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parses received FCM messages.
 */
public class SDFcmListenerService extends FirebaseMessagingService {

    /**
     * The same id is used to create the channel, to build every notification and to check in
     * analytics whether the channel is enabled, so all three must stay identical.
     */
    private static final String CHANNEL_ID = "galralix";
    private static final String CHANNEL_NAME = "galralix";
    private static final String CHANNEL_DESCRIPTION = "allow pushnotification";
    private static final String GROUP_KEY_CAMPAIGN = "nl.galralix.campaigns";
    private static final String GROUP_KEY_DEAL = "nl.galralix.deals";
    /**
     * The notification type is compared with this value. Any other type goes to the deal group and
     * the deal summary id.
     */
    private static final String TARGET_CAMPAIGN = "campaign";
    /**
     * Summary ids are fixed per group, so each new summary replaces the previous summary of the
     * same group instead of adding another one.
     */
    private static final int GROUP_KEY_CAMPAIGN_ID = 9998;
    private static final int GROUP_KEY_DEAL_ID = 9999;
    private static final String TAG = "MyGcmListenerService";
    private static final String STRING_LANGUAGE = "language";
    /**
     * Key set to true in Application when a "language" message arrives.
     */
    private static final String STRING_FORCE_UPDATE = "should_flush_translations";
    /**
     * subscribeTopics subscribes to each entry here.
     */
    private static final String[] TOPICS = {"global"};

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> data = remoteMessage.getData();
        // Without data there is nothing to show, so no notification is posted.
        if (data == null) {
            return;
        }

        // A missing key yields null, and these values are passed unchanged into the notification
        // model.
        String message = data.get("message");
        String title = data.get("title");
        String bigPicture = data.get("bigPicture");
        String api = data.get("api");
        String notId = data.get("notId");
        String target = data.get("target");
        String targetValue = data.get("value");
        String tag = data.get("tag");
        String analyticsLink = data.get("analytics_link");

        // A "language" target only sets the flag: no notification is shown and no analytics event
        // is sent.
        if (target != null && target.equals(STRING_LANGUAGE)) {
            Application.set(STRING_FORCE_UPDATE, true);
        } else {
            Notification notification = new Notification(title, message, notId, api, bigPicture, target, targetValue);
            // The tag and the analytics link are carried only in the PushNotification, which is
            // the object that gets shown.
            PushNotification pushNotification = new PushNotification(title,
                    message,
                    notId,
                    api,
                    bigPicture,
                    target,
                    targetValue,
                    tag,
                    analyticsLink
            );

            sendNotification(pushNotification);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(PushNotification notification) {

        // Grouping with a summary notification is used only from API 24 onward.
        boolean canUseNotificationGroup = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The cast requires PushNotification to be Parcelable; otherwise it fails at runtime with
        // a ClassCastException.
        intent.putExtra("notification", (Parcelable) notification);

        int pendingIntentFlag;
        // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used
        // there. Older versions use FLAG_ONE_SHOT, so the intent can be used once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT;
        }

        // The notification id is the request code. With FLAG_UPDATE_CURRENT, two notifications
        // with the same id share one PendingIntent, and the later extras replace the earlier ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                notification.getId(),
                intent,
                pendingIntentFlag
        );

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating the channel again on every message is allowed, and an existing channel
            // keeps its importance.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The channel is still created on this early return. A notification missing its title or
        // message is neither shown nor tracked.
        if (TextUtils.isEmpty(notification.getTitle()) || TextUtils.isEmpty(notification.getMessage())) {
            return;
        }

        if (canUseNotificationGroup) {

            // Add new notification and associate to group
            NotificationCompat.Builder notificationBuilder = createBundledNotification(notification, pendingIntent);
            // In the grouped path only the summary gets a sound; the child is built without one.
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            NotificationCompat.Builder regularNotification = createRegularNotification(notification, pendingIntent);

            // The summary is posted under its fixed group id and the child under the collapse key,
            // so a later push with the same collapse key replaces the earlier child.
            int groupId = isCampaign(notification.getNotificationType()) ?
                    GROUP_KEY_CAMPAIGN_ID :
                    GROUP_KEY_DEAL_ID;

            // Push a new group (summary) that we can bundle our notifications into if we want to show the notification
            notificationManager.notify(groupId, notificationBuilder.build());
            // Add the new notification we just created to the group
            notificationManager.notify(notification.getPushCollapseKey(), regularNotification.build());
        } else {

            NotificationCompat.Builder notificationBuilder = createRegularNotification(notification, pendingIntent);
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notificationManager.notify(notification.getPushCollapseKey(), notificationBuilder.build());
        }

        // Analytics runs only after posting, and it reports whether the user has the channel
        // enabled.
        AnalyticsService.INSTANCE.trackPushNotificationReceived(notification, Utils.isNotificationChannelEnabled(this, CHANNEL_ID));
    }

    /**
     * The summary is a regular notification marked as group summary, so it shows the same title,
     * text and image as the child.
     */
    private NotificationCompat.Builder createBundledNotification(PushNotification notificationBody, PendingIntent pendingIntent) {
        NotificationCompat.Builder notificationBuilder = createRegularNotification(notificationBody, pendingIntent);

        notificationBuilder.setGroupSummary(true);
        return notificationBuilder;
    }

    private NotificationCompat.Builder createRegularNotification(PushNotification notificationBody, PendingIntent pendingIntent) {

        // ChannelId is needed since Android Oreo
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.ic_galralix_icon);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));

        notificationBuilder.setContentTitle(notificationBody.getTitle())
                .setContentText(notificationBody.getMessage())
                .setAutoCancel(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationBody.getMessage()))
                .setGroup(isCampaign(notificationBody.getNotificationType()) ?
                        GROUP_KEY_CAMPAIGN
                        : GROUP_KEY_DEAL)
                .setContentIntent(pendingIntent);

        // When an image URL is present and its image loads, the image style replaces the BigTextStyle set above.
        if (!TextUtils.isEmpty(notificationBody.getImageUrl())) {
            NotificationCompat.BigPictureStyle bigStyle = createImageNotification(notificationBody);

            if (bigStyle != null) {
                notificationBuilder.setStyle(bigStyle);
            }
        }

        return notificationBuilder;
    }

    /**
     * Downloads the image synchronously with URL.getContent, which FCM allows because
     * onMessageReceived runs on a background thread. An IOException, which includes a malformed
     * URL, or an undecodable image gives null, and the caller then keeps the text style.
     */
    private NotificationCompat.BigPictureStyle createImageNotification(PushNotification notificationBody) {

        NotificationCompat.BigPictureStyle bigStyle;
        Bitmap bigPicture = null;
        try {
            URL url = new URL(notificationBody.getImageUrl());
            bigPicture = BitmapFactory.decodeStream((InputStream) url.getContent());
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bigPicture != null) {

            bigStyle = new NotificationCompat.BigPictureStyle();
            // The message is shown under the image when the notification is expanded.
            bigStyle.setSummaryText(notificationBody.getMessage());
            bigStyle.bigPicture(bigPicture);
            return bigStyle;
        }

        return null;
    }

    /**
     * Calls equals on the argument, so the type must be non-null. Any value other than exactly
     * "campaign" counts as a deal.
     */
    public boolean isCampaign(String type) {

        return type.equals(TARGET_CAMPAIGN);
    }

    /**
     * Sends the new token to the server and subscribes to the topics when it was not sent
     * before or has changed.
     */
    @Override
    public void onNewToken(String token) {

        super.onNewToken(token);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            boolean sentToken = sharedPreferences.getBoolean(FCMPreferences.SENT_TOKEN_TO_SERVER, false);

            // The token is sent when it was never sent before or when it differs from the token
            // stored in Application.
            if (!sentToken || deviceTokenHasChanged(token)) {

                // Post token to server
                sendRegistrationToServer(token);
                subscribeTopics();

                // The flag is set once the calls return, although the city registration itself
                // completes asynchronously.
                sharedPreferences.edit().putBoolean(FCMPreferences.SENT_TOKEN_TO_SERVER, true).apply();
            }
        } catch (Exception ex) {
            Log.d(TAG, "Failed to complete token refresh", ex);
            // Any exception clears the flag, so the next token refresh tries again.
            sharedPreferences.edit().putBoolean(FCMPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }
    }

    private void sendRegistrationToServer(String deviceToken) {

        // The token is stored before the city check, so deviceTokenHasChanged sees it next time
        // even when registration is skipped for lack of a city.
        Application.set("deviceToken", deviceToken);

        CityResource selectedCity = Application.getModelObject("selectedCity", CityResource.class);
        if (selectedCity == null || selectedCity.getUnique().isEmpty()) {
            return;
        }

        // Register the device token for the selected city
        LoginManager.getInstance().registerDeviceToken(deviceToken, selectedCity);

        // The city subscription happens only while firstRun is true. subscribeToCity's callbacks
        // set it to false on success and on failure alike, so it is attempted once.
        boolean firstRun = Application.getBoolean("firstRun", true);
        if (firstRun && (Application.getString("deviceToken") != null)) {
            subscribeToCity(deviceToken, selectedCity);
        }
    }

    private boolean deviceTokenHasChanged(String deviceToken) {

        String serverToken = Application.getString("deviceToken");

        // A token that was never stored counts as changed.
        return serverToken == null || !deviceToken.equals(serverToken);
    }

    private void subscribeToCity(String deviceToken, CityResource selectedCity) {

        if (selectedCity.getUnique().isEmpty()) {
            return;
        }

        NotificationSubscriptionRequest request = new NotificationSubscriptionRequest(selectedCity.getUnique(), deviceToken);

        Call<NotificationResource> serviceCall = RestService.getSDEndPoint().subscribeCity(request);
        serviceCall.enqueue(new Callback<NotificationResource>() {
            @Override
            public void onResponse(Call<NotificationResource> call, Response<NotificationResource> response) {
                // Cleared on both outcomes, so a failed subscription is not retried by this class.
                Application.set("firstRun", false);
            }

            @Override
            public void onFailure(Call<NotificationResource> call, Throwable t) {
                Application.set("firstRun", false);

                // Something went wrong
                Log.e("error", t.getMessage());
                Utils.logToFireBaseCrash(t.getMessage());
            }
        });
    }

    /**
     * Subscribe to any FCM topics of interest, as defined by the TOPICS constant.
     */
    private void subscribeTopics() {

        FirebaseMessaging pubSub = FirebaseMessaging.getInstance();
        // subscribeToTopic is not awaited, so a failed subscription is not seen here.
        for (String topic : TOPICS) {
            pubSub.subscribeToTopic(topic);
        }
    }

    /**
     * Holds the preference key for the sent-token flag, which onNewToken reads and writes.
     */
    public class FCMPreferences {

        public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    }
}
