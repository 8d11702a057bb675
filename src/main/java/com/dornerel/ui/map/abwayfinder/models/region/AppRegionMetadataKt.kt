/*
 * Converts an SDK region into the app's region model. Its metadata JSON is decoded once, and that
 * single result is shared by every placement conversion.
 */
@file:JvmName("AppRegionMetadataKt")

package com.dornerel.ui.map.abwayfinder.models.region

import com.google.gson.Gson

import me.lanleza.ipssdk.api.models.IPSRegion

fun IPSRegion.toAppRegion(regionSelected: String?, color: String): AppRegions {
    // Malformed metadata JSON is treated as absent
    val metaDataObj = try {
        // A null or empty metadata string yields null here rather than an exception.
        Gson().fromJson(metadata, AppRegionMetadata::class.java)
    } catch (e: Exception) {
        null
    }

    return AppRegions(id = id,
        regionPlacements = placements.mapNotNull {
            AppRegionPlacement.from(metaDataObj, it, name, regionSelected, color)
        })
}
