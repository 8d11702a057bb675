@file:JvmName("DiKt")

package com.zendevia.viewoptions

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule

/**
 * Binding and lookup must use this exact string to resolve the same dependency.
 */
internal const val SHOW_FIREWORK_LOGO_QUALIFIER = "SHOW_FIREWORK_LOGO_QUALIFIER"

// A new module is built on every access
internal val viewOptionsScopedModule: DiModule
    get() = module { }
