package com.gg.uma.api.model.aem_parity

import com.gg.uma.feature.personalization.aemsmartbasket.OutOfStockItemLocalDataManager
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The default runs on each construction that omits cartItems, so it reads the stored BPN ids and
 * the OOS flag at that moment.
 */
data class AemZoneRequest(
    val zone: String? = null,
    val screenName: String? = null,
    val banner: String? = null,
    val storeId: String? = null,
    val channel: String? = null,
    val fragment: String? = null,
    val dp: String? = null,
    val dr: String? = null,
    val zipcode: String? = null,
    val shopMode: String? = null,
    val navVersion: String? = null,
    val bruid: String? = null,
    val deliveryTimeZone : String? = null,
    val tntId: String? = null,
    val marketingCloudVisitorId: String? = null,
    val sessionId: String? = null,
    val edgeHost: String? = null,
    val aisleId: String? = null,
    val aisleName: String? = null,
    val host: String? = null,
    val pageURL: String? = null,
    val visitorId: String? = null,
    val cartItems: List<Map<String, String?>>? = getBpnIdsForZoneRequest()
)

/**
 * Generate BPN_IDs as a list of maps.
 * If Smart basket OOS is disabled:
 *   - Only include BPN_IDs (if present)
 *   - Exclude OOS items
 * If Smart basket OOS is enabled:
 *   - Include BPN_IDs (if present)
 *   - Include OOS items as well
 */
private fun getBpnIdsForZoneRequest(): List<Map<String, String>>? {
    /**
     * Each id becomes a one-entry map keyed "bpn".
     */
    val bpnIds = Settings.getBpnsIds()
        ?.map { mapOf("BPN".lowercase() to it) }

    return if (UtilFeatureFlagRetriever.isP13nSmartBasketOOSEnabled()) {
        val oosList = OutOfStockItemLocalDataManager.getOutOfStockData()
        // OOS entries follow the BPN entries; with no BPN ids, only the OOS list is sent.
        bpnIds?.plus(oosList) ?: oosList
    } else {
        // Without stored ids this gives an empty list, not null.
        bpnIds ?: emptyList()
    }
}
