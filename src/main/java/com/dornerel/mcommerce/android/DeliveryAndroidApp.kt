/*
 * Sets up app-wide singletons, the local database and third-party SDKs when the process starts,
 * then tracks whether the whole process is in the foreground or background. onCreate runs its
 * steps in a fixed order: the Settings context comes first because later steps and onStateChanged
 * read it. Firebase and Salesforce may start on an IO coroutine when a feature flag is on.
 * onStateChanged turns lifecycle events into companion flags that other code reads. On ON_STOP it
 * sends a push payload stored by pushNotificationWhenAppIsInBackground, but only if the geofence
 * checks pass.
 */
package com.dornerel.mcommerce.android

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.obdaria.core.analytics.analytics.setPushIdentifier
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.firework.FireworkWrapper
import com.gg.uma.feature.salesforce.SalesforceWrapper
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.extensions.StandardPushNotificationUtil
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.raltetia.roktsdk.Rokt
import com.dornerel.android.network.utils.DomainEngine
import com.dornerel.core.component.measurement.MeasurementConstants
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DomainApi
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.RoktHelper
import com.dornerel.ui.map.abwayfinder.di.Di
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.usebutton.merchant.ButtonMerchant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Registered with ProcessLifecycleOwner in onCreate, so its events describe the whole app rather
 * than a single activity. onStateChanged receives each event and calls the event methods.
 */
class DeliveryAndroidApp : MultiDexApplication(), LifecycleEventObserver {

    /**
     * Holds at most one payload; a later call overwrites it, and it is cleared on every ON_START
     * and after every ON_STOP that finds it set.
     */
    private var pushNotificationData : MutableMap<String, String>? = null

    override fun onCreate() {
        super.onCreate()

        // Must come before any UserPreferences(Settings.GetSingltone().appContext) below, and
        // before lifecycle events reach onStateChanged.
        Settings.GetSingltone().setAppContext(this)
        if (RoomDataBaseProvider.getInstance(this).isDbChanged()) {
            // Clear one time Api's sync time if isClearData is true
            RoomDataBaseProvider.getInstance(this).clearApiSyncTime(this)
        }
        handleLocalFlags()
        AnalyticsModuleHelper.init(this)
        DomainEngine.init(
            this,
            DomainApi.getDomainMap(),
            Utils.improvaEnabled(this)
        )
        ButtonMerchant.configure(
            this,
            this.resources.getString(R.string.merchant_app_id_new)
        )

        //initialize appsflyer
        AppsFlyerWrapper.getInstance().init(this)

        //initialize DB
        Settings.GetSingltone().initializeDB()

        Settings.enableCaching()
        // Adding the observer replays events up to the current process state, so onCreateEvent
        // runs and starts the launch timer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Initialize Firebase and SalesForce SDK
        // For Cold Start Initiate in BG Thread
        if (Features.COLD_START_FIREBASE_BG) {
            // onCreate does not wait for this coroutine, so both SDKs may finish starting after
            // onCreate has returned; the scope created here is not kept anywhere.
            CoroutineScope(Dispatchers.IO).launch {
                FirebaseApp.initializeApp(this@DeliveryAndroidApp)
                SalesforceWrapper.initializeSalesforceSDK(this@DeliveryAndroidApp)
            }
        } else {
            FirebaseApp.initializeApp(this)
            SalesforceWrapper.initializeSalesforceSDK(this)
        }
        FireworkWrapper.initializeFirework(this)

        if (
            Utils.isStoreLinkAndMapEnabled(
                UserPreferences(Settings.GetSingltone().appContext)
                    .storeId
            )
        ) {
            // Runs only when the store link and map check passes for the stored store id;
            // otherwise Di stays uninitialized for this process.
            Di.initialize()
        }

        // A new random id is written on every process start, replacing the previous session's
        // value.
        OneTimePreferences(this).serverSideSessionId = UUID.randomUUID().toString()

        setFirebaseTokenOnCompleteListener()

        incrementAppLaunchCount()

        //ROKT to BG and App initialization
        if (Features.ROKT_TO_BG_AND_APP) {
            // Runs on a global scope that is not tied to the app lifecycle; Rokt starts only when
            // both the flag and shouldInitRoktAds are true.
            GlobalScope.launch(Dispatchers.IO) {
                if (RoktHelper.shouldInitRoktAds()) {
                    Rokt.init(
                        RoktHelper.getRoktTagId(),
                        "2025.11.0",
                        this@DeliveryAndroidApp
                    )
                }
            }
        }
    }

    /**
     * Read-modify-write on the stored counter, once per process start; a stored 4 becomes 5.
     */
    private fun incrementAppLaunchCount(){
        val userPrefs = UserPreferences(Settings.GetSingltone().appContext)
        userPrefs.setAppLaunchCount(userPrefs.getAppLaunchCount()+1)
    }


    /**
     * Reading task.result on a failed task throws a RuntimeException; it is caught and only
     * logged, so no token is stored or sent. A null token is skipped silently.
     */
    private fun setFirebaseTokenOnCompleteListener() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                try {
                    val token = task.result
                    if (token != null) {
                        setPushIdentifier(token)
                        firebaseMessagingToken = token
                        SFMCSdk.requestSdk { sdk ->
                            sdk.mp {
                                it.pushMessageManager.setPushToken(token)
                            }
                        }
                    }
                } catch (re: RuntimeException) {
                    LogAdapter.debug(TAG, "Firebase token failed with exception: $re")
                }
            }
    }

    /**
     * Runs before onCreate, so showStickyBottomSheet is true from the start of every new process.
     * MultiDex.install must run here, before classes from secondary dex files are needed.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        showStickyBottomSheet = true
        MultiDex.install(this)
    }

    private fun onCreateEvent() {
        MeasurementConstants.appLaunchTimer = System.currentTimeMillis()
    }

    private fun onStop() {

        // ON_CREATE arrives once per process, so after the first stop the timer stays 0 until the
        // next process start.
        MeasurementConstants.appLaunchTimer = 0
    }

    private fun onAppForeground() {

        Constants.isShowMTOToastOnProductCard = true
    }

    private fun resetIsFromCheckoutStoreFlag(up : UserPreferences){
        up.setFromCheckoutStoreInISM(false)
    }

    /**
     * ON_START and ON_STOP here mean the first activity started and the last one stopped, not
     * single-activity transitions. Nothing in this class sets isActivityPauseStateReached back to
     * false.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val up = UserPreferences(Settings.GetSingltone().appContext)
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreateEvent()
            Lifecycle.Event.ON_RESUME -> { }
            Lifecycle.Event.ON_PAUSE -> {
                isActivityPauseStateReached = true
                resetIsFromCheckoutStoreFlag(up)
            }
            Lifecycle.Event.ON_START -> {
                isAppInBackground = false
                onAppForeground()
                pushNotificationData = null
                resetIsFromCheckoutStoreFlag(up)
            }
            Lifecycle.Event.ON_STOP -> {
                isAppInBackground = true
                onStop()
                HomeFragment.resetMedalliaSurveyHomeVisitsCount()

                // When a payload is stored and both checks pass, the send date is recorded, then
                // the notification is posted; the payload is cleared in either case.
                pushNotificationData?.let {
                    if (Utils.isGeoFenceNotificationEnabled() && DateConversionUtils.checkThresholdDaysPassedToMakeGeoFenceApiCall(Settings.GetSingltone().appContext)) {
                        (up.setLastIsmGeoPromotionalNotificationDate(System.currentTimeMillis()))
                        val standardPushNotificationUtil = StandardPushNotificationUtil()
                        standardPushNotificationUtil.sendNotification(this, it)
                    }
                    pushNotificationData = null
                }
            }
            else -> { }
            // do nothing
        }
    }

    /**
     * Put all local flags here to read in App start.
     */
    private fun handleLocalFlags() {
    }

    /**
     * Keeps the caller's map reference; it is used only at the next ON_STOP.
     */
    fun pushNotificationWhenAppIsInBackground(data: MutableMap<String, String>) {
        pushNotificationData = data
    }


    companion object {
        /**
         * Runs when the class loads, before any instance exists, so vector resources are enabled
         * before the first activity inflates layouts.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
        private val TAG: String = DeliveryAndroidApp::class.java.name
        var isActivityPauseStateReached: Boolean = false
        /**
         * Starts true and becomes false only when the first ON_START arrives.
         */
        var isAppInBackground: Boolean = true
        var showStickyBottomSheet: Boolean = false
        /**
         * Set by the token listener when it receives a non-null token; until then it keeps its
         * initial value.
         */
        var firebaseMessagingToken: String = ""
    }
}
