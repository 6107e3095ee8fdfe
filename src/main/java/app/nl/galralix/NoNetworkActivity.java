/*
 * Shows a full-screen notice while the device has no connection or the server is unreachable, and
 * pings the server until it answers. launch passes a ServerDown flag that picks one of two layouts
 * in onCreate. onResume schedules a ping five seconds later through the handler. onPause cancels
 * both the queued ping and any request in flight. A successful ping finishes the activity through
 * returnToApp, while failed pings switch the layout to match the error and schedule the next
 * attempt.
 */
package app.nl.galralix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.nl.galralix.models.resources.Result;
import app.nl.galralix.services.rest.service.RestService;
import app.nl.galralix.utils.Tablet;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoNetworkActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.retry_button)
    Button mTryAgainButton;

    @Nullable
    @BindView(R.id.btn_try_again_oepsie)
    Button mTryAgainButtonOepsie;

    @BindView(R.id.message_title_textView)
    TextView mNoConnectionMessageTitle;

    @BindView(R.id.no_connection_message_textView)
    TextView mNoConnectionText;

    @Nullable
    @BindView(R.id.txt_oepsie)
    TextView mOepsieTextView;

    @Nullable
    @BindView(R.id.wrapper_no_internet_connection)
    LinearLayout mNoInternetConnectionContainer;

    @Nullable
    @BindView(R.id.wrapper_oepsie)
    LinearLayout mOepsieContainer;

    @Nullable
    @BindView(R.id.container)
    ConstraintLayout mContainer;

    /**
     * Chooses the initial layout; it is read from the intent on first start and from saved state
     * after recreation, both under the key ServerDown.
     */
    private boolean mServerDown;
    /**
     * Guards startPolling so only one delayed ping is queued at a time; it is true from scheduling
     * until pollApi has enqueued its request.
     */
    private boolean isPolling = false;
    private Toolbar toolbar;
    /**
     * Toolbar height captured in onCreate, so showNoConnectionLayout can restore it after
     * showServerDownLayout has collapsed it to 0.
     */
    private int toolbarHeight = 0;

    private static final int _5_SEC = 5000;

    /**
     * Created during activity construction, so it posts to the main thread's looper and pollApi
     * runs on that thread.
     */
    private final Handler mPollHandler = new Handler();
    private final Runnable mPollRunnable = this::pollApi;
    /**
     * The latest ping request, kept so onPause can cancel it.
     */
    private Call<Result> mPingCall;

    public static void launch(final AppCompatActivity activity, boolean serverDown) {
        Intent intent = new Intent(activity, NoNetworkActivity.class);
        intent.putExtra("ServerDown", serverDown);
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
        // above it are closed rather than another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.view_slide_up_fast, R.anim.view_slide_down_fast);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding has to follow setContentView because ButterKnife searches the inflated layout.
        ButterKnife.bind(this);
        Tablet.init(this, mContainer);

        // Saved state takes precedence over the intent, so a recreated activity keeps its layout
        // choice.
        if (savedInstanceState != null) {
            mServerDown = savedInstanceState.getBoolean("ServerDown");
        } else {
            mServerDown = getIntent().getBooleanExtra("ServerDown", false);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Read before any layout switch, because showServerDownLayout later sets this height to 0.
        toolbarHeight = toolbar.getLayoutParams().height;
        mNoConnectionText.setText(getTranslation("3885.App_noInternetConnectionMessage"));
        mNoConnectionMessageTitle.setText(getTranslation("8255.App_noNetwerkConnectionMessageTitle"));
        mOepsieTextView.setText(getTranslation("6699.App_oopsieMessage"));
        if (mTryAgainButton != null) {
            mTryAgainButton.setText(getTranslation("8256.App_NoInternetButtonTryAgain"));
        }
        mTryAgainButtonOepsie.setText(getTranslation("6700.App_oopsieRefreshButtonTitle"));

        if (mServerDown) {
            showServerDownLayout();
        } else {
            showNoConnectionLayout();
        }
    }

    /**
     * Returning true without inflating anything leaves the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Do nothing
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Polling restarts each time the screen comes back; startPolling ignores the call if a
        // ping is already scheduled.
        startPolling();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the cycle: the queued runnable is dropped, the flag is reset so onResume can
        // restart polling, and a ping in flight is cancelled, so its onFailure sees isCanceled and
        // does not reschedule.
        mPollHandler.removeCallbacks(mPollRunnable);
        isPolling = false;
        if (mPingCall != null) {
            mPingCall.cancel();
        }
    }

    /**
     * Back is ignored, so the user cannot leave this screen; it closes only through returnToApp
     * after a successful ping.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean("ServerDown", mServerDown);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // On tablets a touch calls onBackPressed, which this class overrides to do nothing.
        if (Application.isTablet()) {
            onBackPressed();
        }
        return super.onTouchEvent(event);
    }

    private void showNoConnectionLayout() {
        mOepsieContainer.setVisibility(View.GONE);
        mNoInternetConnectionContainer.setVisibility(View.VISIBLE);
        if (mTryAgainButton != null) {
            mTryAgainButton.setVisibility(View.VISIBLE);
        }
        toolbar.getLayoutParams().height = toolbarHeight;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getTranslation("4090.App_noNetwerkConnectionTitle"));
        }
    }

    private void showServerDownLayout() {
        mOepsieContainer.setVisibility(View.VISIBLE);
        mNoInternetConnectionContainer.setVisibility(View.GONE);
        if (mTryAgainButton != null) {
            mTryAgainButton.setVisibility(View.GONE);
        }
        toolbar.getLayoutParams().height = 0;
    }

    private void returnToApp() {
        Application.setNoNetworkVisibilityState(false);
        finish();
    }

    protected void startPolling() {
        // Example: onResume at t=0 queues pollApi for t=5000 ms; if the response fails at t=5300,
        // the callback queues the next ping for t=10300.
        if(!isPolling) {
            isPolling = true;
            mPollHandler.postDelayed(mPollRunnable, _5_SEC);
        }
    }

    private void pollApi() {
        mPingCall = RestService.getSDEndPoint().ping();
        mPingCall.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // Any reply from the server means it was reached. A successful reply with a body
                // closes the screen, while an error status or an empty body shows the server-down
                // layout.
                if (response.body() != null && response.isSuccessful()) {
                    returnToApp();
                } else {
                    showServerDownLayout();
                    startPolling();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Cancelled calls come from onPause; returning here keeps polling stopped while
                // the activity is not in the foreground.
                if (call.isCanceled()) {
                    return;
                }
                // With no device network the no-connection layout is shown. With a network, only
                // timeouts, refused connections and failed host lookups switch to that layout, and
                // other errors leave the current layout unchanged. Every branch schedules another
                // ping.
                if (!((Application) getApplication()).isNetworkAvailable()) {
                    showNoConnectionLayout();
                    startPolling();
                } else {
                    if (t instanceof SocketTimeoutException || t instanceof ConnectException || t instanceof UnknownHostException) {
                            showNoConnectionLayout();
                    }
                    startPolling();
                }
            }
        });

        // Cleared after enqueue so the callback's startPolling can queue the next ping; Retrofit
        // delivers the callback on the main thread, so it cannot run before this method returns.
        isPolling = false;
    }
}
