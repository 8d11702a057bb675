/*
 * Tracks the device location through the fused location provider, tests each fix against a loaded
 * geofence, and publishes the outcome to GeoHelper and GeoFencePreferences. Clients bind through
 * LocalBinder, set launchActivityIntent, call loadGeoFence, then subscribeToLocationUpdates. When
 * the last client unbinds while tracking is on, the service promotes itself to the foreground with
 * a notification whose stop action comes back through onStartCommand. Each fix follows one of two
 * paths, chosen by GeoHelper.useTwoIntervalGeofenceLogic. unsubscribeToLocationUpdates resets the
 * shared session state and stops the service once update removal succeeds.
 */
package com.dornerel.fulfillment.geofence

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import com.obdaria.core.analytics.audit.logDebug
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.CurrentTime
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.convertToDateFromUTC
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.fulfillment.dugarrival.utils.formatToStringWithLocalTZ
import com.dornerel.fulfillment.dugarrival.utils.isAutomaticFlow
import com.dornerel.fulfillment.geofence.notification.NotificationHelper
import com.dornerel.fulfillment.geofence.notification.NotificationIcon
import com.dornerel.fulfillment.geofence.notification.resToBitmap
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ForegroundOnlyLocationService : Service() {
    companion object {
        private const val PACKAGE_NAME = "com.dornerel.fulfillment"
        /**
         * Converts the second-based interval fields to milliseconds, so onTheWayInterval 10
         * becomes 10000.
         */
        private const val secToMillis_Factor = 1000L

        /**
         * Only the stop-tracking action of the foreground notification puts this extra on its
         * intent, and onStartCommand looks for it.
         */
        private const val EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION =
            "$PACKAGE_NAME.extra.CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION"
        /**
         * Key under which sendNotification stores a DugArrivalPage state on the launch intent.
         */
        const val EXTRA_STATE = "$PACKAGE_NAME.extra.STATE"

        private const val NOTIFICATION_ID_FOREGROUND_SERVICE = 43110
        /**
         * Kept apart from the foreground id so unsubscribeToLocationUpdates can cancel the
         * geofence alert alone.
         */
        private const val NOTIFICATION_ID_GEO_BROKEN = 11230
        private const val NOTIFICATION_CHANNEL_ID = "while_in_use_channel_01"
    }

    /**
     * Lazy, so the preferences receive the service context only after the constructor has run and
     * the base context is attached.
     */
    private val geoPrefs by lazy { GeoFencePreferences(this) }
    private lateinit var notificationManager: NotificationManager
    /**
     * Set by onConfigurationChanged and cleared on bind or rebind, so an unbind that follows a
     * configuration change does not promote the service.
     */
    private var configurationChange = false
    /**
     * Tells geoBrokeWithAppInBackground and geoBrokeWithAppInForeground apart; only onUnbind sets
     * it true.
     */
    private var serviceRunningInForeground = false
    private val localBinder = LocalBinder()
    /**
     * Latest fix that differed from the previous one; unsubscribe resets it to a blank
     * placeholder.
     */
    private var currentLocation = Location("")
    private var lastOnTheWayLocation = Location("")
    /**
     * Time of the last order-status poll; 0 makes the first fix of a session poll at once.
     */
    private var lastOnTheWayMsec: Long = 0

    /**
     * Latches after the first geofence break has been seen. From then on no further alerts are
     * sent, and later states are not published.
     */
    private var promptedGeoBrokenState = false

    inner class LocalBinder : Binder() {
        /**
         * Bound clients get the service instance itself and call its public methods directly.
         */
        fun getService() = this@ForegroundOnlyLocationService
    }


    /**
     * Fence vertices. Three or more points form a polygon, one or two points form a circle around
     * the first point, and an empty list never counts as broken.
     */
    private val polygonList = mutableListOf<LatLng>()
    /**
     * Circle radius in metres, the unit SphericalUtil distances use.
     */
    private var radius: Int = 100
    /**
     * Minimum gap between order-status polls in the two-interval path; subscribeToLocationUpdates
     * sets it to onTheWayInterval in milliseconds.
     */
    private var onTheWayIntervalMsec = 60000L

    /**
     * Read fresh from preferences on every access and compared with the 0–23 hour.
     */
    private val endTime: Int
        get() = GeoFencePreferences(applicationContext).endTime

    // Stops tracking once the current hour has reached the configured end hour
    private fun isStoreClosed(): Boolean {
        // At 21:05 the hour is 21, so an endTime of 21 counts as closed. An hour that cannot be
        // parsed counts as open. A closed result also unsubscribes.
        return Calendar.getInstance().time.formatToString("HH")?.toIntOrNull()?.let {
            if (it >= endTime) {
                unsubscribeToLocationUpdates()
                true
            } else {
                false
            }
        } ?: false
    }

    override fun onCreate() {
        // Assigns the lateinit client, request and callback, so every later call that touches them
        // depends on this having run.
        init()
    }

    override fun onDestroy() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Other start commands, such as the one from subscribeToLocationUpdates, only keep the
        // service in the started state. START_NOT_STICKY means it is not recreated after the
        // process is killed.
        if (intent?.getBooleanExtra(EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION, false) == true) {
            unsubscribeToLocationUpdates()
            stopSelf()
        }

        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        // A client is bound again, so the foreground notification is removed and the flag is
        // cleared.
        stopForeground(true)
        serviceRunningInForeground = false
        configurationChange = false
        return localBinder
    }

    override fun onRebind(intent: Intent?) {
        stopForeground(true)
        serviceRunningInForeground = false
        configurationChange = false
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Promotes only when tracking is active and the unbind is not caused by a configuration
        // change.
        if (!configurationChange && geoPrefs.isTrackingLocation) {
            // From Android 12, starting a foreground service from the background can throw. The
            // error is logged and serviceRunningInForeground stays false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    startForeground(NOTIFICATION_ID_FOREGROUND_SERVICE, generateForegroundNotification())
                    serviceRunningInForeground = true
                } catch (e: Exception) {
                    logDebug(javaClass.name, e.message.orEmpty(), true)
                    e.printStackTrace()
                }
            } else {
                startForeground(NOTIFICATION_ID_FOREGROUND_SERVICE, generateForegroundNotification())
                serviceRunningInForeground = true
            }
        }

        // Returning true makes the system call onRebind for later binds.
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationChange = true
    }

    /**
     * Must be assigned by a client before onUnbind promotes the service or sendNotification runs,
     * since both read it.
     */
    lateinit var launchActivityIntent: Intent
    /**
     * The three intervals are in seconds.
     */
    private var onTheWayInterval: Long = 10
    private var pollInterval: Long = 15
    private var updateInterval: Long = 120
    private var notificationIcon: NotificationIcon? = null

    /**
     * Derives every timing from updateInterval. For example, 120 s gives an interval of 120000 ms,
     * a fastest interval of 60000 ms and a max wait of 120000 ms. It is reapplied on each
     * registration so a changed updateInterval takes effect.
     */
    private fun LocationRequest.syncParams(): LocationRequest {
        apply {
            interval = TimeUnit.SECONDS.toMillis(updateInterval)
            fastestInterval = TimeUnit.SECONDS.toMillis(updateInterval / 2)
            maxWaitTime = TimeUnit.SECONDS.toMillis(updateInterval)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        return this
    }

    private fun checkForNotification(isGeoBroke: Boolean): Boolean {
        // The single-interval path passes true and alerts on the first break. The two-interval
        // path also requires the status to be ON_THE_WAY or READY.
        return if (isGeoBroke) !promptedGeoBrokenState else !promptedGeoBrokenState && !shouldStopSendingOSLMEvent()
    }

    private fun getLocationState(isGeoBroke: Boolean): LocationState {
        val inAppNotification: LocationState.InAppNotification
        // The two checks differ only in serviceRunningInForeground, so together they mean broken
        // and not yet prompted. When the first is false, checkGeoFenceStatus runs a second time;
        // geoBrokenOnce keeps its event from being sent twice.
        val locationState: LocationState = if (geoBrokeWithAppInForeground() || geoBrokeWithAppInBackground()) {
            inAppNotification = LocationState.InAppNotification(currentLocation)
            if (checkForNotification(isGeoBroke))
                sendNotification(inAppNotification)

            inAppNotification
        } else {
            LocationState.Update(currentLocation)
        }
        return locationState
    }

    private fun init() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this@ForegroundOnlyLocationService)
        locationRequest = LocationRequest.create().syncParams()
        // Runs on the main looper, which registerLocationUpdateListener passes, so it shares the
        // thread with the lifecycle callbacks.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                isAutomaticFlow = true
                if (GeoHelper.useTwoIntervalGeofenceLogic) {
                    twoIntervalLocationLogic(locationResult)
                } else {
                    // A fix with the same coordinates as currentLocation skips all state work, but
                    // the closing-hour check below still runs.
                    if (locationResult.lastLocation != null
                        && !GeoExt.isLatLngSame(locationResult.lastLocation!!, currentLocation)
                    ) {
                        locationResult.lastLocation?.let {
                            currentLocation = it
                        }
                        val updateState = getLocationState(true)

                        // After GeoHelper reports a geofence-broken update, tracking continues
                        // only while getContinuesTrackingEvent still returns an event. Otherwise
                        // the location is forwarded unless the stored status is already
                        // GEO_FENCE_BROKEN.
                        if (GeoHelper.isGeoBrokenUpdate) {
                            if (getContinuesTrackingEvent() == null) {
                                unsubscribeToLocationUpdates()
                            }
                        } else if (geoPrefs.geoEventStatus != ArrivalStatus.GEO_FENCE_BROKEN) {
                            GeoHelper.updateLocation(geoPrefs, currentLocation)
                        }

                        // States are published until the break latch is set. The fix that sets it
                        // is the last one published.
                        if (!promptedGeoBrokenState) {
                            if (geoPrefs.geoBroken) {
                                promptedGeoBrokenState = true
                            }
                            GeoHelper.locationState.value = updateState
                        }
                    }

                    if (isStoreClosed()) {
                        unsubscribeToLocationUpdates()
                    }
                }
            }
        }
    }

    /**
     * Returns null when tracking should end. Both non-null branches give ON_THE_WAY:
     * STORE_NOTIFIED with in-store pickup enabled, or any of READY, ON_THE_WAY and
     * GEO_FENCE_BROKEN.
     */
    private fun getContinuesTrackingEvent() = with(Pair(GeoHelper.inStorePickupEnabled, geoPrefs.geoEventStatus)) {
        if (first && second == ArrivalStatus.STORE_NOTIFIED) {
            Event.ON_THE_WAY
        } else if (listOf(ArrivalStatus.READY, ArrivalStatus.ON_THE_WAY, ArrivalStatus.GEO_FENCE_BROKEN)
                .contains(second)) {
            Event.ON_THE_WAY
        } else {
            null
        }
    }

    /**
     * Returns status unchanged and unsubscribes as a side effect. With needWorkingFiguration set,
     * STORE_NOTIFIED with in-store pickup disabled makes status true and the event null, so
     * tracking stops.
     */
    private fun checkForCompleteStatus(status: Boolean, needWorkingFiguration: Boolean): Boolean {
        if (status) {
            if (needWorkingFiguration) {
                if (getContinuesTrackingEvent() == null) {
                    unsubscribeToLocationUpdates()
                }
            } else {
                if (geoPrefs.geoEventStatus == ArrivalStatus.COMPLETE) {
                    unsubscribeToLocationUpdates()
                }
            }
        }

        return status
    }

    /**
     * Keeps two clocks: fixes arrive every updateInterval, while status polls and location pushes
     * wait for onTheWayIntervalMsec.
     */
    private fun twoIntervalLocationLogic(locationResult: LocationResult) {
        if (isStoreClosed()) {
            unsubscribeToLocationUpdates()
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // With lastOnTheWayMsec 0 the first fix polls. With a 60000 ms gap, a fix 30 s later does
        // not poll and one 61 s later does. Because the comparison is strict, exactly 60000 ms
        // does not poll.
        val shouldCallGetOrderStatus =
            currentTimeMillis - lastOnTheWayMsec - onTheWayIntervalMsec > 0
        if (shouldCallGetOrderStatus) {
            lastOnTheWayMsec = currentTimeMillis
            GeoHelper.getOrderStatus(geoPrefs)
        }

        shouldStopSendingOSLMEvent()

        // Returns before any location handling once the status is outside ON_THE_WAY, READY and
        // GEO_FENCE_BROKEN.
        if (checkForCompleteStatus(shouldStopSendingOSLMEventV2(), needWorkingFiguration = true))
            return
        // Starts from the last published state, so an unchanged fix republishes that state below.
        var updateState = GeoHelper.locationState.value ?: LocationState.Nothing
        if (locationResult.lastLocation != null
            && !GeoExt.isLatLngSame(locationResult.lastLocation!!, currentLocation)
        ) {
            locationResult.lastLocation?.let {
                currentLocation = it
            }
            updateState = getLocationState(false)

            // Here a state is published only at the moment the break latch is first set; regular
            // publishing waits for the poll gap.
            if (!promptedGeoBrokenState && geoPrefs.geoBroken) {
                promptedGeoBrokenState = true
                GeoHelper.locationState.value = updateState
            }
        }

        if ((locationResult.lastLocation != null
                    && !GeoExt.isLatLngSame(locationResult.lastLocation!!, lastOnTheWayLocation))
            || lastOnTheWayLocation == Location("")
        ) {
            // The location is pushed only on fixes that also polled the order status, so pushes
            // share the onTheWayIntervalMsec throttle.
            if (shouldCallGetOrderStatus) {
                locationResult.lastLocation?.let {
                    lastOnTheWayLocation = it
                }

                if (GeoHelper.isGeoBrokenUpdate) {
                    if (getContinuesTrackingEvent() == null) {
                        unsubscribeToLocationUpdates()
                    }
                } else if (geoPrefs.geoEventStatus != ArrivalStatus.GEO_FENCE_BROKEN) {
                    GeoHelper.updateLocation(geoPrefs, currentLocation)
                }

                if (!promptedGeoBrokenState) {
                    GeoHelper.locationState.value = updateState
                }
            }
        }
        // With the pit-stop setting on, the intervals are recomputed on every fix;
        // updateLocationUpdateListener re-registers only if a value changed.
        DugArrivalRepository.settings?.dugArrivalPitStop?.takeIf { it }?.also {
            // Adjust the location update intervals for pit stop tracking
            with(getUpdatedInterval()) {
                val updateInterval = this.first
                // The arguments are passed in swapped order: the second element becomes the
                // request interval in seconds, and the first becomes the poll gap in milliseconds.
                updateLocationUpdateListener(this.second, updateInterval)
            }
        }

    }

    /**
     * With pit stop fully enabled and a frequency of "30", this returns (30000, 30). Otherwise, in
     * two-interval mode with defaults, it returns (10000, 15). An unparseable frequency falls back
     * to onTheWayInterval.
     */
    private fun getUpdatedInterval(): Pair<Long, Long> {
        val dugArrivalPitStop = isDugArrivalPitStopEnabled()
        val updateInterval = if (dugArrivalPitStop) {
            GeoHelper.locationSharingFrequencyInSecs?.toLongOrNull() ?: onTheWayInterval
        } else onTheWayInterval

        return Pair(
            updateInterval * secToMillis_Factor,
            if (dugArrivalPitStop) {
                GeoHelper.locationSharingFrequencyInSecs?.toLongOrNull()
            } else {
                if (GeoHelper.useTwoIntervalGeofenceLogic) pollInterval else onTheWayInterval
            } ?: onTheWayInterval
        )

    }

    private fun shouldStopSendingOSLMEvent(): Boolean {
        // GEO_FENCE_BROKEN counts as a stop status here. The V2 variant below keeps tracking
        // through it.
        return geoPrefs.geoEventStatus != ArrivalStatus.ON_THE_WAY
                && geoPrefs.geoEventStatus != ArrivalStatus.READY
    }

    private fun shouldStopSendingOSLMEventV2(): Boolean {
        return geoPrefs.geoEventStatus != ArrivalStatus.ON_THE_WAY
                && geoPrefs.geoEventStatus != ArrivalStatus.READY
                && geoPrefs.geoEventStatus != ArrivalStatus.GEO_FENCE_BROKEN
    }

    private fun geoBrokeWithAppInBackground() = checkGeoFenceStatus(currentLocation, true)
            && !geoPrefs.userPrompted
            && serviceRunningInForeground

    private fun geoBrokeWithAppInForeground() = checkGeoFenceStatus(currentLocation, true)
            && !geoPrefs.userPrompted
            && !serviceRunningInForeground

    /**
     * The extras are written onto the shared launchActivityIntent object, so a foreground
     * notification built later also opens the arrival page. Returns its argument unchanged.
     */
    private fun sendNotification(inAppNotification: LocationState.InAppNotification): LocationState.InAppNotification {
        launchActivityIntent.apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra(EXTRA_STATE, LocationState.DugArrivalPage(currentLocation) as Parcelable)
        }
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                0,
                launchActivityIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        NotificationHelper(applicationContext).sendHighPriorityNotification(
            NOTIFICATION_ID_GEO_BROKEN,
            getString(R.string.dug2_close_to_store_notice_title),
            getString(R.string.dug2_close_to_store_notice_body),
            notificationIcon,
            pendingIntent
        )

        return inAppNotification
    }

    fun subscribeToLocationUpdates(
        radius: Int,
        onTheWayInterval: Long,
        pollInterval: Long,
        notificationIcon: NotificationIcon,
    ) {
        // Intervals are stored before registering because syncParams reads updateInterval. For
        // example, onTheWay 10 and poll 15 in two-interval mode give a 15 s request interval and a
        // 10000 ms poll gap. startService keeps the service alive after unbinding so onUnbind can
        // promote it.
        isAutomaticFlow = true
        this.onTheWayInterval = onTheWayInterval
        this.pollInterval = pollInterval
        geoPrefs.isOrderPickedUp = false
        geoPrefs.isTrackingLocation = true
        onTheWayIntervalMsec = onTheWayInterval * secToMillis_Factor
        this.radius = radius
        this.updateInterval = if (GeoHelper.useTwoIntervalGeofenceLogic) pollInterval else onTheWayInterval
        this.notificationIcon = notificationIcon
        startService(Intent(applicationContext, ForegroundOnlyLocationService::class.java))
        registerLocationUpdateListener()
    }

    private fun isDugArrivalPitStopEnabled(): Boolean {
        // All four conditions must hold; a null or empty frequency disables pit-stop intervals.
        return DugArrivalRepository.settings?.dugArrivalPitStop == true
                && GeoHelper.locationSharingEnabled
                && !GeoHelper.locationSharingFrequencyInSecs.isNullOrEmpty()
            && locationSharingEndTimeInLocal()
    }

    /**
     * True only when the UTC end time converts to a local time after now. A null end time or any
     * exception gives false. A failed local reformat falls back to now, which is not greater than
     * now, so that case is false too.
     */
    private fun locationSharingEndTimeInLocal(): Boolean {
        try {
            GeoHelper.locationSharingEndTime?.also { time ->
                val currentTime = CurrentTime().getDate()
                val parsedUtcDate = convertToDateFromUTC(time, inputFormatString = "yyy-MM-dd'T'HH:mm:ss")
                val localDate =
                    (parsedUtcDate?.let { formatToStringWithLocalTZ(it, outputFormatString = "yyy-MM-dd'T'HH:mm:ss") }
                        ?.convertToDate(inputFormatString = "yyy-MM-dd'T'HH"
                                + ":mm:ss") ?: currentTime)
                val isEndDateGreater = localDate.time > currentTime.time
                return isEndDateGreater
            } ?: kotlin.run {
                return false
            }
        } catch (e: Exception) {
            return false
        }
    }

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback

    private fun registerLocationUpdateListener() {
        try {
            val lRequest = locationRequest.syncParams()
            fusedLocationProviderClient.requestLocationUpdates(
                lRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        } catch (un: SecurityException) {
            // A missing location permission throws here. Clearing the flag keeps onUnbind from
            // promoting a service that receives no updates.
            geoPrefs.isTrackingLocation = false
        }
    }

    private fun updateLocationUpdateListener(updateInterval: Long, onTheWayIntervalMsec: Long) {
        // The request is rebuilt when either the interval or the poll period differs from the
        // current ones. Re-registration waits for removal to complete, so the same callback is
        // never registered twice at once.
        if (this.updateInterval != updateInterval || this.onTheWayIntervalMsec != onTheWayIntervalMsec) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback).addOnCompleteListener {
                this.updateInterval = updateInterval
                this.onTheWayIntervalMsec = onTheWayIntervalMsec
                registerLocationUpdateListener()
            }
        }
    }

    /**
     * Resets every per-session field so a later subscribe starts fresh, including an immediate
     * first poll. The service stops only if update removal succeeds; on failure it keeps running.
     */
    fun unsubscribeToLocationUpdates() {
        try {
            isAutomaticFlow = false
            notificationManager.cancel(NOTIFICATION_ID_GEO_BROKEN)
            currentLocation = Location("")
            lastOnTheWayLocation = Location("")
            lastOnTheWayMsec = 0L
            promptedGeoBrokenState = false
            geoPrefs.clear()
            GeoHelper.apply {
                navigateToArrival.value = false
                locationSharingEnabled = false
                locationSharingEndTime = null
                locationSharingFrequencyInSecs = null
            }
            fusedLocationProviderClient.removeLocationUpdates(locationCallback).addOnCompleteListener {
                if (it.isSuccessful) {
                    stopSelf()
                    stopForeground(true)
                }
            }
        } catch (unlikely: SecurityException) {
            geoPrefs.isTrackingLocation = true
        }
    }

    private fun generateForegroundNotification(): Notification {
        // The banner name fills the "is tracking your location" text, which also serves as the
        // channel name.
        val service_label = getString(Banners.currentBanner.displayName)

        val message =
            String.format(getString(R.string.banner_name_is_tracking_your_location), service_label)

        val text = getString(R.string.click_to_stop)
        // Create the channel for the notification
        if (Build.VERSION.SDK_INT >= 26) {
            val channel =
                NotificationChannel(NOTIFICATION_CHANNEL_ID, message, NotificationManager.IMPORTANCE_HIGH)
                .apply {
                    enableVibration(false)
                    enableLights(false)
                    setSound(null, null)
                }
            // Adds NotificationChannel to system. Attempting to create an
            // existing notification channel with its original values performs
            // no operation, so it's safe to perform the below sequence.
            notificationManager.createNotificationChannel(channel)
        }
        // Create the big PendingIntent to submit the serviceIntent with the
        // extra to cancel location tracking

        // Build the notification object with the PendingIntent

        val cancelIntent = Intent(this, ForegroundOnlyLocationService::class.java).apply {
            // This extra routes the stop action to onStartCommand, which unsubscribes and stops
            // the service.
            putExtra(EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION, true)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across builds and
        // refreshes its extras.
        val servicePendingIntent =
            PendingIntent.getService(
                this,
                0,
                cancelIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val activityPendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                launchActivityIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val builder = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text).setBigContentTitle(message))
            .setContentTitle(message)
            .setContentText(text)
            .setSmallIcon(notificationIcon?.smallIcon ?: R.drawable.ic_dug_logo_uma)
            .setLargeIcon(baseContext.resToBitmap(notificationIcon?.largeIcon))

            .setDefaults(-1)
            .setOngoing(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .addAction(
                R.drawable.ic_icons_x_close,
                GeoExt.colorBlack(getString(R.string.open_app_fulfillment)),
                activityPendingIntent
            )
            .addAction(
                R.drawable.ic_icons_x_close,
                GeoExt.colorBlack(getString(R.string.stop_tracking)),
                servicePendingIntent
            )

        return builder.build()
    }

    private fun checkGeoFenceStatus(location: Location, isToUpdateGeoEvent: Boolean = false): Boolean {
        // Two points form a circle around the first point; the second point is ignored.
        val isGeoBroke = if (polygonList.isNotEmpty() && polygonList.size > 2) {
            isPolyBroken(GeoExt.getLatLng(location))
        } else if (polygonList.isNotEmpty() && polygonList.size in 1..2) {
            isCircleBroken(GeoExt.getLatLng(location))
        } else {
            false
        }

        GeoHelper.globalLat = location.latitude.toString()
        GeoHelper.globalLong = location.longitude.toString()
        geoPrefs.apply {
            // geoBroken latches true until the preferences are cleared, and navigateToArrival
            // mirrors only that first transition.
            if (!geoBroken) {
                geoBroken = isGeoBroke
                GeoHelper.navigateToArrival.value = isGeoBroke
            }
        }

        val restrictGeoFenceBroke = if (GeoHelper.useTwoIntervalGeofenceLogic) shouldStopSendingOSLMEvent().not()
        else true
        // The geofence event is sent at most once per session, guarded by geoBrokenOnce. In
        // two-interval mode it is sent only while the status is ON_THE_WAY or READY.
        if (geoPrefs.geoBroken && geoPrefs.geoBrokenOnce.not() && isToUpdateGeoEvent && restrictGeoFenceBroke) {
            GeoHelper.updateGeoEvent(this, LocationState.DugArrivalPage(currentLocation))
            geoPrefs.geoBrokenOnce = true
        }

        return isGeoBroke
    }

    /**
     * Uses geodesic edges.
     */
    private fun isPolyBroken(latLng: LatLng) = PolyUtil.containsLocation(latLng, polygonList, true)

    /**
     * With radius 100, a fix 80 m from the first point counts as broken and one exactly 100 m away
     * does not.
     */
    private fun isCircleBroken(latLng: LatLng) = SphericalUtil.computeDistanceBetween(polygonList.first(), latLng) < radius

    fun loadGeoFence(vararg latLng: LatLng) {
        // An empty call leaves the previous fence in place instead of clearing it.
        if (latLng.isNotEmpty()) {
            polygonList.clear()
            polygonList.addAll(latLng.asIterable())
        }
    }
}
