/*
 * Sends a push-notification request through the repository and posts the response to one of three
 * LiveData fields, chosen first by the view model's isGetApiCallFromHome flag, then by the
 * isNotFromPushToggle argument.
 */
package com.gg.uma.feature.communicationpref.viewmodel

import com.gg.uma.feature.communicationpref.request.PushNotificationRequest

suspend fun NewCommunicationPreferencesViewModel.updatePushNotificationInfo(
    showProgress: Boolean,
    request: PushNotificationRequest,
    isNotFromPushToggle: Boolean = false
) {
    if (showProgress)
        isProgressBarShowing = true
    // A null customer UUID is sent as an empty string.
    val response = mCommunicationPrefRepository.updateOrGetPushNotificationInfo(
        userPreferences.safeCustUuID ?: "",
        request, isGetPushPrefInfo)
    // The result goes to the LiveData matching the caller.
    if (isGetApiCallFromHome) {
        getPushOptChoiceLiveData.postValue(response)
    } else if (isNotFromPushToggle) {
        patchApiResponseLiveData.postValue(response)
    } else
        pushPreferenceLiveData.postValue(response)
}
