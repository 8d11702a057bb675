package com.obrelia.cpsdk.external

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.obrelia.sdk.ui.SDKActivity

/**
 * Watches the SDK screen that a workflow launches: the pre-launch check runs when the screen is
 * created and the post-launch check once it is first shown, after which the listener removes
 * itself. Other activities are ignored.
 */
class CPLifeCycleListener(private val lifeCycleListener: LifeCycleListener) : Application.ActivityLifecycleCallbacks {

    interface LifeCycleListener {
        fun doPreLaunchCheck(activity: Activity)
        fun doPostLaunchCheck(activity: Activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is SDKActivity) {
            lifeCycleListener.doPreLaunchCheck(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is SDKActivity) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
            lifeCycleListener.doPostLaunchCheck(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
