/*
 * Registers itself as the application's activity lifecycle callbacks between startObserving and
 * stopObserving. Each resumed activity is stored in the shared ApplicationStateRepository as a
 * weak reference, so keeping it there does not stop the activity from being garbage-collected. All
 * other callbacks except destroy do nothing.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps applicationStateRepository.currentActivity on the activity the user sees, so overlays
 * and bottom sheets open over it.
 */
@Singleton
class ActivityLifeCycleObserver @Inject constructor(
    private val applicationStateRepository: ApplicationStateRepository,
) : Application.ActivityLifecycleCallbacks {
    fun startObserving(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun stopObserving(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        applicationStateRepository.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    /**
     * A destroyed activity is no longer offered as the current one.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // The identity check means that destroying an older activity after a newer one has resumed
        // leaves the newer reference in place.
        if (applicationStateRepository.currentActivity.get() === activity) {
            applicationStateRepository.currentActivity = WeakReference(null)
        }
    }
}
