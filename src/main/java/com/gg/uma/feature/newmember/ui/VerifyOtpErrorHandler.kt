/*
 * Handles a failed send OTP call. Progress is always hidden first. An inline error code shows the
 * server message inline, or nothing if that message is null. Any other code falls back to the
 * fragment's generic send OTP error.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.dornerel.core.component.data.DataWrapper

internal class VerifyOtpErrorHandler(
    private val model: UserProfileCompleteViewModel,
    private val fragment: UserProfileCompleteFragment
) : (DataWrapper<Any>) -> Unit {
    override fun invoke(response: DataWrapper<Any>) {
        model.hideProgressView()
        if (Utils.isMatchingWithPPSendOtpInlineCodes(response.errorCode)) {
            response.message?.let { model.showErrorMessage(it) }
        } else {
            fragment.showGenericError(Utils.PPApiCall.SEND_OTP)
        }
    }
}
