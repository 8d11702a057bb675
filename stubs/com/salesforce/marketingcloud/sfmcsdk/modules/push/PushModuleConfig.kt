// Stand-in for PushModuleConfig of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: the settings of the
// push module, given to SFMCSdk.configure.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

interface PushModuleConfig {
    val notificationCustomizationOptions: NotificationCustomizationOptions?
}
