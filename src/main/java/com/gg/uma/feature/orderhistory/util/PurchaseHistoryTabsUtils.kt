/*
 * Helpers for the purchase history tabs: one formats how many items exceed the available bpn
 * count, and the other builds image URLs from a bpn list.
 */
package com.gg.uma.feature.orderhistory.util

import com.dornerel.mcommerce.android.model.ProductImageDimension

object PurchaseHistoryTabsUtils {
    const val DELIVERY_PREFERENCE_INSTORE: String = "instore"

    /**
     * A null itemCount counts as 0; for example, 7 items with 4 available gives "+3", and 4 or
     * fewer gives "".
     */
    fun getItemCountPlusString(itemCount: Int?, availableBpnCount: Int): String {
        val difference: Int = if ((itemCount?:0) > availableBpnCount) {
            (itemCount?:0) - availableBpnCount
        } else {
            0
        }
        return if(difference > 0) "+".plus(difference) else ""
    }

    fun getImageUrlsFromBpns(bpnList: List<String>?): List<String> {
        val imageList: MutableList<String> = mutableListOf()
        bpnList?.forEach {
            // Empty entries become empty strings so positions match bpnList.
            imageList += if (it.isNotEmpty()) ProductImageDimension.CART.getImageUrl(it) else ""
        }
        // A null or empty list still yields one empty string.
        if (imageList.isEmpty()){
            imageList.add("")
        }
        return imageList
    }
}
