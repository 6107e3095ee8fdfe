/*
 * Shows a blocking screen while the app cannot reach its server, in one of two layouts: a
 * no-connection layout, or a server-down (oepsie) layout that also collapses the toolbar. The
 * "ServerDown" flag from the saved state or the intent picks the first layout. While the activity
 * is resumed, it pings the REST endpoint five seconds after the previous answer, using a
 * main-thread Handler. A successful ping hands control back through returnToApp. Any other result
 * switches the layout as needed and schedules the next ping.
 */
package app.nl.galralix.network

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MotionEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.nl.galralix.Application
import app.nl.galralix.BaseActivity
import app.nl.galralix.R
import app.nl.galralix.SplashActivity
import app.nl.galralix.data.events.OopsieEvent
import app.nl.galralix.extension.gone
import app.nl.galralix.extension.visible
import app.nl.galralix.models.resources.Result
import app.nl.galralix.services.BusProvider
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.Tablet
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoNetworkActivity : BaseActivity() {
    var mTryAgainButton: Button? = null

    var mContainer: ConstraintLayout? = null

    var mNoConnectionText: TextView? = null

    var mNoConnectionMessageTitle: TextView? = null
    private var mNoInternetConnectionContainer: LinearLayout? = null
    private var mOepsieContainer: LinearLayout? = null
    private var mOepsieTextView: TextView? = null
    private var mTryAgainButtonOepsie: Button? = null
    private var toolbar: Toolbar? = null
    /**
     * Toolbar height read from its layout params in onCreate. showNoConnectionLayout restores it
     * after showServerDownLayout has set the height to 0.
     */
    private var toolbarHeight = 0
    private var mServerDown = false

    /**
     * Guards startPolling so a second delayed ping is not queued while one is already pending.
     */
    private var isPolling = false
    private val pollHandler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_network)
        toolbar = findViewById(R.id.toolbarActionBar)
        setSupportActionBar(toolbar)
        Tablet.init(this)
        mContainer = findViewById(R.id.mContainer)
        mTryAgainButton = findViewById(R.id.retry_button)
        mNoConnectionText = findViewById(R.id.no_connection_message_textView)
        mNoConnectionMessageTitle = findViewById(R.id.message_title_textView)
        mOepsieTextView = findViewById(R.id.txt_oepsie)
        mNoInternetConnectionContainer = findViewById(R.id.wrapper_no_internet_connection)
        mOepsieContainer = findViewById(R.id.wrapper_oepsie)
        mTryAgainButtonOepsie = findViewById(R.id.btn_try_again_oepsie)
        // Saved state wins over the intent, so the chosen layout survives recreation such as a
        // rotation.
        if (savedInstanceState != null) {
            mServerDown = savedInstanceState.getBoolean("ServerDown")
        } else {
            mServerDown = intent.getBooleanExtra("ServerDown", false)
        }
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        if (toolbar != null) {
            val params = toolbar!!.layoutParams
            if (params != null) {
                toolbarHeight = params.height
            }
        }
        if (mNoConnectionText != null) {
            mNoConnectionText!!.text = getTranslation("3885.App_noInternetConnectionMessage")
        }
        if (mNoConnectionMessageTitle != null) {
            mNoConnectionMessageTitle!!.text = getTranslation("8255.App_noNetwerkConnectionMessageTitle")
        }
        if (mOepsieTextView != null) {
            mOepsieTextView!!.text = getTranslation("6699.App_oopsieMessage")
        }
        if (mTryAgainButton != null) {
            mTryAgainButton!!.text = getTranslation("8256.App_NoInternetButtonTryAgain")
        }
        if (mTryAgainButtonOepsie != null) {
            mTryAgainButtonOepsie!!.text = getTranslation("6700.App_oopsieRefreshButtonTitle")
        }
        if (mServerDown) {
            showServerDownLayout()
        } else {
            showNoConnectionLayout()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Polling starts whether or not the network is available, so the screen finds the server
        // again on its own.
        startPolling()
    }

    override fun onPause() {
        // Drops any pending delayed ping and clears the flag, so the next onResume can schedule a
        // fresh one.
        pollHandler.removeCallbacksAndMessages(null)
        isPolling = false
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("ServerDown", mServerDown)
        super.onSaveInstanceState(outState)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // On tablets, any touch that reaches the activity is routed to onBackPressed, which is
        // overridden below to do nothing.
        if (Application.isTablet()) {
            onBackPressed()
        }
        return super.onTouchEvent(event)
    }

    override fun onBackPressed() {
        // don't allow users the possibility to get out of this screen
    }

    private fun showNoConnectionLayout() {
        if (mOepsieContainer != null) {
            mOepsieContainer!!.gone()
        }
        if (mNoInternetConnectionContainer != null) {
            mNoInternetConnectionContainer!!.visible()
        }
        // The main retry button is hidden in both layouts, so retrying happens only through
        // polling.
        if (mTryAgainButton != null && mTryAgainButton != null) {
            mTryAgainButton!!.gone()
        }
        val param = if (toolbar != null) toolbar!!.layoutParams else null
        // Restores the toolbar height saved in onCreate, undoing the 0 set by
        // showServerDownLayout.
        param?.height = toolbarHeight
        if (supportActionBar != null) {
            supportActionBar!!.title = getTranslation("4090.App_noNetwerkConnectionTitle")
        }
    }

    private fun showServerDownLayout() {
        if (mOepsieContainer != null) {
            mOepsieContainer!!.visible()
        }
        if (mNoInternetConnectionContainer != null) {
            mNoInternetConnectionContainer!!.gone()
        }
        if (mTryAgainButton != null && mTryAgainButton != null) {
            mTryAgainButton!!.gone()
        }
        val param = if (toolbar != null) toolbar!!.layoutParams else null
        // A height of 0 collapses the toolbar while the server-down message is shown.
        param?.height = 0
    }

    /*
        Post OopsieEvent
        Return to app, restarting from the splash screen when this is the task root
     */
    private fun returnToApp() {
        // Clears the app-wide flag that marks this screen as showing, before listeners of
        // OopsieEvent react.
        Application.setNoNetworkVisibilityState(false)
        BusProvider.getInstance().post(OopsieEvent())
        // As task root there is no screen beneath to go back to, so the app restarts at the splash
        // screen; otherwise finishing reveals the previous activity.
        if (isTaskRoot) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        } else {
            finish()
        }
    }

    protected fun startPolling() {
        if (!isPolling) {
            isPolling = true
            pollHandler.postDelayed({ pollApi() }, FIVE_SEC.toLong())
        }
    }

    /**
     * Sends one asynchronous ping. Each callback either leaves the screen or calls startPolling to
     * queue the next ping, which forms the polling loop.
     */
    private fun pollApi() {
        RestService.getSDEndPoint()
            .ping()
            .enqueue(object : Callback<Result?> {
                override fun onResponse(call: Call<Result?>, response: Response<Result?>) {
                    // Retrofit may deliver the answer after the activity is closing; UI changes
                    // are skipped then.
                    if (isFinishing || isDestroyed) return
                    // Both a 2xx status and a parsed body are needed. A 503 or an empty body
                    // counts as server down and keeps polling.
                    if (response.body() != null && response.isSuccessful) {
                        returnToApp()
                    } else {
                        showServerDownLayout()
                        startPolling()
                    }
                }

                override fun onFailure(call: Call<Result?>, throwable: Throwable) {
                    if (isFinishing || isDestroyed) return
                    // With no network, polling goes on until the network is back.
                    if (!((application as Application).isNetworkAvailable)) {
                        showNoConnectionLayout()
                        startPolling()
                    } else {
                        // With the network reported up, only timeouts, refused connections and
                        // unresolved hosts switch to the no-connection layout. Other errors keep
                        // the current layout and just poll again.
                        if (throwable is SocketTimeoutException || throwable is ConnectException || throwable is UnknownHostException) {
                            showNoConnectionLayout()
                        }
                        startPolling()
                    }
                }
            })
        // Reset right after enqueueing, so the startPolling call inside the callback is not
        // blocked by the flag.
        isPolling = false
    }

    companion object {
        /**
         * Delay in milliseconds before each ping.
         */
        private const val FIVE_SEC = 5000
    }
}
