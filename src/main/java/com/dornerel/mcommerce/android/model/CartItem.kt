/*
 * CartItem is a cart line that Gson fills from JSON, and it answers the BaseProduct accessors from
 * those fields. Most overrides return a field as it is. Some derive their value: the restriction
 * level comes from text or a number, maxQty falls back to Settings, the promotion amounts are
 * paired with totals, the weight unit is shown only for displayType "3", and a missing entryId
 * becomes -1. The object holds no other state, so the fields must be set, by Gson or by
 * assignment, before any accessor reads them.
 */
package com.dornerel.mcommerce.android.model

import android.text.TextUtils
import com.obdaria.core.analytics.audit.reportError
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale

/**
Object that represents an item in cart
 */
class CartItem : BaseProduct {
    @SerializedName("name")
    var name: String? = null

    /**
     * Read by qty(); the separate quantity field below is not read by any accessor here.
     */
    @SerializedName("qty")
    var qty: Int = 0

    @SerializedName("quantity")
    var quantity: Int = 0

    @SerializedName("price")
    var price: Double = 0.toDouble()

    @SerializedName("displayType")
    var displayType: String? = null

    @SerializedName("sellByWeight")
    var sellByWeight: String? = null

    @SerializedName("selectedWeight")
    var selectedWeight: Float = 0.toFloat()

    @SerializedName("selectedWeightType")
    var selectedWeightType: String? = null

    @SerializedName("unitQuantity")
    var unitQuantity: String? = null

    /**
     * Gson accepts either "unitPrice" or "pricePer" for this field; if both keys appear, the last
     * one parsed wins.
     */
    @SerializedName(value = "unitPrice", alternate = ["pricePer"])
    var unitPrice: Double = 0.toDouble()

    @SerializedName("linkPluNumber")
    var linkPluNumber: String? = null

    @SerializedName("subTypeId")
    var subTypeId: Int = 0

    /**
     * Raw restriction text, read by the restrictedValue getter before it falls back to the numeric
     * restrictedValueInt.
     */
    @SerializedName("restrictedValue")
    var restrictedValueString: String? = null

    @SerializedName("triggerQuantity")
    var triggerQuantity: Int = 0

    @SerializedName("totalPrice")
    var totalPrice: Double = 0.toDouble()

    @SerializedName("totalBasePrice")
    var totalBasePrice: Double = 0.toDouble()

    @SerializedName("maxWeight")
    var maxWeight: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("itemId")
    var itemId: Int? = null

    @SerializedName("entryId")
    var entryId: Int? = null

    @SerializedName("basePrice")
    var basePrice: Double = 0.toDouble()

    @SerializedName("createDate")
    var createDate: String? = null

    @SerializedName("snsSavings")
    var snsSavings: SnsSavings? = null

    @SerializedName("comments")
    var comments: String? = null

    @SerializedName("selectedOptionsTotalPrice")
    var selectedOptionsTotalPrice: Double = 0.toDouble()

    @SerializedName("updateDate")
    var updateDate: String? = null

    @SerializedName("upc")
    var upc: String? = null

    @SerializedName("options")
    var optionsList: List<OptionsItem>? = null

    @SerializedName("productDetailsUrl")
    var productDetailsUrl: String? = null

    @SerializedName("isSCPEnabled")
    var isSCPEnabled: Boolean = false

    @SerializedName("savings")
    var appliedOffers: List<AppliedOffer>? = null

    @SerializedName("promoText")
    var promoText: String? = null

    @SerializedName("promoDescription")
    var promoDescription: String? = null

    @SerializedName("promoType")
    var promoType: String? = null

    @SerializedName("promoEndDate")
    var promoEndDate: String? = null

    @SerializedName("incrementWeight")
    var incrementWeight: String? = null

    @SerializedName("substitutionPreference")
    var substitutionPreference: String? = null

    @SerializedName("substitutionPreferenceV2")
    var substitutionPreferenceV2: String? = null

    @SerializedName("isProductTrackingDisabled")
    var isProductTrackingDisabled: Boolean = false

    @SerializedName("similarItemsUrl")
    var similarItemsUrl: String? = null

    @SerializedName("clippedCoupons")
    var clippedCoupons: List<ClippedCoupon>? = null

    @SerializedName("clipped")
    var clippedOffers: List<ClippedOffer>? = null

    @SerializedName("displayUnitQuantityText")
    var displayUnitQuantityText: String? = null

    @SerializedName("displayEstimateText")
    var displayEstimateText: String? = null

    @SerializedName("serviceDeptNum")
    var serviceDeptNum: String? = null

    @SerializedName("algoType")
    var algoType: String? = null

    @SerializedName("basePricePer")
    var basePricePer: Double = 0.toDouble()

    @SerializedName("minWeight")
    var minWeight: String? = null

    @SerializedName("isCustomizable")
    var isCustomizable: String? = null

    @SerializedName("isPrepListRequired")
    var isPrepListRequired: Boolean = false

    @SerializedName("prepListTime")
    var prepListTime: Long = 0

    @SerializedName("isOOS")
    var isOOS: Boolean = false

    @SerializedName("isAvailable")
    var isAvailable: Boolean = false

    @SerializedName("maxPurchaseQty")
    var maxPurchaseQty: Int? = null

    @SerializedName("isFound")
    var isFound: Boolean = false

    @SerializedName("snapEligible")
    var snapEligible: Boolean = false

    @SerializedName("unavailableReason")
    var unavailableReason: String? = null

    /**
     * Nested CartItem objects from "substituteItems", returned by substituteItemList().
     */
    @SerializedName("substituteItems")
    var substitutionV2ItemList: List<CartItem>? = null

    @SerializedName("unitOfMeasure")
    var unitOfMeasure: String? = null

    @SerializedName("isMtoProduct")
    var isMtoProduct: Boolean = false

    @SerializedName("inStoreShoppingElig")
    var inStoreShoppingElig: Boolean? = false

    @SerializedName("departmentName")
    var departmentName: String? = null

    @SerializedName("aisleId")
    var aisleId: String? = null

    @SerializedName("aisleName")
    var aisleName: String? = null

    @SerializedName("prop65WarningCd")
    var prop65WarningCd: String? = null

    @SerializedName("prop65WarningText")
    var prop65WarningText: String? = null

    @SerializedName("fulfillmentStartTime")
    var fulfillmentStartTime: String? = null

    @SerializedName("fulfillmentEndTime")
    var fulfillmentEndTime: String? = null

    @SerializedName("fulfillmentStartTimeSunday")
    var fulfillmentStartTimeSunday: String? = null

    @SerializedName("fulfillmentEndTimeSunday")
    var fulfillmentEndTimeSunday: String? = null

    @SerializedName("fulfillmentStartTimeSaturday")
    var fulfillmentStartTimeSaturday: String? = null

    @SerializedName("fulfillmentEndTimeSaturday")
    var fulfillmentEndTimeSaturday: String? = null

    @SerializedName("fulfillmentStartTimeHoliday")
    var fulfillmentStartTimeHoliday: String? = null

    @SerializedName("fulfillmentEndTimeHoliday")
    var fulfillmentEndTimeHoliday: String? = null

    @SerializedName("prop65WarningIconRequired")
    var isProp65WarningIconRequired: Boolean = false

    @SerializedName("temperatureFlag")
    var temperatureFlag: String? = null

    @SerializedName("isArProduct")
    var isArProduct: Boolean? = false

    @SerializedName("multiCustomizations")
    var multiCustomizations: Boolean? = false

    @SerializedName("snsSub")
    var snsSub: SnsSubscription? = null

    @SerializedName("netPromotionAmount")
    var netPromotionAmount: Double? = null

    /**
     * Has no annotation, so its JSON key, if any, depends on the Gson naming policy in use.
     */
    var netPromotionAmountPer: Double? = null

    // The textual restriction, when present, takes precedence over the numeric value
    @SerializedName("restrictedValueInt")
    var restrictedValue: Int = 0
        get() = if (restrictedValueString == null || TextUtils.isEmpty(restrictedValueString)) field else if (restrictedValueString!!.equals("None", ignoreCase = true)) 0 else if (restrictedValueString!!.equals("Unattended", ignoreCase = true) || restrictedValueString!!.equals("Same Day", ignoreCase = true)) 1 else 0

    /**
     * Returns null when itemId is missing, otherwise its decimal text, e.g. 123 gives "123".
     */
    override fun id(): String? =  itemId?.toString()

    /**
     * A server-sent maxPurchaseQty wins; only when it is null is the limit looked up in Settings
     * by id(), which may itself be null.
     */
    override fun maxQty(): Int = maxPurchaseQty ?: Settings.getMaxQtyByProductId(id())

    /**
     * The base price is reported as the original price.
     */
    override fun originalPrice(): Double? = basePrice

    override fun basePricePer(): Double? = basePricePer

    override fun unitPrice(): Double? = unitPrice

    /**
     * The line-level promotion amount is paired with totalPrice, while the per-unit amount below
     * is paired with the unit price.
     */
    override fun netPromotionAmount(): Double = getConsistentSCPPrice(netPromotionAmount, totalPrice)

    override fun netPromotionAmountPer(): Double = getConsistentSCPPrice(netPromotionAmountPer, price)

    /**
     * Goes through the restrictedValue getter: "Unattended" or "Same Day" (any case) give 1, so
     * this returns true; "None" or any other text gives 0; null or empty text uses the numeric
     * restrictedValueInt, e.g. 2 gives true.
     */
    override fun restricted(): Boolean = restrictedValue > 0

    /**
     * Icon and text visibility both come from the same single flag.
     */
    override fun showProp65Icon() = isProp65WarningIconRequired

    override fun showProp65Text() = isProp65WarningIconRequired

    /**
     * Checks the older substitutionPreference value, not substitutionPreferenceV2.
     */
    override fun isNoSubstitutionChecked(): Boolean = Utils.isNoSubsOptSelected(substitutionPreference)

    /**
     * selectedWeightType() returns "" unless displayType is "3", so other items always fall back
     * to displayUnitQuantityText. Example: displayType "3" with weight type "LB" returns "lb".
     */
    override fun displayUnitQuantityText(): String? = if (!TextUtils.isEmpty(selectedWeightType())) selectedWeightType() else displayUnitQuantityText

    /**
     * The approximate marker depends only on whether estimate text is present.
     */
    override fun showApprox() = !displayEstimateText.isNullOrEmpty()

    /**
     * The promoType text must match a ProductObject.PromoType constant name exactly, including
     * case. A null promoType returns null without reporting anything.
     */
    val promoTypeText: String?
        get() {
            try {
                promoType?.let { ProductObject.PromoType.valueOf(it) }?.let {
                    return it.promoText
                }
            } catch (enumConstantNotPresentException: IllegalArgumentException) {
                // valueOf throws for an unknown name; the error is reported and the getter then
                // returns null instead of propagating it.
                reportError(enumConstantNotPresentException)
            }
            return null
        }

    /**
     * promoEndDate is treated as a numeric timestamp string. When it is null, timestamp 0 is
     * formatted instead, so the result is never a skipped date.
     */
    override fun promoEndDate(): String? = TimeUtil.getFormattedDateFromTimestamp(with(TimeUtil) { promoEndDate?.toLongOrDefault(0L) } ?: 0, "MM/dd/yyyy")

    override fun isItemOutOfStock() = isOOS

    override fun snapEligible() = snapEligible

    /**
     * Exact, case-sensitive comparison; a null preference returns false because the nullable
     * equals only matches null.
     */
    override fun isSubstitutionV2PreferenceSet(): Boolean {
        return substitutionPreferenceV2.equals("Substitute With") || substitutionPreferenceV2.equals("Do Not Substitute")
    }

    override fun isSCPflagEnabled() = this.isSCPEnabled

    /**
     * A null displayType fails the comparison and gives "". Lowercasing uses the device's default
     * locale.
     */
    override fun selectedWeightType(): String? = if (displayType.equals("3")) selectedWeightType?.lowercase(Locale.getDefault()) else ""

    override fun selectedWeight() = selectedWeight

    /**
     * The Boolean is returned as the text "true" or "false".
     */
    override fun isMtoProduct() = isMtoProduct.toString()

    /**
     * The field is nullable, so a null value becomes the text "null".
     */
    override fun inStoreShoppingElig() = inStoreShoppingElig.toString()

    /**
     * Cart items carry no shelf, impression, agreement or featured-product context, so these
     * return fixed null or false values.
     */
    override fun shelfName(): String? = null

    override fun pageImpressionId() = null

    override fun pastPurchased() = false

    override fun agreementId() = null

    override fun featuredProductId() = null

    /**
     * A missing entryId becomes the sentinel -1, so callers never receive null from this method.
     */
    override fun entryId(): Int? = if (entryId != null) entryId else -1

    override fun productTrackingIsDisabled() = isProductTrackingDisabled

    override fun aisleId() = aisleId

    override fun aisleName() = aisleName

    override fun algoType() = algoType

    override fun appliedOffers() = appliedOffers

    override fun available() = isAvailable

    override fun averageWeight() = null

    override fun clippedOffers() = clippedOffers

    override fun comment() = comments

    override fun departmentName() = departmentName

    override fun displayEstimateText() = displayEstimateText

    override fun displayType() = displayType

    override fun fulfillmentEndTime() = fulfillmentEndTime

    override fun fulfillmentEndTimeHoliday() = fulfillmentEndTimeHoliday

    override fun fulfillmentEndTimeSaturday() = fulfillmentEndTimeSaturday

    override fun fulfillmentEndTimeSunday() = fulfillmentEndTimeSunday

    override fun fulfillmentStartTime() = fulfillmentStartTime

    override fun fulfillmentStartTimeHoliday() = fulfillmentStartTimeHoliday

    override fun fulfillmentStartTimeSaturday() = fulfillmentStartTimeSaturday

    override fun fulfillmentStartTimeSunday() = fulfillmentStartTimeSunday

    /**
     * Returns prop65WarningText; prop65WarningCd is not exposed by any override here.
     */
    override fun getProp65Warning() = prop65WarningText

    override fun incrementWeight() = incrementWeight

    override fun isCustomizableMtoProduct() = isCustomizable

    /**
     * SNS status is taken from the isArProduct flag.
     */
    override fun isSNSProduct(): Boolean? = isArProduct

    override fun linkPluNumber() = linkPluNumber

    override fun maxPurchaseQty() = maxPurchaseQty

    override fun maxWeight() = maxWeight

    override fun minWeight() = minWeight

    override fun multiCustomizations() = multiCustomizations

    /**
     * Never null: a missing name becomes "".
     */
    override fun name() = name ?: ""

    override fun optionsList() = optionsList

    override fun price(): Double = price

    override fun promoDescription() = promoDescription

    override fun promoText() = promoText

    override fun promoType() = promoType

    /**
     * Returns qty, not quantity.
     */
    override fun qty() = qty

    override fun sellByWeight() = sellByWeight

    override fun serviceDeptNum() = serviceDeptNum

    override fun snsSavings() = snsSavings

    override fun snsSub() = snsSub

    /**
     * Cart items are never reported as sponsored.
     */
    override fun sponsored() = false

    override fun substituteItemList() = substitutionV2ItemList

    override fun substitutionPreferenceV2() = substitutionPreferenceV2

    /**
     * The older substitutionPreference field is returned as the substitution value.
     */
    override fun substitutionValue() = substitutionPreference

    override fun temperatureFlag() = temperatureFlag

    override fun unavailableReason() = unavailableReason

    /**
     * Never null: a missing unit quantity becomes "".
     */
    override fun unitQuantity() = unitQuantity ?: ""

    override fun upc() = upc
}
