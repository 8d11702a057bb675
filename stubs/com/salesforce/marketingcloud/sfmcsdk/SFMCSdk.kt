// Stand-in for SFMCSdk of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves. Nothing is sent to
// Marketing Cloud: configure keeps the settings and reports the SDK initialized, requestSdk hands
// the SDK over once it is configured (requests made before wait for it), the identity keeps the
// profile id, and the push module keeps its state (see PushMessageManager).
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

class SFMCSdk private constructor(context: Context, config: SFMCSdkModuleConfig) {

    val identity = Identity()

    private val pushModule = PushModuleInterface(
        PushMessageManager(context.applicationContext, config.pushModuleConfig?.notificationCustomizationOptions),
    )

    /** Hands over the push module. */
    fun mp(listener: (PushModuleInterface) -> Unit) {
        listener(pushModule)
    }

    class Identity internal constructor() {
        var profileId: String? = null
            private set

        fun setProfileId(profileId: String) {
            this.profileId = profileId
        }
    }

    /** 1 once the SDK is initialized. */
    class InitializationStatus internal constructor(val status: Int)

    companion object {
        private var sdk: SFMCSdk? = null
        private val waiting = mutableListOf<(SFMCSdk) -> Unit>()

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: (InitializationStatus) -> Unit) {
            val ready = SFMCSdk(context, config)
            val pending = synchronized(this) {
                sdk = ready
                waiting.toList().also { waiting.clear() }
            }
            listener(InitializationStatus(1))
            pending.forEach { it(ready) }
        }

        @JvmStatic
        fun requestSdk(listener: (SFMCSdk) -> Unit) {
            val ready = synchronized(this) { sdk.also { if (it == null) waiting.add(listener) } }
            ready?.let(listener)
        }
    }
}
