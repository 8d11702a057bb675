/*
 * Periodic WorkManager worker that compares the device's last known location with a store's
 * coordinates. It then sends an in-process broadcast that enables or disables automatic in-store
 * mode. startWork stores the store object in a process-wide companion field and enqueues the
 * unique periodic work, and doWork reads that field. If startWork has not run in the current
 * process, each run fails. stopWork cancels the schedule only while the geolocation feature flag
 * is on.
 */
package com.gg.uma.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gg.uma.util.UserUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.concurrent.TimeUnit
import android.location.Location

class InStoreAutoIsmWorkerManager(
    private val mContext: Context,
    workerParams: WorkerParameters
) :
    Worker(
        mContext,
        workerParams
    ) {

    /**
     * Fetched again on every run inside doWork.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Set only when the location callback receives a non-null location.
     */
    private lateinit var currentLocation: Location

    companion object {
        private const val TAG = "IsmWorkerManagerTask"
        private const val UNIQUE_WORKER_NAME = "InstoreLocationWorkerManagerTask"
        /**
         * Process-wide and replaced on every startWork call. Because of the KEEP policy, the next
         * run of an already scheduled job uses the newest store even though the schedule itself
         * stays unchanged.
         */
        private lateinit var dug: DugObject
        val isDugInitialized: Boolean
            get() = this::dug.isInitialized

        /**
         * WorkManager clamps periodic intervals to at least 15 minutes, so smaller values still
         * run every 15 minutes.
         */
        fun startWork(appContext: Context, dugObject: DugObject, intervalInMinutes: Long) {
            dug = dugObject
            val uploadWorkRequest = PeriodicWorkRequest.Builder(
                InStoreAutoIsmWorkerManager::class.java,
                intervalInMinutes,
                TimeUnit.MINUTES
            )
                .addTag(TAG)
                .setInputData(
                    Data.Builder().build()
                )
                .build()

            // With KEEP, a request is dropped if work with this name is already enqueued, so a new
            // interval takes effect only after the old work is cancelled.
            WorkManager.getInstance(appContext)
                .enqueueUniquePeriodicWork(
                    UNIQUE_WORKER_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    uploadWorkRequest
                )
        }

        fun stopWork(appContext: Context) {
            // When the flag is off, existing work is left scheduled.
            if (UtilFeatureFlagRetriever.ismGeoLocationEnabled()) {
                WorkManager.getInstance(appContext).cancelUniqueWork(UNIQUE_WORKER_NAME)
            }
        }
    }

    override fun doWork(): Result {
        // Fails when the store was never set in this process, for example after the process has
        // been restarted.
        if (!isDugInitialized) return Result.failure()
        val storeLat = dug.latitude
        val storeLong = dug.longitude
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)

        // Fails only if both fine and coarse location are denied. Either permission alone lets the
        // run continue.
        if (ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return Result.failure()
        // lastLocation completes asynchronously, and doWork returns success once the request is
        // issued. A null location sends no broadcast at all, so receivers keep their last state.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                currentLocation = location
                val result = UserUtils.isIn100Meters(
                    currentLocation.latitude,
                    currentLocation.longitude,
                    storeLat,
                    storeLong
                )

                // The boolean from UserUtils.isIn100Meters picks the enable action when true and
                // the disable action when false.
                val intentAction =
                    if (result) "com.dornerel.client.android.obdaria.ENABLE_AUTO_LOCATION_ISM" else "com.dornerel.client.android.obdaria.DISABLE_AUTO_LOCATION_ISM"
                // LocalBroadcastManager delivers only to receivers registered in this app process.
                LocalBroadcastManager.getInstance(applicationContext)
                    .sendBroadcast(Intent(intentAction))
            }
        }
        return Result.success()
    }
}
