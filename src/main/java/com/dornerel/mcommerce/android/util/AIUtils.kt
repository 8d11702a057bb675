/*
 * Builds the error label that is reported when a profile patch call fails.
 */
package com.dornerel.mcommerce.android.util

object AIUtils {
    fun formAppDProfileApiError(
        version: String,
        errorCode: String?,
        errorMsg: String?,
        updateType: String?
    ): String {
        // Null parts become empty but keep their separators: "2", "500", null, "EMAIL" gives
        // "PROFILE_PATCH_2_500__EMAIL".
        return "PROFILE_PATCH" + "_" +
                version + "_" +
                (errorCode ?: "") + "_" +
                (errorMsg ?: "") + "_" +
                (updateType ?: "")
    }
}
