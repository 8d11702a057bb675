/*
 * Composition local carrying the DataProvider; reading it where none was provided throws
 * IllegalStateException.
 */
package com.raltetia.data.api

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDataProvider = staticCompositionLocalOf<DataProvider> { error("No DataProvider provided") }
