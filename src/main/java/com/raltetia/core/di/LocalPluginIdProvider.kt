package com.raltetia.core.di

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The id of the plugin whose layout is being drawn.
 */
val LocalPluginIdProvider = staticCompositionLocalOf { "" }
