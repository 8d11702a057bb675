/*
 * Singleton that fetches and updates the customer's push-notification preferences through one
 * shared repository, pushes each result into a LiveData the caller supplies, and builds the
 * request body for an opt-in toggle. Both suspend calls read the customer id from the lazily
 * created UserPreferences, so the application context in Settings must be set before first use. A
 * caller can build a payload with getCommunicationRequestPayload and hand it to
 * updateCommunicationPreferences.
 */
package com.gg.uma.feature.communicationpref.utils

import androidx.lifecycle.MutableLiveData

import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.NewOptChoices
import com.gg.uma.feature.communicationpref.request.PushNotificationPreferences
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings

object CommunicationPreferenceWrapper {
    private const val PORT = "PORT"

    // Global dependencies
    private val mCommunicationPrefRepository: CommunicationPrefRepository =
        CommunicationPrefRepository()

    val userPreferences: UserPreferences by lazy {
        UserPreferences(
            Settings.GetSingltone().appContext,
        )
    }

    suspend fun getCommunicationPreferences(liveData: MutableLiveData<PushNotificationInfoResponse>) {
        val guid = userPreferences.safeCustUuID ?: ""
        val mPushNotificationRequest = PushNotificationRequest()
        // postValue lets this suspend function run off the main thread; observers receive the
        // response data on the main thread.
        liveData.postValue(
            mCommunicationPrefRepository.updateOrGetPushNotificationInfo(
                guid,
                mPushNotificationRequest,
                true,
            ).data,
        )
    }

    suspend fun updateCommunicationPreferences(
        request: PushNotificationRequest,
        liveData: MutableLiveData<PushNotificationInfoResponse>,
    ) {
        val guid = userPreferences.safeCustUuID ?: ""
        liveData.postValue(
            mCommunicationPrefRepository.updateOrGetPushNotificationInfo(
                guid,
                request,
            ).data,
        )
    }

    /**
     * The first entry carries the toggled preference with opt-in or opt-out, and when checked one
     * entry per offer follows. For example, checked with two offers gives three preferences, while
     * unchecked gives one.
     */
    fun getCommunicationRequestPayload(
        isChecked: Boolean,
        preferenceDefId: String?,
        offersList: List<NewPreferences>,
    ): PushNotificationRequest {
        val preferences = arrayListOf<PushNotificationPreferences>()
        val optChoices = arrayListOf<NewOptChoices>()
        val newOptChoices =
            NewOptChoices(choice = getOptInStatus(isChecked))
        optChoices.add(newOptChoices)
        val notificationPreferences =
            PushNotificationPreferences(preferenceDefId = preferenceDefId, optChoices)
        preferences.add(notificationPreferences)
        if (isChecked) {
            val channel = BannerUtils.getString(R.string.email_channel)
            for (newPreferences in offersList) {
                val optChoices = arrayListOf<NewOptChoices>()
                // Each offer gets one email-channel choice whose second and third arguments are
                // the opt-in and opt-out strings.
                val newOptChoices = NewOptChoices(channel, getOptInStatus(true), getOptInStatus(false))
                optChoices.add(newOptChoices)
                val notificationPreferences =
                    PushNotificationPreferences(preferenceDefId = newPreferences.preferenceDefId, optChoices)
                preferences.add(notificationPreferences)
            }
        }

        // Every request built here is tagged with the PORT constant.
        return PushNotificationRequest(PORT, preferences)
    }

    fun getOptInStatus(checked: Boolean): String {
        return if (checked)
            BannerUtils.getString(R.string.opt_in)
        else
            BannerUtils.getString(R.string.opt_out)
    }
}
