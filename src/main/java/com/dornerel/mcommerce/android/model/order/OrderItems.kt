/*
 * Holds one line item of an order as parsed from JSON through Gson's SerializedName mappings, and
 * presents it through the BaseProduct interface. Most overrides read a nullable field and turn a
 * missing value into 0, 0.0, "", true or false, so callers get fixed results. Restriction status,
 * Prop 65 flags and the weight label are worked out from the raw strings on every call, so they
 * follow any change to the mutable fields. The first substitution suggestion is turned into a
 * CartItem. Properties declared in the class body are not constructor parameters, so the data
 * class's equals, hashCode and copy ignore them.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.SnsSavings
import com.dornerel.mcommerce.android.model.TenderAllocation
import com.dornerel.mcommerce.android.model.getConsistentSCPPrice
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import java.io.Serializable
import java.util.Locale

/**
 * Two fields take an alternate JSON key: quantity also reads "qty", and prop65WarningCd also reads
 * "prop65WarningCd" besides "prop65WarningTypeCd". The two netPromotion fields have no annotation,
 * so Gson maps them by their property names.
 */
data class OrderItems(
        @SerializedName("displayEstimateText") val displayEstimateText: String?=null,
        @SerializedName("displayUnitQuantityText") val displayUnitQuantityText: String?=null,
        @SerializedName("productDetailsUrl") val productDetailsUrl: String?=null,
        @SerializedName("isAvailable") val isAvailable: Boolean?=null,
        @SerializedName("isFound") val isFound: Boolean?=null,
        @SerializedName("totalPrice") val totalPrice: Double?=null,
        @SerializedName("promoEndDate") val promoEndDate: String?=null,
        @SerializedName("promoDescription") val promoDescription: String?=null,
        @SerializedName("description") val description: String?=null,
        @SerializedName("substitutionPreference") val substitutionPreference: String?=null,
        @SerializedName("aisleId") val aisleId: String?=null,
        @SerializedName("prop65WarningIconRequired") val prop65WarningIconRequired: Boolean?=null,
        @SerializedName(value = "prop65WarningTypeCd", alternate = ["prop65WarningCd"]) val prop65WarningCd: String?=null,
        @SerializedName("prop65WarningText") val prop65WarningText: String? = null,
        @SerializedName("promoText") val promoText: String?=null,
        @SerializedName("similarItemsUrl") val similarItemsUrl: String?=null,
        @SerializedName("price") val price: Double?=null,
        var netPromotionAmount: Double? = null,
        var netPromotionAmountPer: Double? = null,
        @SerializedName("imageUrl") val imageUrl: String?=null,
        @SerializedName("sellByWeight") val sellByWeight: String?=null,
        @SerializedName("aisleName") val aisleName: String?=null,
        @SerializedName("basePrice") val basePrice: Double?=null,
        @SerializedName("totalBasePrice") val totalBasePrice: Double?=null,
        @SerializedName("departmentName") val departmentName: String?=null,
        @SerializedName("unitPrice") val unitPrice: Double?=null,
        @SerializedName("comments") val comments: String?=null,
        @SerializedName(value = "quantity", alternate = ["qty"]) var quantity: Int?=null,
        @SerializedName("unitOfMeasure") val unitOfMeasure: String?=null,
        @SerializedName("unitQuantity") val unitQuantity: String?=null,
        @SerializedName("promoType") val promoType: String?=null,
        @SerializedName("upc") val upc: String?=null,
        @SerializedName("itemId") val itemId: String?=null,
        @SerializedName("displayType") val displayType: String?=null,
        @SerializedName("name") val name: String?=null,
        @SerializedName("restrictedValue") val restrictedValue: String? = null,
        @SerializedName("maxPurchaseQty") val maxPurchaseQty: Int? = null,
        @SerializedName("itemPrice") val itemPrice: ItemPrice? = null,
        @SerializedName("isOOS") val isOOS: Boolean? = null,
        @SerializedName("savings") var appliedOffers: List<AppliedOffer>? = null,
        @SerializedName("clipped") var clippedOffers: List<ClippedOffer>? = null,
        @SerializedName("linkPluNumber") var linkPluNumber: String? = null,
        @SerializedName("snapEligible") var snapEligible:Boolean? = null,
        @SerializedName("substituteItems") var substitutionV2ItemList: List<OrderSubstitutionItem>? = null,
        @SerializedName("substitutionPreferenceV2") var substitutionPreferenceV2: String? = null,
        @SerializedName("isSCPEnabled") var isSCPEnabled:Boolean?=null,
        @SerializedName("selectedWeightType") var selectedWeightType: String? = null,
        @SerializedName("selectedWeight") var selectedWeight: Float? = null,
        @SerializedName("maxWeight") var maxWeight: String? = null,
        @SerializedName("minWeight") var minWeight: String? = null,
        @SerializedName("incrementWeight") var incrementWeight: String? = null,
        @SerializedName("temperatureFlag") var temperatureFlag: String? = null,
        @SerializedName("isLowInStock") var isLowInStock: Boolean? = null,
        @SerializedName("tenderAllocations") val tenderAllocations: List<TenderAllocation>? = null,
        @SerializedName("isFirstTimeSub") var isFirstTimeSub: Boolean? = null,
        @SerializedName("snsSub") val snsSub: SNSSub? = null,
        @SerializedName("isProductTrackingDisabled") var isProductTrackingDisabled: Boolean = false,
        @SerializedName("snsSavings") var snsSavings: SnsSavings? = null
) : Serializable, BaseProduct {

    // Recomputed on every read: 1 only when restrictedValue equals "Unattended" or "Same Day" in
    // any letter case, otherwise 0. For example "same day" gives 1, while null, "", "None" and
    // "Age 21" all give 0.
    val restrictedValueInt: Int
        get() {
            val result: Int
            result = if (!restrictedValue.isNullOrEmpty() && !restrictedValue.equals("None", true))
                if( restrictedValue.equals("Unattended", true)
                    || restrictedValue.equals("Same Day", true)) {
                    1
                }
                else
                    0
            else
                0
            return result
        }

    // qty, maxQty and price turn a missing value into 0 or 0.0, so sums over items stay non-null.
    override fun qty(): Int {
        return quantity ?: 0
    }

    override fun maxQty(): Int {
        return maxPurchaseQty ?: 0
    }

    override fun price(): Double {
        return price ?: 0.0
    }

    // The helper gets the raw promotion amount and the unit price from price();
    // netPromotionAmountPer below gets totalPrice, or 0.0 when that is missing.
    override fun netPromotionAmount(): Double {
        return getConsistentSCPPrice(netPromotionAmount, price())
    }

    override fun netPromotionAmountPer(): Double {
        return getConsistentSCPPrice(netPromotionAmountPer, totalPrice ?: 0.0)
    }

    // When the flag is missing the item counts as available, not as unavailable.
    override fun available(): Boolean {
        return isAvailable ?: true
    }

    // Uses the flag above, so only the two restriction values "Unattended" and "Same Day" make an
    // item restricted.
    override fun restricted(): Boolean {
        return restrictedValueInt > 0
    }

    // The raw substitution preference string goes unchanged to the shared Utils check.
    override fun isNoSubstitutionChecked(): Boolean {
        return Utils.isNoSubsOptSelected(substitutionPreference)
    }

    // The elvis operator binds tighter than &&, so this reads as (code is "C", ignoring case, or
    // false when missing) && iconRequired == true. The result is never null, even though the type
    // allows it.
    override fun showProp65Icon(): Boolean? {
        return prop65WarningCd?.equals("C", true)?: false && prop65WarningIconRequired == true
    }

    // Unlike the icon check, the text only needs the "C" code; prop65WarningIconRequired is
    // ignored.
    override fun showProp65Text(): Boolean? {
        return prop65WarningCd?.equals("C", true)?: false
    }

    // selectedWeightType() gives "" for any displayType other than "3", so those items fall back
    // to displayUnitQuantityText. A weighed item with displayType "3" and selectedWeightType "LB"
    // shows "lb" instead.
    override fun displayUnitQuantityText() = if (selectedWeightType().isNullOrEmpty()) displayUnitQuantityText else selectedWeightType()

    // Only the presence of estimate text matters, not what it says.
    override fun showApprox(): Boolean = !displayEstimateText.isNullOrEmpty()

    // A missing date goes to the formatter as "". The input pattern describes the JSON timestamp,
    // and the output is month/day/year.
    override fun promoEndDate(): String {
        return TimeUtil.getFormattedDate(promoEndDate ?: "", "yyyy-MM-dd'T'hh:mm:ss.SSSZ", "MM/dd/yyyy")
    }

    // The match is exact and case sensitive; null or any other wording gives false.
    override fun isSubstitutionV2PreferenceSet(): Boolean {
        return substitutionPreferenceV2.equals("Substitute With") || substitutionPreferenceV2.equals("Do Not Substitute")
    }

    // The value is lowercased with the device's default locale. Null stays null when displayType
    // is "3", while every other display type gets "".
    override fun selectedWeightType(): String? = if (displayType.equals("3")) {
        selectedWeightType?.lowercase(Locale.getDefault())
    } else {
        ""
    }

    // Returns the stored flag; its default is false when JSON leaves it out.
    override fun productTrackingIsDisabled() = if (isProductTrackingDisabled) isProductTrackingDisabled else false

    // Only the first substitute is used, wrapped in a one-element list; a null or empty list gives
    // an empty list. A non-numeric item id becomes null, missing prices become 0.0, and missing
    // availability becomes false.
    override fun substituteItemList()= substitutionV2ItemList?.firstOrNull()?.let { item->
        val cartItem = CartItem()
        cartItem.itemId = item.itemId?.toIntOrNull()
        cartItem.price = item.itemPrice?.price?:0.0
        cartItem.basePrice = item.itemPrice?.basePrice?:0.0
        cartItem.name = item.itemDescription
        cartItem.unitPrice = item.itemPrice?.pricePer?:0.0
        cartItem.unitOfMeasure = item.itemPrice?.unitOfMeasure
        cartItem.imageUrl = item.imageUrl
        cartItem.unitQuantity = item.itemPrice?.unitQuantity
        cartItem.isAvailable = item.isAvailable?:false
        cartItem.algoType = item.algoType
        listOf(cartItem)
    }?: emptyList()

    override fun aisleId() = aisleId

    override fun aisleName() = aisleName

    override fun appliedOffers()= appliedOffers

    override fun clippedOffers()= clippedOffers

    // comment, name and unitQuantity give "" for null; the other plain accessors here hand the
    // nullable field through unchanged.
    override fun comment() = comments ?: ""

    override fun departmentName() = departmentName

    override fun displayEstimateText() = displayEstimateText

    override fun displayType() =  displayType

    override fun getProp65Warning() = prop65WarningText

    override fun id() = itemId

    override fun incrementWeight() = incrementWeight

    override fun isItemOutOfStock() = isOOS

    override fun isSCPflagEnabled() = isSCPEnabled

    override fun linkPluNumber() = linkPluNumber

    override fun maxPurchaseQty() = maxPurchaseQty

    override fun maxWeight() = maxWeight

    override fun minWeight() = minWeight

    override fun name() = name ?: ""

    // The "original" price is the base price from JSON, not price.
    override fun originalPrice()= basePrice

    override fun promoDescription() = promoDescription

    override fun promoText() = promoText

    override fun promoType() = promoType

    override fun prop65WarningIconRequired() = prop65WarningIconRequired

    override fun selectedWeight() = selectedWeight

    override fun sellByWeight() = sellByWeight

    override fun snapEligible() = snapEligible

    override fun snsSavings() = snsSavings

    override fun substitutionPreferenceV2() = substitutionPreferenceV2

    override fun substitutionValue() =  substitutionPreference

    override fun temperatureFlag() = temperatureFlag

    override fun unitPrice() = unitPrice

    override fun unitQuantity() = unitQuantity ?: ""

    override fun upc() = upc

    // Fresh-prep and catering marks of the item; OrderHelper merges them per service department.
    @SerializedName("freshPrep")
    var freshPrep: Boolean? = null

    // Like freshPrep, this is a body property that Gson still fills from JSON.
    @SerializedName("cateringProduct")
    var cateringProduct: Boolean? = null

    // isFreshPrep and isCateringProduct treat a missing flag as false.
    val isFreshPrep: Boolean
        get() = freshPrep == true

    val isCateringProduct: Boolean
        get() = cateringProduct == true

    // Analytics fields of the item, read by the order confirmation screen's product tags.
    @SerializedName("categoryName")
    var categoryName: String? = null

    @SerializedName("brandName")
    var brandName: String? = null

    @SerializedName("sourceId")
    var sourceId: String? = null

    @SerializedName("productType")
    var productType: String? = null

    @SerializedName("fulfillmentMethod")
    var fulfillmentMethod: String? = null

    // The getter turns null into "", so readers never see null. Gson writes the backing field
    // directly, so it can still hold null.
    @SerializedName("parentItemId")
    var parentItemId: String? = null
        get() = field.orEmpty()

    /**
     * The item's product type, "" when absent. forTagging is accepted from the callers; the
     * product type reads the same for tags and other uses.
     */
    fun getProductType(forTagging: Boolean = false): String = productType.orEmpty()

    // Gives the same value as getProductType(), because the flag does not change the result.
    fun getTaggingProductType(): String = getProductType(true)

    // The tagging variant below returns this same key; both give "" when the method is missing.
    fun getFulfillmentMethodKey(): String = fulfillmentMethod.orEmpty()

    fun getTaggingFulfillmentMethod(): String = getFulfillmentMethodKey()

    /**
     * The selected weight for items sold by weight (displayType "3"), else the unit count; null
     * when the item has neither.
     */
    fun getAnalyticsQuantity(): Number? = if (displayType.equals("3")) selectedWeight ?: quantity else quantity
}
