/*
 * Handles the signal to open OTP verification. On success, it hides progress, stops listening,
 * disables the footer button and clears the entered email or phone. It then sets navValue and asks
 * the view model for the matching verify screen.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel

internal class VerifyNavigationObserver(
    private val model: UserProfileCompleteViewModel,
    private val fragment: UserProfileCompleteFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // A false value is ignored, and progress and observers are left untouched.
        if (success) {
            model.hideProgressView()
            // The observers are removed before anything else, so a later emission cannot navigate
            // again.
            model.navigateToVerifyOtpLiveData.removeObservers(fragment.viewLifecycleOwner)
            model.enableOrDisableFooterButton(false)
            if (model.isEmailFlow) {
                model.navValue = "cta:account:profile-add-email|button|continue-to-verify-email"
                fragment.binding.userProfileCompleteEmail.userProfileCompleteEmailEdittext.clear()
                model.initViewData("NAVIGATE_TO_VERIFY_EMAIL")
            } else {
                model.navValue = "cta:account:profile-add-number|button|continue-to-verify-number"
                fragment.binding.userProfileCompletePhone.profileCompletionPhoneNumber.clear()
                model.initViewData(ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE.toString())
            }
        }
    }
}
