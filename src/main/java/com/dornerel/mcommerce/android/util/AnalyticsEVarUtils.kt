package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.CartAnalyticsModel
import com.dornerel.mcommerce.android.preferences.CartPreferences

/**
 * Singleton that hands out a fixed pool of eight PFM and eight CART_ID eVar numbers to sellers,
 * one per seller per type. All state is in plain mutable collections with no locking.
 */
object AnalyticsEVarUtils {

    private const val TAG = "AnalyticsEVarUtils"

    // List of available eVar numbers for PFM and CART_ID
    private val pfmEVarList = listOf(235, 236, 237, 238, 239, 240, 241, 242)
    private val cartIdEVarList = listOf(243, 244, 245, 246, 247, 248, 249, 250)

    // List to track available PFM and CART_ID eVar numbers
    private val availablePfmEVarList = mutableListOf<Int>().apply { addAll(pfmEVarList) }
    private val availableCartIdEVarList = mutableListOf<Int>().apply { addAll(cartIdEVarList) }

    // List to track occupied PFM and CART_ID eVar numbers
    private val occupiedPfmEVarList = mutableListOf<Int>()
    private val occupiedCartIdEVarList = mutableListOf<Int>()

    /**
     * This map is separate from the eVar allocation, and neither reset nor release clears it.
     * Entries leave only through removeProductCartValue.
     */
    private val productCartValue = mutableMapOf<String, CartAnalyticsModel>()

    // Map to track assigned eVar numbers
    private val sellerEVarPFMMap = mutableMapOf<String, Int>()
    private val sellerEVarCartIDMap = mutableMapOf<String, Int>()

    // Enum to differentiate between PFM and CART_ID
    private enum class EVarType {
        PFM,
        CART_ID
    }

    /**
     * Generic method to get evars based on the type (PFM or CART_ID)
     * @param sellerId seller number
     * @param availableEVarList list of available evar numbers
     * @param occupiedEVarList list of occupied evar numbers
     * @param type evar type
     */
    private fun getEVars(
        sellerId: String,
        availableEVarList: MutableList<Int>,
        occupiedEVarList: MutableList<Int>,
        type: EVarType
    ): String {
        // Validate seller ID
        if (sellerId.isBlank()) {
            return ""
        }

        // Return existing evar if the seller ID is already allocated
        if (type == EVarType.PFM && sellerEVarPFMMap.containsKey(sellerId)) {
            return "v${sellerEVarPFMMap[sellerId]}"
        }
        if (type == EVarType.CART_ID && sellerEVarCartIDMap.containsKey(sellerId)) {
            return "v${sellerEVarCartIDMap[sellerId]}"
        }

        if (availableEVarList.isEmpty()) {
            return ""
        }

        // Get the first evar number from the available evar list
        val firstEvar = availableEVarList.removeAt(0)

        // Map the first evar number to the seller ID
        if (type == EVarType.PFM) {
            sellerEVarPFMMap[sellerId] = firstEvar
        } else {
            sellerEVarCartIDMap[sellerId] = firstEvar
        }

        // Update the occupied evar list
        occupiedEVarList.add(firstEvar)

        return "v$firstEvar"

    }

    /**
     * Get PFM evar number
     * @param sellerId seller number
     */
    fun getPFMeVars(sellerId: String): String =
        getEVars(sellerId, availablePfmEVarList, occupiedPfmEVarList, EVarType.PFM)

    /**
     * Get CartID evar number
     * @param sellerId seller number
     */
    fun getCartIDeVars(sellerId: String): String = getEVars(
        sellerId,
        availableCartIdEVarList,
        occupiedCartIdEVarList,
        EVarType.CART_ID
    )

    /**
     * Get the corresponding index from the provided eVarList.
     * @param eVar evar number e.g., 'v235'
     * @param eVarList list of available pfm or cart number
     */
    private fun getEVarWithIndex(eVar: String, eVarList: List<Int>): Pair<String, Int?> {
        // Only one leading "v" is stripped. "v237" parses to 237, and "x237" or "237" parse the
        // same way as if the prefix were present.
        val numPart = eVar.removePrefix("v")
        val number = numPart.toIntOrNull()
        return if (eVar.isBlank() || number.isNull()) {
            return eVar to null
        } else {
            // The index is the position in the fixed pfmEVarList or cartIdEVarList, not in the
            // available list. So "v237" gives ("v237", 2), while "v300" or "vabc" give ("v300",
            // null) or ("vabc", null).
            val index = eVarList.indexOf(number)
            return eVar to if (index != -1) index else null
        }

    }

    /**
     * Get PFM evar with its index
     * @param pmfEVar evar number e.g., 'v235'
     */
    fun getPFMeVarsWithIndex(pmfEVar: String): Pair<String, Int?>  = getEVarWithIndex(pmfEVar, pfmEVarList)


    /**
     * Get CartID evar with its index
     * @param cartIdEVar evar number e.g., 'v235'
     */
    fun getCartIDeVarsWithIndex(cartIdEVar: String): Pair<String, Int?>  = getEVarWithIndex(cartIdEVar, cartIdEVarList)

    /**
     * Reset all PFM and CART_ID eVar numbers to their initial values
     */
    fun resetAvailableEVars() {
        // Reset PFM and CART_ID available eVar lists
        availablePfmEVarList.addAll(occupiedPfmEVarList)
        // Returned numbers are appended at the end, so sorting restores lowest-first order for
        // getEVars.
        availablePfmEVarList.sort()
        availableCartIdEVarList.addAll(occupiedCartIdEVarList)
        availableCartIdEVarList.sort()

        // Clear the SellerEvarMap
        sellerEVarPFMMap.clear()
        sellerEVarCartIDMap.clear()

        // Clear occupied eVar lists
        occupiedPfmEVarList.clear()
        occupiedCartIdEVarList.clear()
    }

    /**
     * Release PFM and CART_ID eVar numbers and remove the corresponding seller ID from the sellerEvarMap
     * @param sellerId seller number
     */
    fun releaseEVars(sellerId: String, cartPreferences: CartPreferences? = null) {
        // Only release when the seller ID has a PFM or CART_ID eVar assigned
        if (!sellerEVarPFMMap.containsKey(sellerId) && !sellerEVarCartIDMap.containsKey(sellerId)) {
            return
        }

        // If the seller ID exists, release the corresponding eVar numbers
        sellerEVarPFMMap[sellerId]?.let {
            availablePfmEVarList.add(it)
            occupiedPfmEVarList.remove(it)
        }
        sellerEVarCartIDMap[sellerId]?.let {
            availableCartIdEVarList.add(it)
            occupiedCartIdEVarList.remove(it)
        }

        // Remove the seller ID from the sellerEvarMap
        sellerEVarPFMMap.remove(sellerId)
        sellerEVarCartIDMap.remove(sellerId)

        // sort the available eVar lists
        availablePfmEVarList.sort()
        availableCartIdEVarList.sort()

        // Remove the PFM map value
        cartPreferences?.let { removePfmMapValue(sellerId, it) }
    }

    /**
     * Release all PFM and CART_ID eVar numbers and remove all seller IDs from the sellerEvarMap
     * @param cartPreferences to clear the PFM map
     */
    fun releaseAllEVars(cartPreferences: CartPreferences? = null) {
        // This clears the in-memory eVar state first. The persisted PFM map is cleared only when
        // preferences are supplied.
        resetAvailableEVars()
        cartPreferences?.let { removeAllPfmMapValue(it) }
    }

    /**
     * Get the list of available PFM eVar numbers
     */
    fun getAvailablePfmEVarList(): List<String> {
        // Each getter builds a new list of "v"-prefixed strings, so callers get a snapshot and
        // cannot change the pools.
        return availablePfmEVarList.map { "v$it" }
    }

    /**
     * Get the list of available CART_ID eVar numbers
     */
    fun getAvailableCartIdEVarList(): List<String> {
        return availableCartIdEVarList.map { "v$it" }
    }

    /**
     * Get the list of occupied PFM eVar numbers
     */
    fun getOccupiedPfmEVarList(): List<String> {
        return occupiedPfmEVarList.map { "v$it" }
    }

    /**
     * Get the list of occupied CART_ID eVar numbers
     */
    fun getOccupiedCartIdEVarList(): List<String> {
        return occupiedCartIdEVarList.map { "v$it" }
    }

    /**
     * Get the PFM map
     * @param cartPreferences to get the PFM map
     * return the PFM map
     */
    fun getPfmMap(cartPreferences: CartPreferences): HashMap<String, HashMap<String, String>> = cartPreferences.mkpPfmMap

    /**
     * Get the SKU map for the PFM map
     * @param sellerId to get the SKU map
     * @param cartPreferences to get the PFM map
     * return the SKU map
     */
    private fun getCartSkuMap(sellerId: String, cartPreferences: CartPreferences) = getPfmMap(cartPreferences)[sellerId]

    /**
     * Remove the PFM map value
     * @param sellerId to remove the PFM map value
     * @param cartPreferences to get the PFM map
     */
    private fun removePfmMapValue(sellerId: String, cartPreferences: CartPreferences) {
        val pfmMap = getPfmMap(cartPreferences)
        pfmMap.remove(sellerId)
        // The map is assigned back after mutation so the preferences setter runs with the updated
        // contents.
        cartPreferences.mkpPfmMap = pfmMap
    }

    /**
     * Remove all PFM map values
     * @param cartPreferences to remove the PFM map values
     */
    private fun removeAllPfmMapValue(cartPreferences: CartPreferences) {
        val pfmMap = cartPreferences.mkpPfmMap
        pfmMap.clear()
        cartPreferences.mkpPfmMap = pfmMap
    }

    /**
     * Remove the SKU value from the SKU map
     * @param sellerId to remove the SKU value
     * @param cartSku to remove the SKU value
     * @param cartPreferences to get the PFM map
     */

    private fun removeCartSkuValue(sellerId: String, cartSku: String, cartPreferences: CartPreferences) {
        val pfmMap = getPfmMap(cartPreferences)
        val skuMap = pfmMap[sellerId] ?: return

        skuMap.remove(cartSku)

        // If the SKU map is empty after removal, remove the sellerId entry
        if (skuMap.isEmpty()) {
            removePfmMapValue(sellerId, cartPreferences)
        } else {
            cartPreferences.mkpPfmMap = pfmMap
        }
    }

    /**
     * Update the PFM and cart SKU value in the PFM map
     * @param sellerId to update the PFM map
     * @param productId the cart product SKU ID
     * @param pfmValue the PFM value
     * @param productQty the cart SKU quantity
     * @param cartPreferences to update the PFM map
     */
    fun updatePfmAndCartSkuValue(sellerId: String?, productId: String?, pfmValue: String?, productQty: Int, cartPreferences: CartPreferences) {
        // If any of the parameters are null, return
        if (sellerId == null || productId == null || pfmValue == null) {
            return
        }
        try {
            // If the product quantity is 0, remove the SKU value
            if (productQty == 0) {
                removeCartSkuValue(sellerId, productId, cartPreferences)
            } else {
                // Get the SKU map for the seller and add the SKU value
                val skuMap = getCartSkuMap(sellerId, cartPreferences) ?: hashMapOf<String, String>()
                skuMap[productId] = pfmValue

                // Update the PFM map with the new SKU value
                val pfmMap = getPfmMap(cartPreferences)
                pfmMap[sellerId] = skuMap

                // Update the PFM map in the preferences
                cartPreferences.mkpPfmMap = pfmMap
            }
        } catch (e: Exception) {
            // Failures are logged with PII scrubbing and swallowed, so callers never see an
            // exception from here.
            LogAdapter.error(TAG, "addPfmValue():" + e.message, true)
        }
    }

    /**
     * Store the product cart value in the productCartValue map
     * @param cartAnalyticModel to store in the productCartValue map
     * @param sellerId to store in the productCartValue map
     */
    fun storeProductCartValue(sellerId: String, cartAnalyticModel: CartAnalyticsModel) {
        // An empty seller ID is ignored. A blank but non-empty ID such as " " is still stored.
        if (sellerId.isNotEmpty()) {
            productCartValue.put(sellerId, cartAnalyticModel)
        }

    }

    /**
     * Get the product cart value from the productCartValue map
     * @param sellerId to get the productCartValue
     * @return productCartValue
     */
    fun getProductCartValue(sellerId: String): CartAnalyticsModel? {
        return productCartValue[sellerId]
    }

    /**
     * Remove the product cart value from the productCartValue map
     * @param sellerId to remove the productCartValue
     * @return removed productCartValue
     */
    fun removeProductCartValue(sellerId: String): CartAnalyticsModel? {
        return productCartValue.remove(sellerId)
    }

    /**
     * Get the pfm product sku map
     * @param sellerId to get the PFM map
     * @param productId to get the specific SKU value
     * @param cartPreferences to get the PFM map
     * @return the PFM value for the specific SKU
     */
    fun getPfmProductSkuMap(sellerId: String, productId: String, cartPreferences: CartPreferences?): String {
        val productSkuMap = cartPreferences?.mkpPfmMap?.get(sellerId)
        // The SKU must match a key exactly. A missing seller, missing SKU or null preferences all
        // yield an empty string.
        val value = productSkuMap?.keys?.firstOrNull { it == productId }?.let { productSkuMap[it] }
        return value ?: ""
    }
}
