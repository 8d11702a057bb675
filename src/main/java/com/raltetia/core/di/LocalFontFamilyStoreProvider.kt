package com.raltetia.core.di

import androidx.compose.runtime.staticCompositionLocalOf
import com.raltetia.core.utilities.FontFamilyStoreImpl

/**
 * The font store of the layout being drawn; RoktScreen provides it.
 */
val LocalFontFamilyStoreProvider =
    staticCompositionLocalOf<FontFamilyStoreImpl> { error("No FontFamilyStore provided") }
