/*
 * Receives broadcasts carrying debug commands. One helper points the API host at a custom endpoint
 * or clears it, and another stores an error type in the application settings.
 */
package app.nl.galralix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.nl.galralix.Application;

public class DebugBroadcastReceiver extends BroadcastReceiver {

    private Context mContext;

    private static final String COMMAND = "command";

    private static final int ACTION_SWITCH_BACK_ENDPOINT = 0;

    private static final int ACTION_ADD_STATE_ENDPOINT = 1;

    private static final String VALUE = "value";

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void setEndpoint(String endpoint) {
        // The literal "clear" resets the custom host instead of being parsed as a URL; endpoint
        // must be non-null here.
        if (endpoint.equals("clear")) {
            ApiHostService.INSTANCE.clearCustomHost();
            return;
        }

        try {
            ApiHostService.INSTANCE.setCustomHost(endpoint);
        } catch (ApiHostService.InvalidUrlException e) {
            // An invalid URL is logged and not rethrown.
            e.printStackTrace();
        }
    }

    private void setErrorEndpoint(String type) {

        // A null type is stored as an empty string.
        if (type == null)
            type = "";

        Application.set("error_type", type);
    }
}
