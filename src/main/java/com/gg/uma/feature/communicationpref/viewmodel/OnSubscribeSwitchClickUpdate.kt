package com.gg.uma.feature.communicationpref.viewmodel

import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.utils.CommunicationPreferenceWrapper

/*
* Updates the communication preferences with the given push request.
* The result is posted to communicationPrefsLiveData.
* */
internal suspend fun NewCommunicationPreferencesViewModel.updateSubscribeSwitch(request: PushNotificationRequest) {
    // Nothing is returned; callers must observe communicationPrefsLiveData, which the wrapper
    // receives and posts to.
    CommunicationPreferenceWrapper.updateCommunicationPreferences(request, communicationPrefsLiveData)
}
