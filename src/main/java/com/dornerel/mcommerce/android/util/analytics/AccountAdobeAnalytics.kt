/*
 * Sends one account-area analytics action through trackAction, with a property map built from
 * platform properties plus sf.* fields picked by the action name. Callers pass the action name and
 * optional DataKeys parameters. Any exception is logged instead of thrown, so a failed event is
 * simply not sent.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import java.util.concurrent.ConcurrentHashMap

class AccountAdobeAnalytics {
    companion object {
        private const val TAG = "AccountAdobeAnalytics"

        fun trackActionAccount(
            actionName: String?,
            params: HashMap<DataKeys, Any> = hashMapOf()
        ) {
            if (actionName == null) {
                Log.w(TAG, "Unable to track account analytics, actionName is null")
                return
            }
            try {
                // ConcurrentHashMap rejects null values, so every value put here, including those
                // written by getPlatformProperties, must be non-null, or the put throws into the
                // catch below.
                val propertiesMap = ConcurrentHashMap<String, Any>()
                AdobeAnalyticsKt.getPlatformProperties(propertiesMap, params)

                when (actionName) {
                    // For "error", params must hold both ERROR_FEATURE and ERROR_MESSAGE; if
                    // either is missing, !! throws and the event is dropped with only the log
                    // line.
                    AccountAnalyticsConstants.MERGE_ACCOUNT_ERROR -> {
                        propertiesMap["sf.action"] = actionName
                        propertiesMap["sf.errorFeature"] =
                            params[DataKeys.ERROR_FEATURE]!!
                        propertiesMap["sf.errorMessage"] =
                            params[DataKeys.ERROR_MESSAGE]!!
                    }

                    AccountAnalyticsConstants.MERGE_ACCOUNT_CONTINUE_AND_MERGE,
                    AccountAnalyticsConstants.ACTION_CHECKED_EMAIL_MARKETING_CONSENT,
                    AccountAnalyticsConstants.ACTION_CHECKED_PHONE_MARKETING_CONSENT,
                    AccountAnalyticsConstants.ACTION_SWIPE_LEFT_TO_DELETE,
                    AccountAnalyticsConstants.HH_MEMBER_REMOVE_RADIO_BUTTON_SELECT,
                    AccountAnalyticsConstants.HH_FAMILY_MEMBERS_EDIT_CLICK_ACTION,
                        -> {
                        propertiesMap["sf.action"] = actionName
                    }

                    // These set sf.action to "modalView", while the event name passed to
                    // trackAction is still the constant itself.
                    AccountAnalyticsConstants.FAMILY_MEMBER_INVITE_SENT_INFO_MODAL_LINK,
                    AccountAnalyticsConstants.FAMILY_MEMBER_INACTIVE_INFO_MODAL_LINK,
                        -> {
                        propertiesMap["sf.modalLink"] = actionName
                        propertiesMap["sf.action"] = "modalView"
                    }

                    "modalView",
                    "modalClick",
                        -> {
                        // Without MODAL_LINK no sf keys are added, but the event is still tracked
                        // with the platform properties alone.
                        if (params.containsKey(DataKeys.MODAL_LINK)) {
                            propertiesMap["sf.modalLink"] = params[DataKeys.MODAL_LINK]!!
                            propertiesMap["sf.action"] = actionName
                        }
                    }
                }
                // Names that match no branch also reach this call and are tracked with only the
                // platform properties.
                trackAction(actionName, propertiesMap.toMap())
            } catch (e: Throwable) {
                Log.e(TAG, "Exception during trackAction $TAG", e)
            }
        }
    }
}
