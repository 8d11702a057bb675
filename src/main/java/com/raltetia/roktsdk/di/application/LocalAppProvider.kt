/*
 * Composition local for the AppProvider; reading it unprovided throws.
 */
package com.raltetia.roktsdk.di.application

import androidx.compose.runtime.staticCompositionLocalOf

val LocalAppProvider = staticCompositionLocalOf<AppProvider> { error("No AppProvider provided") }
