/*
 * A Dagger module built around the Application. Each provider method fetches one system service
 * and casts it to the requested type. Providers without a scope are called on every injection, so
 * getSystemService runs each time. A concrete subclass must implement provideNavigationManager.
 */
package com.obrelia.util.dagger

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.view.inputmethod.InputMethodManager

import dagger.Module
import dagger.Provides

/**
 * Provides the system services of the application. The application supplies its own navigation
 * through provideNavigationManager.
 */
@Module
abstract class DefaultApplicationModule(private val application: Application) {

    /**
     * When the service is missing, getSystemService returns null, and the cast to a non-null type
     * then throws.
     */
    @Provides
    fun provideConnectivityManager(): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    fun provideInputMethodManager(): InputMethodManager =
        application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @Provides
    fun provideNotificationManager(): NotificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    fun provideTelephonyManager(): TelephonyManager =
        application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Unlike the other providers, this one reaches the service through applicationContext rather
     * than the Application directly.
     */
    @Provides
    fun provideWifiManager(): WifiManager =
        application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Each concrete module chooses which EventHandler handles navigation.
     */
    abstract fun provideNavigationManager(): EventHandler
}
