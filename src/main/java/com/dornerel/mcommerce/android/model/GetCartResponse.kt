/*
 * Holds a shopping cart's state as a Kotlin data class that Gson fills from JSON, with the
 * summary, items, store, slot, seller, gift and preference details. Computed flags classify the
 * cart by reading `cartCategory` and `seller` again on each access, so they always match the
 * current field values.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.BagFeePreference
import com.dornerel.mcommerce.android.model.checkout.CustomerPreferences
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.marketplace.SlotInfo
import com.dornerel.mcommerce.android.model.marketplace.StoreInfo

/**
 * Every parameter has a default, so a partial payload leaves unset counts at zero and unset
 * objects at null. The item list is read from either `cartItemsList` or `orderItems` in the JSON.
 */
data class GetCartResponse(
    var cartId: Int = 0,
    var storeId: Int = 0,
    var status: String? = null,
    var cartSource: String? = null,
    var serviceType: String? = null,
    var deliveryType: String? = null,
    var customerId: String? = null,
    var clippedCoupons: String? = null,
    var orderId: Int = 0,
    var createDate: String? = null,
    var banner: String? = null,
    var updateDate: String? = null,
    var summary: NewCartSummary? = null,
    var itemTotalCount: Int = 0,
    var itemOffset: Int = 0,
    var itemLimit: Int = 0,
    var isMergedCart: Boolean = false,
    var isWYSIWYGEnabled: Boolean = false,
    var isTaxEnabled: Boolean = false,
    var isMTOOrder: Boolean = false,
    var mtoMaxPrepTime: Int = 0,
    var isItemAvailablityEnabled: Boolean = false,
    var isSubstitutions2Enabled: Boolean = false,
    var isSCPEnabled: Boolean = false,
    var isAvailable: Boolean = false,
    var slotInfo: SlotInfo? = null,
    var fulfillmentAddress: String? = null,
    val storeInfo: StoreInfo? = null,
    var seller: Seller? = null,
    var cartCategory: String? = null,
    var isAutoReplenishmentEnabled: Boolean? = null,
    var snsSubExists: Boolean? = null,
    @SerializedName(value = "cartItemsList", alternate = ["orderItems"])
    var cartItemsList: ArrayList<CartItem>? = null,
    var isPrepListItemAvailable: Boolean = false,
    var maxPrepListTime: Long = 0,

    var alcDisclamer: Boolean? = null,
    var storeStateCd: String? = null,
    var alcDisclaimerAmt: Int? = null,
    var customerPreferences: CustomerPreferences? = null,
    var hasAlcohol :Boolean=false,
    var itemRetailSect: List<Int>? = null,
    var isCustBagPreference: Boolean = false,
    val bagFeePreference: BagFeePreference? = null,
    var isGiftEnabled : Boolean ?= null,
    val gift: Gift? = null,
    var isGiftRemoved: Boolean? = null,
    val isAutoClipEnabled: Boolean = false
) {

    // Passes `cartCategory` to `CartCategory` unchanged, including null, so the test lives in one
    // place.
    val isBannerCart: Boolean
        get() = CartCategory.isBannerCartCategory(cartCategory)

    // Evaluated on each read, so assigning `cartCategory` changes the result right away.
    val isWineCart: Boolean
        get() = CartCategory.isWineCartCategory(cartCategory)

    // This and the other category flags read the same field, so they can be combined.
    val isMtoCart: Boolean
        get() = CartCategory.isMTOCartCategory(cartCategory)

    // Depends only on whether `seller` is set, not on `cartCategory`, so a cart can also pass a
    // category check.
    val isMarketPlaceCart: Boolean
        get() = seller != null

}
