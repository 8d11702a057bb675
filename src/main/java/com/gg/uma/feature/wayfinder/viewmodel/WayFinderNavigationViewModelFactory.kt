/*
 * Creates the wayfinder navigation view model. It sets up Di if needed and builds a location
 * validator from a new repository and user preferences. It then hands that validator, the Di
 * managers, a new position animator, the walk-to-lock threshold as a Double and a tracker to
 * WayFinderNavigationViewModelImpl. modelClass is never checked, so the result is cast unchecked
 * to whatever T was requested.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.wayfinder.helper.UserLocationValidator
import com.gg.uma.feature.wayfinder.helper.WayFinderNavigationTracker
import com.gg.uma.feature.wayfinder.helper.WayFinderNavigationTrackerImpl
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.ui.map.abwayfinder.di.Di
import com.dornerel.ui.map.abwayfinder.utils.PositionAnimatorImpl

class WayFinderNavigationViewModelFactory(val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Di must be initialized before its managers are read in the constructor call below, and
        // the check keeps repeated create calls from initializing it again.
        if (!Di.isInitialized()) {
            Di.initialize()
        }

        val mapboxRepositoryImpl: DugRepository = DugRepository()
        val userPreferences: UserPreferences = UserPreferences(context)
        val userLocationValidator: UserLocationValidator =
            UserLocationValidator(mapboxRepositoryImpl, userPreferences)

        val tracker: WayFinderNavigationTracker = WayFinderNavigationTrackerImpl()

        return WayFinderNavigationViewModelImpl(
            userLocationValidator,
            Di.positionManager,
            Di.buildingManager,
            Di.mapContentManager,
            Di.navigationManager,
            Di.analyticsManager,
            PositionAnimatorImpl(),
            Di.mapFocusManager,
            AEMSupportPreferences.getInstance(context).walkToLockThreshold.toDouble(),
            tracker
        ) as T
    }
}
