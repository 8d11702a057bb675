/*
 * Each create call builds a new Android-backed manager. The read-only variant is the same object
 * behind a narrower interface. The manager is its own LocationListener. Starting registers it with
 * each enabled provider on the main looper, and each fix the system reports is pushed into a
 * shared flow for collectors.
 */
package me.lanleza.internal.infra.locationManager

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.android.ContextProvider

/**
 * Location managers over the system's LocationManager, with the GPS and network providers.
 */
internal class SystemLocationManagerFactoryImpl : SystemLocationManagerFactory {
    /**
     * The ContextProvider is read from the global container at call time, so initializeInternalDi
     * must have run first.
     */
    override fun create(): SystemLocationManager = AndroidSystemLocationManager(di.get<ContextProvider>().context)

    override fun createReadOnly(): ReadOnlySystemLocationManager = create()

    private class AndroidSystemLocationManager(private val context: Context) : SystemLocationManager, LocationListener {
        private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The flow has no replay and 16 extra buffer slots, so tryEmit never suspends. With no
        // collectors, a fix is dropped. When collectors lag more than 16 fixes behind, tryEmit
        // fails and the fix is lost.
        private val updates = MutableSharedFlow<SystemLocation>(extraBufferCapacity = 16)

        override val locationUpdates: Flow<SystemLocation> = updates.asSharedFlow()

        @get:SuppressLint("MissingPermission")
        override val lastKnownLocation: SystemLocation?
            get() {
                if (!hasPermission()) return null
                // Asks both providers, skipping any that throw or return null, and keeps the fix
                // with the newest time. For example, a GPS fix at time 1000 and a network fix at
                // 5000 yield the network fix.
                return PROVIDERS.mapNotNull { provider -> runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull() }
                    .maxByOrNull { it.time }
                    ?.toSystemLocation()
            }

        @SuppressLint("MissingPermission")
        override fun startLocationUpdates() {
            if (!hasPermission()) return
            // Disabled providers are skipped and a failing request is ignored, so starting can
            // register zero, one or two providers. A minimum distance of 0 leaves only the
            // one-second interval to limit updates.
            PROVIDERS.filter { locationManager.isProviderEnabled(it) }.forEach { provider ->
                runCatching { locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MILLIS, 0f, this, Looper.getMainLooper()) }
            }
        }

        override fun stopLocationUpdates() {
            locationManager.removeUpdates(this)
        }

        override suspend fun getLastKnownLocation(): SystemLocation? = lastKnownLocation

        override fun onLocationChanged(location: Location) {
            updates.tryEmit(location.toSystemLocation())
        }

        private fun hasPermission() =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        private fun Location.toSystemLocation() = SystemLocation(latitude, longitude, accuracy.toDouble())

        private companion object {
            private val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            private const val UPDATE_INTERVAL_MILLIS = 1000L
        }
    }
}
