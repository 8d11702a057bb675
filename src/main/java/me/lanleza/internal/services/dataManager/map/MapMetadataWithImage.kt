/*
 * Pairs a map's metadata with a Bitmap image as one value.
 */
package me.lanleza.internal.services.dataManager.map

import android.graphics.Bitmap

internal data class MapMetadataWithImage(val metadata: MapMetadata, val image: Bitmap)
