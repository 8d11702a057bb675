package com.raltetia.roktsdk.di

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The component of the layout being shown; RoktScreen provides it to the layout's composables.
 */
internal val LocalSdkProvider = staticCompositionLocalOf<RoktSdkComponent> {
    error("No RoktSdkComponent provided")
}
