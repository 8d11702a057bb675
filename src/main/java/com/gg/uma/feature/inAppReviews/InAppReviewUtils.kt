/*
 * Decides when an in-app review prompt may appear and tracks qualifying events in user
 * preferences. initializeEventManager seeds per-event targets from a config map. saveEvent then
 * either tallies events into a side map while the 120-day cooldown since the last dialog runs, or
 * increments the stored EventManager, first folding in the side-map counts once per cycle.
 * canShowDialog checks the launch count, the app version and the cooldown.
 * configurationAfterInAppReviewDialogShown records time and version, rearms the fold and zeroes
 * occurrences to start the next cycle.
 */
package com.gg.uma.feature.inAppReviews

import com.gg.uma.util.extensions.getPackageInfoCompat
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

object InAppReviewUtils {
    private const val TAG = "InAppReviewUtils"
    private const val EVENTS = "events"
    const val CLIPPED_SPECIAL_OFFER_DEAL = "clippedSpecialOfferDeal"
    const val CLIPPED_ASSOCIATE_OFFER_DEAL = "clippedAssociateOfferDeal"
    const val CLIPPED_COUPONS = "clippedCoupons"
    const val CLIPPED_REWARDS_POINTS = "clippedRewardsPoints"
    const val CHECKOUT_SUCCESS = "checkoutSuccess"
    private const val MINIMUM_APP_LAUNCH_COUNT = 2
    private const val DAYS_BEFORE_NEXT_DIALOG = 120 * 24 * 60 * 60 * 1000L// ("120 * 24 * 60 * 60 * 1000") calculates a period of 120 days in milliseconds.


    fun canShowDialog(userPreferences: UserPreferences): Boolean {
        var appVersion = ""
        val context = Settings.GetSingltone().appContext
        try {
            val packageInfo = context.packageManager.getPackageInfoCompat(context.packageName)
            appVersion = packageInfo.versionName ?: ""
        } catch (ex: Exception) {
            LogAdapter.error(TAG, "Error getting app version: $ex")
        }

        val currentTime = System.currentTimeMillis()
        // All three must hold: at least 2 launches, a version other than the one the last dialog
        // was shown on, and either no prior dialog (time 0) or more than 120 days since it. E.g. 5
        // launches, last shown 121 days ago on an older version passes, while the same case shown
        // 100 days ago fails.
        return userPreferences.getAppLaunchCount() >= MINIMUM_APP_LAUNCH_COUNT &&
                appVersion != userPreferences.getLastDialogShownVersion() && (userPreferences.getLastDialogShownTime() == 0L ||
                currentTime - userPreferences.getLastDialogShownTime() > DAYS_BEFORE_NEXT_DIALOG)
    }

    fun saveEvent(eventName: String, userPreferences: UserPreferences) {
        val currentTime = System.currentTimeMillis()
        // A positive time means a dialog was already shown. Within 120 days inclusive the event
        // only goes to the side tally, so tracker progress builds only outside the cooldown.
        if (userPreferences.getLastDialogShownTime() > 0L &&
            currentTime - userPreferences.getLastDialogShownTime() <= DAYS_BEFORE_NEXT_DIALOG) {
            saveEventDuringThreshold(eventName, userPreferences)
        } else {
            updateAndSaveEventManager(eventName, userPreferences)
        }
    }

    private fun saveEventDuringThreshold(eventName: String, userPreferences: UserPreferences) {
        val eventsDuringThreshold = userPreferences.getEventsDuringThreshold().toMutableMap()
        // E.g. the second clippedCoupons during a cooldown goes from absent to 1, then to 2.
        eventsDuringThreshold[eventName] = eventsDuringThreshold.getOrDefault(eventName, 0) + 1
        userPreferences.setEventsDuringThreshold(eventsDuringThreshold)
    }

    private fun updateAndSaveEventManager(eventName: String, userPreferences: UserPreferences) {
        var eventManager = userPreferences.getEventManager()

        // The fold runs once per cycle, because the flag is reset only after a dialog. With no
        // stored manager, the side map is left untouched.
        if (userPreferences.getHasAppliedLoggedEvents().not() &&
            eventManager != null) {
            userPreferences.getEventsDuringThreshold().forEach { (name, count) ->
                val tracker = eventManager.events[name]
                // E.g. with target 3, a logged count of 5 seeds 2, so the increment below reaches
                // 3 only if this event is the one being saved.
                if (tracker != null && count > 0) {
                    // Keep the seeded count below the target, so only a new event can meet it
                    tracker.occurrence = if (count >= tracker.target) tracker.target - 1 else count
                }
            }
            userPreferences.setHasAppliedLoggedEvents(true)
            userPreferences.setEventsDuringThreshold(mutableMapOf())
        }
        // A missing manager skips counting, and incrementEvent ignores names that have no tracker.
        eventManager?.incrementEvent(eventName)
        userPreferences.setEventManager(eventManager)
    }

    fun clearEventOccurrences(userPreferences: UserPreferences) {
        val eventManager = userPreferences.getEventManager()
        eventManager?.let {
            // Iterate through each EventTracker and reset its occurrence to 0
            it.events.forEach { (_, tracker) ->
                tracker.occurrence = 0
            }
            userPreferences.setEventManager(it)
        }
    }

    fun configurationAfterInAppReviewDialogShown(userPreferences: UserPreferences) {
        // The review launcher in this package calls this after both a finished flow and a failed
        // request, so the cooldown starts either way.
        userPreferences.setLastDialogShownTime(System.currentTimeMillis())
        var appVersion = ""
        try {
            val context = Settings.GetSingltone().appContext
            val packageInfo = context.packageManager.getPackageInfoCompat(context.packageName)
            appVersion = packageInfo.versionName ?: ""
        } catch (ex: Exception) {
            LogAdapter.error(TAG, "Error getting app version: $ex")
        }
        userPreferences.setLastDialogShownVersion(appVersion)
        // Rearms the fold for the next cycle. The side map is cleared only by the fold, so events
        // logged during the coming cooldown build up in it.
        userPreferences.setHasAppliedLoggedEvents(false)
        clearEventOccurrences(userPreferences)
    }

    fun initializeEventManager(inAppRatings: HashMap<String, Any>?, userPreferences: UserPreferences) {
        // A null config yields an empty manager, whose areCredentialsValid is always false.
        val eventManager = if(inAppRatings == null) {
            EventManager(mutableMapOf())
        } else {
            val eventTrackers: MutableMap<String, com.gg.uma.feature.inAppReviews.EventTracker> =
                mutableMapOf()
            (inAppRatings[EVENTS] as? Map<*, *>)?.forEach { (key, value) ->
                if (key is String && (value is Int || value is Double)) {
                    eventTrackers[key] =
                        com.gg.uma.feature.inAppReviews.EventTracker((value as Number).toInt())
                }
            }
            EventManager(eventTrackers)
        }
        // Replaces any stored manager, so previous occurrences are dropped.
        userPreferences.setEventManager(eventManager)
    }
}
