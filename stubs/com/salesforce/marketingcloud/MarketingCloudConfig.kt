// Stand-in for MarketingCloudConfig of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: the app's Marketing
// Cloud settings, which configure the push module.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleConfig

class MarketingCloudConfig private constructor(
    val applicationId: String?,
    val accessToken: String?,
    val marketingCloudServerUrl: String?,
    val mid: String?,
    override val notificationCustomizationOptions: NotificationCustomizationOptions?,
    val analyticsEnabled: Boolean,
    val delayRegistrationUntilContactKeyIsSet: Boolean,
) : PushModuleConfig {

    class Builder internal constructor() {
        private var applicationId: String? = null
        private var accessToken: String? = null
        private var marketingCloudServerUrl: String? = null
        private var mid: String? = null
        private var notificationCustomizationOptions: NotificationCustomizationOptions? = null
        private var analyticsEnabled = false
        private var delayRegistrationUntilContactKeyIsSet = false

        fun setApplicationId(applicationId: String): Builder = apply { this.applicationId = applicationId }

        fun setAccessToken(accessToken: String): Builder = apply { this.accessToken = accessToken }

        fun setMarketingCloudServerUrl(url: String): Builder = apply { marketingCloudServerUrl = url }

        fun setMid(mid: String): Builder = apply { this.mid = mid }

        fun setNotificationCustomizationOptions(options: NotificationCustomizationOptions): Builder =
            apply { notificationCustomizationOptions = options }

        fun setAnalyticsEnabled(enabled: Boolean): Builder = apply { analyticsEnabled = enabled }

        fun setDelayRegistrationUntilContactKeyIsSet(delay: Boolean): Builder =
            apply { delayRegistrationUntilContactKeyIsSet = delay }

        fun build(context: Context): MarketingCloudConfig = MarketingCloudConfig(
            applicationId,
            accessToken,
            marketingCloudServerUrl,
            mid,
            notificationCustomizationOptions,
            analyticsEnabled,
            delayRegistrationUntilContactKeyIsSet,
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
