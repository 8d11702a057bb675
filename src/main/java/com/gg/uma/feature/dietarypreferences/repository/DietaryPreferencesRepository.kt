/*
 * Turns the callback-based network factory into suspend functions that fetch or update one
 * customer's dietary preferences. Each call builds a UcaNetworkFactory request, attaches a
 * delegate, starts the connection and suspends until the delegate resumes the coroutine. Both
 * outcomes come back as a DataWrapper: SUCCESS with the response, or FAILED with a local message
 * and the network error code.
 */
package com.gg.uma.feature.dietarypreferences.repository

import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Repository for Dietary Preferences API calls.
 */
class DietaryPreferencesRepository {

    /**
     * The delegate is attached before startNwConnection, so it is in place when the request's
     * result is delivered; the call suspends until then.
     */
    suspend fun fetchDietaryPreferences(
        uuid: String,
        selectedOnly: Boolean = false
    ): DataWrapper<DietaryPreferencesResponse> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.create<UcaNetworkFactory>()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<DietaryPreferencesResponse> {
                override fun onSuccess(response: DietaryPreferencesResponse) {
                    // A continuation may be resumed only once, so a request must report through
                    // exactly one of onSuccess or onError; a second resume throws
                    // IllegalStateException.
                    continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError?) {
                    // The message is a fixed local GET text, not the server's; the error code is null
                    // when no NetworkError is passed.
                    val message = Settings.GetSingltone()
                        .appContext
                        .getString(R.string.dietary_pref_get_service_problem_text)
                    // Failure is returned as a value rather than thrown, so callers branch on the
                    // status field instead of catching.
                    continuation.resume(
                        DataWrapper<DietaryPreferencesResponse>(
                            null,
                            DataWrapper.STATUS.FAILED,
                            message,
                            error?.errorCode
                        )
                    )
                }
            })
            .getDietaryPreferences(uuid, selectedOnly)
            .startNwConnection()
    }

    /**
     * Works like the fetch, but hands preferenceBody to the factory's update request; the caller
     * gets back the server's resulting preferences on success.
     */
    suspend fun updateDietaryPreferences(
        uuid: String,
        preferenceBody: DietaryPreferencesResponse? = null
    ): DataWrapper<DietaryPreferencesResponse> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.create<UcaNetworkFactory>()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<DietaryPreferencesResponse> {
                override fun onSuccess(response: DietaryPreferencesResponse) {
                    continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError?) {
                    // Same shape as the fetch failure, but with the update failure text; no text
                    // from the server is passed on.
                    val message = Settings.GetSingltone()
                        .appContext
                        .getString(R.string.dietary_pref_patch_service_problem_text)
                    continuation.resume(
                        DataWrapper<DietaryPreferencesResponse>(
                            null,
                            DataWrapper.STATUS.FAILED,
                            message,
                            error?.errorCode
                        )
                    )
                }
            })
            .updateDietaryPreferences(uuid, preferenceBody)
            .startNwConnection()
    }
}
