/*
 * Declares the CTA feature's DI module and a factory for its scope. The module is created once,
 * while getCtaFeatureScope calls scope again on every call.
 */
@file:JvmName("DiKt")

package com.zendevia.cta

import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope

private const val MINIMUM_ANIM_VALUE = 0f
private const val MAXIMUM_ANIM_VALUE = 1f
private const val CTA_BUTTON_IMPRESSION_THRESHOLD = 0.9f

val ctaFeatureModule: DiModule = module {
}

fun getCtaFeatureScope(): DiScope = scope {
}
