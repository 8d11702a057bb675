/*
 * Builds a DefaultUserAgentInfoHelper by looking up its three dependencies from the DiModule given
 * at construction. The incoming parameters are ignored, and each lookup gets a fresh
 * ParametersHolder.
 */
package com.zendevia.useragent

import android.content.Context
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.useragent.internal.DefaultUserAgentInfoHelper

internal class UserAgentInfoHelperFactory(private val module: DiModule) :
    (ParametersHolder) -> UserAgentInfoHelper {
    override fun invoke(parameters: ParametersHolder): UserAgentInfoHelper {
        // Lookups run on each invoke, so all three types must already be registered in the module
        // when the helper is requested.
        val context = module.provide(createKey("", Context::class.java), ParametersHolder())
        val userAgentConfigProvider = module.provide(
            createKey("", UserAgentConfigProvider::class.java),
            ParametersHolder()
        )
        val localeProvider = module.provide(
            createKey("", LocaleProvider::class.java),
            ParametersHolder()
        )

        return DefaultUserAgentInfoHelper(
            context,
            userAgentConfigProvider,
            localeProvider
        )
    }
}
