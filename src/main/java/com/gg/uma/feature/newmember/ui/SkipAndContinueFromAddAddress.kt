/*
 * Handles a skip-and-continue result from add-address. It stores the result's string, maps the
 * view model's next completion step name to a ProfileCompletionNavigation constant, opens that
 * step's dark sheet, then resets the result.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.dornerel.mcommerce.android.util.setNavigationResult

import kotlinx.coroutines.delay

internal suspend fun MemberFragmentV2.skipAndContinueFromAddAddress(value: Triple<Boolean, String, Boolean>){
    if (!value.first) return  // ✅ guard
    delay(50L)
    memberViewModelV2.profileNavValue = value.second

    // ✅ Read the next profile completion step to show
    val nextStep = memberViewModelV2.getUserProfileCompletionNextStep()
        ?.let { ProfileCompletionNavigation.valueOf(it) }

    // A null next step opens nothing, but the result is still reset. The third flag sets nested
    // scrolling on the sheet.
    nextStep?.let {
        launchBottomSheet(
            userProfileCompletionUIModel = UserProfileCompleteStatusUIModel(
                itemClickedOn = it
            ),
            isThemeDark = true,
            isNestedScrollEnabled = value.third
        )
    }
    // ✅ Reset the navigation result
    setNavigationResult(Triple(false, "", false), "SKIP_AND_CONTINUE_CLICK_FROM_ADD_ADDRESS")
}
