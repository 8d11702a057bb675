/*
 * Callback told whether the network is connected, used by NetworkRetryTask to resume retries.
 */
package me.lanleza.ipssdk.realtime.ips;

interface NetworkStateListener {
    void onNetworkStateChanged(boolean isConnected);
}
