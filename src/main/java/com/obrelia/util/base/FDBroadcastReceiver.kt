/*
 * Base broadcast receiver that only holds two injected system services for subclasses; it adds no
 * receive logic.
 */
package com.obrelia.util.base

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.net.ConnectivityManager

import javax.inject.Inject

abstract class FDBroadcastReceiver : BroadcastReceiver() {

    @Inject lateinit var connectivityManager: ConnectivityManager
    @Inject lateinit var notificationManager: NotificationManager
}
