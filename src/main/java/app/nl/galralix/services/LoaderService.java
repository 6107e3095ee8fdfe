/*
 * Shows one full-screen, non-cancelable progress dialog shared by every caller, and hides it once
 * the hide calls have caught up with the show calls. show and hide share a call counter, the
 * current dialog and one pending timeout task: show arms the timeout and hide cancels it. If the
 * timeout fires while the dialog is still visible, it reports the event and forces a hide. The
 * Handler binds to the Looper of the thread that first calls getInstance, and the timeout runs on
 * that thread.
 */
package app.nl.galralix.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.constant.Constants;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pnikosis.materialishprogress.ProgressWheel;

public class LoaderService extends ContextWrapper {

    /**
     * Created lazily by getInstance and kept in this static field from then on.
     */
    private static LoaderService sInstance = null;

    private Dialog dialog;

    /**
     * Show calls not yet matched by hide; reset to 0 when show switches context and clamped at 0
     * in hide.
     */
    private int counter = 0;

    private final Handler handler = new Handler();
    /**
     * Non-null while a timeout is pending; show posts at most one, so a second show before hide
     * keeps the first deadline.
     */
    private Runnable runnable = null;

    private LoaderService(Context base) {
        super(base);
    }

    public static LoaderService getInstance() {
        return getInstance(Application.getAppContext());
    }

    /**
     * Wraps the application context rather than the caller's, so the singleton holds no Activity.
     */
    private static LoaderService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LoaderService(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Returns null only for a null context; otherwise returns the current dialog, which may not be
     * visible if the context is not a running Activity.
     */
    public Dialog show(final Context context) {
        if (context == null) {
            return null;
        }
        if (runnable == null) {
            // Captures the context of the show call that armed it, so a forced hide compares
            // against that context, not later callers'.
            runnable = () -> {
                if (dialog != null && dialog.isShowing()) {
                    Utils.postLoaderTimeOutMightBeBug();
                    hide(context);
                }
            };
            handler.postDelayed(runnable, Constants.LOADER_TIMEOUT_INTERVAL);
        }
        // Starts from the application context this wrapper holds; any other caller context, such
        // as an Activity, counts as a change, dismissing the old dialog and restarting the count.
        Context dialogContext = getApplicationContext();
        // If we don't have a context yet or the new context is another Activity
        // than the one when the dialog was originally created
        // dismiss the dialog and create a new one with the new context
        if (dialogContext == null || !dialogContext.equals(context)) {
            if (dialog != null) {
                dismissDialog();
            }
            dialog = null;
            // Reset before the increment below, so after a context change the count is 1.
            counter = 0;
            dialogContext = context;
        }

        // Counter to make sure we don't hide the dialog too soon when it is shown by multiple callers
        counter++;

        // Create dialog when it doesn't exists yet
        if (dialog == null) {
            // Built on the context chosen above, which is the caller's whenever it differed from
            // the application context.
            dialog = new Dialog(dialogContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.overlay_loading);
            dialog.setCancelable(false);
            ProgressWheel progress = dialog.findViewById(R.id.progress_wheel);
            // Orange bar when a custom API host is active, primary colour otherwise.
            if (ApiHostService.INSTANCE.getHasCustomHost()) {
                progress.setBarColor(getResources().getColor(R.color.orange));
            } else {
                progress.setBarColor(getResources().getColor(R.color.primary));
            }
            try {
                // Shown only for an Activity that is not finishing; for any other context the
                // dialog is created and returned unshown.
                if (context instanceof Activity) {
                    if (!((Activity) dialogContext).isFinishing()) {
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
            } catch (Exception e) {
                // Show failures are recorded to Crashlytics instead of thrown, and the dialog is
                // still returned.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return dialog;
        } else if (!dialog.isShowing()) {
            dialog.show();
            return dialog;
        } else {
            return dialog;
        }
    }

    /**
     * Cancels the pending timeout on any hide, even one that leaves the dialog up because other
     * show calls remain.
     */
    public void hide(Context context) {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
        if (dialog != null && dialog.isShowing()) {
            // Check if dialog needs to be killed
            // If dialog was shown by different than the one that is trying to hide it
            Context dialogContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
            // Dialog wraps the Context passed to new Dialog, so its base context is compared with
            // the caller; a different caller dismisses at once unless it is a finishing Activity.
            if (dialogContext == null || !dialogContext.equals(context)) {
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        dismissDialog();
                    }
                } else {
                    dismissDialog();
                }
            }
            // Decremented even when the dialog was already dismissed above, so that dismissal
            // still consumes one show.
            counter--;
            // At 0 or below the dialog is dismissed only for a caller Activity that is not
            // finishing; a matching non-Activity caller leaves it showing.
            if (counter <= 0) {
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        dismissDialog();
                    }
                }
            }

            // Keeps extra hide calls from driving the count negative, so the next show starts
            // again at 1.
            if (counter < 0) {
                counter = 0;
            }
        }
    }

    /**
     * Always clears the field via finally, so show builds a fresh dialog next time even if dismiss
     * threw.
     */
    private void dismissDialog() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // Failures while dismissing are ignored.
        } finally {
            dialog = null;
        }
    }
}
