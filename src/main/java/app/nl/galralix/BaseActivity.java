package app.nl.galralix;

import android.app.Activity;

import app.nl.galralix.base.activities.WhatsAppButtonBaseActivity;
import app.nl.galralix.interfaces.ElementInitializable;
import app.nl.galralix.interfaces.KeyboardListener;
import app.nl.galralix.interfaces.ViewInitializable;
import app.nl.galralix.modules.view.ViewMeasurement;
import app.nl.galralix.services.rest.service.SDCallback;
import app.nl.galralix.services.rest.service.SDResponse;

import retrofit2.Call;

/**
 * Base of the app's screens after the splash. On tablets most of them float over a dimmed
 * container: a tap on the container (the overlay) closes the screen, a tap on the content itself
 * does not.
 */
public abstract class BaseActivity extends WhatsAppButtonBaseActivity
        implements KeyboardListener, ViewInitializable, ElementInitializable {

    /**
     * Tablets close the screen as if back was pressed; on phones the container is the screen
     * itself and the tap does nothing.
     */
    public void onOverlayClicked() {
        if (Application.isTablet()) {
            onBackPressed();
        }
    }

    /**
     * Consumes taps on the content, so they do not reach the overlay behind it.
     */
    public void onFragmentContainerClicked() {
    }

    /**
     * A null call is ignored and the callback is never invoked.
     */
    protected <T> void enqueueCall(Call<T> call, SDCallback<T> sdCallback) {
        if (call != null) {
            call.enqueue(SDResponse.Companion.create(this, sdCallback));
        }
    }

    @Override
    public Activity getKeyboardListenerContext() {
        return this;
    }

    public int getStatusBarHeight() {
        return ViewMeasurement.INSTANCE.getStatusBarHeight();
    }
}
