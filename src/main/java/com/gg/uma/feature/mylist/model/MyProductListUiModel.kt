/*
 * Holds one product row of a shopping list, plus extension helpers that turn its price, weight and
 * offer fields into display text and visibility flags for a product card. The text helpers pull
 * strings from app resources, so they need a live application context. isWeightedItem decides
 * whether pricePer or price is the shown unit price. createProductModel converts the row into a
 * ProductModel carrying an MTO model that is built on demand.
 */
package com.gg.uma.feature.mylist.model

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardUtils
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale
import android.os.Parcelable
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.shoppinglist.model.ShoppingListMtoUIModel
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Weighted items are priced per unit of weight, so pricePer is used; otherwise the plain price is
 * used.
 */
fun MyProductListUiModel.getPricePerUnitOrEach(): Double? = if (isWeightedItem()) pricePer else price

fun MyProductListUiModel.getCouponVisibility(): Boolean = offers.isNotEmpty()


/**
 * Joins every offer's status in list order into one string, so no offers gives an empty string and
 * a change in any offer's status changes the result.
 */
fun MyProductListUiModel.getCouponUpdatedStatus(): String {
    var status =""
    this.offers.forEach {
        status+=it.status
    }
    return status
}

/**
 * Returns the count text, the clip button state and whether to show the single-deal style. With no
 * offers all three keep their defaults: empty text, UN_CLIPPED and false.
 */
fun MyProductListUiModel.getCouponData(): Triple<String ,PDSClipButtonStatus, Boolean> {
    val totalOffers = offers.size
    val clippedCount = offers.filter { it.isClipped() }.count()
    val appliedCount = offers.filter { it.isApplied() }.count()
    var couponStatus =  PDSClipButtonStatus.UN_CLIPPED
    var count = ""
    var isNewDealToShow = false
    when {
        totalOffers > 1 -> {
            if (clippedCount == 0) {
                count = Settings.GetSingltone().getAppContext().resources.getQuantityString(R.plurals.deals_available, totalOffers, totalOffers)
                couponStatus =  PDSClipButtonStatus.UN_CLIPPED
                } else {
                // For three offers with one clipped and none applied, the text is formatted with
                // (1, 3). Once any offer is applied, the applied count replaces the clipped count.
                count = if (appliedCount > 0)
                    Settings.GetSingltone().getAppContext().resources.getString(R.string.deals_clipped_new, appliedCount, totalOffers)
                else
                    Settings.GetSingltone().getAppContext().resources.getString(R.string.deals_clipped_new, clippedCount, totalOffers)
                couponStatus =  PDSClipButtonStatus.CLIPPED
                }
        }
        // A single offer shows its price as the text, and the button counts as clipped when that
        // offer is either clipped or applied.
        totalOffers == 1 -> {
            // Single offer
            count = offers.firstOrNull()?.price.toString()
            isNewDealToShow = true
                couponStatus =  if (offers.firstOrNull()?.isClipped() == true || offers.firstOrNull()?.isApplied() == true) {
                PDSClipButtonStatus.CLIPPED
            } else {
                    PDSClipButtonStatus.UN_CLIPPED
            }
        }
    }
    return Triple(count, couponStatus, isNewDealToShow)
}


/**
 * For weighted items this compares pricePer with itself and so is true. For other items it checks
 * whether price equals pricePer; for example, 2.0 and 2.0 gives true.
 */
fun MyProductListUiModel.isProductPriceSameWithPricePerUnit(): Boolean {
    val pricePerUnit = getPricePerUnitOrEach()
    return pricePerUnit == pricePer
}

/**
 * Builds the accessibility text for the price block from resource strings. Null prices count as
 * 0.0, so basePrice 4.99 with price 3.99 marks a promotion and adds the promo label and
 * original-price text, while an equal or missing base price leaves both empty.
 */
fun MyProductListUiModel.getProductPriceContentDescription(pricePerWeight: String?): String {
    // 1. Determine if the item is on promotion
    val isPromotionAvailable = (basePrice ?: 0.0) > (price ?: 0.0)

    // 2. Format the UOM (e.g., "per lb")
    val displayUnitText = displayUnitQuantityText.orEmpty().takeIf {
        // Null or blank unit text yields an empty string. Text containing "ea" in any case becomes
        // the localized each word after the per prefix; other text is kept as is.
        it.isNotBlank()
    }?.let { perUnitText ->
        ProductCardItemWrapper.resources.getString(R.string.text_per) +
                " " +
                if (perUnitText.contains("ea", ignoreCase = true)) {
                    ProductCardItemWrapper.resources.getString(R.string.text_each)
                } else perUnitText
    }.orEmpty()


    // 4. Retrieve all dynamic content (promo status, UOM, prices, weight)
    val promoExclusiveText = if (isPromotionAvailable)
        ProductCardItemWrapper.resources.getString(R.string.product_price_view_promo)
    else ""

    val currentPriceFormatted = ProductCardUtils.formatDouble(price)

    val originalPriceFormatted = if (isPromotionAvailable)
        ProductCardItemWrapper.resources.getString(R.string.product_price_view_original, ProductCardUtils.formatDouble(basePrice))
    else
        ""

    // The format arguments are positional: two empty leading values, then the promo label, current
    // price, unit text, original price and the caller's weight text. Reordering them moves where
    // each one lands in the resource format.
    val weightText = pricePerWeight

    // 5. Construct the localized description string
    val desc = ProductCardItemWrapper.resources.getString(
        R.string.product_price_content_description,
        "", // Placeholder (unspecified format argument %1)
        "", // Placeholder (unspecified format argument %2)
        promoExclusiveText,
        currentPriceFormatted,
        displayUnitText,
        originalPriceFormatted,
        weightText
    )

    return desc
}

/**
 * True only when pricePer is set and the price is above zero.
 */
fun MyProductListUiModel.isToShowPricePerWeight(): Boolean = (pricePer != null && isToShowPriceText())

/**
 * Formats pricePer to two decimals and appends the lowercased unit; for example, pricePer 2.5 and
 * unitQuantity "LB" give "$2.50 / lb". If either value is missing, the result is an empty string.
 */
fun MyProductListUiModel.getWeightString(): String {
    return if (pricePer != null && unitQuantity != null) {
        val priceStr = String.format("%.2f", pricePer)
        "$" + priceStr + " " + "/" + " " +
                unitQuantity.toString().lowercase(Locale.ROOT)
    } else {
        ""
    }
}

/**
 * A null price counts as 0.0, so null, zero and negative prices all return false.
 */
fun MyProductListUiModel.isToShowPriceText(): Boolean {
    return (price ?: 0.00) > 0.00
}

/**
 * [productTitle] - Product Name
 * [productImageUrl] - Product Image
 * [productQuantity] - Product Quantity
 */
@Parcelize
data class MyProductListUiModel(
    override val id: String?,
    val upc: String?,
    val productTitle: String?,
    val productImageUrl: String?,
    var productQuantity: Int?,
    var maxPurchaseQty: Int? = 20,
    var selectedWeight: String? = null,
    val maxWeight: Float = 0.0f,
    val weightIncrement: Float = 0.0f,
    var isItemOutOfStock: Boolean = false,
    override var isSelected: Int?,
    override var categoryName: String?,
    val displayType: Int?,
    val sellByWeight: String?,
    override var addedDate: String? = null,
    var isItemRemoved: Boolean = false,
    override var uiType: Int = R.layout.viewholder_product_card_for_product_list,
    var offers: List<OfferObject> = emptyList(),
    val bpnId: String? = null,
    var price: Double? = 0.0,
    var basePrice: Double? = 0.0,
    var pricePer: Double? = 0.0,
    var listId: String? = null,
    var unitQuantity: String? = null,
    var displayUnitQuantityText: String? = null,
    var hasNecessaryCustomizations: Boolean? = false,
    var isCustomizable: Boolean? = null,
    var selectedModifiers: List<MyListSyncSelectedModifierItemResponse>? = null,
    var preferences: String? = null,
    var isMtoProduct: Boolean? = null,
    var isFreshPrep: Boolean? = null,
    var multiCustomizations: Boolean? = null,
    override var itemId: String? = null,
    override var itemType: String? = null,
    override var sectionTitle: String? = null,
    override var aisleInfo: AisleInfo? = null,
    val incrementPriceList: List<CustomListGetAllListV2Response.IncrementPrice>? = null,
    val productRating: Float? = null,
    val averageWeight: Float? = null
) : MyListBaseUiModel(id, productTitle, isSelected, categoryName), Parcelable {

    // The weight selector shows only for weighted items.
    fun getSelectWeightVisibility() = isWeightedItem()

    fun getAisleLocationVisibility() = aisleInfo?.aisleLocation.isNotNullOrEmpty()

    // The price view is shown only when a price is set and is not exactly 0.0.
    fun isPriceViewVisible() = !GeoExt.isNull(price) && price != 0.0

    fun getPricePerUnitOrEach() = if (isWeightedItem()) pricePer else price

    // sellByWeight "W", or "P" when the bulk-weight flag is on, counts as weighted only when
    // displayType is also 3. Any other sellByWeight value is never weighted.
    fun isWeightedItem(): Boolean {
        if (this.sellByWeight == "W" || (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && this.sellByWeight == "P")) {
            return this.displayType == 3
        }
        return false
    }

    // Evaluated on every access with a new helper: true only when isEcomm1PEnabled passes and
    // isMtoProduct is exactly true, so null counts as false.
    val isDeliProduct:Boolean get() = StoreDetailsHelper().isEcomm1PEnabled() && isMtoProduct == true

    // Only an explicit false yields the not-customized text; true or null give an empty string.
    val deliCustomizedStatus:String
        get() = if (hasNecessaryCustomizations == false) Settings.GetSingltone().appContext.getString(
            R.string.not_customized) else ""

    // Rebuilt on every access and kept out of the parcel; it is null unless isMtoProduct is true.
    // Its list id is listId when custom list V1 is enabled, otherwise the fixed shopping list id
    // constant.
    @IgnoredOnParcel
    private val shoppingListMtoUiModel
        get() =
            if (isMtoProduct == true) ShoppingListMtoUIModel(
            itemId,
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) listId else Constants.xAPIShoppingListId,
            productQuantity,
            selectedWeight,
            bpnId,
            isCustomizable,
            hasNecessaryCustomizations,
            preferences,
            selectedModifiers
        ) else null

    // The title fills both name and description, and isMtoProduct becomes the string "true" or
    // "false", with null as false. A null listId falls back to the shopping list id constant
    // whatever the feature flag says.
    fun createProductModel(): ProductModel {
         return ProductModel(
                id = id,
                imageUrl = productImageUrl,
                offers = offers,
                upc = upc,
                addedDate = addedDate,
                name = productTitle,
                description = productTitle,
                isMtoProduct = (isMtoProduct == true).toString(),
                listId = listId ?: Constants.xAPIShoppingListId,
                listMtoUIModel = shoppingListMtoUiModel
                )
    }
}
