/*
 * Holds one recipe card's data and works out the card's display strings and accessibility text
 * from it. The secondary constructor maps AEM carousel fields onto the primary one. The getters
 * turn cent prices into dollar strings and join name, time, calories and price into content
 * descriptions. The model parcels itself by hand, so writeToParcel and createFromParcel must
 * handle the same fields in the same order.
 */
package com.gg.uma.feature.meals.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.dornerel.mcommerce.android.R

/**
 * One recipe card. Prices arrive in cents and are shown as dollars. matchedBPN holds the variant
 * id that the recipe deep links open; productId is the search hit id.
 */
data class MealsRecipeUiModel(
    val recipeId: Int? = null,
    val productId: String? = null,
    val title: String? = null,
    val callories: Int? = null,
    val cookingTime: String? = null,
    val imgSrc: String? = null,
    val servingsCount: Int? = null,
    val price: Int? = null,
    val basePrice: Int? = null,
    val matchedBPN: Int? = null,
    val totalItems: String? = null,
    val matchedNode: Int? = null,
    val orderId: String? = null,
    val isSponsored: Boolean? = false,
    val aemZoneAnalytics: String? = null,
    val gamPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
    override var uiType: Int = R.layout.viewholder_recipes_search_results_item,
    /** Set once the recipe's carousel impression has been reported; not parcelled. */
    var impressionTracked: Boolean = false
) : BaseUiModel, Parcelable {

    /** Built from an AEM recipe carousel variant. */
    constructor(
        recipeId: Int?,
        recipeTitle: String?,
        calories: Int?,
        recipePrepTime: String?,
        recipeImage: String?,
        serving: Int?,
        cashPrice: Int?,
        originalPrice: Int?,
        variantItemId: Int?,
        adobeAnalytics: String?,
        isSponsored: Boolean?,
        gamPersonalizationAdobeMetrics: PersonalizationAdobeMetrics?,
        viewType: Int
    ) : this(
        recipeId = recipeId,
        title = recipeTitle,
        callories = calories,
        cookingTime = recipePrepTime,
        imgSrc = recipeImage,
        servingsCount = serving,
        price = cashPrice,
        basePrice = originalPrice,
        matchedBPN = variantItemId,
        isSponsored = isSponsored,
        aemZoneAnalytics = adobeAnalytics,
        gamPersonalizationAdobeMetrics = gamPersonalizationAdobeMetrics,
        uiType = viewType
    )

    /**
     * These aliases are copied once at construction from vals, so they never drift from their
     * source fields.
     */
    val name: String? = title

    val image: String? = imgSrc

    val calories: Int? = callories

    val recipeTime: String? = cookingTime

    val variantId: Int? = matchedBPN

    val searchRecipeId: String? = productId

    val matchCount: Int? = matchedNode

    /**
     * A null matchedNode reads as 0, giving "0 matched items".
     */
    val matchCountText: String
        get() = "${matchedNode ?: 0} matched items"

    /** Servings as shown on the card; empty when unknown. */
    val serving: String
        get() = servingsCount?.takeIf { it > 0 }?.let { "$it servings" } ?: ""

    /**
     * A null, zero or negative price all count as no price.
     */
    val isPriceAvailable: Boolean
        get() = (price ?: 0) > 0

    /** The original price is shown only when it is above the current price. */
    val isOriginalPriceAvailable: Boolean
        get() = isPriceAvailable && (basePrice ?: 0) > (price ?: 0)

    /**
     * For example, a price of 1299 gives "$12.99". A null price gives "$0.00", so callers check
     * isPriceAvailable first.
     */
    val digitPrice: String
        get() = centsToDollars(price)

    /**
     * Same conversion for the original price: for example, 1500 gives "$15.00".
     */
    val digitBasePrice: String
        get() = centsToDollars(basePrice)

    /** The current price is the estimate shown on search cards. */
    val estDigitPrice: String
        get() = digitPrice

    /**
     * Joins the parts that are present with spaces and leaves out a null name, an empty time, null
     * calories and an unavailable price. For example, name Tacos, time 20, calories 450 and price
     * 899 give "Tacos 20 min 450 cal $8.99".
     */
    val contentDescription: String
        get() = listOfNotNull(
            name,
            recipeTime?.takeIf { it.isNotEmpty() }?.let { "$it min" },
            calories?.let { "$it cal" },
            digitPrice.takeIf { isPriceAvailable }
        ).joinToString(" ")

    /**
     * The same text without time and calories: with the values above it gives "Tacos $8.99", and
     * only the name when there is no price.
     */
    val contentDesWithoutTimeAndCalories: String
        get() = listOfNotNull(name, digitPrice.takeIf { isPriceAvailable }).joinToString(" ")

    /**
     * Both of these accessors return contentDescription unchanged.
     */
    fun getContentDesc(): String = contentDescription

    fun getContentDescriptionRecipesSearch(): String = contentDescription

    /**
     * Gives the cooking time as stored, without the " min" suffix; null gives an empty string.
     */
    fun recipeTimeContentDesc(): String = recipeTime.orEmpty()

    /**
     * String.format uses the default locale, so the decimal separator follows the device settings.
     */
    private fun centsToDollars(cents: Int?): String = String.format("$%.2f", (cents ?: 0) / 100.0)

    /**
     * Fields are written in constructor order and read back by position. Nullable values are
     * written with a leading 0/1 presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableInt(recipeId)
        parcel.writeString(productId)
        parcel.writeString(title)
        parcel.writeNullableInt(callories)
        parcel.writeString(cookingTime)
        parcel.writeString(imgSrc)
        parcel.writeNullableInt(servingsCount)
        parcel.writeNullableInt(price)
        parcel.writeNullableInt(basePrice)
        parcel.writeNullableInt(matchedBPN)
        parcel.writeString(totalItems)
        parcel.writeNullableInt(matchedNode)
        parcel.writeString(orderId)
        // The boolean goes through the nullable-int path: null is written as flag 0, while true or
        // false are written as flag 1 followed by 1 or 0.
        parcel.writeNullableInt(isSponsored?.let { if (it) 1 else 0 })
        parcel.writeString(aemZoneAnalytics)
        // A nested parcelable, read back with the class loader of PersonalizationAdobeMetrics.
        parcel.writeParcelable(gamPersonalizationAdobeMetrics, flags)
        // uiType is written last and read last. impressionTracked is never written, so a model
        // read back from a parcel starts at false.
        parcel.writeInt(uiType)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is also the CREATOR that Parcelable requires. The nullable-int helpers live
     * here, so writeToParcel and createFromParcel share one format.
     */
    companion object CREATOR : Parcelable.Creator<MealsRecipeUiModel> {
        /**
         * A null takes one int (0), and a value takes two (1, then the value); for example, 42 is
         * written as 1 followed by 42.
         */
        private fun Parcel.writeNullableInt(value: Int?) {
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value)
            }
        }

        /**
         * Reads the flag first and reads the value only when the flag is non-zero, matching
         * writeNullableInt.
         */
        private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

        /**
         * The reads follow the write order; changing one side without the other shifts every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel): MealsRecipeUiModel {
            return MealsRecipeUiModel(
                recipeId = parcel.readNullableInt(),
                productId = parcel.readString(),
                title = parcel.readString(),
                callories = parcel.readNullableInt(),
                cookingTime = parcel.readString(),
                imgSrc = parcel.readString(),
                servingsCount = parcel.readNullableInt(),
                price = parcel.readNullableInt(),
                basePrice = parcel.readNullableInt(),
                matchedBPN = parcel.readNullableInt(),
                totalItems = parcel.readString(),
                matchedNode = parcel.readNullableInt(),
                orderId = parcel.readString(),
                isSponsored = parcel.readNullableInt()?.let { it != 0 },
                aemZoneAnalytics = parcel.readString(),
                gamPersonalizationAdobeMetrics = parcel.readParcelable(PersonalizationAdobeMetrics::class.java.classLoader),
                uiType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MealsRecipeUiModel?> = arrayOfNulls(size)
    }

    /** The cooking time the recipe cards show, as [recipeTimeContentDesc] reads it; empty when unknown. */
    fun recipeTime(): String = recipeTime.orEmpty()
}
