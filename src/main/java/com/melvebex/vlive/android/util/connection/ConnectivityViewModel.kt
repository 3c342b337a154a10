/*
 * Connectivity state as LiveData. While it has observers, a default-network callback posts true
 * when a network becomes available and checks isOnline again when one is lost. The view model
 * exposes that LiveData and a synchronous isConnected.
 */
package com.melvebex.vlive.android.util.connection

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.melvebex.core.extensions.isOnline

/** The device's connectivity, shared by an activity and its fragments. */
class ConnectivityViewModel(application: Application) : AndroidViewModel(application) {

    private val liveData = ConnectivityLiveData(application)

    /**
     * Until the LiveData holds a value, this falls back to asking isOnline directly.
     */
    val isConnected: Boolean get() = liveData.value ?: getApplication<Application>().isOnline()

    fun getConnectivityLiveData(): ConnectivityLiveData = liveData
}

/** Follows the default network while observed; post() reports a state found elsewhere. */
class ConnectivityLiveData(private val context: Context) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        // Losing one network may leave another one up, so the state is read again rather than set
        // to false.
        override fun onLost(network: Network) = postValue(context.isOnline())
    }

    fun post(isConnected: Boolean) = postValue(isConnected)

    override fun onActive() {
        // Sets the current state synchronously on the main thread before the callback, which posts
        // from another thread, starts.
        value = context.isOnline()
        connectivityManager?.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager?.unregisterNetworkCallback(callback)
    }
}
