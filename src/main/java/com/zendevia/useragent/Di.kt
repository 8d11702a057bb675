/*
 * Registers the user agent services by applying UserAgentModuleDefinition to this module.
 */
package com.zendevia.useragent

import com.zendevia.di.module.module

val userAgentServiceModule = module {
    UserAgentModuleDefinition(this)
}
