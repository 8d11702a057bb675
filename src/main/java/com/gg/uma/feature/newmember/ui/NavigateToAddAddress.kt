/*
 * Handles an add-address navigation result: it stores the result's string on the fragment, opens a
 * dark bottom sheet for that step, then clears the result.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.dornerel.mcommerce.android.util.setNavigationResult

import kotlinx.coroutines.delay

internal suspend fun MemberFragmentV2.navigateToAddAddress(value: Pair<Boolean, String>){
    // A false first value returns at once, and false is also the value the reset below writes.
    if (!value.first) return  // ✅ guard
    navValueForAddAddress = value.second
    delay(50L)
    launchBottomSheet(
        userProfileCompletionUIModel = UserProfileCompleteStatusUIModel(
            itemClickedOn = ProfileCompletionNavigation.NAVIGATE_TO_ADD_ADDRESS
        ),
        isThemeDark = true
    )
    // ✅ Reset the navigation result
    setNavigationResult(Pair(false, null), "LAUNCH_ADD_ADDRESS")
}
