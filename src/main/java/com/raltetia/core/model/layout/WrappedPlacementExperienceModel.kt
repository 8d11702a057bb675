/*
 * Bundles a placement experience with nullable load timestamps and optional typefaces keyed by
 * string.
 */
package com.raltetia.core.model.layout

import android.graphics.Typeface
import java.lang.ref.WeakReference

/**
 * Typefaces sit behind WeakReference, so get() may return null once collected.
 */
data class WrappedPlacementExperienceModel(
    val placementExperienceModel: ExperienceModel.PlacementExperienceModel,
    val signalLoadStartTimestamp: Long?,
    val signalLoadCompleteTimestamp: Long?,
    val fontTypefaces: Map<String, WeakReference<Typeface>>? = null
)
