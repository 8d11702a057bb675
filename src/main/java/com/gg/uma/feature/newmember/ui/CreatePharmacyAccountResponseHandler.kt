/*
 * Turns a staged-user response into the next step in the UI. A success moves the profile flow
 * forward, and any other result shows an alert.
 */
package com.gg.uma.feature.newmember.ui

import com.dornerel.pharmacy.api.CreateStagedUserResponse

internal class CreatePharmacyAccountResponseHandler(
    private val fragment: UserProfileCompleteFragment,
    private val entryScreen: Boolean,
) {

    fun handle(response: CreateStagedUserResponse) {
        // This is cleared first, so the spinner stops on both success and failure.
        fragment.showProgress.value = false
        if (response is CreateStagedUserResponse.Success) {
            fragment.userProfileCompleteViewModel.onContinueFooterButtonClick(
                screenType = if (entryScreen) "NAVIGATE_TO_SINCERELY_HEALTH_BIRTHDAY" else fragment.userProfileCompleteViewModel.screenName
            )
        } else {
            fragment.showAlertDialog(entryScreen)
        }
    }
}
