/*
 * Completes a suspended profile update. On success, if the banner matches, it resets the timestamp
 * preferences while keeping the app-update alert timestamp and records a previously selected store
 * taken from the response; either way it then resumes the caller with the profile. On error it
 * logs, resumes with a FAILED wrapper carrying no data, and tracks the failure for analytics.
 * Unlike the error path, the success path records no analytics here.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdateUcaDeliveryPrefsCancellableDelegate(
    val banner: String,
    val repo: SelectServiceTypeRepository,
    val continuation: CancellableContinuation<DataWrapper<ProfileResponse>>,
    private val deliveryPreferenceForAnalytics: Int,
) : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {

    override fun onSuccess(response: ProfileResponse) {
        LogAdapter.debug(
            "SelectServiceTypeRepository", "Update delivery preference successful"
        )
        // For another banner the stored preferences are left untouched and the response is only
        // passed through.
        if (BannerUtils.isSameBanner(banner)) {
            // Keep the app update alert timestamp across the preferences reset
            var pendingPickupAppVersionTimestamp = repo.timeStampPreferences.appUpdateAlertTimestamp
            // The read must come before clear() and the write after it; in the other order the
            // cleared value would be stored.
            repo.timeStampPreferences.clear()
            repo.timeStampPreferences.appUpdateAlertTimestamp = pendingPickupAppVersionTimestamp

            val filteredData = response.getFilteredData(banner)
            var previousSelectedData = filteredData.dugStore
            val inStoreData = filteredData.inStoreData
            val deliveryPreferences = repo.deliveryPreferences
            // The fallback order is DUG store, then delivery store, then in-store data; if all
            // three are null, null is passed to savePreviousSelectedStoreInfo.
            if (previousSelectedData == null) {
                previousSelectedData = filteredData.deliveryStoreData
                if (previousSelectedData == null) previousSelectedData = inStoreData
            }
            deliveryPreferences.savePreviousSelectedStoreInfo(previousSelectedData)
        }
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        LogAdapter.error(
            "SelectServiceTypeRepository", "Error when updating delivery prefs: ${error.cause?.message}"
        )
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode
            )
        )

        repo.trackDeliveryPreference(false, deliveryPreferenceForAnalytics)
    }
}
