/*
 * Registers UserAgentInfoHelperFactory as the module's provider for UserAgentInfoHelper, passing
 * it that same module.
 */
package com.zendevia.useragent

import com.zendevia.di.module.DiModule

internal object UserAgentModuleDefinition : (DiModule) -> Unit {
    override fun invoke(module: DiModule) {
        module.singleProvide(
            UserAgentInfoHelper::class.java,
            "",
            UserAgentInfoHelperFactory(module)
        )
    }
}
