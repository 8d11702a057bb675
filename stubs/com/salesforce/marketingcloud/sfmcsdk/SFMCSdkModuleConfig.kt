// Stand-in for SFMCSdkModuleConfig of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: the module settings
// given to SFMCSdk.configure.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleConfig

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: PushModuleConfig?) {

    class Builder {
        private var pushModuleConfig: PushModuleConfig? = null

        fun setPushModuleConfig(config: PushModuleConfig): Builder {
            pushModuleConfig = config
            return this
        }

        fun build(): SFMCSdkModuleConfig = SFMCSdkModuleConfig(pushModuleConfig)
    }
}
