/*
 * Composition local for the common provider; reading it unprovided throws.
 */
package com.raltetia.core.di

import androidx.compose.runtime.staticCompositionLocalOf

val LocalCommonProvider = staticCompositionLocalOf<CommonProvider> { error("No CommonProvider provided") }
