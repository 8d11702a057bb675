// Stand-in for the install referrer API of the GetApps app store (com.miui.referrer, not served), which the served
// AppsFlyer SDK loads beside Google Play's. No such store runs on this machine: the client never connects, so its
// listener hears nothing and no referrer is read.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor(private val context: Context) {

    companion object {
        fun newBuilder(context: Context): Builder = Builder(context)
    }

    class Builder(private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient(context)
    }

    private var listener: GetAppsReferrerStateListener? = null

    /** Keeps the listener; with no store service to bind to, setup never finishes. */
    fun startConnection(listener: GetAppsReferrerStateListener) {
        this.listener = listener
    }

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("The GetApps store service is not connected")

    fun endConnection() {
        listener = null
    }
}

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?
)
