/*
 * Base activity that runs a fixed creation sequence: it sets the layout, then calls overridable
 * hooks for singletons, views, toolbar, and either first-time or restored creation. Each lifecycle
 * step is reported to the AppDynamics instrumentation callbacks and logged, and Icepick saves and
 * restores annotated state. When shouldCheckSession returns true, a Timer polls isSessionExpired
 * every 5 seconds while the activity is resumed. On expiry, the timer is cancelled on the main
 * thread and handleSessionExpired runs.
 */
package com.obrelia.util.base

import android.app.NotificationManager
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.MenuItem
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.obrelia.util.dagger.EventHandler
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.widget.GenericViewContextInterface

import icepick.Icepick

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

abstract class FDActivity : AppCompatActivity(), GenericViewContextInterface {

    /**
     * True once the activity is finishing or destroyed; onOptionsItemSelected ignores menu clicks
     * in that state.
     */
    override val isViewContextDying: Boolean
        get() = isFinishing || isDestroyed

    /**
     * Injected services; reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var connectivityManager: ConnectivityManager
    @Inject
    lateinit var eventHandler: EventHandler
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var inputMethodManager: InputMethodManager
    @Inject
    lateinit var notificationManager: NotificationManager
    @Inject
    lateinit var telephonyManager: TelephonyManager
    @Inject
    lateinit var wifiManager: WifiManager

    /**
     * Non-null only while a session poll is scheduled; cancelTimer resets it to null.
     */
    protected var sessionTimeoutTimer: Timer? = null

    /**
     * The first check runs 5000 ms after start and then every 5000 ms, on the Timer's own
     * background thread rather than the main thread.
     */
    private fun startTimer() {
        sessionTimeoutTimer = Timer()
        sessionTimeoutTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                checkForSessionExpired()
            }
        }, 5000L, 5000L)
    }

    /**
     * A cancelled java.util.Timer cannot be rescheduled, so the field is nulled and startTimer
     * builds a fresh Timer next time.
     */
    private fun cancelTimer() {
        sessionTimeoutTimer?.cancel()
        sessionTimeoutTimer?.purge()
        sessionTimeoutTimer = null
    }

    /**
     * Cancels first so the new timer restarts the 5-second countdown from zero.
     */
    fun restartTimer() {
        cancelTimer()
        startTimer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        FDLogger.d(TAG, "%s onCreate", javaClass.getSimpleName())
        // The layout is set before bindViews so the views exist when subclasses look them up.
        setContentView(layoutId)
        bindSingletons()
        bindViews()
        setupToolbar()
        // A null bundle means a fresh launch; otherwise the activity is being recreated from saved
        // state.
        if (savedInstanceState == null) {
            onFirstTimeCreate()
        } else {
            onSubsequentCreate(savedInstanceState)
        }
    }

    /**
     * Runs on the timer thread and from onResume on the main thread, so handling is posted to the
     * main looper to reach the UI thread.
     */
    private fun checkForSessionExpired() {
        if (isSessionExpired) {

            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    // Stops further polls before the subclass reacts to expiry.
                    cancelTimer()
                    handleSessionExpired()
                }
            })
        }
    }

    //Override this and set up your views in this method
    protected open fun bindViews() {

    }

    /**
     * Hook called after setContentView and before bindViews; it does nothing by default.
     */
    protected open fun bindSingletons() {

    }

    //This is where you would bind anything you would need to
    //do the first time you create your activity.  Kind of like
    //a setup()
    protected open fun onFirstTimeCreate() {

    }

    /**
     * Called on the main thread after the timer is cancelled; it does nothing by default.
     */
    protected open fun handleSessionExpired() {}

    /**
     * Read from the timer's background thread as well as the main thread; the default of false
     * means polling never triggers expiry.
     */
    open val isSessionExpired: Boolean
        get() = false

    //If in init you do something that you need to recover
    //from you can use bundle recovery here.
    protected open fun onSubsequentCreate(savedInstanceState: Bundle) {
        FDLogger.d(TAG, "savedInstanceState is %s", savedInstanceState.toString())
        // Subclasses that override this should call super, or their Icepick fields stay
        // unrestored.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    //Lets Icepick save the instance state.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    //Sets the title on the support action bar, if there is one.
    override fun setTitle(title: CharSequence) {
        // Does not call super, so nothing happens when there is no support action bar.
        supportActionBar?.title = title
    }

    //Required method that tells us which layout to
    //put on the activity.
    protected abstract val layoutId: Int

    /**
     * Called after bindViews; it does nothing by default.
     */
    protected open fun setupToolbar() {}

    protected open fun hasTransparentStatusBar(): Boolean {
        return false
    }

    protected open fun showBackButton(): Boolean {
        return true
    }

    protected open fun hasToolbar(): Boolean {
        return true
    }

    /**
     * Gates the session timer in onPause and onResume; the default of false means no polling.
     */
    protected open fun shouldCheckSession(): Boolean {
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (isViewContextDying) return false
        when (item.itemId) {
            // The toolbar's up/home button is treated as a back press.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
        FDLogger.d(TAG, "%s onStart", javaClass.getSimpleName())
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
        FDLogger.d(TAG, "%s onStop", javaClass.getSimpleName())
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)

        super.onPause()
        FDLogger.d(TAG, "%s onPause", javaClass.getSimpleName())
        if (shouldCheckSession()) {
            // Polling stops while the activity is not in the foreground.
            cancelTimer()
        }
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
        FDLogger.d(TAG, "%s onResume", javaClass.getSimpleName())
        if (shouldCheckSession()) {
            startTimer()
            // Checks immediately so that an already expired session is handled without waiting 5
            // seconds.
            checkForSessionExpired()
        }
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, motionEvent)
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this)
        super.onDestroy()
    }

    override fun onRestart() {
        InstrumentationCallbacks.onRestartCalled(this)
        super.onRestart()
    }

    companion object {
        private const val TAG = "ACTIVITY"
    }
}
