// Stand-in for Firebase Cloud Messaging: push needs Google's servers. The token is made once and kept, as on a first
// install; when it is made, the app's messaging service gets it through onNewToken. Topics are kept in preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Context context;
    private final SharedPreferences preferences;

    private FirebaseMessaging(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("firebase_messaging_stand_in", Context.MODE_PRIVATE);
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    @NonNull
    public Task<String> getToken() {
        String token;
        boolean created = false;
        synchronized (this) {
            token = preferences.getString("token", null);
            if (token == null) {
                token = random(16) + ":APA91b" + random(100);
                preferences.edit().putString("token", token).apply();
                created = true;
            }
        }
        if (created) {
            deliverNewToken(token);
        }
        return Tasks.forResult(token);
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        synchronized (this) {
            Set<String> topics = new HashSet<>(preferences.getStringSet("topics", new HashSet<>()));
            // Stores any topic string as given, where Firebase rejects a name outside its allowed
            // pattern with IllegalArgumentException.
            topics.add(topic);
            preferences.edit().putStringSet("topics", topics).apply();
        }
        return Tasks.forResult(null);
    }

    private void deliverNewToken(String token) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setClassName(services.get(0).serviceInfo.packageName, services.get(0).serviceInfo.name)
                .putExtra("token", token);
        try {
            context.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            // Not deliverable now (app in the background): drop the token so the next getToken makes and hands on one.
            preferences.edit().remove("token").apply();
        }
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
