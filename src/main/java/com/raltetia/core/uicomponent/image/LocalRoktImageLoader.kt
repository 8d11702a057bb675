package com.raltetia.core.uicomponent.image

import androidx.compose.runtime.staticCompositionLocalOf
import coil.ImageLoader

/**
 * The SDK's image loader (with SVG and data URI support); RoktScreen provides it.
 */
val LocalRoktImageLoader = staticCompositionLocalOf<ImageLoader> { error("No image loader provided") }
