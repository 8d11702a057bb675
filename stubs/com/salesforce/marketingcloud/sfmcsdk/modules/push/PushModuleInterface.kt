// Stand-in for the push module of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: gives access to the
// push message manager.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.push.PushMessageManager

class PushModuleInterface internal constructor(val pushMessageManager: PushMessageManager)
