/*
 * Base fragment that inflates a subclass-supplied layout, restores and saves Icepick-annotated
 * state, and sets the screen title on each resume. onCreate runs bindSingletons first and calls
 * onSubsequentCreate only when a saved bundle exists, so restoration happens on re-creation only
 * and uses the same bundle onSaveInstanceState filled. onCreateView inflates layoutId and hands
 * the root to bindViews before returning it. Start, resume, pause and stop notify the
 * instrumentation callbacks before calling super, and onDestroyView hides the soft keyboard.
 */
package com.obrelia.util.base

import android.app.NotificationManager
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.obrelia.util.dagger.EventHandler
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.widget.GenericViewContextInterface

import icepick.Icepick

import javax.inject.Inject

abstract class FDFragment : Fragment(), GenericViewContextInterface {


    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var eventHandler: EventHandler
    @Inject lateinit var telephonyManager: TelephonyManager
    /**
     * Read by hideKeyboard during onDestroyView, so it must be injected by then or the lateinit
     * access throws.
     */
    @Inject lateinit var inputMethodManager: InputMethodManager
    @Inject lateinit var connectivityManager: ConnectivityManager
    @Inject lateinit var wifiManager: WifiManager
    @Inject lateinit var notificationManager: NotificationManager

    abstract val title: String
    /**
     * True if any of the three checks holds; callers can use it to skip view work once the
     * fragment is leaving.
     */
    override val isViewContextDying: Boolean
        get() = isRemoving || isDetached || isActivityDying


    // a missing activity counts as dying
    private val isActivityDying: Boolean
        get() = activity == null || activity?.isDestroyed != false || activity?.isFinishing != false

    /**
     * Inflated with attachToRoot false, so the fragment manager adds the view to the container
     * itself.
     */
    protected abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FDLogger.d("FRAGMENT", "%s onCreate", javaClass.simpleName)

        bindSingletons()

        // Null on a first creation, so restoration is skipped and Icepick fields keep their
        // initial values.
        if (savedInstanceState != null) {
            onSubsequentCreate(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        FDLogger.d("FRAGMENT", "%s onCreateView", javaClass.simpleName)

        val view = inflater.inflate(layoutId, container, false)
        bindViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prints "null" rather than the bundle when there is no saved state.
        FDLogger.d("FRAGMENT", "%s onViewCreated saved instance state is %s", javaClass.simpleName, if (savedInstanceState != null) savedInstanceState.toString() else "null")
    }

    protected open fun bindSingletons() {
        // inject singletons
    }

    protected open fun bindViews(view: View) {
        // subclasses bind their views here
    }

    protected open fun onSubsequentCreate(savedInstanceState: Bundle) {
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    protected open fun hideKeyboard() {
        val view = view
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()

        FDLogger.d("FRAGMENT", "%s onStart", javaClass.simpleName)
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()

        FDLogger.d("FRAGMENT", "%s onResume", javaClass.simpleName)

        // An empty title leaves whatever title the activity or toolbar already shows.
        if (!TextUtils.isEmpty(title)) {
            // With the default null toolbar only the activity title changes; a non-null toolbar
            // requires the host to be an AppCompatActivity, or the cast throws.
            if (toolbar == null) {
                activity?.title = title
            } else {
                toolbar?.title = title

                (activity as AppCompatActivity).setSupportActionBar(toolbar)
                if ((activity as AppCompatActivity).supportActionBar != null) {
                    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(shouldShowBackButton())
                    (activity as AppCompatActivity).supportActionBar?.title = title
                }
            }
        }
    }

    protected open val toolbar: Toolbar?
        get() = null

    /**
     * Read through shouldShowBackButton on every resume, so a change takes effect at the next
     * onResume.
     */
    var showBackButton: Boolean = true

    protected open fun shouldShowBackButton(): Boolean {
        return showBackButton
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()

        FDLogger.d("FRAGMENT", "%s onPause", javaClass.simpleName)
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()

        FDLogger.d("FRAGMENT", "%s onStop", javaClass.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()

        FDLogger.d("FRAGMENT", "%s onDestroy", javaClass.simpleName)
    }
}
