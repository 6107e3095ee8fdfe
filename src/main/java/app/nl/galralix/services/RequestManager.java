/*
 * Fetches app settings and the city list from the server and stores them in Application's
 * key-value storage, where other code can read them. getGalraLixSettings saves the settings with a
 * fetch timestamp and then posts a SettingsEvent on the bus. reloadCities shows a loader over the
 * given activity while the cities load. Both callbacks run the caller's completion hook on
 * success, on failure and on an empty body alike, so the hook does not tell the caller whether
 * data arrived. The singleton is created lazily from the application context, and its request
 * methods don't depend on any instance state.
 */
package app.nl.galralix.services;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

import app.nl.galralix.Application;
import app.nl.galralix.data.events.SettingsEvent;
import app.nl.galralix.listener.CompletionHandler;
import app.nl.galralix.models.resources.CityResource;
import app.nl.galralix.models.resources.SettingResource;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.SDCallback;
import app.nl.galralix.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestManager extends ContextWrapper {

    private static Context sContext;
    private static RequestManager sInstance;
    private static AppCompatActivity sActivity;

    public static RequestManager getInstance() {
        return RequestManager.getInstance(Application.getAppContext());
    }

    /**
     * sContext keeps the context exactly as passed. Through getInstance() that is
     * Application.getAppContext().
     */
    private static RequestManager getInstance(Context context) {
        if (sInstance == null) {
            sContext = context;
            sInstance = new RequestManager(context.getApplicationContext());
            sInstance.init();
        }

        return sInstance;
    }

    private RequestManager(Context base) {
        super(base);
    }

    private void init() {
    }

    /**
     * Generic listener where T is the success payload type and U the failure payload type.
     */
    public interface SDRequestListener<T, U> {
        void onSuccess(T response);

        void onFailed(U response);
    }

    /**
     * Same request without a completion callback.
     */
    public void getGalraLixSettings() {
        getGalraLixSettings(null);
    }

    public void getGalraLixSettings(final SDCallback callback) {

        Call<SettingResource> serviceCall = RestService.getSDEndPoint().getSettings();
        serviceCall.enqueue(new Callback<SettingResource>() {
            @Override
            public void onResponse(Call<SettingResource> call, Response<SettingResource> response) {

                // Stored values are only replaced when a body arrives, so an empty response keeps
                // the earlier settings and timestamp.
                if (response.body() != null) {
                    Application.set("settings", response.body());
                    // The timestamp is stored next to the settings and records when they were last
                    // fetched.
                    Application.set("settingstimestamp", Utils.getCurrentTimeStamp());

                    // The event is posted only after both values are saved, so subscribers that
                    // read Application see the new settings.
                    BusProvider.getInstance().post(new SettingsEvent());
                }

                // Runs whether or not a body arrived.
                if (callback != null) {
                    callback.finished();
                }
            }

            @Override
            public void onFailure(Call<SettingResource> call, Throwable t) {

                if (callback != null) {
                    callback.finished();
                }
            }
        });
    }

    /**
     * The loader is shown before the request and hidden in both callbacks before the completion
     * handler runs.
     */
    public void reloadCities(final Activity activity, final CompletionHandler completionHandler) {
        LoaderService.getInstance().show(activity);

        Call<CityResource> citiesCall = RestService.getSDEndPoint().getCities(false);
        citiesCall.enqueue(new Callback<CityResource>() {
            @Override
            public void onResponse(Call<CityResource> call, Response<CityResource> response) {
                if (response.body() != null) {
                    CityResource cities = response.body();
                    // Only the list inside the wrapper is stored under "cities", not the
                    // CityResource itself.
                    Application.set("cities", cities.getCities());
                }

                // Hiding comes before the handler, so the loader is already gone when the handler
                // runs.
                LoaderService.getInstance().hide(activity);
                if (completionHandler != null) {
                    completionHandler.completed();
                }
            }

            @Override
            public void onFailure(Call<CityResource> call, Throwable t) {
                LoaderService.getInstance().hide(activity);
                if (completionHandler != null) {
                    completionHandler.completed();
                }
            }
        });
    }
}
