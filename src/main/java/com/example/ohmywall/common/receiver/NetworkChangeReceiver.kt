/*
 * Listens for connectivity-change broadcasts. For each one it reads the current connection state
 * from NetworkUtil, forwards that state to the NetworkChangeCallback given at construction, and
 * then passes it to showSnackbar.
 */
package com.example.ohmywall.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.example.ohmywall.common.util.NetworkUtil

class NetworkChangeReceiver(
    private val rootView: View,
    private val callback: NetworkChangeCallback
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored, and the connection state is queried afresh rather than read
        // from the intent extras.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val isConnected = NetworkUtil.isNetworkConnected(context)
            callback.onNetworkStatusChanged(isConnected)
            showSnackbar(isConnected, context)
        }
    }

    private fun showSnackbar(isConnected: Boolean, context: Context) {
    }

    interface NetworkChangeCallback {
        fun onNetworkStatusChanged(isConnected: Boolean)
    }
}
