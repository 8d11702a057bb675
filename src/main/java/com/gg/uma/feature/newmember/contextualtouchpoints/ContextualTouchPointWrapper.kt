/*
 * Picks which communication channel a contextual prompt should offer, sends the user's answer
 * back, and limits how often the prompt appears. getOffersPrefEmailSmsOptChoice fetches
 * preferences from the repository and stores the matched preferenceDefId in selectedPreferenceId.
 * getPatchApiCallRequest later reads that id for updatePreferenceToPatchApi, so the fetch has to
 * run first. UserPreferences holds the display state: saveContextualPreference stamps the time and
 * dismissed channel, shouldShowContextualTouchPoint checks the 30-day interval, and
 * resetContextualPreferenceData clears the stamp. The remaining helpers build analytics calls and
 * open the system notification settings.
 */
package com.gg.uma.feature.newmember.contextualtouchpoints

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.NewOptChoices
import com.gg.uma.feature.communicationpref.request.PushNotificationPreferences
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.concurrent.ConcurrentHashMap

object ContextualTouchPointWrapper {
    /**
     * This value is shared by every caller of the singleton. It holds the id of the last
     * preference item examined, or null until a fetch has matched one.
     */
    private var selectedPreferenceId: String? = null
    /**
     * The value is 30 days in milliseconds: 30*24*60*60 = 2,592,000 as an Int, and multiplying by
     * 1000L makes the result a Long (2,592,000,000), which avoids Int overflow.
     */
    private const val CONTEXTUAL_REMINDER_INTERVAL = 30 * 24 * 60 * 60 * 1000L

    enum class CommunicationType {
        SMS, EMAIL, PUSH, NONE
    }

    private val communicationPrefRepository: CommunicationPrefRepository = CommunicationPrefRepository()

    /**
     * This is built lazily from the app context on first access, so the context must exist by
     * then.
     */
    val userPreferences: UserPreferences by lazy {
        UserPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * Returns the enum name of the channel to prompt for, as a string. A failed fetch gives "NONE"
     * without touching selectedPreferenceId.
     */
    suspend fun getOffersPrefEmailSmsOptChoice(customerId: String): String {
        val pushNotificationsInfoResponse = communicationPrefRepository
            .updateOrGetPushNotificationInfo(
                customerId, PushNotificationRequest(), true)
        if (pushNotificationsInfoResponse.status == DataWrapper.STATUS.FAILED) {
            return CommunicationType.NONE.toString()
        }
        val preferenceData = pushNotificationsInfoResponse.data?.preferences
        // Each preference is looked at only while its feature flag is on. singleOrNull gives null
        // when there is no match or when the code appears more than once.
        val contextualTouchPoint = if (UtilFeatureFlagRetriever.isContextualTouchPointsEnabled()) {
            preferenceData?.singleOrNull { it.preferenceCode == "OFRS_PRMNS" }
        } else {
            null
        }
        val pushPreference = if (UtilFeatureFlagRetriever.isContextualPushNotificationEnabled()) {
            preferenceData?.singleOrNull { it.preferenceCode == "ORDER_UPDATES" }
        } else {
            null
        }
        // The offers item is checked before the order-updates item. selectedPreferenceId is
        // overwritten on each pass, so it keeps the id of the item that caused the return, or the
        // last item if none did.
        listOfNotNull(contextualTouchPoint, pushPreference).forEach { preferenceDataItem ->
            selectedPreferenceId = preferenceDataItem.preferenceDefId
            val isFromContextualTouchPoint =
                preferenceDataItem.preferenceCode == "OFRS_PRMNS"

            // Choices are scanned in list order, and email or SMS count only for the offers item
            // with that contact on file. For example, choices [SMS opt-out, EMAIL opt-out] return
            // SMS because SMS comes first.
            preferenceDataItem.optChoices?.forEach { choices ->
                if (userPreferences.email.isNotEmpty() && choices.channel == "EMAIL" && choices.choice == BannerUtils.getString(R.string.opt_out) && isFromContextualTouchPoint) {
                    return CommunicationType.EMAIL.toString()
                }
                if (userPreferences.phoneNumber.isNotEmpty() && choices.channel == "SMS" && choices.choice == BannerUtils.getString(
                        R.string.opt_out
                    ) && isFromContextualTouchPoint
                ) {
                    return CommunicationType.SMS.toString()
                }
                // Push is reported when it is opted out, or when the order updates preference has no push channel at all
                if ((choices.channel == "PUSH" && choices.choice == BannerUtils.getString(R.string.opt_out)) ||
                    pushPreference?.optChoices?.none { it.channel == "PUSH" } == true
                ) {
                    // Push is returned only while scanning the order-updates item. The second
                    // condition ignores the current choice, so any choice there returns PUSH when
                    // that preference has no PUSH channel.
                    if (isFromContextualTouchPoint.not()) {
                        return CommunicationType.PUSH.toString()
                    }
                }
            }
            // An order-updates item with null or empty choices never enters the loop above, so it
            // is handled here and also yields PUSH.
            if (isFromContextualTouchPoint.not() && preferenceDataItem.optChoices.isNullOrEmpty()) {
                return CommunicationType.PUSH.toString()
            }
        }
        // This is reached when the fetch succeeded but neither preference produced a channel,
        // including when both flags are off.
        return CommunicationType.NONE.toString()
    }

    /**
     * Sends a single-choice update built from selectedPreferenceId and returns the repository's
     * wrapped result.
     */
    suspend fun updatePreferenceToPatchApi(
        customerId: String,
        checked: Boolean,
        channel: String
    ) =
        communicationPrefRepository.updateOrGetPushNotificationInfo(
            customerId,
            getPatchApiCallRequest(checked, channel)
        )

    private fun getPatchApiCallRequest(checked: Boolean, channel: String): PushNotificationRequest {

        // oldChoice is always the opposite of choice.
        val choices = NewOptChoices(
            channel = channel,
            choice = getOptInStatus(checked),
            oldChoice = getOptInStatus(!checked)
        )
        // If no fetch set an id, orEmpty sends an empty preferenceDefId.
        val notificationItemResponse = PushNotificationPreferences(
            preferenceDefId = selectedPreferenceId.orEmpty(),
            optChoices = arrayListOf(choices)
        )
        val list = ArrayList<PushNotificationPreferences>()
        list.add(notificationItemResponse)

        return PushNotificationRequest(sourceSystemCode = "PORT", preferences = list)
    }

    /**
     * These localized strings are the same ones that getOffersPrefEmailSmsOptChoice compares
     * against, so channel detection depends on them matching the server's choice values.
     */
    fun getOptInStatus(checked: Boolean): String {
        return if (checked) BannerUtils.getString(R.string.opt_in) else BannerUtils.getString(R.string.opt_out)
    }

    /**
     * Recording the current time starts a new 30-day wait before the prompt can show again.
     */
    fun saveContextualPreference(dismissedChannel: String) {
        userPreferences.contextualTouchPointUiShownTimestamp = System.currentTimeMillis()
        userPreferences.contextualTouchPointDismissedChannel = dismissedChannel
    }

    fun shouldShowContextualTouchPoint(): Boolean {
        val storedTimestamp = userPreferences.contextualTouchPointUiShownTimestamp
        val currentTime = System.currentTimeMillis()
        // A stored 0 means the prompt was never shown or was reset, so it shows. If it was shown
        // 10 days ago, 864,000,000 is less than 2,592,000,000, so it returns false.
        return (currentTime - storedTimestamp >= CONTEXTUAL_REMINDER_INTERVAL) || storedTimestamp == 0L
    }

    /**
     * Both conditions must hold: the interval has passed, and at least one of the two contextual
     * flags is on.
     */
    fun isContextualTouchPointEnabled(): Boolean {
        return shouldShowContextualTouchPoint() &&
                (UtilFeatureFlagRetriever.isContextualTouchPointsEnabled() || UtilFeatureFlagRetriever.isContextualPushNotificationEnabled())
    }

    fun callContextualTouchPointTrackState(
        subSection1: String,
        subSection2: String = "",
        impressionValue: String,
        userMessage: String
    ) {
        // The page path has three segments when subSection2 is given, and two otherwise.
        AdobeAnalytics.trackStateWithMap(
            if (subSection2.isNotEmpty()) {
                PagePath("shop", subSection1, subSection2)
            } else {
                PagePath("shop", subSection1)
            },
            ConcurrentHashMap<String, Any>().apply {
                put("sf.action", "screenLoad")
                // The impressions key is left out when the value is empty. The action and user
                // message keys are always sent.
                if (impressionValue.isNotNullOrEmpty()) {
                    put("sf.impressions", impressionValue)
                }
                put(
                    "sf.usermessages", userMessage
                )
            })
    }

    fun getPushNotificationAnalyticsData(
        isPushOptInSuccess: Boolean,
        isSettingOption: Boolean
    ): Pair<String, String> {
        // The order of the checks matters: a successful opt-in wins even when isSettingOption is
        // also true.
        return when {
            isPushOptInSuccess -> Pair(
                "p-cnfm",
                "we-will-send-you-push-notifications"
            )

            isSettingOption -> Pair(
                "p-notif-en",
                "enable-push-notifications-on-device-to-view-offers-and-savings"
            )

            else -> Pair(
                "p-notif",
                "want-to-get-order-updates-by-opting-push-notifications"
            )
        }
    }

    /**
     * Returns false when there is no app context to ask.
     */
    fun getNotificationStateFromManager(): Boolean {
        return Settings.GetSingltone().appContext?.let {
            NotificationManagerCompat.from(it).areNotificationsEnabled()
        } ?: false
    }

    fun openInAppNotificationSettings(context: Context?) {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

        // API 26 and above uses the platform package extra and the new-task flag. Older versions
        // use the app_package and app_uid extras instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            intent.putExtra(
                "app_package",
                context?.packageName
            )
            intent.putExtra("app_uid", context?.applicationInfo?.uid)
        }
        // With a null context the intent is built but never started.
        context?.startActivity(intent)
    }

    fun resetContextualPreferenceData(selectedPreference: NewPreferences?, modifiedChannel: String) {
        // A reset needs four things: one of the flags on, the offers preference type, a recorded
        // timestamp, and a non-empty channel.
        if ((UtilFeatureFlagRetriever.isContextualTouchPointsEnabled() || UtilFeatureFlagRetriever.isContextualPushNotificationEnabled()) && selectedPreference?.type == "OFRS_PRMNS" && userPreferences.contextualTouchPointUiShownTimestamp != 0L && modifiedChannel.isNotEmpty()) {
            // The reset happens only when the user changes the same channel they dismissed.
            // Setting the timestamp to 0 makes shouldShowContextualTouchPoint true right away.
            if (userPreferences.contextualTouchPointDismissedChannel == modifiedChannel) {
                userPreferences.contextualTouchPointUiShownTimestamp = 0L
                userPreferences.contextualTouchPointDismissedChannel = ""
            }
        }
    }
}
