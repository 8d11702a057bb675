/*
 * Base IntentService that declares lateinit connectivity, notification and preference fields; code
 * here never assigns them, so reading one before injection throws.
 */
package com.obrelia.util.base

import android.app.IntentService
import android.app.NotificationManager
import android.content.SharedPreferences
import android.net.ConnectivityManager

import javax.inject.Inject

abstract class FDIntentService : IntentService {

    /**
     * The name is passed to IntentService, which uses it for its worker thread.
     */
    constructor(name: String) : super(name) {}

    @Inject lateinit var connectivityManager: ConnectivityManager
    @Inject lateinit var notificationManager: NotificationManager
    @Inject lateinit var sharedPreferences: SharedPreferences
}
