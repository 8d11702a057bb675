/*
 * Registers Android geofences for up to 100 buildings through the Play services geofencing client,
 * and delivers transitions through a broadcast PendingIntent that carries the caller's intent as
 * an extra. registerBuildings sorts buildings by distance from the current location when one is
 * given, keeps the first 100, and builds a circular enter/exit geofence for each. addGeofences
 * first removes every geofence tied to the shared PendingIntent and then adds the new set, whether
 * or not the removal succeeded, so each call replaces the previous registration. Removal and
 * addition both stop with only a log line unless checkForPermissions finds the location
 * permissions granted.
 */
package me.lanleza.ipssdk.common.geofencing

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER
import com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.Error

internal class GeofencingManager {
    private val eLog by di.inject(ELog::class)
    private val logger by di.inject(Logger::class)
    private val contextProvider by di.inject(ContextProvider::class)

    fun registerBuildings(buildings: List<Building>, currentLocation: SystemLocation?, clientIntent: Intent) {
        logger.d(TAG, "registerBuildings() called with: currentLocation = [$currentLocation], clientIntent = [$clientIntent], buildings = [$buildings]")
        // Without a location the caller's order is kept. With one, buildings are sorted nearest
        // first, so the 100-item cut below keeps the closest; for example, 150 buildings with a
        // known location register the 100 nearest.
        val sortedBuildings = if (null == currentLocation) {
            buildings
        } else {
            buildings.sortedWith(compareBy {
                currentLocation.distanceTo(
                    it.geofenceOrigin.latitude,
                    it.geofenceOrigin.longitude
                )
            })
        }
        val geofences =  sortedBuildings
            .take(MAX_BUILDINGS_TO_REGISTER)
            .mapNotNull {
                // A building whose geofence throws while being built is logged and dropped, so
                // fewer geofences than buildings may be registered.
                try {
                    geofenceForBuildingData(it)
                } catch (e: Exception) {
                    logger.d(TAG, "registerBuildings: failed to register geofence: ${e.message}")
                    null
                }
            }
        // An empty list still goes to addGeofences, which removes the existing geofences and then
        // adds none.
        addGeofences(geofences, clientIntent)
    }

    private fun addGeofences(geofences: List<Geofence>, clientIntent: Intent) {
        logger.d(
            tag = TAG,
            message = "addGeofences() called with: geofences = [$geofences], clientIntent = [$clientIntent]"
        )
        if (!checkForPermissions()) return

        // Availability is only logged here; the flow continues whatever the result.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val available = googleApiAvailability.isGooglePlayServicesAvailable(contextProvider.context)
        logger.d(TAG, "Google play services availability: $available")
        // The add runs inside the removal callback, so it always comes after the removal. onError
        // also adds, so a failed removal does not block the new registration.
        removeAllGeofences(object : IPSCompletionListener {
            override fun onCompleted() {
                doAddGeofences(geofences, clientIntent)
            }

            override fun onError(error: IPSError) {
                doAddGeofences(geofences, clientIntent)
            }
        })
    }

    private fun doAddGeofences(
        geofences: List<Geofence>,
        clientIntent: Intent?
    ) {
        logger.d(
            tag = TAG,
            message = "doAddGeofences() called with: geofences = [$geofences], clientIntent = [$clientIntent]"
        )
        // Because this check runs after the removal, an empty list leaves no geofences registered.
        if (geofences.isEmpty()) return
        // This is checked again because it runs asynchronously after the removal, and the client
        // call needs fine location.
        if (ActivityCompat.checkSelfPermission(
                contextProvider.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            logger.d(TAG, "doAddGeofences: no location permission!")
            return
        }
        LocationServices.getGeofencingClient(contextProvider.context)
            .addGeofences(
                getGeofencingRequest(geofences),
                getGeofencePendingIntent(clientIntent)
            ).apply {
                // These listeners only log, so the outcome never reaches the caller of
                // registerBuildings.
                addOnSuccessListener {
                    eLog.d("GeofencingManager", "Added geofences")
                }
                addOnFailureListener { e ->
                    eLog.d("GeofencingManager", "Failed to add geofences. ${e.message} $e")
                }
            }
    }

    private fun geofenceForBuildingData(data: Building): Geofence {
        logger.d(
            tag = TAG,
            message = "geofenceForBuildingData() called with: data = [$data]"
        )
        // A responsiveness of 60000 ms lets the system delay transition alerts by up to a minute.
        // The geofence never expires and fires on both enter and exit.
        val geofence = Geofence.Builder()
            // Set the request ID of the geofence. This is a string to identify this
            // geofence.
            .setRequestId(data.id.value)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setNotificationResponsiveness(60000)
            .setTransitionTypes(GEOFENCE_TRANSITION_ENTER or GEOFENCE_TRANSITION_EXIT)
            .setCircularRegion(
                data.geofenceOrigin.latitude,
                data.geofenceOrigin.longitude,
                data.geofenceRadius.toFloat()
            )
            .build()
        return geofence
    }

    private fun getGeofencePendingIntent(clientIntent: Intent?): PendingIntent {
        // Registration and removal both build this same intent with request code 0. PendingIntent
        // matching ignores extras, so the null-extra intent used for removal matches the one used
        // to add.
        val geofenceIntent = Intent(contextProvider.context, IPSGeofenceTransitionsIntentService::class.java)
        geofenceIntent.putExtra("ClientIntent", clientIntent)
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with the
        // latest ClientIntent. From Android 12 a mutability flag is required, and a mutable intent
        // lets the system add transition data.
        return PendingIntent.getBroadcast(
            contextProvider.context,
            0,
            geofenceIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
        )
    }

    private fun getGeofencingRequest(geofences: List<Geofence>): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            addGeofences(geofences)
        }
            // Don't immediately trigger when geofence is added.
            .setInitialTrigger(0)
            .build()
    }

    fun removeAllGeofences(listener: IPSCompletionListener?) {
        logger.d(TAG, "removeAllGeofences() called")
        // Without the permissions this returns before any callback is registered, so the listener
        // is not invoked in that case.
        if (!checkForPermissions()) return
        LocationServices.getGeofencingClient(contextProvider.context)
            .removeGeofences(getGeofencePendingIntent(null))?.run {
                addOnSuccessListener {
                    logger.d(TAG, "onSuccess: removeAllGeofences")
                    listener?.onCompleted()
                }
                addOnFailureListener {
                    val message = "Failed to remove geofences. ${it.message}"
                    eLog.e(TAG, message)
                    listener?.onError(IPSError(0, message))
                }
            } ?: Unit
    }

    private fun checkForPermissions(): Boolean {
        // Both checks must pass: on Android 10 and later background location is required in
        // addition to fine location, and a missing permission returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                contextProvider.context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            logger.d(TAG, "addGeofences: no location permission")
            return false
        }
        if (ContextCompat.checkSelfPermission(
                contextProvider.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            logger.d(TAG, "addGeofences: no location permission")
            return false
        }
        return true
    }

    companion object {
        /**
         * Matches the platform limit of 100 active geofences per app, because take() in
         * registerBuildings caps each registration at this count.
         */
        private const val MAX_BUILDINGS_TO_REGISTER = 100
        private const val TAG = "GeofencingManager"
    }
}
