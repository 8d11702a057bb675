/*
 * Handles the email search result during profile completion. An empty customer list lets the flow
 * go on to send an OTP, and a non-empty list stops it with an inline error. Afterwards, the
 * fragment's observers on the search LiveData are removed, so a later emission is not handled
 * again.
 */
package com.gg.uma.feature.newmember.ui

import android.content.Context

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R

internal class EmailSearchResponseHandler(
    private val localContext: Context,
    private val fragment: UserProfileCompleteFragment
) : (DataWrapper<CustomerEmailSearchResponseV2>) -> Unit {
    override fun invoke(response: DataWrapper<CustomerEmailSearchResponseV2>) {
        CoreUIUtils.hideKeyboard(localContext, fragment.binding.userProfileCompletePhone.profileCompletionPhoneNumber)
        // If the data or the customer list is null, no branch runs and the progress view is left
        // as it is.
        response.data?.customers?.let {
            if (it.isEmpty()) {
                fragment.callSendOTPApi()
            } else {
                fragment.userProfileCompleteViewModel.hideProgressView()
                // The same lowercased email label fills both placeholders of the error string.
                val errorMsg = fragment.getString(
                    R.string.pp_search_api_error_msg,
                    fragment.getString(R.string.txt_email_address).lowercase(),
                    fragment.getString(R.string.txt_email_address).lowercase()
                )
                fragment.userProfileCompleteViewModel.showErrorMessage(errorMsg)
            }
        }
        fragment.userProfileCompleteViewModel.emailSearchApiSuccessResponseV2
            .removeObservers(fragment)
    }
}
