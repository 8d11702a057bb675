/*
 * Turns an action name and error params into an analytics payload and sends it. getErrorConfig
 * builds the params map that trackAction reads. For "error", trackAction adds fixed sf.* flags,
 * copies each non-null param and clears the shared currentErrorFeature and currentErrorCode
 * fields. Any other action name is sent with an empty payload.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction as trackAnalyticsAction
import java.util.concurrent.ConcurrentHashMap

class AnalyticsErrorTracking {
    companion object {
        private const val TAG = "AnalyticsErrorTracking"
        const val ANALYTICS_ERROR_FEATURE = "PN:%s#F:%s#A:%s#M:%s"

        @JvmField
        var currentErrorFeature: String = ""
        @JvmField
        var currentErrorCode: String = ""

        /**
         * Sends actionName with the params to analytics.
         *
         * @param actionName
         * @param params - params from data keys to track related to the action
         */
        fun trackAction(actionName: String?, params: HashMap<DataKeys, Any?>) {
            if (actionName == null) {
                Log.w(TAG, "Unable to track analytics, actionName is null")
                return
            }

            // ConcurrentHashMap rejects null values, so each param below is copied through ?.let
            // only when it is non-null.
            val data = ConcurrentHashMap<String, Any>()

            when (actionName) {
                "error" -> {
                    data["sf.action"] = "error"
                    data["trackAction"] = "error"
                    data["sf.globalerror"] = true

                    params[DataKeys.ERROR_ID]?.let { data["sf.errorid"] = it }
                    params[DataKeys.ERROR_FEATURE]?.let { data["sf.errorFeature"] = it }
                    params[DataKeys.ERROR_MESSAGE]?.let { data["sf.errorMessage"] = it }

                    // Both fields are cleared after every tracked error, even when the matching
                    // params were absent.
                    this.currentErrorFeature = ""
                    this.currentErrorCode = ""
                }
            }

            trackAnalyticsAction(actionName, data.toMap())
        }

        /**
         * Null arguments stay in the map as null values, and trackAction then leaves those keys
         * out of the payload.
         */
        fun getErrorConfig(
            errorCode: String?,
            errorFeature: String?,
            errorMessage: String?
        ): HashMap<DataKeys, Any?> =
            hashMapOf(
                DataKeys.ERROR_ID to errorCode,
                DataKeys.ERROR_FEATURE to errorFeature,
                DataKeys.ERROR_MESSAGE to errorMessage,
            )
    }
}
