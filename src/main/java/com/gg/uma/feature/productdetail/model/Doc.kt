/*
 * Holds one product record for the product-detail feature: catalog, aisle and shelf location,
 * pricing, promotions, warnings, fulfillment hours, cake-customization flags and badges, with
 * nearly every field nullable and defaulted to null. The one method, isItemOutOfStock, copies this
 * record's per-channel inventory counts into the shared mcommerce ChannelInventory model. It then
 * passes that model to the wine or the regular availability check, picked by the global
 * Constants.IS_FROM_WINE_SCREEN flag, and negates the answer.
 */
package com.gg.uma.feature.productdetail.model

import com.gg.uma.feature.eachvslb.model.PriceResponse
import com.dornerel.mcommerce.android.model.Badge
import com.dornerel.mcommerce.android.model.catalog.Modifiers
import com.dornerel.mcommerce.android.model.catalog.Warnings
import com.dornerel.mcommerce.android.model.isInventoryAvailable
import com.dornerel.mcommerce.android.model.isWineInventoryAvailable
import com.dornerel.mcommerce.android.util.Constants

/**
 * fixtureYcoordinateNbr is the only parameter with no default and a non-null type, so every
 * construction must supply it. isHhcProduct defaults to false rather than null. incrementPriceList
 * is a var, so it can be replaced after construction, while the other fields stay fixed.
 */
data class Doc(
    val agreementId: Int? = null,
    val aisleId: String? = null,
    val storeId: String? = null,
    val offerType: String? = null,
    val aisleLocation: String? = null,
    val aisleName: String? = null,
    val aislePositionTxt: String? = null,
    val aisleUrl: String? = null,
    val algoType: String? = null,
    val averageWeight: List<String>? = null,
    val basePrice: Double? = null,
    val basePricePer: Double? = null,
    val incrementWeight: Double? = null,
    var incrementPriceList: List<PriceResponse>?  = null,
    val channelEligibility: ChannelEligibility? = null,
    val channelInventory: ChannelInventory? = null,
    val departmentName: String? = null,
    val departmentUrl: String? = null,
    val displayEstimateText: String? = null,
    val displayType: String? = null,
    val displayUnitQuantityText: String? = null,
    val featured: Boolean? = null,
    val featuredProductId: Int? = null,
    val fixtureXcoordinateNbr: String? = null,
    val fixtureYcoordinateNbr: String,
    val id: String? = null,
    val idOfAisle: String? = null,
    val idOfDepartment: String? = null,
    val idOfShelf: String? = null,
    val imageUrl: String? = null,
    val inStoreShoppingElig: Boolean? = null,
    val inventoryAvailable: String? = null,
    val isArProduct: Boolean? = null,
    val isCustomizable: Boolean? = null,
    val isMarketplaceItem: String? = null,
    val isMtoProduct: Boolean? = null,
    val maxPurchaseQty: Int? = null,
    val maxWeight: String? = null,
    val minWeight: String? = null,
    val name: String? = null,
    val pastPurchased: Boolean? = null,
    val pid: String? = null,
    val preparationTime: String? = null,
    val previousPurchaseQty: Int? = null,
    val price: Double? = null,
    val pricePer: Double? = null,
    val productDetail: ProductDetail? = null,
    val promoDescription: String? = null,
    val promoText: String? = null,
    val promoType: String? = null,
    val promoEndDate: String? = null,
    val sellerId: String? = null,
    val sellerName: String? = null,
    val wineEligible: String? = null,
    val prop65WarningIconRequired: Boolean? = null,
    val prop65WarningText: String? = null,
    val prop65WarningTypeCD: String? = null,
    val isProductTrackingDisabled: Boolean? = null,
    val requiresReturn: Boolean? = null,
    val restrictedValue: String? = null,
    val salesRank: Int? = null,
    val sellByWeight: String? = null,
    val shelfDimensionDpth: String? = null,
    val shelfName: String? = null,
    val shelfNameWithId: String? = null,
    val shelfUrl: String? = null,
    val shelfXcoordinateNbr: String? = null,
    val shelfYcoordinateNbr: String? = null,
    val slotXcoordinateNbr: String? = null,
    val slotYcoordinateNbr: String? = null,
    val snapEligible: Boolean? = null,
    val status: String? = null,
    val triggerQuantity: Int? = null,
    val unitOfMeasure: String? = null,
    val unitQuantity: String? = null,
    val upc: String? = null,
    val warnings: List<Warnings>? = null,
    val isHhcProduct: Boolean? = false,
    val smartLabelLink: String? = null,
    val recycleInfo: String? = null,
    val cfTitle: String? = null,
    val serviceDeptNum: String? = null,
    val temperatureFlag: String? = null,
    val isWrapperProduct: Boolean? = null,
    val modifiers: List<Modifiers>? = null,
    val  fulfillmentStartTime : String? = null,
    val  fulfillmentEndTime : String? = null,
    val  fulfillmentStartTimeSaturday : String? = null,
    val  fulfillmentEndTimeSaturday : String? = null,
    val  fulfillmentStartTimeSunday : String? = null,
    val  fulfillmentEndTimeSunday : String? = null,
    val  fulfillmentStartTimeHoliday : String? = null,
    val  fulfillmentEndTimeHoliday : String? = null,
    val dispItemPackageQty : String? = null,
    val dispItemPackageUOM : String? = null,
    val dispItemSizeQty : String? = null,
    val dispUnitOfMeasure : String? = null,
    val itemRetailSect: String? = null,
    val decopacId: String? = null,
    val isCustomCake: Boolean? = null,
    val isEditorRequired: Boolean? = null,
    val isArtworkEnabled: Boolean? = null,
    val isStripsEnabled: Boolean? = null,
    val isImageUploadEnabled: Boolean? = null,
    val dynamicEffects: ArrayList<DynamicEffectsItem>? = null,
    val badges: List<Badge>? = null,


)

{
    // Converts the string channel counts into the shared inventory model and checks availability.
    fun isItemOutOfStock(): Boolean {
        // The fully qualified name is needed because the channelInventory field's type is a
        // different ChannelInventory from this package; a fresh model object is built on each
        // call.
        val objChannel = com.dornerel.mcommerce.android.model.ChannelInventory()
        // A missing channelInventory or a missing count becomes 0 through the elvis operator, so
        // with channelInventory null all four channels are passed as 0.
        objChannel.delivery = channelInventory?.delivery?.toInt() ?: 0
        objChannel.pickup = channelInventory?.pickup?.toInt() ?: 0
        objChannel.instore = channelInventory?.instore?.toInt() ?: 0
        objChannel.shipping = channelInventory?.shipping?.toInt() ?: 0
        // The let has no safe call, so it runs even when inventoryAvailable is null and passes
        // null on to the checks. String.toInt() throws NumberFormatException for text that is not
        // a whole number, such as "Y" or "1.0".
        inventoryAvailable?.toInt().let {
            // The flag is read at the moment of each call, so the same Doc can give different
            // results depending on what the flag holds then.
            val item = if (Constants.IS_FROM_WINE_SCREEN) {
                // Wine items go through the wine-specific check, which gets the same channel
                // counts and overall value.
                isWineInventoryAvailable(objChannel, it)
            } else {
                // Every other item goes through the general availability check.
                isInventoryAvailable(objChannel, it)
            }
            // The return inside let leaves the function itself, so this is the only result path;
            // an available item gives false, and an unavailable one gives true.
            return !item
        }
    }
}
