/*
 * Caches, in PersonalizationAppPreferences, the ids of products that are inactive or out of stock,
 * together with the fulfillment type and store id they were saved under and a save time.
 * updateOutOfStockData filters a product batch and appends its ids to the stored list.
 * clearOutOfStockData drops the list on logout, when the store or fulfillment type differs from
 * the saved one, or once the save time is more than six hours old. The save time is written only
 * when the window has expired or was never started, so later appends inside a window do not extend
 * it.
 */
package com.gg.uma.feature.personalization.aemsmartbasket

import com.gg.uma.feature.personalization.PersonalizationAppPreferences
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

object OutOfStockItemLocalDataManager {
    private const val OUT_OF_STOCK_DATA = "out_of_stock_data"
    private const val OUT_OF_STOCK_LAST_SAVED_TIME = "out_of_stock_last_saved_time"
    private const val OUT_OF_STOCK_FULFILLMENT_TYPE = "out_of_stock_fulfillment_type"
    private const val OUT_OF_STOCK_STORE_ID = "out_of_stock_store_id"

    // Keep the cached data for 6 hours
    private var OOS_Data_Cache_Time = 6 * 3600 * 1000

    @JvmStatic
    fun clearOutOfStockData(storeId: String?, clearOnLogout: Boolean = false) {
        // Only the data list is removed here; the saved fulfillment type, store id and timestamp
        // stay until the next save.
        if (storeDetailsChanged(storeId) || clearOnLogout || updateData()) {
            PersonalizationAppPreferences.getInstance().removePreference(OUT_OF_STOCK_DATA)
        }
    }

    @JvmStatic
    fun updateOutOfStockData(productInfo: List<SmartProductInfo?>?) {
        // A null or empty batch wipes the whole cached list rather than leaving it unchanged.
        if (productInfo.isNullOrEmpty()) {
            PersonalizationAppPreferences.getInstance().removePreference(OUT_OF_STOCK_DATA)
            return
        }

        // The first element's store id stands for the whole batch; if it is null, the saved store
        // id is left untouched.
        val productId = productInfo.firstOrNull()?.storeId
        saveOutOfStockData(
            storeId = productId,
            outOfStockData = productInfo.filter { it?.status == "inactive" || it?.isItemOutOfStock() == true }
        )
    }

    private fun getFulfillmentType(): String =
        Utils.getChannelType(
            DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType
        ).lowercase()

    private fun storeDetailsChanged(storeId: String?): Boolean {
        // The comparison is case-sensitive, and a mismatch in either value counts as a change.
        return !PersonalizationAppPreferences.getInstance().getString(
            OUT_OF_STOCK_FULFILLMENT_TYPE
        ).equals(getFulfillmentType(), ignoreCase = false) ||
                !PersonalizationAppPreferences.getInstance().getString(
                    OUT_OF_STOCK_STORE_ID
                ).equals(storeId, ignoreCase = false)
    }

    private fun saveOutOfStockData(
        fulfillmentType: String = getFulfillmentType(),
        storeId: String?,
        outOfStockData: List<SmartProductInfo?>
    ) {
        with(PersonalizationAppPreferences.getInstance()) {

            val oosProductIds = outOfStockData.getOutOfStockBpnIds()

            // With no usable ids nothing is written, not even the fulfillment type or the
            // timestamp.
            if (oosProductIds.isEmpty()) return@with

            // New ids are appended to the existing list without removing duplicates.
            saveList(OUT_OF_STOCK_DATA, getOutOfStockData() + oosProductIds)

            writeString(OUT_OF_STOCK_FULFILLMENT_TYPE, fulfillmentType)

            storeId?.let { writeString(OUT_OF_STOCK_STORE_ID, it) }

            saveOOSLastSavedTime()
        }
    }

    fun getOutOfStockData(): List<Map<String, String>> {
        return PersonalizationAppPreferences.getInstance().getList(OUT_OF_STOCK_DATA) ?: emptyList()
    }

    private fun saveOOSLastSavedTime() {
        with(PersonalizationAppPreferences.getInstance()) {
            // If data was saved at 0h, an append at 2h keeps 0h as the save time, so the cache
            // still expires after 6h.
            if (updateData()) {
                writeLong(OUT_OF_STOCK_LAST_SAVED_TIME, System.currentTimeMillis())
            }
        }
    }

    fun updateData(): Boolean {
        val currentTime = System.currentTimeMillis()
        with(PersonalizationAppPreferences.getInstance()) {
            val lastSavedTime = getLong(OUT_OF_STOCK_LAST_SAVED_TIME)
            // 6 * 3600 * 1000 = 21,600,000 ms; a stored 0 means nothing was saved yet.
            return lastSavedTime == 0L || (currentTime - lastSavedTime) > OOS_Data_Cache_Time
        }
    }

    /**
     * Products with a null id are dropped, and each kept id becomes a one-entry map under the key
     * "bpn".
     */
    private fun List<SmartProductInfo?>.getOutOfStockBpnIds(): List<Map<String, String>> {
        return this.mapNotNull { product ->
            product?.id?.let { mapOf("BPN".lowercase() to it) }
        }
    }
}
