/*
 * Declares qualifier names and the DI modules for the data-tracking service, with a configuration
 * object filling each module's definitions.
 */
@file:JvmName("DiKt")

package com.zendevia.datatracking

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule

/**
 * Plain string constants, so the same literal must be used wherever a binding is defined or
 * requested.
 */
const val CHECKSUM_REQUIRED_QUALIFIER: String = "CHECKSUM_REQUIRED_QUALIFIER"
const val AUTO_PLAY_QUALIFIER: String = "AUTO_PLAY_QUALIFIER"
const val PIXEL_BASE_URL_QUALIFIER: String = "PIXEL_BASE_URL_QUALIFIER"
const val NABOO_BASE_URL_QUALIFIER: String = "NABOO_BASE_URL_QUALIFIER"

/**
 * A top-level val, initialized once when the file's class loads, so every reader shares this one
 * module.
 */
val dataTrackingServiceModule: DiModule = module {
    DataTrackingServiceModuleConfig(this)
}

// A new module instance is built on every access.
val dataTrackingServiceScopedModule: DiModule
    get() = module {
        DataTrackingServiceScopedModuleConfig(this)
    }
