/*
 * Tells a NetworkChangedListener whether the device has a usable connection while a lifecycle
 * owner is started. On API 24 and above, ON_START builds a NetworkRequest and callback, reports
 * the current state at once and then registers the callback. Below API 24 it registers a
 * CONNECTIVITY_ACTION broadcast receiver instead. ON_STOP removes whichever of the two was
 * registered. Every path reports through toggleConnectionState. The onAvailable and delayed onLost
 * handlers share the isNewNetworkAvailable flag.
 */
package app.nl.galralix.services.network

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import app.nl.galralix.interfaces.NetworkChangedListener

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkConnectivityMonitor(
    val context: Context,
    lifecycleOwner: LifecycleOwner,
    val callback: NetworkChangedListener
) :
    LifecycleObserver {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The receiver is built eagerly, so it is never null, but it is only registered on devices
     * below API 24.
     */
    private val broadcastReceiver: BroadcastReceiver = createBroadcastReceiver()
    @RequiresApi(24)
    private var networkCallback: NetworkCallback? = null
    @RequiresApi(24)
    private var networkRequest: NetworkRequest? = null
    /**
     * onAvailable sets this to true and onLost sets it to false. The delayed check after a loss
     * reads it to see whether another network arrived in the meantime.
     */
    private var isNewNetworkAvailable = true

    init {
        // Adding the observer brings it up to the owner's current state, so if the owner is
        // already started, onResume runs right away.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @RequiresApi(24)
    private fun setupNetworkRequestAndCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Multiple transport types in a request are matched as alternatives, so any network
            // with internet on cellular or Wi-Fi triggers the callbacks.
            networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

            networkCallback = object : NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // This re-checks the active network instead of reporting true outright, so the
                    // listener gets the state of whatever network is now the default.
                    isNewNetworkAvailable = true
                    internetConnectionCheck()
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    isNewNetworkAvailable = false

                    // For example, if Wi-Fi drops and cellular becomes available 500 ms later,
                    // onAvailable sets the flag back to true, and the check after 2000 ms is
                    // skipped. A real loss with no replacement still gets reported after the
                    // delay.
                    GlobalScope.launch {
                        //needs time to check if internet has actually lost
                        delay(2000)
                        if (!isNewNetworkAvailable) {
                            internetConnectionCheck()
                        }
                    }
                }
            }
        } else {
            val info: NetworkInfo? = connectivityManager.activeNetworkInfo
            val isConnected: Boolean = info?.isConnectedOrConnecting == true
        }
    }

    /**
     * This is bound to ON_START, not ON_RESUME, so it pairs with onPause's ON_STOP.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A fresh request and callback are built on every start, because onPause nulls the
            // callback after unregistering it.
            setupNetworkRequestAndCallback()

            //needed on resume to reset the last network state
            internetConnectionCheck()

            if (networkCallback != null && networkRequest != null) {
                connectivityManager.registerNetworkCallback(
                    networkRequest!!,
                    networkCallback!!
                )
            }
        } else {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(broadcastReceiver, filter)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback!!)
                // Clearing the field means a second ON_STOP without a start in between does not
                // unregister the same callback twice.
                networkCallback = null
            }
        } else {
            if (broadcastReceiver != null) {
                context.unregisterReceiver(broadcastReceiver)
            }
        }
    }

    /**
     * This is the single point through which every result reaches the listener. It is called even
     * when the state has not changed.
     */
    private fun toggleConnectionState(isConnected: Boolean) {
        callback.onNetworkChanged(isConnected)
    }

    private fun createBroadcastReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts are dropped while this app's process is not in the foreground.
                val isOnForeground: Boolean = isAppForeground(context)

                if (!isOnForeground) return

                val isConnected = isNetworkConnected(intent)
                toggleConnectionState(isConnected)
            }

            /**
             * This returns false when there is no active network at all. Otherwise it returns
             * false only if the active network is neither Wi-Fi nor mobile, or is not connected or
             * connecting, and the broadcast also carries EXTRA_NO_CONNECTIVITY as true. For
             * example, an active connected Wi-Fi network gives true whatever the extra says.
             */
            private fun isNetworkConnected(intent: Intent): Boolean {
                var isConnected = true
                val activeNetworkInfo: NetworkInfo? =
                    connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null) {
                    val type = activeNetworkInfo.type
                    if ((type != ConnectivityManager.TYPE_WIFI && type != ConnectivityManager.TYPE_MOBILE) || !activeNetworkInfo.isConnectedOrConnecting) {
                        if (intent.extras?.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY) == true) {
                            isConnected = false
                        }
                    }
                } else {
                    isConnected = false
                }
                return isConnected
            }

            /**
             * This looks for a running process whose name equals the package name and whose
             * importance is FOREGROUND. A null process list counts as not foreground.
             */
            private fun isAppForeground(context: Context): Boolean {
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningAppProcessInfoList: List<ActivityManager.RunningAppProcessInfo> =
                    activityManager.runningAppProcesses ?: return false
                val packageName = context.packageName

                for (appProcess in runningAppProcessInfoList) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                        return true
                    }
                }

                return false
            }
        }
    }

    /**
     * The result is true only when at least one network exists, an active network is set, its
     * capabilities can be read, and it uses cellular or Wi-Fi transport. For example, an active
     * network with only Ethernet transport gives false.
     */
    private fun internetConnectionCheck() {
        var isConnected = false

        if (connectivityManager.allNetworks.isNotEmpty()) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    val hasCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    val hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

                    isConnected = hasCellular || hasWifi
                }
            }
        }

        toggleConnectionState(isConnected)
    }
}
