/*
 * Forwards the system time-zone-changed broadcast to a PharmacyActivityViewModel by calling its
 * timeZoneChanged event. The companion's register creates a receiver that holds the view model and
 * registers it on the activity. The caller keeps the returned instance and later passes the same
 * activity to unregister, which also drops the view model reference.
 */
package com.dornerel.pharmacy.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel

import timber.log.Timber

class TimeZoneChangeReceiver(viewModel: PharmacyActivityViewModel) : BroadcastReceiver() {

    private var activityViewModel: PharmacyActivityViewModel? = viewModel

    companion object{
        private const val timeZoneChangeAction = "android.intent.action.TIMEZONE_CHANGED"
        private val timeZoneChangeIntentFilter = IntentFilter(timeZoneChangeAction)

        fun register(activity: PharmacyActivity, viewModel: PharmacyActivityViewModel): TimeZoneChangeReceiver {
            val receiver = TimeZoneChangeReceiver(viewModel)
            // From Tiramisu on, the receiver is registered as not exported; earlier levels use the
            // overload without flags.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, timeZoneChangeIntentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                activity.registerReceiver(receiver, timeZoneChangeIntentFilter)
            }

            // Each log call is skipped when no Timber tree is planted.
            if(Timber.treeCount > 0) Timber.d("TimeZoneChangeReceiver registered")

            return receiver
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == timeZoneChangeAction){
            // The property is read once into a local so the null check and the call see the same
            // reference; after unregister it is null and only a warning is logged.
            val activityViewModel = this.activityViewModel
            if(activityViewModel != null) {
                activityViewModel.timeZoneChanged.call()
                if(Timber.treeCount > 0) Timber.d("Time Zone change forwarded to PharmacyActivityViewModel")
            }else {
                if(Timber.treeCount > 0) Timber.w("Time Zone change received but PharmacyActivityViewModel is null")
            }
        }
    }

    fun unregister(activity: PharmacyActivity) {
        activity.unregisterReceiver(this)
        activityViewModel = null

        if(Timber.treeCount > 0) Timber.d("TimeZoneChangeReceiver unregistered")
    }
}
