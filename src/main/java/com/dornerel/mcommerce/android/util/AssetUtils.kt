package com.dornerel.mcommerce.android.util

import android.content.Context
import java.io.IOException

/** Reads the JSON files bundled in the app's assets. */
object AssetUtils {

    private const val TAG = "AssetUtils"

    /** The whole text of the asset, or null when there is no context or the file can't be read. */
    @JvmStatic
    fun getJsonDataFromAsset(context: Context?, fileName: String): String? {
        if (context == null) return null
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            LogAdapter.error(TAG, "Unable to read asset $fileName: ${e.message}")
            null
        }
    }
}
