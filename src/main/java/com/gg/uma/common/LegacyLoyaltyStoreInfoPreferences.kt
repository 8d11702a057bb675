/*
 * Reads a saved store's details from the private "STOREINFO_PREF" shared-preferences file; this
 * class only reads and clears it. The single-value getters return an empty string when a key is
 * absent. getSelectedStore builds a SelectedStoreInfo only when a non-empty store id is present.
 * clear erases every key asynchronously through apply.
 */
package com.gg.uma.common

import android.content.Context
import android.content.SharedPreferences

import com.gg.uma.cache.SelectedStoreInfo

class LegacyLoyaltyStoreInfoPreferences(val context: Context) {
    companion object {
        private const val FILENAME = "STOREINFO_PREF"
        private const val STORE_ID = "storeId"
        private const val BRAND_ID = "brand_id"
        private const val STORE_LATITUDE = "latitude"
        private const val STORE_LONGITUDE = "longitude"
        private const val STORE_ADDRESS = "address"
        private const val STORE_ZIP_CODE = "zipCode"
    }

    private var preferences: SharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    fun getSelectedStoreId(): String? {
        return preferences.getString(STORE_ID, "")
    }

    fun getBrandId(): String? {
        return preferences.getString(BRAND_ID, "")
    }

    fun getSelectedStore(): SelectedStoreInfo? {
        val storeId = preferences.getString(STORE_ID, "") ?: ""
        if (storeId.isEmpty()) return null

        return SelectedStoreInfo(
            locactionId = storeId,
            latitude = (preferences.getString(STORE_LATITUDE, null) ?: "0").toDouble(),
            longitude = (preferences.getString(STORE_LONGITUDE, null) ?: "0").toDouble(),
            address = preferences.getString(STORE_ADDRESS, null),
            zipcode = preferences.getString(STORE_ZIP_CODE, null),
        )
    }

    fun getStoreZipCode(): String? {
        return preferences.getString(STORE_ZIP_CODE, "")
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

}
