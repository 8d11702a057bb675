package com.gg.uma.feature.fp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings

/**
 * Consolidated block for create/reinstate subscription API calls.
 * Creates the request object, calls the API, and emits the result.
 */
internal suspend fun LiveDataScope<DataWrapper<CreateSubscriptionResponse>>
        .createOrReinstateSubscriptionBlock(
    activationType: String,
    viewModel: FPBaseViewModel,
    planId: String,
    flowType: String
) {
    // The "Before" log is written even when the call is then skipped as a duplicate.
    FPUtils.trackAppDLogsForCreateOrReinstateApi("Before", activationType)

    val preferences = UserPreferences(Settings.GetSingltone().getAppContext())

    // Prevent duplicate reinstate API calls
    if (FPUtils.isCreateOrReinstateInProgress) {
        FPUtils.trackAppDLogsForCreateOrReinstateApi("Duplicate Reinstate Avoided", activationType)
        // Nothing is emitted on a duplicate, so observers of this scope get no value from this
        // call.
        return
    }

    // Set before building the request, so a second call arriving while this one runs stops at the
    // check above.
    FPUtils.isCreateOrReinstateInProgress = true

    val request = CreateSubscriptionRequest(
        planId,
        viewModel.getSubscriptionTermsId(),
        preferences.safeCustGuID,
        activationType,
        null,
        viewModel.discountType,
        viewModel.campaignType
    )
    // Create and reinstate share this one repository call; activationType in the request tells
    // them apart.
    emit(viewModel.fPRepository.createOrReinstateSubscription(request, flowType))
}
