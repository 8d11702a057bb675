package com.dornerel.twowaycomm.config

import android.os.Parcelable
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommAnalyticsData
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What the host app hands the chat module (the moduleData of its ModuleConfig): the order and the
 * item the chat is about, the banner, analytics data and the chat feature switches. The Twilio
 * token, the user's id and the conversation sid are filled in once known.
 */
@Parcelize
data class TwoWayCommSettings(
    val selectedItem: SelectedItem? = null,
    val orderDetails: OrderDetails? = null,
    val bannerName: String? = null,
    val twoWayCommAnalyticsData: TwoWayCommAnalyticsData? = null,
    val isPostBetaEnabled: Boolean = false,
    val isPostBeta2Enabled: Boolean = false,
    var isFeedbackSubmitted: Boolean = false,
    val isTwoWayInteractiveChatEnabled: Boolean = false,
    val isChatInitiatedForFirstTime: Boolean = false,
    val productImageHostURL: String? = null,
    val isInteractiveChatSwitchOn: Boolean = false,
    val isDisplayIncremental: Boolean = false,
    val isShowPickerAwayEnabled: Boolean = false,
    val isOrderAmendPhaseTwoAddItemEnabled: Boolean = false,
    val isUMAEnabled: Boolean = true,
    var twilioToken: String? = null,
    var userUUID: String? = null,
    var conversationSid: String? = null
) : Parcelable {

    @IgnoredOnParcel
    val banner: String?
        get() = bannerName

    @IgnoredOnParcel
    val analyticsSettings: TwoWayCommAnalyticsData?
        get() = twoWayCommAnalyticsData

    @IgnoredOnParcel
    var feedbackSubmitted: Boolean
        @JvmName("feedbackSubmitted") get() = isFeedbackSubmitted
        @JvmName("feedbackSubmitted") set(value) {
            isFeedbackSubmitted = value
        }

    @IgnoredOnParcel
    val isTwoWayCommunicationPostBetaEnabled: Boolean
        get() = isPostBetaEnabled

    @IgnoredOnParcel
    val isTwoWayCommunicationPostBeta2Enabled: Boolean
        get() = isPostBeta2Enabled
}
