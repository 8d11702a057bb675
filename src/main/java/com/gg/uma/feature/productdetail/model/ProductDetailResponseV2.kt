/*
 * Adapts a product detail response to the BaseProduct interface: nearly every accessor reads the
 * first entry of catalog.response.docs, and the rating accessors read the first reviewrating
 * summary. Missing data falls back to "", 0.0, 0 or null depending on the return type, so callers
 * get values even from an empty response. Stock checks go through isItemOutOfStock, which chooses
 * the wine or regular inventory rule from a global flag. The regular rule reads the selected
 * delivery preference from app settings at call time, so the same object can report different
 * stock as that preference changes.
 */
package com.gg.uma.feature.productdetail.model

import com.gg.uma.feature.nutrition.NutritionPanel
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ChannelType
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty

data class ProductDetailResponseV2 (
    val apiCode: List<String>? = null,
    val apiMessage: List<String>? = null,
    val catalog: Catalog? = null,
    val images: Images? = null,
    val nutritionPanels: List<NutritionPanel>? = null,
    val reviewrating: Reviewrating? = null,
    val seo: Seo? = null,
) : BaseProduct {

    /**
     * When docs is null or empty, firstOrNull yields null, so this and every sibling accessor
     * returns its fallback instead of throwing.
     */
    override fun id() : String = catalog?.response?.docs?.firstOrNull()?.id ?: ""

    override fun aisleId() : String = catalog?.response?.docs?.firstOrNull()?.aisleId ?: ""

    override fun serviceDeptNum() : String? = catalog?.response?.docs?.firstOrNull()?.serviceDeptNum

    override fun aisleName() : String = catalog?.response?.docs?.firstOrNull()?.aisleName ?: ""

    override fun aisleLocation() : String = catalog?.response?.docs?.firstOrNull()?.aisleLocation ?: ""

    override fun shelfName() : String = catalog?.response?.docs?.firstOrNull()?.shelfName ?: ""

    override fun name(): String = catalog?.response?.docs?.firstOrNull()?.name ?: ""

    override fun price(): Double = catalog?.response?.docs?.firstOrNull()?.price ?: 0.0

    override fun unitPrice(): Double = catalog?.response?.docs?.firstOrNull()?.pricePer ?: 0.0

    override fun unitQuantity(): String = catalog?.response?.docs?.firstOrNull()?.unitQuantity ?: ""

    override fun sellByWeight(): String = catalog?.response?.docs?.firstOrNull()?.sellByWeight ?: ""

    /**
     * Falls back to "0" rather than "", unlike the other string accessors.
     */
    override fun displayType(): String = catalog?.response?.docs?.firstOrNull()?.displayType ?: "0"

    override fun restricted(): Boolean {
       val restrictedValue  = catalog?.response?.docs?.firstOrNull()?.restrictedValue

       // True only when a value is present and converts to a number above zero: 2 gives true,
       // while 0 or a missing value gives false.
       return restrictedValue != null && restrictedValue.toInt() > 0
    }

    override fun averageWeight(): String = catalog?.response?.docs?.firstOrNull()?.averageWeight?.firstOrNull() ?: ""

    override fun departmentName(): String = catalog?.response?.docs?.firstOrNull()?.departmentName ?: ""

    override fun upc(): String = catalog?.response?.docs?.firstOrNull()?.upc ?: ""

    override fun originalPrice(): Double = catalog?.response?.docs?.firstOrNull()?.basePrice ?: 0.0

    /**
     * Despite the nullable return type, the elvis means a missing value comes back as 0.0, never
     * null.
     */
    override fun basePricePer(): Double? = catalog?.response?.docs?.firstOrNull()?.basePricePer ?: 0.0

    override fun promoType(): String = catalog?.response?.docs?.firstOrNull()?.promoType ?: ""

    override fun comment(): String {
        return ""
    }

    override fun displayEstimateText(): String? = catalog?.response?.docs?.firstOrNull()?.displayEstimateText

    override fun displayUnitQuantityText(): String? = catalog?.response?.docs?.firstOrNull()?.displayUnitQuantityText

    /**
     * Derived from the same field displayEstimateText returns: blank or missing text gives false.
     */
    override fun showApprox(): Boolean = !catalog?.response?.docs?.firstOrNull()?.displayEstimateText.isNullOrEmpty()

    override fun salesRank(): Int = catalog?.response?.docs?.firstOrNull()?.salesRank ?: 0

    override fun productAvgRating(): String = reviewrating?.summary?.firstOrNull()?.avgRating ?: ""

    override fun productRatingBPN(): String = reviewrating?.summary?.firstOrNull()?.BPN ?: ""

    /**
     * toString on a nullable value turns a missing field into the text "null", not ""; the same
     * holds for the flag accessors below that use toString.
     */
    override fun incrementWeight(): String = catalog?.response?.docs?.firstOrNull()?.incrementWeight.toString()

    override fun promoEndDate(): String {
       val endDate =  catalog?.response?.docs?.firstOrNull()?.promoEndDate
        // Both a real null and the literal text "null" count as no end date; if the formatter
        // returns null the result is also "".
        return if (endDate.isNullOrEmpty() || endDate == "null") "" else
            ProductParser.getMonthDateYearFormat(endDate) ?: ""
    }

    override fun isItemOutOfStock(): Boolean? {
        // The global wine-screen flag picks which availability rule applies; the result is the
        // negation, so it is never null even though the type allows it.
        return if (Constants.IS_FROM_WINE_SCREEN) {
            !isWineInventoryAvailable(
                channelInventory = catalog?.response?.docs?.firstOrNull()?.channelInventory,
                inventoryAvailable = catalog?.response?.docs?.firstOrNull()?.inventoryAvailable?.toInt()
            )
        } else {
            !isInventoryAvailable(
                channelInventory =  catalog?.response?.docs?.firstOrNull()?.channelInventory,
                inventoryAvailable = catalog?.response?.docs?.firstOrNull()?.inventoryAvailable?.toInt()
            )
        }
    }

    override fun productReviewDisplayEligible(): String? = reviewrating?.summary?.firstOrNull()?.isReviewDisplayEligible

    override fun productReviewWriteEligible(): String? = reviewrating?.summary?.firstOrNull()?.isReviewWriteEligible

    /**
     * Keeps the interface's default limit rather than reading one from the response.
     */
    override fun maxQty(): Int = super.maxQty()

    override fun substitutionValue(): String = ""

    override fun isMtoProduct(): String =   catalog?.response?.docs?.firstOrNull()?.isMtoProduct.toString()

    override fun isArProduct(): String? = catalog?.response?.docs?.firstOrNull()?.isArProduct.toString()

    override fun isCustomizableMtoProduct(): String =   catalog?.response?.docs?.firstOrNull()?.isCustomizable.toString()

    override fun inStoreShoppingElig(): String = catalog?.response?.docs?.firstOrNull()?.inStoreShoppingElig.toString()

    override fun preparationTime(): String? =   catalog?.response?.docs?.firstOrNull()?.preparationTime

    override fun channelEligibility(): com.dornerel.mcommerce.android.model.ChannelEligibility {
       // Builds a fresh object on each call; each of the three flags stays null when the doc or
       // its channelEligibility is missing.
       return com.dornerel.mcommerce.android.model.ChannelEligibility().apply {
           isDeliveryAvailable = catalog?.response?.docs?.firstOrNull()?.channelEligibility?.delivery
           isPickupAvailable = catalog?.response?.docs?.firstOrNull()?.channelEligibility?.pickUp
           isInStoreAvailable = catalog?.response?.docs?.firstOrNull()?.channelEligibility?.inStore
       }
    }

    override fun maxPurchaseQty(): Int? = catalog?.response?.docs?.firstOrNull()?.maxPurchaseQty

    override fun snapEligible(): Boolean? = catalog?.response?.docs?.firstOrNull()?.snapEligible

    /**
     * True when wineEligible equals either the WINE_EXCLUSIVE or the ACROSS_STORES feature name,
     * ignoring case; "wine_exclusive" matches, anything else gives false.
     */
    private fun isWineEligible(): Boolean {
        if (catalog?.response?.docs?.firstOrNull()?.wineEligible.isNotNullOrEmpty()
            && catalog?.response?.docs?.firstOrNull()?.wineEligible.equals(
                WallGuardedPreferences.WalledProgramFeatures.WINE_EXCLUSIVE.featureName,
                ignoreCase = true
            )
        ) {
            return true
        }
        return catalog?.response?.docs?.firstOrNull()?.wineEligible.equals(
            WallGuardedPreferences.WalledProgramFeatures.ACROSS_STORES.featureName,
            ignoreCase = true
        )
    }

    /**
     * Per-channel inventory takes precedence over the overall count. With channelInventory present
     * and the selected type mapping to pickup, pickup "5" gives true and pickup "0" or null gives
     * false; any type other than pickup or in-store is judged by the delivery count.
     */
    fun isInventoryAvailable(channelInventory : ChannelInventory?, inventoryAvailable : Int?): Boolean {
        // A new preferences object is created on each call, so the latest selected delivery type
        // is used.
        val pref = DeliveryTypePreferences(Settings.GetSingltone().appContext)

        return if(channelInventory != null){
            // The channel name is lowercased before matching, so the ChannelType channel strings
            // are compared in lowercase.
            val channelType: String = Utils.getChannelType(pref.selectedDeliveryPreferenceType)
            return when (channelType.lowercase()) {
                ChannelType.PICKUP.channel -> (channelInventory.pickup != null
                        && channelInventory.pickup != "0")
                ChannelType.INSTORE.channel -> (channelInventory.instore != null
                        && channelInventory.instore != "0")
                else -> (channelInventory.delivery != null
                        && channelInventory.delivery != "0")
            }
        } else {
            // Only reached without per-channel data: null or 0 means unavailable, and any other
            // number, even negative, means available.
            return inventoryAvailable != null  &&  inventoryAvailable != 0
        }
    }

    // A missing overall inventory count does not block shipping availability.
    fun isWineInventoryAvailable(channelInventory : ChannelInventory?, inventoryAvailable : Int?): Boolean {
        // Requires a shipping count that is present and not "0". Shipping "3" with a null count
        // gives true, shipping "3" with a count of 0 gives false, and a null channelInventory
        // gives false whatever the count.
        return (channelInventory != null
                && channelInventory.shipping != null
                && channelInventory.shipping != "0")
                && (inventoryAvailable == null || inventoryAvailable != 0)

    }
}
