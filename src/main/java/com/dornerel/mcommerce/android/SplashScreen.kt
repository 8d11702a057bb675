/*
 * Shows a full-screen launch screen and then opens MainActivity, which gets push extras and
 * deep-link query parameters copied from the incoming intent. onCreate starts a feature-flag fetch
 * on the IO dispatcher (parentJob) and a 1500 ms delayed navigation on Main (job). When the fetch
 * callback runs while that delay is still pending, it cancels the delay and navigates at once, so
 * the screen waits at most about 1500 ms. navigateToNextScreen builds the intent on IO, then
 * starts it, stops the view timer, cancels leftover jobs and finishes on Main. startTime, set in
 * onCreate, is used only for the elapsed-time logs.
 */
package com.dornerel.mcommerce.android

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.featureFlags.repository.FeaturesFlagRepository
import com.dornerel.core.component.measurement.MeasurementConstants
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.databinding.SplashScreenBinding
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.usebutton.merchant.ButtonMerchant
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreen : AppCompatActivity() {

    private lateinit var binding: SplashScreenBinding
    private lateinit var featureFlagRepository: FeaturesFlagRepository
    /**
     * Upper bound in milliseconds on the splash wait, used when the flag fetch does not answer
     * sooner.
     */
    private val splashDisplayTime: Int = 1500
    /**
     * Handle to the feature-flag coroutine, so endJobsIfNotCancelled can cancel it once navigation
     * starts.
     */
    private var parentJob : Job? = null
    /**
     * Handle to the pending navigation coroutine. navigateAfterDelay replaces it on each call, and
     * the flag callback reads it to decide whether to navigate early.
     */
    var job: Job? = null
    /**
     * Wall-clock milliseconds at onCreate. Both navigation logs subtract it to report elapsed
     * time.
     */
    var startTime:Long = 0
    companion object {
        private const val TAG = "SplashScreen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InstrumentationCallbacks.onCreateCalled(this,savedInstanceState)
        // Window features must be requested before setContentView, so this and the fullscreen flag
        // come before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Remove notification bar
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState)
        // Stopped either when MainActivity is launched or when the post-install handler launches
        // its own intent.
        startTimer("Splash Screen View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        startTime = System.currentTimeMillis()
        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Settings.GetSingltone().setUiContext(this)
        Banners.setCurrentBanner(this, this.getString(R.string.safeway))
        initIBottaPostInstall()
        // The fetch starts before job exists. If its callback ran that early, j would be null and
        // no early navigation happens, but the 1500 ms delay still navigates.
        fetchFeatures()
        navigateAfterDelay(true)

        // Record the app launch time
        if(MeasurementConstants.appLaunchTimer != 0L) {
		    // The listener removes itself on its first layout pass, so the launch metric is
		    // reported at most once. For example, if appLaunchTimer was set 1200 ms earlier, 1200
		    // is reported, while anything above 5000 ms is dropped.
		    binding.contentView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                 override fun onGlobalLayout() {
                    binding.contentView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val launchTime: Long = System.currentTimeMillis() - MeasurementConstants.appLaunchTimer
                    if(launchTime <= 5000L) AnalyticsModuleHelper.reportMetricValue("AppLaunchTime", launchTime)
                 }
            })
        }

        UserPreferences(this).subscrptionsApiCallrequired =true
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
        // This runs on every resume and reads the current intent, which onNewIntent replaces.
        trackIncomingIBottaLinks()
        val pushNotificationStatus: AnalyticsAction =  if (NotificationManagerCompat.from(this).areNotificationsEnabled())
            AnalyticsAction.APPSFLYER_NOTIFICATION_ENABLED
        else
            AnalyticsAction.APPSFLYER_NOTIFICATION_DISABLED

        // Track push notification enabled status
        AnalyticsReporter.reportAction(pushNotificationStatus, null, null)
    }

    private fun initIBottaPostInstall() {
        // An intent from the callback is launched on top, and errors are only logged. The delayed
        // navigation to MainActivity runs regardless.
        ButtonMerchant.handlePostInstallIntent(this) { intent, e ->
            when {
                null != intent -> {
                                   stopTimer("Splash Screen View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                                   startActivity(intent)
                                  }
                null != e -> Log.e(TAG, "Error checking post install intent", e)
            }
        }
    }

    private fun trackIncomingIBottaLinks() {
       ButtonMerchant.trackIncomingIntent(this, intent)
    }

    private fun navigateAfterDelay(enableDelay: Boolean) {
        // Only one navigation coroutine is pending at a time. With enableDelay false the
        // replacement navigates immediately, and onDestroy cancels whatever is left.
        job?.cancel() //In case there were previously any coroutines launched, cancel them before launching new ones.
        job = CoroutineScope(Dispatchers.Main).launch  {
            if(enableDelay) {
                LogAdapter.debug(TAG, "${splashDisplayTime}ms delay initiated")
                delay(splashDisplayTime.toLong())
            }
            navigateToNextScreen()
        }
    }

    private  fun fetchFeatures() {
        val ccConfig: ModuleConfig<Parcelable, Parcelable, Any> = Utils.getCoreComponentModuleConfig()
        featureFlagRepository = FeaturesFlagRepository(ccConfig, Settings.GetSingltone().appContext)
        parentJob = CoroutineScope(Dispatchers.IO).launch  {
                NWHandler.setTrackAppDCodeIssuesEnabled(UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled())
                featureFlagRepository.fetchFeaturesFlag(UserPreferences(Settings.GetSingltone().appContext).storeId) {
                    setMockinatorConfigOnNetwork()
                    NWHandler.setTrackAppDCodeIssuesEnabled(UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled())
                     // Copied to a local so the null check and the cancel act on the same job even
                     // if the field is reassigned.
                     val j = job
                     // Early navigation happens only while the delay is still running. If it has
                     // already completed, navigation has already started.
                     if ((null != j) && (!j.isCompleted)) {
                         j.cancel()
                         // Logged only. If the callback arrives 400 ms after startTime, this is
                         // 1500 - 400 = 1100 ms saved.
                         val resTime = splashDisplayTime - (System.currentTimeMillis() - startTime)
                         LogAdapter.debug(TAG, "Navigating To Next Screen based on feature flags response time of ${resTime}ms")
                         navigateAfterDelay(false)
                     }
                }
        }
        // Set as soon as the fetch is launched, not when it finishes.
        OneTimePreferences(Settings.GetSingltone().appContext).setFeaturesFetched(true)
    }


        private fun setMockinatorConfigOnNetwork() {
        // Mockinator is enabled only when its flag is on and the server environment has a
        // Mockinator entry. The URL may still be null.
        val isMockinatorEnable = UtilFeatureFlagRetriever.isMockinatorDev() && null != Settings.getServerEnv().mockinatorEnv
        val mockinatorUrl = Settings.getServerEnv().mockinatorEnv?.playbackUrl
        BaseNWHandler.setMockinatorConfig( isMockinatorEnable, mockinatorUrl )
        }

        /**
         * Called from job on the Main dispatcher, so the window flag is changed on the UI thread
         * before the work moves to IO.
         */
        private fun navigateToNextScreen() {
            // bring the status bar back before moving on
            this.window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            // The intent is built on IO, while startActivity, the timer stop and finish switch
            // back to Main.
            CoroutineScope(Dispatchers.IO).launch {

            val nextIntent = Intent(this@SplashScreen, MainActivity::class.java)

            // Retrieve push message data and queryParameters from Intent if present and embed into next intent
            // to pass it through when launching the MainActivity...
            setupDeepLinkData(nextIntent)
                withContext(Dispatchers.Main) {
                    this@SplashScreen.startActivity(nextIntent)
                    stopTimer("Splash Screen View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    val totalTime = System.currentTimeMillis() - startTime
                    LogAdapter.debug(TAG, "Splash Screen Total Time - ${totalTime}ms ")
                    endJobsIfNotCancelled()
                    finish()
                }
            }
        }

    private fun endJobsIfNotCancelled() {
        // isCancelled != false is true for both null and cancelled jobs, so the method returns
        // only when neither job is still active. A normally completed job reads false, so both are
        // cancelled, which also stops a flag fetch still in progress.
        if ((job?.isCancelled !=false) && (parentJob?.isCancelled != false)) {
            return
        }
        parentJob?.cancel()
        job?.cancel()
    }

    /**
     * Builds the extras in three passes: known push extras, then pushSection from the URI, then
     * every query parameter, each pass able to overwrite the previous one.
     */
    private fun setupDeepLinkData(nextIntent: Intent) {

        if ((intent.extras != null)) {
            // Each listed extra is copied with getStringExtra, so an extra stored as a non-String
            // type is copied as null.
            val modifiedExtraName = listOf("pushTimeReceived", "pushOfferType", "pushCampaignID", "pushOfferID", "pushProductID", "pushSection", "pushCampaign", "category", "id", "id")

           for (extraName:String in modifiedExtraName) {
               if(intent.hasExtra(extraName))
                nextIntent.putExtra(extraName, intent.getStringExtra(extraName))
           }
        }

        // pushSection is read from the URI only when no pushSection extra exists. The query key is
        // lowercase, and the URI is normalised first so a query can be parsed.
        if (!intent.hasExtra("pushSection") && intent.data != null) {
            try {
                val afdp = intent.data.toString()
                val modafdp = getUriFromAfDp(afdp)
                val pushSection = modafdp.getQueryParameter("pushsection")
                if (pushSection != null) {
                    nextIntent.putExtra("pushSection", pushSection)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing the intent data $e")
            }
        }
        // These run after the extras copy, so a query parameter with the same name overwrites a
        // copied extra. pushTimeReceived is stored here as a String, as the push mapper reads it,
        // replacing any String copied from the extras.
        val queryParms  = intent.data?.getQueryParameterNames()
        if (!queryParms.isNullOrEmpty()) {
            try {
                val deepLinkTimeReceived = Calendar.getInstance().timeInMillis
                nextIntent.putExtra("pushTimeReceived", deepLinkTimeReceived.toString())
                // Every query name is copied with its first value, so a case-exact pushSection
                // parameter replaces the value set from the lowercase key.
                intent.data?.queryParameterNames?.forEach {
                    nextIntent.putExtra(it,intent.data?.getQueryParameter(it))
                 }
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing the intent data $e")

            }
        }
    }

    private fun getUriFromAfDp( afdp : String): Uri {

            var modAfdp : Uri
            if((afdp.indexOf("performaction?") == -1) && (afdp.indexOf("performaction") != -1)) {
                modAfdp = Uri.parse(afdp.replace("performaction", "performaction?", true))
            } else  {
                if(afdp.indexOf("?") == -1) {
                    modAfdp = Uri.parse(afdp.replace("//", "//?", true))
                } else {
                    modAfdp = Uri.parse(afdp)
                }
            }
        return modAfdp
    }

    /**
     * Try to dismiss the alert dialog if it is showing.
     */
    override fun onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this)
        Utils.dismissAlertDialog()
        super.onDestroy()
        // Cancelling the navigation job stops a pending delay from starting MainActivity after
        // this screen is gone.
        job?.cancel()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the resume tracking and the deep-link copy read the newest
        // launch data.
        setIntent(intent)
    }
    override fun attachBaseContext(newBase: Context) {
        // The configuration is copied before forcing fontScale to 1.0, so the system font size
        // does not scale this screen and newBase's configuration is left untouched.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }
    /**
     * This and the remaining overrides report each lifecycle or touch event to
     * InstrumentationCallbacks before deferring to the superclass.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event)
        return super.dispatchTouchEvent(event)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig)
        super.onConfigurationChanged(newConfig)
    }
    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }
    override fun onRestart() {
        InstrumentationCallbacks.onRestartCalled(this)
        super.onRestart()
    }
    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }
    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }
}
