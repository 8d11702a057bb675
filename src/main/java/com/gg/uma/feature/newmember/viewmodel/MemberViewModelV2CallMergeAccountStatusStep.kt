/*
 * Fetches the merge account status, stores eligibility and the lowercased status in
 * userPreferences, and posts the status in its original case. A null response sets eligibility to
 * false and posts an empty string.
 */
package com.gg.uma.feature.newmember.viewmodel

import com.gg.uma.feature.mergeaccount.model.MergeAccountStatusResponse

internal suspend fun MemberViewModelV2.callMergeAccountStatusStep() {
    val response: MergeAccountStatusResponse? =
        memberV2UseCase.getMergeAccountStatus().data
    if (response != null) {
        val eligibleFromMerge: Boolean? = response.eligibleForMerge
        eligibleFromMerge?.let {
            userPreferences?.eligibleForMerge = (
                it
            )
        }
        val accountStatus: String? = response.mergeRequestStatus
        // A null status posts an empty string and leaves the stored status unchanged.
        if (accountStatus != null) {
            userPreferences?.mergeRequestStatusValue = accountStatus.lowercase()
            mergeStatusLiveData.postValue(accountStatus)
        }else {
            mergeStatusLiveData.postValue("")
        }
    } else {
        userPreferences?.eligibleForMerge = false
        mergeStatusLiveData.postValue("")
    }
}
