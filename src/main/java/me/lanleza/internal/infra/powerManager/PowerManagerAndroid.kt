/*
 * Exposes the charging state, the battery level and whether the active network is metered, each as
 * a state flow backed by Android system services. The constructor registers a receiver for
 * battery-change broadcasts on the application context. It passes every intent to update,
 * including the sticky one returned at registration. update refreshes the metered flag each time.
 * Reading isNetworkMetered refreshes that flag again before returning the flow.
 */
package me.lanleza.internal.infra.powerManager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows the battery through the system's battery broadcasts; the metered state is read from the
 * active network whenever the battery state changes and when first asked.
 */
internal class PowerManagerAndroid(context: Context) : PowerManager {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val charging = MutableStateFlow(false)
    private val metered = MutableStateFlow(connectivityManager.isActiveNetworkMetered)
    private val level = MutableStateFlow(0f)

    init {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                update(intent)
            }
        }
        // The battery broadcast is sticky: registering returns its last value at once.
        context.applicationContext.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?.let { update(it) }
    }

    private fun update(batteryIntent: Intent) {
        val status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery counts as charging. A missing status (-1) reads as not charging.
        charging.value = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val batteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // The level is stored as a fraction: level 45 with scale 100 gives 0.45. A missing extra
        // (-1) or a zero scale leaves the previous value in place.
        if (batteryLevel >= 0 && scale > 0) level.value = batteryLevel / scale.toFloat()
        metered.value = connectivityManager.isActiveNetworkMetered
    }

    override val isCharging: StateFlow<Boolean> get() = charging

    override val isNetworkMetered: StateFlow<Boolean>
        get() {
            metered.value = connectivityManager.isActiveNetworkMetered
            return metered
        }

    override val batteryLevel: StateFlow<Float> get() = level
}
