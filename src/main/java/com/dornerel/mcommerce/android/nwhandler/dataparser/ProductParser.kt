/*
 * Converts catalog search records and cart items into ProductObject models or database
 * ContentValues rows, and also reshapes raw catalog records in place. While it parses cart items,
 * it records each item's quantity, weight, limits, UPC, entry id and subscription in public maps
 * that callers read after parsing. Offer details are fetched on the IO dispatcher and written into
 * the product afterwards, so they can arrive after a parse method has returned. A lazily built set
 * of product ids forces listed cart items to show a zero price, and in the model path also marks
 * them unavailable. A companion helper rewrites promotion end dates as month/day/year.
 */
package com.dornerel.mcommerce.android.nwhandler.dataparser

import android.content.ContentValues
import android.util.Log
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.model.catalog.Aisle
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.PriceInfo
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductParser {

    /**
     * Item id to cart quantity as text, filled by both cart parsers. This class only adds to or
     * overwrites these maps and never clears them, so entries from earlier parses remain.
     */
    val productIds = HashMap<String, String>()
    /**
     * Item id to maximum purchase quantity. The ContentValues path fills it only for items it does
     * not treat as weighed with a max weight.
     */
    val productMaxQty = HashMap<String, Int>()
    /**
     * Item id to maximum weight, kept only when the max weight text parses as a Float.
     */
    val productMaxWeight = HashMap<String, Float>()
    /**
     * Item id to selected weight, recorded only for items whose display type is 3.
     */
    val productWeight = HashMap<String, Float>()
    /**
     * UPC to quantity text, or to the selected weight type for display-type-3 items in the
     * ContentValues path; a repeated UPC overwrites the earlier value.
     */
    val productUpcs = HashMap<String, String>()
    /**
     * Cart entry id to a one-entry map of item id to quantity; a later item with the same entry id
     * replaces the whole inner map.
     */
    val productEntryId = HashMap<Int, HashMap<String, Int>>()
    /**
     * Item id to its subscription, set only when the cart item carries one.
     */
    val snsSubEntryId = HashMap<String, SnsSubscription>()
    /**
     * Built on first use by getFakeUnavailableProducts; it stays null until then.
     */
    private var fakeUnavailableProducts: HashSet<String>? = null

    /**
     * Builds the set once and caches it. When Constants.BUILD_TYPE is 2 it is loaded from the
     * unavail_product_ids string array resource; for any other build type it stays empty, so the
     * unavailable branches in both cart parsers never run.
     */
    private fun getFakeUnavailableProducts(): HashSet<String>? {
        if (GeoExt.isNull(fakeUnavailableProducts)) {
            fakeUnavailableProducts = HashSet()
            if (Constants.BUILD_TYPE == 2) {
                val products = Settings.GetSingltone().appContext.resources
                    .getStringArray(R.array.unavail_product_ids)
                products.forEach { fakeUnavailableProducts?.add(it) }
            }
        }
        return fakeUnavailableProducts
    }

    /**
     * Skips the write when either value is null, so a missing UPC or quantity leaves the map
     * unchanged.
     */
    private fun putUpc(upc: String?, qty: String?) {
        if (upc != null && qty != null)
            productUpcs[upc] = qty
    }

    /**
     * Everything runs inside one try block, so if a getter throws, the product comes back with
     * only the fields set before the failure and the error is printed. itemType is always 1 and
     * isClubSpecials always 1 for catalog products.
     */
    fun parseCatalogProduct(jo: CatalogProduct, includeOffers:Boolean): ProductObject {
        val prod = ProductObject()
        try {
            prod.itemType = 1
            prod.aisleId = jo.aisleId()
            prod.aisleName = jo.aisleName()
            // Only the first AisleInfo entry is used; a null or empty list leaves every location
            // field as an empty string.
            prod.aisleLocation = jo.aisleInfo?.firstOrNull()?.aisleLocation ?: ""
            prod.shelfXcoordinateNbr = jo.aisleInfo?.firstOrNull()?.shelfXCoordinate ?: ""
            prod.shelfYcoordinateNbr= jo.aisleInfo?.firstOrNull()?.shelfYCoordinate ?: ""
            prod.slotXcoordinateNbr= jo.aisleInfo?.firstOrNull()?.slotXCoordinate ?: ""
            prod.slotYcoordinateNbr= jo.aisleInfo?.firstOrNull()?.slotYCoordinate ?: ""
            prod.fixtureXcoordinateNbr = jo.aisleInfo?.firstOrNull()?.fixtureXCoordinate ?: ""
            prod.fixtureYcoordinateNbr = jo.aisleInfo?.firstOrNull()?.fixtureYCoordinate ?: ""
            prod.aislePositionTxt = jo.aisleInfo?.firstOrNull()?.aislePositionText ?: ""
            prod.shelfDimensionDpth = jo.aisleInfo?.firstOrNull()?.shelfDepth ?: ""
            prod.productId = jo.bpnId ?: ""
            prod.shelfName = jo.shelfName()
            prod.name = jo.name ?: ""
            prod.comment = ""
            prod.imageLink = jo.imageUrl ?: ""
            // Prices arrive as text; anything that does not parse as a Double becomes 0.0.
            prod.price = jo.priceInfo?.price?.toDoubleOrNull() ?: 0.0
            prod.pricePer = jo.priceInfo?.pricePer?.toDoubleOrNull() ?: 0.0
            prod.unitOfMeasure = jo.unitQuantity()
            prod.sellByWeight = jo.sellByWeight()
            prod.displayType = jo.displayType?.toIntOrNull() ?: 0
            prod.substitutionValue = ""
            prod.isClubSpecials = 1
            prod.promoDesc = jo.promotion?.promoDescription ?: ""
            prod.promoText = jo.promotion?.promoText ?: ""
            prod.promoEndDate = jo.promoEndDate()
            prod.isBogoSpecials = Utils.checkForBogo(jo.promoType())
            prod.salesRank = jo.salesRank()
            prod.restrictedValue = jo.restrictedValue ?: 0
            prod.averageWeight = jo.averageWeight()
            prod.selectedWeight = jo.selectedWeight()
            // Falls back to incrementWeight parsed as a Double, then to 0.0 when neither gives a
            // number.
            prod.weightIncrement = jo.weightIncrement() ?: jo.incrementWeight().toDoubleOrNull() ?: 0.0
            prod.departmentName = jo.departmentName()
            prod.productUpc = jo.upc?:""
            prod.promoPrice = jo.priceInfo?.basePrice?.toDoubleOrNull() ?: 0.0
            prod.promoType = jo.promotion?.promoType ?: jo.mPromoType
            // Only use the unit quantity when it contains a digit
            val unitQuantity = if (Pattern.compile("[0-9]").matcher(jo.getUnitQuantity().toString()).find()) jo.getUnitQuantity() else "0"
            // toIntOrNull rejects decimals, so "2" gives 2.0F while "1.5" or "12oz" give 0.0F; a
            // null unit quantity prints as "null", has no digit and becomes "0".
            prod.oldQuantity = unitQuantity?.toIntOrNull()?.toFloat()?:0.0F
            val productId: String = prod.productId
            // The cart quantity is looked up twice; when it is 0, quantity keeps the ProductObject
            // default instead of being set to zero.
            if (getCartQty(productId) > 0) {
                prod.quantity = getCartQty(productId).toFloat()
            }
            prod.triggerQty = 0

            jo.prop65?.apply {
                prod.prop65WarningTypeCD = prop65WarningTypeCD ?: ""
                prod.prop65WarningIconRequired = prop65WarningIconRequired ?: false
                prod.prop65WarningText = prop65WarningText?.replace(" WWW", " HTTPS://WWW") ?: ""
            }

            // Must run after upc, promoText and promoDesc are set, because the offer lookup reads
            // them from prod.
            if (includeOffers) {
                setOffersValues(prod.productUpc, prod)
            }
            prod.displayEstimateText = jo.displayEstimateText
            prod.displayUnitQuantityText = jo.displayUnitQuantityText
            prod.maxWeight = jo.priceInfo?.maxWeight
            // A null inventory count counts as out of stock, as does a count of exactly 0.
            prod.isItemOutOfStock = if(!GeoExt.isNull(jo.inventoryAvailable))(jo.inventoryAvailable == 0) else true

            jo.productReview?.apply {
                prod.productAvgRating = avgRating
                prod.productReviewDisplayEligible = isReviewDisplayEligible
                prod.productReviewWriteEligible = isReviewWriteEligible
            }
            prod.isMtoProduct = jo.isMtoProduct()
            prod.preparationTime = jo.preparationTime()
            prod.isArProduct = jo.arProduct.toString()

            // True when channel inventory is present; the three per-channel counts below then
            // default to 0 when missing.
            prod.channelInventoryAvailable = !GeoExt.isNull(jo.channelInventory)

            jo.channelInventory?.apply {
                prod.deliveryChannelInventory = delivery?: 0
                prod.pickupChannelInventory = pickup?:0
                prod.instoreChannelInventory = instore?:0
            }
            prod.serviceDeptNum = jo.serviceDeptNum
            prod.fulfillmentStartTime = jo.fulfillmentStartTime
            prod.fulfillmentEndTime = jo.fulfillmentEndTime
            prod.fulfillmentStartTimeSaturday = jo.fulfillmentStartTimeSaturday
            prod.fulfillmentEndTimeSaturday = jo.fulfillmentEndTimeSaturday
            prod.fulfillmentStartTimeSunday = jo.fulfillmentStartTimeSunday
            prod.fulfillmentEndTimeSunday = jo.fulfillmentEndTimeSunday
            prod.fulfillmentStartTimeHoliday = jo.fulfillmentStartTimeHoliday
            prod.fulfillmentEndTimeHoliday = jo.fulfillmentEndTimeHoliday

            prod.isCustomizable = jo.isCustomizableMtoProduct() ?: ""
            prod.inStoreShoppingEligible = jo.inStoreShoppingElig() ?: ""
            prod.maxPurchaseQty = jo.maxPurchaseQty ?: 0
            prod.temperatureFlag = jo.temperatureFlag
            // Comparing with true turns a null flag into false here and in the next three lines.
            prod.snapEligible = jo.snapEligible == true
            prod.isFeatured = jo.featured == true
            prod.isWrapperProduct = jo.isWrapperProductMTO() == true
            prod.isPastPurchased = jo.pastPurchased == true
            prod.channelEligibility = jo.channelEligibility
            prod.itemPackageQty = jo.itemPackageQty
            prod.itemPackageUOM= jo.itemPackageUOM
            prod.itemSizeQty = jo.itemSizeQty
            prod.sizeTagUnitOfMeasure = jo.sizeTagUnitOfMeasure
            prod.isBestSellerRank = jo.isBestSellerRank()?:0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return prod
    }

    /**
     * Adapts flat records in place to the nested shape parseCatalogProduct reads: price fields go
     * into a new PriceInfo, location fields into a one-element AisleInfo list, aisle id and name
     * into an Aisle, and pid into bpnId. The same list is returned; a null list returns null, and
     * null entries pass through unchanged because every access is a safe call.
     */
    fun parseAndMapNewDataToProduct(docs: List<CatalogProduct?>?): List<CatalogProduct?>? {
        docs?.forEach { it ->
            val price = PriceInfo()
            price.price = it?.price
            price.basePrice = it?.basePrice
            price.basePricePer = it?.basePricePer
            price.pricePer = it?.pricePer
            price.maxWeight = it?.maxWeight
            price.minWeight = it?.minWeight
            price.sellByWeight = it?.sellByWeight
            // Only the first average weight value is copied into the price info.
            price.averageWeight = it?.averageWeight?.get(0)

            val aisleInfo = AisleInfo()
            val aisleInfoList = ArrayList<AisleInfo>()

            aisleInfo.aisleLocation = it?.aisleLocation
            aisleInfo.aislePositionText = it?.aislePositionTxt
            aisleInfo.shelfXCoordinate = it?.shelfXcoordinateNbr
            aisleInfo.shelfYCoordinate = it?.shelfYcoordinateNbr
            aisleInfo.slotXCoordinate = it?.slotXcoordinateNbr
            aisleInfo.slotYCoordinate = it?.slotYcoordinateNbr
            aisleInfo.fixtureXCoordinate = it?.fixtureXcoordinateNbr
            aisleInfo.fixtureYCoordinate = it?.fixtureYcoordinateNbr
            aisleInfo.shelfDepth = it?.shelfDimensionDpth

            aisleInfoList.add(aisleInfo)
            // Replaces any existing aisleInfo list rather than appending to it.
            it?.aisleInfo = aisleInfoList
            it?.priceInfo = price
            val aisleId = it?.aisleId
            val aisleName = it?.aisleName
            val aisle = Aisle(null, aisleName, null, aisleId)
            it?.aisle = aisle
            it?.bpnId = it?.pid
        }

        return docs
    }


    /**
     * Launches on a new IO scope and does not wait, so the caller receives prod before
     * availableOffers is filled. The BOGO check is computed inside the coroutine and passed on as
     * the receiver, together with the promo text and description read from prod at that moment.
     */
    private fun setOffersValues(upc: String, prod: ProductObject) {
        CoroutineScope(Dispatchers.IO).launch {
            OffersDBManager().run {
                ProductObject.isBogoAvailable(prod).run {
                    prod.availableOffers = getOffersDetailsSuspend(upc, this, prod.promoText, prod.promoDesc)
                }
            }
        }
    }

    companion object {
        private const val TAG = "ProductParser"
        /**
         * Accepts "yyyy-MM-dd'T'HH:mm:ss" first and then "yyyy-MM-dd HH:mm:ss", and writes the
         * result as MM/dd/yyyy. DateFormat.parse stops after the pattern, so trailing text such as
         * fractional seconds does not cause a failure.
         */
        fun getMonthDateYearFormat(inputDateFormat: String?): String {
            // Returns an empty string when the input fails isNotNullOrEmpty or is the word null in
            // any letter case.
            if (!inputDateFormat.isNotNullOrEmpty() || inputDateFormat.equals("null", true)) return ""
            val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val format2 = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            val date: Date?
            val output: String?
            try {
                date = inputDateFormat?.let { format1.parse(it) }
                output = date?.let { format2.format(it) }
            } catch (e: ParseException) {
                try {
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val valueDate = inputDateFormat?.let { format.parse(it) }
                    return valueDate?.let { format2.format(it) } ?: ""
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                return ""
            } catch (ex: Exception) {
                ex.printStackTrace()
                return ""
            }
            return output ?: ""
        }

        /**
         * Reads the saved cart quantity as text and truncates it, so "2.0" and "2.7" both give 2;
         * blank, missing or non-numeric text and any thrown exception give 0.
         */
        private fun getCartQty(productId: String): Int {
            try {
                val qtyQue = Settings.doesProductIdExist(productId)
                return if (qtyQue.isNullOrBlank()) 0 else qtyQue.toFloatOrNull()?.toInt() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }

    /**
     * A null list gives an empty list; null is returned only if the mapping itself throws. Each
     * item also fills the shared lookup maps.
     */
    fun parseERumProductsCV(products: List<CartItem>?): List<ContentValues>? {
        var contentValues: List<ContentValues>? = null
        try {
            contentValues = products?.map { parseEachERumProductCV(it) } ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return contentValues
    }

    /**
     * A null list gives an empty list and null items are dropped.
     */
    fun parseERumProducts(products: List<CartItem?>?): List<ProductObject> {
        return products?.mapNotNull { it ->
            it?.let { parseERumEachProduct(it) }
        } ?: listOf()
    }

    /**
     * Besides building the model, fills the shared maps keyed by the item id as text. Unlike the
     * ContentValues path, it records both max quantity and max weight whenever they are present,
     * whatever the display type.
     */
    private fun parseERumEachProduct(prod: CartItem): ProductObject {
        val productObject = ProductObject()
        val itemType = prod.displayType()?.toIntOrNull()
        // Display type 3 is the weighed case here; a display type that is not an integer gives
        // null and skips this.
        if (itemType == 3) {
            productWeight["${prod.itemId}"] = prod.selectedWeight()
        }

        productIds["${prod.itemId}"] = "${prod.qty}"
        // Entry id -1 is excluded along with null, so such items add nothing to productEntryId.
        if (!GeoExt.isNull(prod.entryId) && prod.entryId!! != -1) {
            val entryIdQty: HashMap<String, Int> = HashMap()
            entryIdQty["${prod.itemId}"] = prod.qty
            productEntryId[prod.entryId!!] = entryIdQty
        }

        productIds["${prod.itemId}"] = "${prod.qty}"

        prod.maxPurchaseQty?.let { productMaxQty["${prod.itemId}"] = it }
        prod.maxWeight?.toFloatOrNull()?.let { productMaxWeight["${prod.itemId}"] = it }
        productObject.productId = "${prod.itemId}"
        productObject.aisleId = prod.aisleId
        productObject.name = prod.name
        productObject.imageLink = prod.imageUrl
        // Listed ids get a zero price and are marked unavailable regardless of the item's own
        // availability.
        if (getFakeUnavailableProducts()?.contains("${prod.itemId}") == true) {
            productObject.price = 0.0
            productObject.setIsUnAvailable(1)
        } else {
            productObject.price = prod.price

            if (prod.isAvailable) {
                // This would mean that the product is available
                productObject.setIsUnAvailable(0)
            } else {
                // This would mean that the product is unavailable
                productObject.setIsUnAvailable(1)
            }
        }
        productObject.pricePer = prod.unitPrice
        productObject.departmentName = prod.departmentName
        productObject.aisleName = prod.aisleName
        productObject.triggerQty = prod.triggerQuantity
        productObject.promoDesc = prod.promoDescription ?: ""
        productObject.promoText = prod.promoText
        // Empty, null or unparseable dates become an empty string through the companion helper.
        productObject.promoEndDate = getMonthDateYearFormat(prod.promoEndDate)
        productObject.comment = prod.comments?:""
        productObject.substitutionValue = prod.substitutionPreference
        productObject.quantity = prod.qty.toFloat()
        val sellByWeight = prod.sellByWeight
        // Keeps only the first character of the sell-by-weight text, for example "Y" from "Yes";
        // null or empty gives an empty string.
        productObject.sellByWeight = if (!sellByWeight.isNullOrEmpty()) sellByWeight.substring(0, 1) else ""
        productObject.displayType = prod.displayType?.toIntOrNull() ?: 0
        // Prefers unitQuantity and uses unitOfMeasure only when it is null.
        productObject.unitOfMeasure = prod.unitQuantity ?: prod.unitOfMeasure
        productObject.displayUnitQuantityText = prod.displayUnitQuantityText
        productObject.displayEstimateText = prod.displayEstimateText
        productObject.restrictedValue = prod.restrictedValue
        productObject.promoPrice = prod.basePrice
        productObject.promoType = prod.promoType
        productObject.isBogoSpecials = Utils.checkForBogo(prod.promoType)
        productObject.prop65WarningTypeCD = prod.prop65WarningCd
        productObject.prop65WarningIconRequired = prod.isProp65WarningIconRequired
        productObject.selectedWeight= prod.selectedWeight()
        prod.prop65WarningText?.let { productObject.prop65WarningText = it }

        // Only items with a UPC record the UPC quantity and start an offer lookup. This must stay
        // after promoText, promoDesc and promoType are set, because the lookup reads them from
        // productObject.
        prod.upc?.let {
            productObject.productUpc = it
            putUpc(it, prod.qty.toString() + "")
            setOffersValues(it, productObject)
        }
        productObject.inlinePromoId = ""
        productObject.productDetails = ""
        productObject.nutritionDetails = ""
        productObject.averageWeight = ""
        productObject.maxWeight = prod.maxWeight
        productObject.salesRank = 0
        return productObject
    }

    /**
     * Builds one cart row and fills the same shared maps. On an exception, the error is printed
     * and the row is returned with only the columns put before the failure.
     */
    private fun parseEachERumProductCV(jo: CartItem): ContentValues {
        val values = ContentValues()
        try {
            var isWeighedItem = 0
            // A display type that is not an integer logs an error and leaves isWeighedItem at 0,
            // so the item is handled as non-weighed.
            jo.displayType()?.toIntOrNull()?.let { isWeighedItem = it }?:run{ LogAdapter.error("Product Parser", "NumberFormatException",true) }
            if (isWeighedItem == 3) productWeight["${jo.itemId}"] = jo.selectedWeight()
            productIds["${jo.itemId}"] = "${jo.qty}"

            // A weighed item with a max weight records that weight; every other item records its
            // max purchase quantity instead.
            if (isWeighedItem == 3 && !GeoExt.isNull(jo.maxWeight)) {
                jo.maxWeight?.toFloatOrNull()?.let { productMaxWeight["${jo.itemId}"] = it }
            } else {
                jo.maxPurchaseQty?.let { productMaxQty["${jo.itemId}"] = it }
            }
            // For a weighed item, the UPC maps to the selected weight type instead of the count.
            if (jo.upc != null) putUpc(jo.upc, if (isWeighedItem == 3) jo.selectedWeightType.toString()+"" else jo.qty.toString()+"")
            if (!GeoExt.isNull(jo.entryId) && jo.entryId != -1) {
                val entryIDQty = HashMap<String, Int>()
                entryIDQty["${jo.itemId}"] = jo.qty
                productEntryId[jo.entryId!!] = entryIDQty
            }

            jo.snsSub?.let {
                snsSubEntryId["${jo.itemId}"] = it
            }
            values.put(EcommDBConstants.COLUMN_NAME_PRODUCT_ID, jo.itemId)
            values.put(EcommDBConstants.COLUMN_NAME_AISLE_ID, jo.aisleId)
            values.put(EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID, "")
            values.put(EcommDBConstants.COLUMN_NAME_PRODUCT_NAME, jo.name)
            values.put(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC, jo.upc)
            values.put(EcommDBConstants.COLUMN_NAME_IMAGE_LINK, jo.imageUrl)
            // Listed ids only get a zero total price here; no unavailable column is written in
            // this path.
            if (getFakeUnavailableProducts()?.contains("${jo.itemId}") == true) {
                Log.v(TAG, "Faking unavailability for ${jo.itemId}")
                values.put(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE, 0.0)
            } else {
                values.put(EcommDBConstants.COLUMN_NAME_TOTAL_PRICE, jo.price)
            }
            values.put(EcommDBConstants.COLUMN_NAME_DEPT_NAME, "")
            values.put(EcommDBConstants.COLUMN_NAME_AISLE_NAME, jo.aisleName)
            values.put(EcommDBConstants.COLUMN_NAME_SHELF_NAME, "")
            values.put(EcommDBConstants.COLUMN_NAME_TRIGGER_QUANTITY, jo.triggerQuantity)
            values.put(EcommDBConstants.COLUMN_NAME_PROMO_DESCRIPTION, jo.promoDescription)
            values.put(EcommDBConstants.COLUMN_NAME_PROMO_TEXT, jo.promoText)
            // Empty or "null" end dates are written as an empty string without calling the
            // formatter.
            values.put(EcommDBConstants.COLUMN_NAME_PROMO_END_DATE, jo.promoEndDate?.takeIf { !it.equals("null", ignoreCase = true) && it.isNotEmpty() }?.let { getMonthDateYearFormat(it) }?: "")
            values.put(EcommDBConstants.COLUMN_NAME_QUANTITY, jo.qty)
            values.put(EcommDBConstants.COLUMN_NAME_SELECTED_WEIGHT, jo.selectedWeight())
            values.put(EcommDBConstants.COLUMN_NAME_COMMENT, jo.comments)
            values.put(EcommDBConstants.COLUMN_NAME_SUBSTITUTION_VALUE, jo.substitutionPreference)
            values.put(EcommDBConstants.COLUMN_NAME_INLINE_PROMO_ID, "")
            values.put(EcommDBConstants.COLUMN_NAME_PRICE_PER, jo.unitPrice)
            values.put(EcommDBConstants.COLUMN_NAME_SELL_BY_WEIGHT, "")
            values.put(EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE, "")
            values.put(EcommDBConstants.COLUMN_NAME_AVERAGE_WEIGHT, "")
            values.put(EcommDBConstants.COLUMN_NAME_MAX_WEIGHT, jo.maxWeight())
            values.put(EcommDBConstants.COLUMN_NAME_UNIT_OF_MEASURE, jo.unitOfMeasure)
            values.put(EcommDBConstants.COLUMN_NAME_RESTRICTED_VALUE, jo.restrictedValue)
            values.put(EcommDBConstants.COLUMN_NAME_SALES_RANK, "")
            values.put(EcommDBConstants.COLUMN_NAME_IS_A_CLUB_SPEC_DEPT_PROD, 1)
            values.put(EcommDBConstants.COLUMN_NAME_PROMO_PRICE, jo.basePrice)
            values.put(EcommDBConstants.COLUMN_NAME_PROMO_TYPE, jo.promoType)
            values.put(EcommDBConstants.COLUMN_NAME_PROP65_WARNING_TYPECD, jo.prop65WarningCd)
            // The boolean flag is stored as the integer 1 or 0.
            values.put(EcommDBConstants.COLUMN_NAME_PROP65_WARNING_TYPE_ICON_REQUIRED, if (jo.isProp65WarningIconRequired) 1 else 0)
            values.put(EcommDBConstants.COLUMN_NAME_IS_A_BOGO_DEPT, Utils.checkForBogo(jo.promoType))
            values.put(EcommDBConstants.COLUMN_NAME_PRODUCT_UPC, jo.upc)
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return values
    }
}
