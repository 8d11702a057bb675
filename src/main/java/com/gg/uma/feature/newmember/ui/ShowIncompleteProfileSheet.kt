/*
 * Handles an incomplete-profile navigation result. It refreshes the completion bar, stores the
 * result's string in the view model, opens the sheet, then resets the result.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.dornerel.mcommerce.android.util.setNavigationResult

import kotlinx.coroutines.delay

internal suspend fun MemberFragmentV2.showIncompleteProfileSheet(value: Pair<Boolean, String>){
    // Returns early when the first value is false, as in the cleared result written at the end.
    if (!value.first) return  // ✅ guard
    memberViewModelV2.updateProfileCompletionBar()  // refresh bar count
    memberViewModelV2.profileNavValue = value.second
    delay(50L)
    launchBottomSheet(
        userProfileCompletionUIModel = UserProfileCompleteStatusUIModel(
            itemClickedOn = ProfileCompletionNavigation.NAVIGATE_TO_INCOMPLETE_PROFILE
        )
    )
    // ✅ Reset the navigation result
    setNavigationResult(Pair(false, ""), "USER_PROFILE_NOT_COMPLETED")
}
