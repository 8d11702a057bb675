/*
 * Holds the product model that screens show, plus the top-level helpers that read it. The helpers
 * parse models from BaseProduct or ProductObject sources, size cards, format and speak prices,
 * apply made-to-order cart limits, choose unavailability messages and build analytics strings.
 * Most helpers combine the model's fields with app-wide state from Settings.GetSingltone(),
 * CartPreferences, DeliveryTypePreferences and feature-flag retrievers, so the same product can
 * get different answers as that state changes. Messages are chosen first as string resource ids,
 * where 0 means no message, and become text only at the end; visibility helpers then compare that
 * text or test it for emptiness. A few helpers write back into the model, such as carousel titles,
 * analytics fields and the isApplied flag of offers.
 */
package com.dornerel.mcommerce.android.model

import android.app.Activity
import android.net.Uri
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.search.uimodel.SearchUiModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.personalization.commons.entities.SmartProductModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListMtoUIModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.storedetails.model.DayOfWeek
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FontScaleUtils
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.ServiceTypeUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

/**
 * Upper bound of a weight stepper when the source sends no parsable max weight. Both parseProduct
 * and parse also copy it into maxWeightForProductList.
 */
const val DEFAULT_MAX_WEIGHT = 10f
/**
 * Step of a weight stepper when the source's incrementWeight text is missing or not numeric.
 * Because it is below 1, getPriceUnitWithSymbol shows the step itself, as in ' / 0.25 lb'.
 */
const val DEFAULT_INCREMENT_WEIGHT = 0.25f
/**
 * LoadImage - Method to bind the Product images from Glide to catalog adapter
 */
@BindingAdapter(value = ["productCardImageUrl"], requireAll = false)
fun setProductImageUrl(imageView: ImageView, path: String?) {
    // The same not-found drawable serves as the placeholder while loading and as the error image
    // on failure. DiskCacheStrategy.ALL keeps both the source and the transformed image on disk,
    // so a recycled card that reloads the same URL can be served from disk.
    Glide.with(imageView.context)
        .load(path)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        .placeholder(R.drawable.image_not_found)
        .error(R.drawable.image_not_found)
        .into(imageView)
}

/**
 * Maps the stored preference text to a radio button by comparing it with localized resource
 * strings, so the stored value must be that same localized text. Null or any other text selects
 * the same-brand button, as the first case does.
 */
@BindingAdapter("preferenceCheck")
fun setPreferenceInCart(radioGroup: RadioGroup, preferenceChoice: String?) {
    if (preferenceChoice == radioGroup.context.getString(R.string.same_brand)) {
        radioGroup.check(R.id.rb_same_brand)
    } else if (preferenceChoice == radioGroup.context.getString(R.string.same_size)) {
        radioGroup.check(R.id.rb_same_size)
    } else if (preferenceChoice == radioGroup.context.getString(R.string.no_substitution)) {
        radioGroup.check(R.id.rb_no_sub)
    } else {
        radioGroup.check(R.id.rb_same_brand)
    }
}

/**
 * Takes the first matching source in a fixed order, so a product that is both past-purchased and
 * sponsored reports past-purchase. The analytics object's Adobe and DFTA flags count only when
 * none of the three flags above is set.
 */
val ProductModel.recommendations: String get() {
    return if (showBuyItAgain) {
        "past-purchase"
    } else if (showSponsored) {
        "sponsored"
    } else if (isBrPathWay) {
        "br"
    } else if (productModelForAnalytics.isAdobeRecs || productModelForAnalytics.isInDFTA) {
        "recs"
    } else {
        "not-recommended"
    }
}
/**
 * Builds the analytics coordinate '#rRR#sSS' of this product among the real products of list;
 * placeholders and products without an id are skipped. Returns an empty string when the product is
 * not among them.
 */
fun ProductModel.getCoordinatesFrom(list: List<ProductModel>, pageList: List<Any>?): String {
    list.filter { item ->
        item.isProduct() && !item.id.isNullOrEmpty()
    }.let { productList ->
        val mCurrentPosition = productList.indexOf(this)
        if (mCurrentPosition != -1) {
            // Number of cards per grid row, derived from the current UI activity. It is used only
            // for the computed fallback row below.
            val itemInColumn = Utils.getItemsInARow(Settings.GetSingltone().uiContext as Activity)
            // The row comes from the first of three sources: a positive row already stored on the
            // analytics object, else the carousel row counted in pageList, else a row computed
            // from the slot. Example with no stored row and a null pageList: index 4 in a
            // two-column grid gives 1 + 4 / 2 = 3.
            val rowPosition =
                (productModelForAnalytics.rowPosition.takeIf { it > 0 }
                    ?: pageList?.let { list.getRowPositionFrom(it) }
                    ?: (1 + (mCurrentPosition / itemInColumn)))
            // Both parts are zero-padded to at least two digits, so row 3 and index 4 give
            // '#r03#s05'. Values above 99 simply print with more digits.
            val positionRow = String.format("%02d", rowPosition)
            val coordinate = String.format("%02d", mCurrentPosition + 1)
            return "#r${positionRow}#s${coordinate}"
        }
    }
    return ""
}

/**
 * Null or blank search terms are reported as 'non-search', so the analytics value is never empty.
 */
fun ProductModel.getSearch(): String {
    return productModelForAnalytics.search.takeIf { !it.isNullOrBlank() } ?: "non-search"
}

/**
 * A product priced 0.0 never counts as a deal. Otherwise any offer, a BOGO flag, or a price below
 * the original price qualifies. A null original price is read as 0.0, so it never makes the price
 * look lower. Example: price 2.5, original 3.0 and no offers gives true.
 */
fun ProductModel.dealAvailable(): Boolean {
    return price != 0.0 && (offers?.isNotEmpty() == true || bogoAvailable || price < originalPrice ?: 0.0)
}

/**
 * Method to check if this is a product by itemType or layout type
 *
 */
fun ProductModel.isProduct() =
    (productModelForView.layoutRes ?: itemType) == 0

/**
 * True only for itemType 20. Unlike isProduct, it does not consult the view's layoutRes.
 */
fun ProductModel.isSpotlightItemCarousel() =
    (itemType == 20)

/**
 * True only for itemType 25, again read from itemType alone.
 */
fun ProductModel.isSpotlightVideoAd() =
    (itemType == 25)

/**
 * Chooses a dimension by a fixed priority and scales it with the font-scale helpers. Unified
 * search and expanded buy-again cards use the with-coupon scaling; every other card uses the
 * no-coupon one. The marketplace checks come before the expand flags, so a marketplace product
 * ignores expardCard and arProduct. Example: not unified, not marketplace, expanded, AR and
 * schedule-and-save on gives buy_it_again_product_card_height.
 */
@Suppress("CyclomaticComplexMethod")
fun ProductModel.getProductCardMinHeight(
    expardCard: Boolean,
    arProduct: Boolean,
    isScheduleAndSaveEnable: Boolean,
    isMKPProductForCrossSellerSearch: Boolean,
): Float? {
    return if (isUnifiedSearch) {
        FontScaleUtils.getProductCardHeightWithCouponWRTFontScale(
            Settings.GetSingltone().getAppContext().resources.getDimension(
                R.dimen.unified_search_mkp_product_card_height,
            ),
        )
    } else if (isMkpItem) {
        FontScaleUtils.getProductCardHeightNoCouponWRTFontScale(
            Settings.GetSingltone().getAppContext().resources.getDimension(
                R.dimen.mkp_product_card_height_for_cross_search,
            ),
        )
    } else if (isForMarketPlace && mkpCrossSellerProduct?.isForMKPLandingOrSearch == true && isMKPProductForCrossSellerSearch) {
        FontScaleUtils.getProductCardHeightNoCouponWRTFontScale(
            Settings.GetSingltone().getAppContext().resources.getDimension(
                R.dimen.mkp_product_card_height_for_cross_search,
            ),
        )
    } else if (isForMarketPlace) {
        FontScaleUtils.getProductCardHeightNoCouponWRTFontScale(
            Settings.GetSingltone().getAppContext().resources.getDimension(
                R.dimen.mkp_product_card_height_for_global_search,
            ),
        )
    } else if (expardCard && arProduct && isScheduleAndSaveEnable) {
        FontScaleUtils.getProductCardHeightWithCouponWRTFontScale(
            Settings.GetSingltone().getAppContext().resources.getDimension(
                R.dimen.buy_it_again_product_card_height,
            ),
        )
    } else if (!expardCard && arProduct && isScheduleAndSaveEnable) {
        // The same buy-again case when collapsed, scaled without room for a coupon.
        FontScaleUtils.getProductCardHeightNoCouponWRTFontScale(
            Settings.GetSingltone().getAppContext().resources.getDimension(
                R.dimen.buy_it_again_product_card_height_collapsed,
            ),
        )
    } else if (expardCard && !isForMarketPlace) {
        FontScaleUtils.getProductCardHeightNoCouponWRTFontScale(
            Settings.GetSingltone().getAppContext().resources.getDimension(
                R.dimen.uma_product_card_height,
            ),
        )
    } else {
        FontScaleUtils.getProductCardHeightNoCouponWRTFontScale(
            Settings.GetSingltone().getAppContext().resources.getDimension(
                R.dimen.uma_product_card_height_eligible_item,
            ),
        )
    }
}
/**
 * True only when all of these hold: the store's department matches the made-to-order department,
 * the made-to-order feature flag is on, and both texts equal 'true' ignoring case. A null in
 * either text gives false. The result depends on app state at call time, so parsed models keep the
 * value computed when they were parsed.
 */
fun isMadeToOrderProduct(
    isMtoProduct: String?,
    inStoreShoppingElig: String?,
): Boolean {
    if (ProductCardItemWrapper.isStoreDeptIdIsSameAsMtoDeptId() && Utils.isMtoFFEnabled()) {
        isMtoProduct?.let {
            if (it.equals("true", true)) {
                return inStoreShoppingElig?.let { inStore ->
                    inStore.equals("true", true)
                } ?: false
            }
        }
    }
    return false
}

/**
 * Returns the quantity limit a made-to-order stepper may offer. While the made-to-order cart is
 * below Settings.getMaxQtyMTO(), an item still below its own limit gets maxPurchaseQty, or 0 when
 * that is null. An item at its own limit, and any item once the cart is full, is held at the
 * quantity it already has in the cart. Example: cart limit 5, cart count 5, item already 2 in cart
 * gives 2.
 */
fun maxQtyForMtoProduct(
    id: String?,
    maxPurchaseQty: Int?,
    entryId: Int? = -1,
): Int {
    // quantity of this item already in the MTO cart
    val isEntryExists = getCartQtyForMtoByEntryId(entryId, id)
    // Count of items in the made-to-order cart, taken from a new CartPreferences on each call.
    val mtoCartCount = CartPreferences(Settings.GetSingltone().getAppContext()).mtoCartCount
    return if (mtoCartCount < Settings.getMaxQtyMTO()) {
        // A null or zero product limit falls back to the app-wide maximum; see
        // getMaxPurchaseQtyForMto.
        getMaxPurchaseQtyForMto(maxPurchaseQty).let { mtoMax ->
            if (mtoMax == null || isEntryExists < mtoMax) {
                if (mtoCartCount <= Settings.getMaxQtyMTO()) {
                    maxPurchaseQty ?: 0
                } else {
                    Settings.getMaxQtyMTO() - mtoCartCount
                }
            } else {
                isEntryExists
            }
        }
    } else {
        isEntryExists
    }
}

/**
 * Looks up how many of a product sit in the made-to-order cart, using
 * Settings.getMtoProductEntryId(). That map's entries are keyed by entry id, and each value maps
 * product ids to quantities. A null product id gives 0 in every mode.
 */
fun getCartQtyForMtoByEntryId(
    entryId: Int? = -1,
    productId: String?,
    isMtoCustomizeProduct: Boolean = false,
    isFromCartScreen: Boolean = false,
): Int {
    return if (isFromCartScreen) {
        // for cart screen
        productId?.let { id ->
            (
                Settings.getMtoProductEntryId().entries.find { it.key == entryId }?.value?.get(id)
                    ?: 0
            )
        } ?: 0
    } else if (!isMtoCustomizeProduct) {
        // For a non-customized product, takes the first entry that contains the product, whatever
        // its key, and ignores entryId. Later entries of the same product are not summed.
        productId?.let { id ->
            (
                Settings.getMtoProductEntryId().entries.find { it.value.containsKey(id) }
                    ?.value?.get(id)
                    ?: 0
            )
        } ?: 0
    } else {
        // A customized product without a real entry id has nothing to look up and counts as 0.
        if (entryId == -1 || entryId == null) {
            0
        } else {
            productId?.let { id ->
                Settings.getMtoProductEntryId().entries.find { it.key == entryId }?.value?.get(id)
                    ?: 0
            } ?: 0
        }
    }
}

/**
 * A limit that GeoExt.isNull reports as null, or a limit of 0, is replaced by
 * Settings.getMaxPurchaseQty(). Any other value, including a negative one, is returned unchanged.
 */
fun getMaxPurchaseQtyForMto(maxPurchaseQty: Int?): Int? {
    return if (GeoExt.isNull(maxPurchaseQty) || (maxPurchaseQty != null && maxPurchaseQty == 0)) {
        Settings.getMaxPurchaseQty()
    } else {
        maxPurchaseQty
    }
}

/**
 * Returns the model's entryId only on the cart page and only while the made-to-order entry map
 * still holds that key. Otherwise returns -1, the same value the model uses for no entry.
 */
fun ProductModel.getEntryIdForMtoProduct(isFromCartPage: Boolean = false): Int {
    return if (entryId != -1 && isFromCartPage) {
        val entryIdValue =
            Settings.getMtoProductEntryId().entries.find { it.key == entryId }?.key
                ?: -1
        entryIdValue
    } else {
        -1
    }
}

/**
 * Prefers the product's stored made-to-order quantity when it is non-zero; a stored 0 is treated
 * as none, and the given qty is returned instead.
 */
fun qtyForMtoProduct(
    id: String,
    qty: Int,
): Int {
    return if (Settings.getCartQtyForMtoByProductId(id) != 0) {
        Settings.getCartQtyForMtoByProductId(id)
    } else {
        qty
    }
}

/**
 * Returns basePricePer only for products sold by weight with display type 3, where sold by weight
 * means 'W', or 'P' when the bulk-weight flag is on. Every other product, and a null product, gets
 * 0.0. A matching product whose basePricePer is null returns null.
 */
fun getBasePricePer(product: ProductModel?): Double? {
    if (((product?.sellByWeight == "W" ||
            (
                product?.sellByWeight == "P" &&
                    UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()
            )) &&
            product?.displayType == 3)
    ) {
        return product?.basePricePer
    }

    return 0.0
}

/**
 * Gives a three-valued answer. True means the product may go into the made-to-order cart. False
 * means it is eligible but blocked by the cart limit, its own limit or the last-slot rule. Null
 * means the store is not eligible for it. Example: cart limit 5, count 4 and this product not yet
 * in the cart make lastMtoAdd true, so the first branch fails and the second returns false.
 */
@Suppress("CyclomaticComplexMethod")
fun ProductModel.canAddProductToMtoCart(): Boolean? {
    // Determine the quantity of the product in the cart for Made to Order (MTO) based on entry ID
    val isAnyCountOnMto =
        if (this.entryId != -1) {
            // With an entry id, the count comes from the entry map, looked up in the mode that
            // matches the product's customization and the cart source flag.
            getCartQtyForMtoByEntryId(this.entryId, this.id, this.isMtoCustomizeProduct, isFromCartResponseApi)
        } else {
            this.qty
        }

    // Read once, so every branch below compares against the same count.
    val mtoCartCount = CartPreferences(Settings.GetSingltone().getAppContext()).mtoCartCount
    // True when only one MTO slot is left and this product is not in the cart yet
    val lastMtoAdd = (Settings.getMaxQtyMTO() - mtoCartCount) == 1 && isAnyCountOnMto == 0

    // Determine if the product can be added to the Made to Order cart
    return when {
        // Check for a specific condition where the product can be added
        isStoreEligibleForMto(this.isMadeToOrderProduct, this.serviceDeptNum) &&
            (Settings.getMaxQtyMTO() - mtoCartCount) > 0 &&
            getMaxPurchaseQtyForMto(this.maxPurchaseQty)?.let { mtoCount ->
                isAnyCountOnMto < mtoCount && !lastMtoAdd
            } == true -> true
        // Eligible, but the first branch failed. Returns false when a block applies; any remaining
        // case, such as a cart count above the limit or no per-product limit, yields null.
        isStoreEligibleForMto(this.isMadeToOrderProduct, this.serviceDeptNum) -> {
            if ((Settings.getMaxQtyMTO() - mtoCartCount) == 0 || getMaxPurchaseQtyForMto(this.maxPurchaseQty)?.let { mtoCount ->
                    isAnyCountOnMto >=
                        mtoCount
                } == true || lastMtoAdd
            ) {
                false
            } else {
                null
            }
        }
        else -> null
    }
}

/**
 * True for a made-to-order product once one slot or fewer remains in the made-to-order cart, for
 * example with limit 5 and count 4. Always false for other products.
 */
fun ProductModel.showMTOToastMessage(): Boolean {
    val mtoCartCount = CartPreferences(Settings.GetSingltone().getAppContext()).mtoCartCount
    if (this.isMadeToOrderProduct) {
        val itemsLeft = Settings.getMaxQtyMTO() - mtoCartCount
        return itemsLeft <= 1
    }
    return false
}

/**
 * Needs the made-to-order flag and a department detail for serviceDeptNum in stored preferences. A
 * null flag counts as false.
 */
fun isStoreEligibleForMto(
    isMadeToOrderProduct: Boolean?,
    serviceDeptNum: String?,
): Boolean {
    return isMadeToOrderProduct == true && !GeoExt.isNull(
        StoreDetailsHelper().getDepartmentDetailFromPref(serviceDeptNum),
    )
}

/**
 * Builds the unavailability text a card shows, or an empty string. A made-to-order product with a
 * known service department gets a message based on the store's service hours. Every other product
 * gets a channel message chosen as a resource id, where 0 leaves the text empty. Several
 * visibility and click helpers below call this and compare or test its result, so its wording
 * decides their answers.
 */
@Suppress("CyclomaticComplexMethod")
fun ProductModel.getUnavailabilityMessage(isFromBuyItAgain: Boolean? = false): String {
    var unavailableReason = ""
    val storeDetailsHelper = StoreDetailsHelper()
    // A null serviceDeptNum skips the lookup and leaves departmentDetails null, which sends the
    // product to the channel branch below.
    val departmentDetails = serviceDeptNum?.let { storeDetailsHelper.getDepartmentDetailFromPref(it) }
    if (isMadeToOrderProduct(isMtoProduct, inStoreShoppingElig) && !GeoExt.isNull(departmentDetails)) {
        // Gets the department's service window for today. isWithInTimePeriod says whether now
        // falls inside it, and nextDayString holds the next opening text, or empty when unknown.
        val currentDayOfWeek = storeDetailsHelper.getDayOfWeek(departmentDetails?.dayOfWeek)
        val isWithInTimePeriod =
            storeDetailsHelper.checkCurrentTimeWithServiceTime(currentDayOfWeek)
        val nextDayString = storeDetailsHelper.openHourIntervalForProduct(currentDayOfWeek)
            ?: ""
        val storeTimeZone = storeDetailsHelper.getStoreTimeZone()
        // A separate check against the product's own fulfillment hours for today, in the store's
        // time zone; weekend days use their own fields through getProductDayOfWeek.
        val currentTimeToEndTime =
            DateConversionUtils.isTimeInBetweenInterval(
                storeTimeZone,
                getProductDayOfWeek()?.startHour,
                getProductDayOfWeek()?.endHour,
            )
        val timeRange =
            storeDetailsHelper.openHourIntervalFromStartToEnd(getProductDayOfWeek(), false)
                ?: ""
        // Default department label. It is replaced by the department name in title case when one
        // exists, for example 'HOT FOODS' becomes 'Hot foods'.
        var mtoItemMessage: String =
            Settings.GetSingltone().getAppContext().getString(R.string.mto_deli_text)
        departmentDetails?.departmentName?.lowercase()?.replaceFirstChar {
            if (it.isLowerCase()) { it.titlecase(Locale.getDefault()) } else it.toString()
        }?.let {
            mtoItemMessage = it
        }
        // Null when the product has no serviceDeptNum. Null matches neither the true nor the false
        // checks below, so the message stays empty.
        val isServiceDeptAvailable =
            serviceDeptNum?.let { storeDetailsHelper.isMtoServiceAtDeparmentAvailable(it) }
        // Checked in order. First, out of stock while the department's window is open. Next,
        // 'available from' when the window is open but the product's own hours do not cover now.
        // Then 'opens at' when the department is outside its window. Finally, 'closed' when the
        // department offers no service.
        unavailableReason =
            if (isServiceDeptAvailable == true &&
                isWithInTimePeriod &&
                this.isItemOutOfStock
            ) {
                Settings.GetSingltone().getAppContext().getString(R.string.out_of_stock_product)
            } else if (isServiceDeptAvailable == true &&
                isWithInTimePeriod &&
                !currentTimeToEndTime && timeRange.isNotNullOrEmpty()
            ) {
                Settings.GetSingltone().getAppContext().getString(R.string.product_available_from, timeRange)
            } else if (isServiceDeptAvailable == true &&
                !isWithInTimePeriod && nextDayString.isNotNullOrEmpty()
            ) {
                Settings.GetSingltone().getAppContext()
                    .getString(R.string.product_opens_at, nextDayString)
            } else if (isServiceDeptAvailable == false &&
                mtoItemMessage.isNotEmpty()
            ) {
                Settings.GetSingltone().getAppContext()
                    .getString(R.string.product_closed, mtoItemMessage)
            } else {
                ""
            }
    } else {
        val context = Settings.GetSingltone().getAppContext()
        FeaturesFlagRetriever(context)
        // The selected fulfillment type code (2, 3 or 6, as listed above getOldMessage) picks the
        // channel message.
        val fulfillmentType = DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).selectedDeliveryPreferenceType
        // Inactive products on the buy-it-again feature get the out-of-stock text in the new
        // buy-it-again experience, else the unavailable text of the selected channel. Other
        // products use the new or the old channel rules, depending on the same flag and on the
        // caller.
        val res =
            if (Features.BUY_IT_AGAIN && this.status == "inactive") {
                if (UtilFeatureFlagRetriever.oosInBIANewExperience() &&
                    isFromBuyItAgain == true
                ) {
                    R.string.oos_out_of_stock
                } else {
                    getUnavailableMessageBasedOnFulfillment(fulfillmentType)
                }
            } else if (UtilFeatureFlagRetriever.oosInBIANewExperience() &&
                isFromBuyItAgain == true
            ) {
                getNewMessage(fulfillmentType)
            } else {
                getOldMessage(fulfillmentType)
            }

        // A resource id of 0 means no message, so unavailableReason stays empty.
        if (res != 0) unavailableReason = Settings.GetSingltone().getAppContext().getString(res)
    }

    return unavailableReason
}

// Fulfillment types: 2 delivery, 3 in store, 6 pickup
fun ProductModel.getOldMessage(fulfillmentType: Int): Int =
    when {
        // Channel rules apply only to rows built with channel availability that are still in
        // stock. An out-of-stock product of any view type gets the out-of-stock text; everything
        // else gets 0.
        this.viewType == ProductModel.ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY &&
            !this.isItemOutOfStock -> {
            val inStoreOnlyMessageResId = R.string.uma_txt_in_store_only
            when (fulfillmentType) {
                // Pickup is selected but unavailable. If delivery works, the message says pickup
                // is unavailable; otherwise the product is shown as in-store only. If pickup is
                // available, the result is 0.
                6 -> {
                    if (!this.isAvailableForPickup) {
                        if (isAvailableForDelivery) {
                            getUnavailableMessageBasedOnFulfillment(fulfillmentType)
                        } else {
                            inStoreOnlyMessageResId
                        }
                    } else 0
                }
                // Mirrors the pickup case with pickup and delivery swapped.
                2 -> {
                    if (!this.isAvailableForDelivery) {
                        if (isAvailableForPickup) {
                            getUnavailableMessageBasedOnFulfillment(fulfillmentType)
                        } else {
                            inStoreOnlyMessageResId
                        }
                    } else 0
                }
                // In store is selected: only the in-store-unavailable message applies, whatever
                // the other channels say.
                3 -> {
                    if (!this.isAvailableForInStore) {
                        getUnavailableMessageBasedOnFulfillment(fulfillmentType)
                    } else 0
                }
                else -> {
                    0
                }
            }
        }
        this.isItemOutOfStock -> {
            R.string.out_of_stock_product
        }
        else -> {
            0
        }
    }

/**
 * Newer channel rules used in the new buy-it-again experience. When the selected channel is
 * unavailable, the message names the alternative channels, falling back to the out-of-stock text
 * when none of the listed combinations applies. Stock state itself is not consulted, and rows
 * without channel availability get 0.
 */
fun ProductModel.getNewMessage(fulfillmentType: Int): Int =
    if (this.viewType == ProductModel.ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY) {
        when (fulfillmentType) {
            6 -> {
                if (!this.isAvailableForPickup) {
                    when {
                        // Checked before the single-channel cases, so delivery plus in store
                        // reports that delivery is available rather than delivery only.
                        isAvailableForDelivery && isAvailableForInStore -> {
                            R.string.uma_txt_delivery_available
                        }
                        isAvailableForDelivery -> {
                            R.string.uma_txt_only_delivery_available
                        }
                        isAvailableForInStore -> {
                            R.string.uma_txt_in_store_only_v2
                        }
                        else -> {
                            R.string.out_of_stock_product
                        }
                    }
                } else 0
            }
            2 -> {
                if (!this.isAvailableForDelivery) {
                    when {
                        // Pickup alone, without in store, matches neither this case nor the next
                        // and ends in the out-of-stock text.
                        isAvailableForPickup && isAvailableForInStore -> {
                            R.string.uma_txt_pickup_available
                        }
                        isAvailableForInStore -> {
                            R.string.uma_txt_in_store_only_v2
                        }
                        else -> {
                            R.string.out_of_stock_product
                        }
                    }
                } else 0
            }
            3 -> {
                // With in store unavailable, only delivery is offered as an alternative; pickup is
                // not consulted.
                if (!this.isAvailableForInStore) {
                    when {
                        isAvailableForDelivery -> {
                            R.string.uma_txt_only_delivery_available
                        }
                        else -> {
                            R.string.out_of_stock_product
                        }
                    }
                } else 0
            }
            else -> {
                0
            }
        }
    } else 0

/**
 * Visibility of the old-style message line. On the buy-it-again landing it shows only with the new
 * experience off and a non-empty message; elsewhere it follows getUnavailabilityMessageVisibility.
 */
@Suppress("CyclomaticComplexMethod")
fun ProductModel.viewOldMessage(isFromBuyItAgainLanding: Boolean): Int {
    return if (isFromBuyItAgainLanding) {
        if (!UtilFeatureFlagRetriever.oosInBIANewExperience() && getUnavailabilityMessage().isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    } else {
        getUnavailabilityMessageVisibility()
    }
}

/**
 * Counterpart for the new experience: visible only on the buy-it-again landing, with the flag on
 * and a non-empty message. Both helpers build the full message on every call.
 */
@Suppress("CyclomaticComplexMethod")
fun ProductModel.viewNewMessage(isFromBuyItAgainLanding: Boolean): Int {
    return if (isFromBuyItAgainLanding && UtilFeatureFlagRetriever.oosInBIANewExperience() && getUnavailabilityMessage().isNotEmpty()) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
/**
 * Hides the old 'view similar' link for marketplace items and whenever similar items are not to be
 * shown. On the buy-it-again landing it is also hidden once the new experience is on.
 */
@Suppress("CyclomaticComplexMethod")
fun ProductModel.viewSimilarOld(
    isFromBuyItAgainLanding: Boolean,
    showSimilarItemVisibility: Boolean,
): Int {
    return if (isFromBuyItAgainLanding && (!showSimilarItemVisibility || UtilFeatureFlagRetriever.oosInBIANewExperience() || isMkpItem) ||
        !isFromBuyItAgainLanding && (!showSimilarItemVisibility || isMkpItem)
    ) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * Shows the new link only on the buy-it-again landing, with similar items allowed and the new
 * experience on. For the same inputs, at most one of the old and new links is visible.
 */
@Suppress("CyclomaticComplexMethod")
fun ProductModel.viewSimilarNew(
    isFromBuyItAgainLanding: Boolean,
    showSimilarItemVisibility: Boolean,
): Int {
    return if (isFromBuyItAgainLanding && showSimilarItemVisibility && UtilFeatureFlagRetriever.oosInBIANewExperience()) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * Old offer badge visibility; delegates to the shared getOffer below with isNewOffer false.
 */
@Suppress("CyclomaticComplexMethod")
fun ProductModel.getOffer(
    isFromBuyItAgainLanding: Boolean,
    isToShowOfferText: Boolean,
): Int {
    return getOffer(this, isFromBuyItAgainLanding, isToShowOfferText, false)
}

/**
 * New offer badge visibility; delegates to the shared getOffer with isNewOffer true.
 */
@Suppress("CyclomaticComplexMethod")
fun ProductModel.getNewOffer(
    isFromBuyItAgainLanding: Boolean,
    isToShowOfferText: Boolean,
): Int {
    return getOffer(this, isFromBuyItAgainLanding, isToShowOfferText, true)
}

/**
 * Shared rules for both offer badges. Marketplace, made-to-order and wine products hide the
 * regular badge. On the buy-it-again landing, only the badge matching the new-experience flag can
 * show. Elsewhere the new badge never shows, and the old one shows for regular products, or for
 * made-to-order products when made-to-order deals are enabled. Example: on the landing with the
 * flag on, the old badge gives GONE and the new badge gives VISIBLE when isToShowOfferText is
 * true.
 */
fun getOffer(
    product: ProductModel,
    isFromBuyItAgainLanding: Boolean,
    isToShowOfferText: Boolean,
    isNewOffer: Boolean,
): Int {
    val isMkpItem = product.isForMarketPlace || product.isMkpItem
    val isToShowOffer = (!isMkpItem && !product.isMadeToOrderProduct && !product.isForWine)
    val isToShowMtoOffer = (product.isMadeToOrderProduct && UtilFeatureFlagRetriever.isMtoDealSupportEnabled())
    // True when the flag matches the badge being asked for: the new badge needs the flag on, and
    // the old one needs it off.
    val isNeedToConsiderOOSCase =
        (if (isNewOffer) UtilFeatureFlagRetriever.oosInBIANewExperience() else !UtilFeatureFlagRetriever.oosInBIANewExperience())

    // The made-to-order deal exception does not apply on the landing.
    return if (isFromBuyItAgainLanding) {
        if (!isToShowOfferText || !isToShowOffer || !isNeedToConsiderOOSCase) {
            View.GONE
        } else {
            View.VISIBLE
        }
    } else if (isNewOffer || !isToShowOfferText || (!isToShowOffer && !isToShowMtoOffer)) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * Returns today's fulfillment window of the product. Saturday and Sunday use their own start and
 * end fields; any other day uses the weekday fields. The day text is compared with the literal
 * names 'Saturday' and 'Sunday'.
 */
fun ProductModel.getProductDayOfWeek(): DayOfWeek? {
    return when (DateConversionUtils.getDayOfWeek()) {
        "Saturday" -> {
            DayOfWeek(
                DateConversionUtils.getDayOfWeek(),
                this.fulfillmentStartTimeSaturday,
                this.fulfillmentEndTimeSaturday,
            )
        }
        "Sunday" -> {
            DayOfWeek(
                DateConversionUtils.getDayOfWeek(),
                this.fulfillmentStartTimeSunday,
                this.fulfillmentEndTimeSunday,
            )
        }
        else -> {
            DayOfWeek(
                DateConversionUtils.getDayOfWeek(),
                this.fulfillmentStartTime,
                this.fulfillmentEndTime,
            )
        }
    }
}

/**
 * Arguments are positional, so their order must follow the AisleInfo constructor.
 */
fun ProductModel.getAisleInfo() =
    AisleInfo(
        this.aisleLocation,
        this.aislePositionTxt,
        this.shelfXcoordinateNbr,
        this.shelfYcoordinateNbr,
        this.slotXcoordinateNbr,
        this.slotYcoordinateNbr,
        this.fixtureXcoordinateNbr,
        this.fixtureYcoordinateNbr,
        this.shelfDimensionDpth,
    )

/**
 * With the made-to-order flag on, made-to-order cart rows show the product name; all other rows
 * show the description. A null value gives an empty string.
 */
fun ProductModel.getUnavailabilityDescriptionForCart(): String {
    return if (Utils.isMtoFFEnabled() && CartCategory.isMTOCartCategory(this.cartCategory)) {
        this.name ?: ""
    } else {
        this.description ?: ""
    }
}

/**
 * Builds the cart's unavailability text. With cart availability off, only a zero-price item gets a
 * message. With it on, made-to-order items get a made-to-order text, wine items a delivery text,
 * out-of-stock items the cart out-of-stock text, and the rest a text built for the current service
 * type. Most of these branches return directly rather than going through res.
 */
fun ProductModel.getUnavailabilityMessageForCart(): String {
    var unavailableReason = ""
    val res =
        if (this.itemAvailabilityEnabledForCart) {
            if (Utils.isMtoFFEnabled() && CartCategory.isMTOCartCategory(this.cartCategory)) {
                val unAvailability =
                    if (this.unavailableReason == Settings.GetSingltone().getAppContext()
                            .getString(R.string.outside_fulfillment_windows)
                    ) {
                        // Takes the hour part of fulfillmentStartTime, drops a leading zero and
                        // shows midnight as 12. Examples: '09:30' gives '9', and '00:00' gives
                        // '12'.
                        var hour = Regex("^(\\d+)(?::(\\d+))?.*$").find(
                            this.fulfillmentStartTime ?: ""
                        )?.groupValues?.get(1) ?: ""
                        hour = hour.replaceFirst(
                            "00", "12"
                        ).removePrefix("0")
                        // Takes the minutes part and removes '00', so whole hours print without
                        // minutes. Examples: '09:30' gives '30' and '9:30' below, while '07:00'
                        // gives '' and just '7'. A missing or unmatched time gives empty parts.
                        val timeOfDay = Regex("^(\\d+)(?::(\\d+))?.*$").find(
                            this.fulfillmentStartTime ?: ""
                        )?.groupValues?.get(2) ?: ""
                        val time = timeOfDay.replace("00", "")

                        // Reformats the end time from 24-hour to 12-hour form and removes ':00';
                        // the result is empty when formatting returns null.
                        val formattedTime = DateConversionUtils.getFormattedDate(
                            this.fulfillmentEndTime,
                            "HH:mm",
                            "h:mm a",
                            false
                        )?.replace(":00",
                            ""
                        ) ?: ""

                        Settings.GetSingltone().getAppContext()
                            .getString(
                                R.string.cartv2_item_not_available_mto_breakfast,
                                (if (time != "") "$hour:$time" else hour),
                                formattedTime,
                            )
                    } else {
                        Settings.GetSingltone().getAppContext().getString(R.string.cartv2_item_not_available_mto)
                    }
                return unAvailability
            } else if (isWineShippingEnabled(this.cartCategory)) {
                val context = Settings.GetSingltone().getAppContext()
                // Wine items get the not-available text filled with the delivery title.
                return context?.getString(
                    R.string.cartv2_item_not_available,
                    context.getString(R.string.delivery_title_text),
                ) ?: unavailableReason
            } else {
                // Out of stock goes through res; the other case returns the service-type text
                // directly.
                if (this.isItemOutOfStock) {
                    R.string.cartv2_out_of_stock_product
                } else {
                    return ServiceTypeUtils.getServiceTypeString(
                        R.string.cartv2_item_not_available,
                    )
                }
            }
        } else {
            // With cart availability off, only a price of 0.0 gets a message.
            if (price == 0.0) R.string.txt_item_not_available else 0
        }

    if (res != 0) unavailableReason = Settings.GetSingltone().getAppContext().getString(res)
    return unavailableReason
}

fun ProductModel.getUnavailableMessageColor(): Int {
    val res =
        if (CartCategory.isMTOCartCategory(this.cartCategory)) {
            Settings.GetSingltone().getAppContext().getColor(R.color.mto_unavailable_item_reason_color)
        } else {
            Settings.GetSingltone().getAppContext().getColor(R.color.uma_neutral_1)
        }
    return res
}

fun ProductModel.getUnavailabilityMessageVisibilityForCart(): Int {
    // Visible for a zero price, or for an out-of-stock item while cart availability is on.
    return if (price == 0.0 || (itemAvailabilityEnabledForCart && isItemOutOfStock)) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * True only for non-marketplace, non-made-to-order products outside the DFTA flow that have some
 * unavailability message. The message is built in full on every call.
 */
fun ProductModel.showSimilarItemVisibility(isDftaFlow: Boolean = false) = !this.isForMarketPlace && !isDftaFlow && getUnavailabilityMessage().isNotEmpty() && !this.isMadeToOrderProduct

fun ProductModel.getUnavailabilityMessageVisibility(): Int {
    // Visible exactly when getUnavailabilityMessage returns text.
    return when (getUnavailabilityMessage().isNotEmpty()) {
        true -> {
            View.VISIBLE
        }
        false -> {
            View.GONE
        }
    }
}

fun ProductModel.isDigitalDeli(): Boolean {
    // Needs the digital-deli flag, a banner cart category, and isCustomizable equal to 'true'
    // (case-sensitive; null counts as empty).
    return UtilFeatureFlagRetriever.isDigitalDeliEnabled() &&
        CartCategory.isBannerCartCategory(this.cartCategory) && isCustomizable.orEmpty() == "true"
}

/*
 * Substitution preferences are hidden for wine and MTO items, marketplace items and items without a price.
 * Unless eCommerce in-store is enabled, they are also hidden in in-store mode.
 */
fun ProductModel.isToShowSubstitutionAndPrefs(): Boolean {
    return if (isWineShippingEnabled(this.cartCategory)) {
        false
    } else if (this.cartCategory == CartCategory.ONE_P_MTO.label) {
        false
    } else if (!UtilFeatureFlagRetriever.enableECommerceInStore()) {
        !this.isMarketPlaceItem() && !Utils.isInStoreDeliveryPreferenceSelected() && this.price != 0.0
    } else {
        !this.isMarketPlaceItem() && this.price != 0.0
    }
}

// Only available when the cart-to-list feature flag is on and no order is being modified
fun ProductModel.isInStoreAvailableForCartToList(): Boolean {
    return if (!UtilFeatureFlagRetriever.isCartToListEnabled() ||
        OrderPreferences(Settings.GetSingltone().getAppContext()).isInModifyOrderMode
    ) {
        false
    } else if (isWineShippingEnabled(this.cartCategory)) {
        false
    } else if (this.cartCategory == CartCategory.ONE_P_MTO.label) {
        false
    } else if (!this.isMarketPlaceItem()) {
        // Only non-marketplace items with a price qualify, and only while the in-store preference
        // is selected.
        Utils.isInStoreDeliveryPreferenceSelected() && this.price != 0.0
    } else {
        false
    }
}

fun ProductModel.isMarketPlaceItem(): Boolean {
    // Any seller marks an item as marketplace, regardless of isForMarketPlace or isMkpItem.
    return !GeoExt.isNull(this.seller)
}

fun ProductModel.isWineCartItem(): Boolean {
    // A null category is passed on as an empty string, as in isMTOCartItem below.
    return isWineShippingEnabled(this.cartCategory.orEmpty())
}

fun ProductModel.isMTOCartItem(): Boolean {
    return CartCategory.isMTOCartCategory(this.cartCategory.orEmpty())
}
/**
 * Edit shows only for made-to-order cart rows that are still available.
 */
fun isShouldShowEdit(product: ProductModel) = CartCategory.isMTOCartCategory(product.cartCategory) && product.isAvailable

/**
 * Compares the per-unit promotion price with the original price when one above zero exists, else
 * with the current price. Example: original null, price 3.0 and promotion 2.5 give true.
 */
fun isStrikeThroughPriceVisible(product: ProductModel): Boolean {
    return if ((product.originalPrice ?: 0.0) > 0.0) {
        product.netPromotionAmountPer < (product.originalPrice ?: 0.0)
    } else {
        product.netPromotionAmountPer < product.price
    }
}

/**
 * Uses the same base as isStrikeThroughPriceVisible, so the struck price shown is the one that was
 * compared.
 */
fun strikeThroughPriceText(product: ProductModel): Double {
    return if ((product.originalPrice ?: 0.0) > 0.0) {
        product.originalPrice ?: 0.0
    } else {
        product.price
    }
}

/**
 * The new buy-it-again experience gets a fixed color. Otherwise the color depends on whether the
 * message text equals the old in-store-only text.
 */
fun ProductModel.getTextColorForInStoreCTA(isFromBuyItAgain: Boolean? = false): Int {
    return if (UtilFeatureFlagRetriever.oosInBIANewExperience() && isFromBuyItAgain == true) {
        Settings.GetSingltone().getAppContext().getColor(R.color.common_color_9C6E19)
    } else if (getUnavailabilityMessage() == Settings.GetSingltone().getAppContext().getString(R.string.uma_txt_in_store_only)) {
        Settings.GetSingltone().getAppContext().getColor(R.color.uma_primary_4)
    } else {
        Settings.GetSingltone().getAppContext().getColor(R.color.uma_secondary_2)
    }
}

/**
 * False only when the unavailability message equals the in-store-only text of the active
 * experience (the v2 text when the new buy-it-again flag is on). Any other message, including
 * none, keeps the card clickable.
 */
fun ProductModel.shouldProductCardBeClickable(): Boolean {
    return getUnavailabilityMessage() != (
        if (!UtilFeatureFlagRetriever.oosInBIANewExperience()) {
            Settings.GetSingltone().getAppContext().getString(R.string.uma_txt_in_store_only)
        } else {
            Settings.GetSingltone().getAppContext().getString(R.string.uma_txt_in_store_only_v2)
        }
    )
}

/**
 * Builds the spoken label in this order: the description, the attended-delivery note for
 * restricted items while editing with unattended delivery, then the button description, plus the
 * out-of-stock text when out of stock.
 */
fun ProductModel.productContentDesc(isInEditModeWithUnattendedDelivery: Boolean): String {
    var contentDescription =
        if (isInEditModeWithUnattendedDelivery && this.restricted) {
            this.description + " " + Settings.GetSingltone().getAppContext().getString(R.string.available_only_with_attended_delivery_desc) + " "
        } else {
            this.description
        }

    if (isItemOutOfStock) {
        contentDescription +=
            " " + Settings.GetSingltone().getAppContext().getString(R.string.button_description) + " " +
            Settings.GetSingltone().getAppContext().getString(R.string.out_of_stock_product)
    } else {
        contentDescription += Settings.GetSingltone().getAppContext().getString(R.string.button_description)
    }
    return contentDescription
}

/**
 * Writes the carousel section, its 'home:' pfm value and, when given, the row into every product's
 * analytics. A null or empty title changes nothing. Titles are matched against buy it again and
 * best sellers ignoring case; a match turns on those products' flags and never turns them off.
 */
fun List<ProductModel>.setCarouselSectionTitle(title: String?, rowPosition: Int? = null) {
    if (!title.isNullOrEmpty()) {
        forEach {
            it.productModelForAnalytics.carouselSection = title
            it.productModelForAnalytics.pfm = "home:" + title
            if (rowPosition != null) {
                it.productModelForAnalytics.rowPosition = rowPosition
            }
            if (title.equals(Settings.GetSingltone().getAppContext().getString(R.string.buy_it_again), true)) {
                it.isFromBuyItAgain = true
                it.displaySubscribeAndSaveLink = true
            }
            if (title.equals(Settings.GetSingltone().getAppContext().getString(R.string.bestsellers_carousel_title), true)) {
                it.isFromBestSellerCarousel = true
            }
        }
    }
}

/**
 * Fills an empty section from carouselTitle, which setCarouselTitle sets, and returns the same
 * model for chaining. If carouselTitle is null too, string concatenation makes pfm 'home:null'.
 */
fun ProductModel.setDefaultCarouselTitle(): ProductModel {
    if (productModelForAnalytics.carouselSection.isNullOrEmpty()) {
        productModelForAnalytics.carouselSection = productModelForAnalytics.carouselTitle
        productModelForAnalytics.pfm = "home:" + productModelForAnalytics.carouselTitle
    }
    return this
}

/**
 * A null title leaves every product unchanged; an empty title is written as given.
 */
fun List<ProductModel>.setCarouselTitle(title: String?) {
    title?.let { carouselTitle ->
        forEach {
            it.productModelForAnalytics.carouselTitle = carouselTitle
        }
    }
}

/**
 * Counts the page's carousel entries (AEM zones, buy-it-again item carousels and popular-product
 * carousels) up to and including the first whose product list equals this list. A carousel whose
 * list size differs is not counted, and a zone with an empty product list counts as the match.
 * Without a match, the result is the number of counted entries. Example: [zone with other products
 * of the same count, banner, carousel with these products] gives 2.
 */
fun List<ProductModel>.getRowPositionFrom(list: List<Any>): Int {
    var position = 0
    for (item in list) {
        val match =
            when (item) {
                is AEMZoneUiModel -> if (item.productList.isEmpty()) 1 else isCurrentProductList(item.productList)
                is ProductItemCarouselUiModel -> isCurrentProductList(item.list)
                is PopularProductsCarouselUiModel -> isCurrentProductList(item.list)
                else -> { -1 }
            }
        if (match >= 0) {
            position++
        }
        if (match == 1) {
            break
        }
    }
    return position
}

/**
 * Returns 1 when both lists have the same size and the same ids in the same order, 0 when the
 * sizes match but an id differs, and -1 when the other list is null or its size differs.
 */
fun List<ProductModel>.isCurrentProductList(list: List<ProductModel>?): Int {
    list?.let { items ->
        this.let { cur ->
            if (cur.size == items.size) {
                for (i in 0 until cur.size) {
                    if (cur[i].id != items[i].id) {
                        return 0
                    }
                }
                return 1
            }
        }
    }
    return -1
}

/**
 * Builds the spoken price. With SCP on, the amount spoken is netPromotionAmount, and the discount
 * test compares netPromotionAmountPer with the original price, or with the current price when no
 * original above zero exists; a per-item amount is added only when qty is above 1. With SCP off,
 * price is both spoken and compared with originalPrice. Example with SCP: price 4.0, no original,
 * netPromotionAmount 6.0, per 3.0 and qty 2 give the promo text, the 6.0 amount, a 3.0 per-unit
 * part and the 4.0 original.
 */
@Suppress("NestedBlockDepth")
fun ProductModel.getPriceContentDescription(
    context: Context,
    isScpEnabled: Boolean,
): String {
    val originalPrice =
        if (isScpEnabled) {
            originalPrice?.takeIf { it > 0 } ?: price
        } else {
            originalPrice
        }
    // Assigned in both branches of the next expression, so it is set before use.
    val discountedPrice: Double
    val price =
        if (isScpEnabled) {
            discountedPrice = netPromotionAmountPer
            netPromotionAmount
        } else {
            discountedPrice = price
            price
        }
    // A null original price counts as 0.0, so it never marks a discount.
    val isDiscounted = (originalPrice ?: 0.0).compareTo(discountedPrice) > 0
    // With SCP on, the unit is left off the total and goes on the per-item amount instead.
    val priceUnitFormatted = if (isScpEnabled) "" else getPriceUnitFormatted(context)
    val scpPerQty = if (isScpEnabled && qty > 1) netPromotionAmountPer else 0.0
    return context.resources.getString(
        R.string.product_price_view_content_description,
        // Promo
        if (isDiscounted) {
            context.resources.getString(R.string.product_price_view_promo)
        } else {
            ""
        },
        // Approximation
        if (showApprox) {
            context.resources.getString(R.string.product_price_view_approx_long)
        } else {
            ""
        },
        // Discounted price, scp price
        "${formatCurrency(price)} $priceUnitFormatted",
        // ScpPerItem Price
        if (scpPerQty > 0.0) {
            ". ${formatCurrency(scpPerQty)} ${getPriceUnitFormatted(context)}"
        } else {
            ""
        },
        // Original price if discounted
        getOriginalPriceFormatted(
            isDiscounted,
            isScpEnabled,
            originalPrice,
            context,
        ),
    )
}

/**
 * Returns '' for a null or blank unit. Otherwise returns the per text, a space, and then either
 * the each text, for any unit containing 'ea' ignoring case such as 'EA', or the unit itself, such
 * as 'lb'.
 */
private fun ProductModel.getPriceUnitFormatted(context: Context): String {
    var priceUnitFormatted = ""
    if (priceUnit?.isNotBlank() == true) {
        priceUnitFormatted = context.resources.getString(R.string.text_per) + " "
        priceUnitFormatted +=
            if (priceUnit?.contains(
                    "ea",
                    true,
                ) == true
            ) {
                context.resources.getString(R.string.text_each)
            } else {
                priceUnit
            }
    }
    return priceUnitFormatted
}

/**
 * Display type 3 shows a slash, plus the step when the step is below 1: 0.25 with 'lb' gives ' /
 * 0.25 lb', and 1.0 gives ' / lb'. Other display types give a leading space and the unit.
 */
fun ProductModel.getPriceUnitWithSymbol(): String {
    return if (displayType == 3) {
        val quantity = if (incrementWeight < 1.0) " / $incrementWeight $priceUnit" else " / $priceUnit"
        quantity
    } else {
        " $priceUnit"
    }
}

fun ProductModel.shouldShowPerItemPrice(): Boolean {
    // Tied to display type 3 alone, the same test getPriceUnitWithSymbol makes.
    return displayType == 3
}

fun ProductModel.getOriginalPriceFormatted(
    isDiscounted: Boolean,
    isScpEnabled: Boolean,
    originalPrice: Double?,
    context: Context,
): String {
    // Returns '' unless discounted. The unit is added after the original text only with SCP on and
    // qty above 1, matching the per-item amount spoken before it.
    return if (isDiscounted) {
        val priceUnit =
            if (isScpEnabled && qty > 1) {
                " ${getPriceUnitFormatted(context)}"
            } else {
                ""
            }

        context.resources.getString(
            R.string.product_price_view_original,
            priceUnit,
        ) + formatCurrency(originalPrice)
    } else {
        ""
    }
}

fun ProductModel.getViewSimilarContentDescription(context: Context): String {
    val contentDescription =
        context.resources.getString(
            R.string.cartv2_view_similar_content_description,
        )
    // The resource text serves as a format pattern, with the description as its only argument.
    return String.format(
        contentDescription,
        this.description,
    )
}

fun ProductModel.getOosItemContentDescription(): String {
    // Joins the description and the cart unavailability text with a space; when that text is
    // empty, a trailing space remains.
    return this.description + " " + this.getUnavailabilityMessageForCart()
}
/**
 * The per-item price shows for display type 3, or for any quantity above 1.
 */
fun ProductModel.showPriceEachScp() = this.displayType == 3 ||
    this.qty > 1

/**
 * Like isWeightedProduct, but also needs isMtoProduct to equal 'true' exactly (case-sensitive).
 */
fun ProductModel.isMtoWeightEnable(): Boolean =
    isMtoProduct == "true" &&
        (sellByWeight == "W" || (
            sellByWeight == "P" &&
                UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()
            )) &&
        displayType == 3

/**
 * True when sold by weight ('W', or 'P' with the bulk-weight flag) and display type is 3; this is
 * the same test getBasePricePer uses.
 */
fun ProductModel.isWeightedProduct(): Boolean =
    (
        sellByWeight == "W" || (
            sellByWeight == "P" &&
                UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()
            )
    ) &&
        displayType == 3

/**
 * Builds the analytics pair for applied offers. eVar127 lists each applied offer's category, taken
 * from appliedOffers matched by offer id (empty when none matches); eVar128 lists its text. Both
 * are joined with '#' in offer order. Example: two applied offers give 'eVar127=A#B|eVar128=x#y',
 * with a leading '|' when isTrackState is set. No applied offer gives ''.
 */
@Suppress("NestedBlockDepth")
fun ProductModel.getAppliedOffersAnalytics(isTrackState: Boolean = false): String {
    return if (this.offers.any { it.isApplied }) {
        val offersText = this.offers.filter { it.isApplied }.joinToString(separator = "#") { it.appliedOffersText() }
        val offersType =
            this.offers.filter { it.isApplied }.joinToString(separator = "#") {
                val appliedOffer = this.appliedOffers?.firstOrNull { appliedOffer -> appliedOffer.offerId == it.id }
                appliedOffer?.categoryName ?: ""
            }
        "${if (isTrackState) "|" else ""}eVar127=$offersType|eVar128=$offersText"
    } else {
        ""
    }
}

/**
 * Same layout as getAppliedOffersAnalytics, except that non-clippable offers get an 'ND:' prefix
 * on their category and the text comes from appliedOffersTextForNDO.
 */
@Suppress("NestedBlockDepth")
fun ProductModel.getAppliedOffersAnalyticsForNDO(applyPipeDivider: Boolean = false): String {
    return if (this.offers.any { it.isApplied }) {
        val offersText =
            this.offers.filter { it.isApplied }.joinToString(separator = "#") {
                it.appliedOffersTextForNDO()
            }

        val offersType =
            this.offers.filter { it.isApplied }.joinToString(separator = "#") {
                val appliedOffer = this.appliedOffers?.firstOrNull { appliedOffer -> appliedOffer.offerId == it.id }
                val isApplicablePrefix = if (!it.isClippable) "ND:" else ""
                val offersCodeText = isApplicablePrefix + (appliedOffer?.categoryName ?: "")
                offersCodeText
            }
        val dividerStr = if (applyPipeDivider) "|" else ""
        "${dividerStr}eVar127=$offersType|eVar128=$offersText"
    } else {
        ""
    }
}

/**
 * Sets isApplied on every offer according to whether appliedOffers holds its id, overwriting the
 * values that the analytics helpers above read; a null list clears them all. Then joins the
 * applied offers' names with '#', or returns '' when none applies.
 */
fun ProductModel.getAppliedOffersText(appliedOffers: List<AppliedOffer>?): String {
    this.offers.forEach { offer ->
        offer.isApplied = appliedOffers?.firstOrNull { it.offerId == offer.id } != null
    }
    var appliedOfferNames = ""
    if (this.offers.filter { it.isApplied }.isNotEmpty()) {
        appliedOfferNames = this.offers.filter { it.isApplied }.joinToString(separator = "#") { it.appliedOffersOnly() }
    }
    return appliedOfferNames
}

/**
 * Marks offers the same way as getAppliedOffersText, then joins the categories taken from the
 * given list rather than the model's appliedOffers, with 'ND:' before non-clippable offers.
 */
fun ProductModel.getAppliedOffersType(appliedOffers: List<AppliedOffer>?): String {
    this.offers.forEach { offer ->
        offer.isApplied = appliedOffers?.firstOrNull { it.offerId == offer.id } != null
    }
    var appliedOfferType = ""
    if (this.offers.filter { it.isApplied }.isNotEmpty()) {
        appliedOfferType =
            this.offers.filter { it.isApplied }.joinToString(separator = "#") {
                val isApplicablePrefix = if (!it.isClippable) "ND:" else ""
                val appliedOffer = appliedOffers?.firstOrNull { appliedOffer -> appliedOffer.offerId == it.id }
                val categoryName = isApplicablePrefix + (appliedOffer?.categoryName ?: "")
                categoryName
            }
    }
    return appliedOfferType
}

fun ProductModel.editNoteText(): String {
    // Any non-empty comment offers editing; a null or empty one offers adding.
    return if (this.comment?.isNotEmpty() == true) {
        Settings.GetSingltone().getAppContext().getString(R.string.cartv2_edit_note)
    } else {
        Settings.GetSingltone().getAppContext().getString(R.string.cartv2_add_note)
    }
}

/**
 * Buy-it-again products always show it, dynamic carousel products follow
 * displaySubscribeAndSaveLink, and all others never show it.
 */
fun ProductModel.snsVisibilityCheck() =
    if (this.isFromBuyItAgain) {
        true
    } else if (this.isDynamicCarousel) {
        this.displaySubscribeAndSaveLink
    } else {
        false
    }

/**
 * A cross-seller landing product with the seller link on shows it, as does a marketplace product
 * from cross-seller landing. Otherwise, a product that is not a marketplace item hides it:
 * INVISIBLE keeps its space in unified search, GONE removes it elsewhere. A marketplace item shows
 * it unless it is also for marketplace and not from the landing page.
 */
fun ProductModel.getVisibilityForSoldAndShippedBySeller(): Int {
    val crossSeller = mkpCrossSellerProduct
    return when {
        crossSeller?.isSellerCtaLinkEnabled == true && crossSeller.isForMKPLandingOrSearch -> View.VISIBLE
        isForMarketPlace && crossSeller?.isForMKPLandingOrSearch == true -> View.VISIBLE
        (!isMkpItem || isForMarketPlace) && (!isMkpItem || !isFromLandingPage) -> {
            when (isUnifiedSearch) {
                true -> View.INVISIBLE
                else -> View.GONE
            }
        }
        else -> View.VISIBLE
    }
}

/**
 * True when any product's id is in idList; a null id never matches a list of non-null strings.
 */
fun List<ProductModel>.containsId(idList: List<String>): Boolean = any { it.id in idList }

/**
 * Organic means neither from buy it again nor sponsored, with both a product id and an aisle id.
 * isSponsoredOrBpnProduct below is its complement among products that have both ids.
 */
fun ProductModel.isOrganicProduct(): Boolean =
    !isFromBuyItAgain && !showSponsored &&
        id.isNotNullOrEmpty() && aisleId.isNotNullOrEmpty()

fun ProductModel.isSponsoredOrBpnProduct(): Boolean =
    (showSponsored || isFromBuyItAgain) &&
        id.isNotNullOrEmpty() && aisleId.isNotNullOrEmpty()

@BindingAdapter("ViewIsVisible")
fun View.setViewIsVisible(visible: Boolean) {
    // Binding for a plain boolean: false gives GONE, so the view takes no space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Uses the same codes as getOldMessage: 2, 3 and 6 map to the delivery, in-store and pickup
 * unavailable texts. Any other code gives 0, which leaves the message empty.
 */
fun ProductModel.getUnavailableMessageBasedOnFulfillment(fulfillmentType: Int): Int =
    when (fulfillmentType) {
        2 -> {
            R.string.uma_txt_delivery_unavailable
        }
        3 -> {
            R.string.uma_txt_in_store_unavailable
        }
        6 -> {
            R.string.uma_txt_pickup_unavailable
        }
        else -> 0
    }

/**
 * The product as the screens show it: one model for search, lists, cart, deals and carousels,
 * built from any [BaseProduct] source or from a [ProductObject] by the parse functions below.
 * The compose state fields mirror their plain counterparts so that a card recomposes when a
 * stepper, list or offer changes.
 */
@Parcelize
data class ProductModel(
    var id: String? = null,
    var upc: String? = null,
    var bpnId: String? = null,
    var productId: String? = null,
    var name: String? = null,
    var description: String? = null,
    var productDescription: String? = null,
    var status: String? = null,
    var imageUrl: String? = null,
    var qty: Int = 0,
    var maxQty: Int = 0,
    var maxPurchaseQty: Int? = null,
    var quantity: Float = 0f,
    var oldQuantity: Float = 0f,
    var price: Double = 0.0,
    var originalPrice: Double? = null,
    var pricePer: Double? = null,
    var basePricePer: Double? = null,
    var netPromotionAmount: Double = 0.0,
    var netPromotionAmountPer: Double = 0.0,
    var priceUnit: String? = null,
    var displayType: Int = 0,
    var displayEstimateText: String? = null,
    var displayUnitQuantityText: String? = null,
    var sellByWeight: String? = null,
    var unitOfMeasure: String? = null,
    var unitQuantity: String? = null,
    var weightString: String? = null,
    var weightDescription: String? = null,
    var selectedWeight: Float = 0f,
    var selectedWeightType: String? = null,
    var selectedWeightInProductList: Float = 0f,
    var incrementWeight: Float = DEFAULT_INCREMENT_WEIGHT,
    var maxWeight: Float = DEFAULT_MAX_WEIGHT,
    var minWeight: Float = 0f,
    var maxWeightForProductList: Float = DEFAULT_MAX_WEIGHT,
    var weightIncrement: Double? = null,
    var weightIncrementForProductList: Double = DEFAULT_INCREMENT_WEIGHT.toDouble(),
    var weightStepper: Double = 0.0,
    var maxWeightStepper: Double = 0.0,
    var minWeightStepper: Double = 0.0,
    var isWeightAdded: Boolean = false,
    var selectWeightVisibility: Boolean = false,
    var showApprox: Boolean = false,
    var offers: @RawValue List<OfferObject> = emptyList(),
    var appliedOffers: @RawValue List<AppliedOffer>? = null,
    var bogoAvailable: Boolean = false,
    var promoText: String? = null,
    var promoDescription: String? = null,
    var promoEndDate: String? = null,
    var restricted: Boolean = false,
    var isAvailable: Boolean = true,
    var isItemOutOfStock: Boolean = false,
    var departmentName: String? = null,
    var aisleId: String? = null,
    var aisleName: String? = null,
    var aisleLocation: String? = null,
    var aislePositionTxt: String? = null,
    var shelfName: String? = null,
    var shelfDimensionDpth: String? = null,
    var shelfXcoordinateNbr: String? = null,
    var shelfYcoordinateNbr: String? = null,
    var slotXcoordinateNbr: String? = null,
    var slotYcoordinateNbr: String? = null,
    var fixtureXcoordinateNbr: String? = null,
    var fixtureYcoordinateNbr: String? = null,
    var serviceDeptNum: String? = null,
    var isAvailableForPickup: Boolean = true,
    var isAvailableForDelivery: Boolean = true,
    var isAvailableForInStore: Boolean = true,
    var itemAvailabilityEnabledForCart: Boolean = false,
    var unavailableReason: String? = null,
    var fulfillmentStartTime: String? = null,
    var fulfillmentEndTime: String? = null,
    var fulfillmentStartTimeSaturday: String? = null,
    var fulfillmentEndTimeSaturday: String? = null,
    var fulfillmentStartTimeSunday: String? = null,
    var fulfillmentEndTimeSunday: String? = null,
    var preparationTime: String? = null,
    var isMtoProduct: String? = null,
    var inStoreShoppingElig: String? = null,
    var isCustomizable: String? = null,
    var isArProduct: String? = null,
    var isMadeToOrderProduct: Boolean = false,
    var isMtoCustomizeProduct: Boolean = false,
    var isWrapperProduct: Boolean = false,
    var multiCustomizations: Boolean? = null,
    var optionsItem: @RawValue List<OptionsItem>? = null,
    var entryId: Int = -1,
    var cartItemId: String? = null,
    var cartProductId: String? = null,
    var cartCategory: String? = null,
    var isInCart: Boolean = false,
    var isFromCartResponseApi: Boolean = false,
    var comment: String? = null,
    var substitutionValue: String? = null,
    var substitutionPreferenceV2: String? = null,
    var isSubstitutionV2PreferenceSet: Boolean = false,
    var noSubstitutionChecked: Boolean = false,
    var preferenceViewExpanded: Boolean = false,
    var substitutionItemList: @RawValue List<CartItem>? = null,
    var selectedOOSPosition: Int = -1,
    var algoType: String? = null,
    var productAvgRating: String? = null,
    var productReviewDisplayEligible: String? = null,
    var cfTitle: String? = null,
    var snapEligible: Boolean? = null,
    var prop65WarningIconRequired: Boolean? = null,
    var prop65Warning: String? = null,
    var showProp65Icon: Boolean? = null,
    var showProp65Text: Boolean? = null,
    var bestSellerRank: Int? = null,
    var adId: String? = null,
    var snsSub: @RawValue SnsSubscription? = null,
    var snsSavings: @RawValue SnsSavings? = null,
    var isSNSProduct: Boolean? = null,
    var seller: Seller? = null,
    var isForMarketPlace: Boolean = false,
    var isForWine: Boolean = false,
    var isMkpItem: Boolean = false,
    var mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null,
    var eventTracking: @RawValue EventTracking? = null,
    var productTrackingIsDisabled: Boolean? = null,
    var showSponsored: Boolean = false,
    var showBuyItAgain: Boolean = false,
    var showAddButton: Boolean = true,
    var showShimmer: Boolean = false,
    var isFromBuyItAgain: Boolean = false,
    var isFromBestSellerCarousel: Boolean = false,
    var isDynamicCarousel: Boolean = false,
    var displaySubscribeAndSaveLink: Boolean = false,
    var isBrPathWay: Boolean = false,
    var isUnifiedSearch: Boolean = false,
    var isFromLandingPage: Boolean = false,
    var isItemSelected: Boolean = false,
    var isItemAdded: Boolean = false,
    var isItemDeletedFromList: Boolean = false,
    var isItemInList: Boolean = false,
    var isAddedToProductList: Boolean = false,
    var quantityAddedInProductList: Int = 0,
    var isLastUnavailableItem: Boolean = false,
    var isToShowBaseVariantPDP: Boolean = false,
    var isPdpBaseVariantClick: Boolean = false,
    var isBaseVariantLinkClicked: Boolean = false,
    var isBogoCarouselVisible: Boolean = false,
    var listId: String? = null,
    var listItemId: String? = null,
    var listMtoUIModel: @RawValue ShoppingListMtoUIModel? = null,
    var itemCount: Int = 0,
    var itemType: Int = 0,
    var viewType: ViewType = ViewType.PRODUCT,
    override var uiType: Int = 0,
    var title: String? = null,
    var categoryName: String? = null,
    var ctaLink: @RawValue Uri? = null,
    var ctaLinkType: String? = null,
    var ctaLandingPageTitle: String? = null,
    var actionName: String? = null,
    var pageUid: String? = null,
    var onViewBeaconId: String? = null,
    var onViewBeaconCalled: Boolean = false,
    var placementBeacons: @RawValue PlacementBeacons? = null,
    var aemZoneUiModel: @RawValue AEMZoneUiModel? = null,
    var searchUiModel: @RawValue SearchUiModel? = null,
    var spotlightUiModel: SpotlightUiModel? = null,
    var smartProductModel: @RawValue SmartProductModel? = null,
    var productCardType: @RawValue ProductCardType? = null,
    var productTitle: String? = null,
    var isFeaturedPill: Boolean = false,
    var consumableProdStatus: String? = null,
    /** The price of the picked quantity, as the list swap sets it for items sold by weight. */
    var totalFinalPriceConverted: Float = 0f,
    /** The cart item's link PLU and clipped offers, which the cart reads to show its offers. */
    var linkPluNumber: String? = null,
    var clippedOffers: @RawValue List<ClippedOffer>? = null,
    /** Shopping list item fields, set when a synced list item is turned into a product (MyListSyncRepositoryHelper). */
    var regularPrice: Double? = null,
    var filterByPharmacyProductIdQualifier: Boolean = false,
    var checked: Boolean = false,
    var itemName: String? = null,
    var productDetails: String? = null,
    var upperLimitWeight: Float = 0f,
    var scItemId: String? = null,
    /** When the item was added to the shopping list, carried over from the list's item models. */
    var addedDate: String? = null,
    /** Stands for a featured (locked) category tile of a product list, for its analytics. */
    var isLockedCategoryTile: Boolean = false,
    /** The BPN that the product's ratings and reviews are kept under. */
    var productRatingBPN: String? = null,
    /** A custom cake drawn from a Decopac design, shown under a sticky image header. */
    var isDecopacDesign: Boolean = false,
) : BaseUiModel, Parcelable {

    /** The kinds of row that a product model stands for. */
    enum class ViewType {
        PRODUCT,
        /**
         * Rows of this type get the channel-based messages of getOldMessage and getNewMessage; the
         * other types skip those rules.
         */
        PRODUCT_WITH_CHANNEL_AVAILABILITY,
        CART_ITEM,
    }

    // Body properties like this one are not written to the parcel and take no part in equals,
    // hashCode or copy. A model rebuilt from a parcel or made by copy therefore starts with an
    // empty analytics object.
    @IgnoredOnParcel
    var productModelForAnalytics: ProductModelForAnalytics = ProductModelForAnalytics()

    // Holds view data such as layoutRes, which isProduct prefers over itemType. Like the analytics
    // object, it is reset by unparceling and by copy.
    @IgnoredOnParcel
    var productModelForView: ProductModelForView = ProductModelForView()

    // Compose state seeded from qty when the model is built. Later writes to qty or to qtyState do
    // not reach the other, so code that changes the quantity must keep both in step itself.
    @IgnoredOnParcel
    var qtyState by mutableIntStateOf(qty)

    // Seeded from maxQty at construction only, the same one-time copy as qtyState.
    @IgnoredOnParcel
    var maxQtyState by mutableIntStateOf(maxQty)

    // The float weight is copied into a double state once. After unparceling, it restarts from the
    // parceled selectedWeight.
    @IgnoredOnParcel
    var selectedWeightState by mutableDoubleStateOf(selectedWeight.toDouble())

    @IgnoredOnParcel
    var maxWeightState by mutableDoubleStateOf(maxWeight.toDouble())

    @IgnoredOnParcel
    var isAddedToProductListState by mutableStateOf(isAddedToProductList)

    @IgnoredOnParcel
    var quantityAddedInProductListState by mutableIntStateOf(quantityAddedInProductList)

    @IgnoredOnParcel
    var selectedWeightInProductListState by mutableFloatStateOf(selectedWeightInProductList)

    // Holds the offers list as it was at construction, so reassigning offers does not update it.
    // It shares the same offer objects, so changes to their isApplied are seen through both.
    @IgnoredOnParcel
    var offersState by mutableStateOf(offers)

    /** One coupon only: the card shows its clip button instead of a count. */
    fun hasSingleCoupon(): Boolean = offers.size == 1

    /** A first-party item, sold by the banner store itself. */
    fun is1P(): Boolean = cartCategory == CartCategory.ONE_P.label

    /** Priced and in stock: the card can be added to a cart. */
    fun isProductUnavailable(): Boolean = price == 0.0 || !isAvailable

    /** The struck-through price shows only when the regular price is above the current one. */
    fun shouldShowOriginalPrice(): Boolean = (originalPrice ?: 0.0) > price

    /** The weight shown in a list: the one picked there, else the first step. */
    fun myListProductDisplayWeight(): Float =
        if (selectedWeightInProductList > 0f) selectedWeightInProductList else incrementWeight

    /** The quantity shown in a list: the one picked there, at least one. */
    fun productDisplayQuantity(): Int = quantityAddedInProductList.coerceAtLeast(1)

    fun getProp65WarningText(): String? = prop65Warning

    companion object {

        /**
         * Compared ignoring case, and only for selectWeightVisibility; getBasePricePer and the
         * weight checks above compare with 'W' exactly.
         */
        private const val SELL_BY_WEIGHT = "W"

        /** Builds the model from any product source; the weights arrive as text. */
        @JvmStatic
        @JvmOverloads
        fun parseProduct(
            product: BaseProduct,
            isForMarketPlace: Boolean = false,
            isPickupItem: Boolean = false,
            viewType: ViewType = ViewType.PRODUCT,
        ): ProductModel {
            // Weights arrive as text; missing or non-numeric values fall back to the defaults. For
            // example, 'abc' gives DEFAULT_MAX_WEIGHT (10) and '2.5' gives 2.5.
            val maxWeight = product.maxWeight()?.toFloatOrNull() ?: DEFAULT_MAX_WEIGHT
            val minWeight = product.minWeight()?.toFloatOrNull() ?: 0f
            val incrementWeight = product.incrementWeight()?.toFloatOrNull() ?: DEFAULT_INCREMENT_WEIGHT
            val displayType = product.displayType()?.toIntOrNull() ?: 0
            // Computed once at parse time from the current store and flag state.
            // isMtoCustomizeProduct below also depends on it.
            val isMadeToOrder = isMadeToOrderProduct(product.isMtoProduct(), product.inStoreShoppingElig())
            // In this mapping, description repeats the name, and the list-screen weight fields
            // copy maxWeight and the increment. weightString is set only when a unit price exists
            // and stays null for an empty per-unit text. The seller is built only when a seller id
            // exists.
            return ProductModel(
                id = product.id(),
                upc = product.upc(),
                bpnId = product.bpnId(),
                name = product.name(),
                description = product.name(),
                // BaseProduct carries no image link: the image is the product's by its id, as the cart row shows it.
                imageUrl = ProductImageDimension.CARD.getImageUrl(product.id().orEmpty()),
                status = product.status(),
                qty = product.qty(),
                maxQty = product.maxQty(),
                maxPurchaseQty = product.maxPurchaseQty(),
                price = product.price(),
                originalPrice = product.originalPrice(),
                pricePer = product.unitPrice(),
                basePricePer = product.basePricePer(),
                netPromotionAmount = product.netPromotionAmount(),
                netPromotionAmountPer = product.netPromotionAmountPer(),
                priceUnit = product.unitOfMeasure(),
                displayType = displayType,
                displayEstimateText = product.displayEstimateText(),
                displayUnitQuantityText = product.displayUnitQuantityText(),
                sellByWeight = product.sellByWeight(),
                unitOfMeasure = product.unitOfMeasure(),
                unitQuantity = product.unitQuantity(),
                weightString = product.unitPrice()?.let { product.getPriceWrapper(product.qty().toDouble()).perUnitPrice.ifEmpty { null } },
                selectedWeight = product.selectedWeight() ?: 0f,
                selectedWeightType = product.selectedWeightType(),
                incrementWeight = incrementWeight,
                maxWeight = maxWeight,
                minWeight = minWeight,
                maxWeightForProductList = maxWeight,
                weightIncrement = product.weightIncrement(),
                weightIncrementForProductList = incrementWeight.toDouble(),
                weightStepper = product.weightStepper(),
                maxWeightStepper = product.maxWeightStepper(),
                minWeightStepper = product.minWeightStepper(),
                isWeightAdded = product.isWeightAdded(),
                selectWeightVisibility = product.sellByWeight().equals(SELL_BY_WEIGHT, true) && displayType == 3,
                showApprox = product.showApprox(),
                appliedOffers = product.appliedOffers()?.filterNotNull(),
                clippedOffers = product.clippedOffers()?.filterNotNull(),
                linkPluNumber = product.linkPluNumber(),
                bogoAvailable = product.isBogoAvailable(),
                promoText = product.promoText(),
                promoDescription = product.promoDescription(),
                promoEndDate = product.promoEndDate(),
                restricted = product.restricted(),
                isAvailable = product.available(),
                isItemOutOfStock = product.isItemOutOfStock() ?: false,
                departmentName = product.departmentName(),
                aisleId = product.aisleId(),
                aisleName = product.aisleName(),
                aisleLocation = product.aisleLocation(),
                aislePositionTxt = product.aislePositionTxt(),
                shelfName = product.shelfName(),
                shelfDimensionDpth = product.shelfDimensionDpth(),
                shelfXcoordinateNbr = product.shelfXcoordinateNbr(),
                shelfYcoordinateNbr = product.shelfYcoordinateNbr(),
                slotXcoordinateNbr = product.slotXcoordinateNbr(),
                slotYcoordinateNbr = product.slotYcoordinateNbr(),
                fixtureXcoordinateNbr = product.fixtureXcoordinateNbr(),
                fixtureYcoordinateNbr = product.fixtureYcoordinateNbr(),
                serviceDeptNum = product.serviceDeptNum(),
                productRatingBPN = product.productRatingBPN(),
                isAvailableForPickup = product.channelEligibility()?.isPickupAvailable ?: true,
                isAvailableForDelivery = product.channelEligibility()?.isDeliveryAvailable ?: true,
                isAvailableForInStore = product.channelEligibility()?.isInStoreAvailable ?: true,
                unavailableReason = product.unavailableReason(),
                fulfillmentStartTime = product.fulfillmentStartTime(),
                fulfillmentEndTime = product.fulfillmentEndTime(),
                fulfillmentStartTimeSaturday = product.fulfillmentStartTimeSaturday(),
                fulfillmentEndTimeSaturday = product.fulfillmentEndTimeSaturday(),
                fulfillmentStartTimeSunday = product.fulfillmentStartTimeSunday(),
                fulfillmentEndTimeSunday = product.fulfillmentEndTimeSunday(),
                preparationTime = product.preparationTime(),
                isMtoProduct = product.isMtoProduct(),
                inStoreShoppingElig = product.inStoreShoppingElig(),
                isCustomizable = product.isCustomizableMtoProduct(),
                isArProduct = product.isArProduct(),
                isMadeToOrderProduct = isMadeToOrder,
                isMtoCustomizeProduct = isMadeToOrder && product.isCustomizableMtoProduct().equals("true", true),
                isWrapperProduct = product.isWrapperProduct(),
                multiCustomizations = product.multiCustomizations(),
                optionsItem = product.optionsList(),
                entryId = product.entryId() ?: -1,
                comment = product.comment(),
                substitutionValue = product.substitutionValue(),
                substitutionPreferenceV2 = product.substitutionPreferenceV2(),
                isSubstitutionV2PreferenceSet = product.isSubstitutionV2PreferenceSet(),
                noSubstitutionChecked = product.isNoSubstitutionChecked(),
                substitutionItemList = product.substituteItemList(),
                algoType = product.algoType(),
                productAvgRating = product.productAvgRating(),
                productReviewDisplayEligible = product.productReviewDisplayEligible(),
                cfTitle = product.cfTitle(),
                snapEligible = product.snapEligible(),
                prop65WarningIconRequired = product.prop65WarningIconRequired(),
                prop65Warning = product.getProp65Warning(),
                showProp65Icon = product.showProp65Icon(),
                showProp65Text = product.showProp65Text(),
                bestSellerRank = product.bestSellerRank(),
                adId = product.adId(),
                snsSub = product.snsSub(),
                snsSavings = product.snsSavings(),
                isSNSProduct = product.isSNSProduct(),
                seller = product.sellerId()?.let { Seller(sellerId = it, sellerName = product.sellerName()) },
                isForMarketPlace = isForMarketPlace || product.isMarketplaceProduct().equals("true", true),
                eventTracking = product.eventTracking(),
                productTrackingIsDisabled = product.productTrackingIsDisabled(),
                showSponsored = product.sponsored(),
                showBuyItAgain = product.pastPurchased(),
                showAddButton = !isPickupItem || product.available(),
                viewType = viewType,
            ).apply {
                // Set after construction because it is a body property. It replaces the default
                // analytics object and carries the search term that getSearch reads.
                productModelForAnalytics = ProductModelForAnalytics(
                    pageImpressionId = product.pageImpressionId(),
                    agreementId = product.agreementId(),
                    featuredProductId = product.featuredProductId(),
                    departmentName = product.departmentName(),
                    search = product.searchTerm(),
                )
                // These are body properties too, so they are lost on parceling and on copy.
                productReviewCount = product.productReviewCount()
                sizeTagUnitOfMeasure = product.sizeTagUnitOfMeasure()
                itemSizeQty = product.itemSizeQty()
                itemPackageQty = product.itemPackageQty()
                itemPackageUOM = product.itemPackageUOM()
                previousQty = product.previousQty()
            }
        }

        /**
         * Builds the models of a list. A null entry is kept at the end when the list pages on, so
         * the adapter shows its loading row there.
         */
        @JvmStatic
        @JvmOverloads
        fun parseProducts(
            products: List<BaseProduct?>,
            isForMarketPlace: Boolean = false,
            isForWine: Boolean = false,
            isFromBuyItAgain: Boolean = false,
            isFromCartResponseApi: Boolean = false,
            isSubstitution: Boolean = false,
            placementBeacons: PlacementBeacons? = null,
            isLastItemNullRequired: Boolean = false,
            viewType: ViewType = ViewType.PRODUCT,
            isSmartSubstitution: Boolean = false,
            postAction: ((ProductModel) -> Unit)? = null,
        ): List<ProductModel> {
            // Null sources are dropped before mapping, so positions in the result can differ from
            // the input. postAction runs last and sees the flags already set.
            val models = products.filterNotNull().map { product ->
                parseProduct(product, isForMarketPlace, viewType = viewType).apply {
                    this.isForWine = isForWine
                    this.isFromBuyItAgain = isFromBuyItAgain
                    this.isFromCartResponseApi = isFromCartResponseApi
                    this.placementBeacons = placementBeacons
                    // Substitution lists start with nothing selected.
                    if (isSubstitution || isSmartSubstitution) isItemSelected = false
                    postAction?.invoke(this)
                }
            }
            // Generic casts are not checked at runtime, so the appended null passes through and
            // the list's last entry is null despite its element type.
            @Suppress("UNCHECKED_CAST")
            return if (isLastItemNullRequired) (models + null) as List<ProductModel> else models
        }

        /**
         * The full form the zone mappers call: every argument is given, the seventh is the
         * cross-seller descriptor of the marketplace screens, and the list keeps its nullable
         * entries so that a null loading row can close it when [isLastItemNullRequired] is set.
         */
        @JvmStatic
        fun parseProducts(
            products: List<BaseProduct?>,
            isForMarketPlace: Boolean,
            isForWine: Boolean,
            isFromBuyItAgain: Boolean,
            isFromCartResponseApi: Boolean,
            isSubstitution: Boolean,
            crossSellerSearch: MkpCrossSellerSearchProduct?,
            isLastItemNullRequired: Boolean,
            viewType: ViewType?,
            placementBeacons: PlacementBeacons?,
            isSmartSubstitution: Boolean?,
            postAction: ((ProductModel) -> Unit)?,
        ): MutableList<ProductModel?> {
            // Delegates with the null row turned off and sets the cross-seller descriptor before
            // the caller's postAction runs. It then appends the null itself to the nullable list.
            // A null viewType means PRODUCT, and a null isSmartSubstitution means false.
            val models: MutableList<ProductModel?> = parseProducts(
                products,
                isForMarketPlace,
                isForWine,
                isFromBuyItAgain,
                isFromCartResponseApi,
                isSubstitution,
                placementBeacons,
                false,
                viewType ?: ViewType.PRODUCT,
                isSmartSubstitution == true,
            ) { model ->
                model.mkpCrossSellerProduct = crossSellerSearch
                postAction?.invoke(model)
            }.toMutableList()
            if (isLastItemNullRequired) models.add(null)
            return models
        }

        /** Builds the model from the older product object of the catalog screens. */
        @JvmStatic
        @JvmOverloads
        fun parse(
            productObject: ProductObject,
            isForMarketPlace: Boolean = false,
            isForWine: Boolean = false,
            viewType: ViewType = ViewType.PRODUCT,
        ): ProductModel {
            // Applies the same text-to-number fallbacks as parseProduct; the min weight is parsed
            // inline below.
            val maxWeight = productObject.maxWeight?.toFloatOrNull() ?: DEFAULT_MAX_WEIGHT
            val incrementWeight = productObject.incrementWeight?.toFloatOrNull() ?: DEFAULT_INCREMENT_WEIGHT
            // In this mapping, qty truncates the float quantity, so 2.75 gives 2. restricted is
            // true for any non-zero value, and bogoAvailable needs an explicit true. itemType and
            // uiType are copied so that isProduct can tell rows apart.
            return ProductModel(
                // The product's id (its BPN, which the product details ask for); the object's own id is a database row number.
                id = productObject.productId,
                upc = productObject.productUpc,
                productId = productObject.productId,
                name = productObject.name,
                description = productObject.name,
                status = productObject.productStatus,
                imageUrl = productObject.imageLink,
                qty = productObject.quantity.toInt(),
                quantity = productObject.quantity,
                oldQuantity = productObject.oldQuantity,
                maxPurchaseQty = productObject.maxPurchaseQty,
                price = productObject.price,
                pricePer = productObject.pricePer,
                netPromotionAmount = productObject.netPromotionAmount,
                netPromotionAmountPer = productObject.netPromotionAmountPer,
                priceUnit = productObject.unitOfMeasure,
                displayType = productObject.displayType,
                displayEstimateText = productObject.displayEstimateText,
                displayUnitQuantityText = productObject.displayUnitQuantityText,
                sellByWeight = productObject.sellByWeight,
                unitOfMeasure = productObject.unitOfMeasure,
                selectedWeight = productObject.selectedWeight,
                selectedWeightType = productObject.selectedWeightType,
                incrementWeight = incrementWeight,
                maxWeight = maxWeight,
                minWeight = productObject.minWeight?.toFloatOrNull() ?: 0f,
                maxWeightForProductList = maxWeight,
                weightIncrement = productObject.weightIncrement,
                weightIncrementForProductList = incrementWeight.toDouble(),
                weightStepper = productObject.weightStepper ?: 0.0,
                maxWeightStepper = productObject.maxWeightStepper ?: 0.0,
                isWeightAdded = productObject.weightAdded == true,
                offers = productObject.availableOffers.orEmpty(),
                bogoAvailable = ProductObject.isBogoAvailable(productObject) == true,
                promoText = productObject.promoText,
                promoDescription = productObject.promoDesc,
                promoEndDate = productObject.promoEndDate,
                restricted = productObject.restrictedValue != 0,
                isItemOutOfStock = productObject.isItemOutOfStock,
                departmentName = productObject.departmentName,
                aisleId = productObject.aisleId,
                aisleName = productObject.aisleName,
                aisleLocation = productObject.aisleLocation,
                aislePositionTxt = productObject.aislePositionTxt,
                shelfName = productObject.shelfName,
                shelfDimensionDpth = productObject.shelfDimensionDpth,
                shelfXcoordinateNbr = productObject.shelfXcoordinateNbr,
                shelfYcoordinateNbr = productObject.shelfYcoordinateNbr,
                slotXcoordinateNbr = productObject.slotXcoordinateNbr,
                slotYcoordinateNbr = productObject.slotYcoordinateNbr,
                fixtureXcoordinateNbr = productObject.fixtureXcoordinateNbr,
                fixtureYcoordinateNbr = productObject.fixtureYcoordinateNbr,
                serviceDeptNum = productObject.serviceDeptNum,
                unavailableReason = productObject.unavailableReason,
                fulfillmentStartTime = productObject.fulfillmentStartTime,
                fulfillmentEndTime = productObject.fulfillmentEndTime,
                fulfillmentStartTimeSaturday = productObject.fulfillmentStartTimeSaturday,
                fulfillmentEndTimeSaturday = productObject.fulfillmentEndTimeSaturday,
                fulfillmentStartTimeSunday = productObject.fulfillmentStartTimeSunday,
                fulfillmentEndTimeSunday = productObject.fulfillmentEndTimeSunday,
                preparationTime = productObject.preparationTime,
                isMtoProduct = productObject.isMtoProduct,
                inStoreShoppingElig = productObject.inStoreShoppingEligible,
                isCustomizable = productObject.isCustomizable,
                isArProduct = productObject.isArProduct,
                isMadeToOrderProduct = isMadeToOrderProduct(productObject.isMtoProduct, productObject.inStoreShoppingEligible),
                isWrapperProduct = productObject.isWrapperProduct,
                comment = productObject.comment,
                substitutionValue = productObject.substitutionValue,
                productAvgRating = productObject.productAvgRating,
                productReviewDisplayEligible = productObject.productReviewDisplayEligible,
                snapEligible = productObject.snapEligible,
                prop65WarningIconRequired = productObject.isProp65WarningIconRequired,
                prop65Warning = productObject.prop65WarningText,
                bestSellerRank = productObject.isBestSellerRank,
                adId = productObject.adId,
                seller = productObject.sellerId?.let { Seller(sellerId = it, sellerName = productObject.sellerName) },
                isForMarketPlace = isForMarketPlace,
                isForWine = isForWine,
                eventTracking = productObject.eventTracking,
                productTrackingIsDisabled = productObject.isProductTrackingDisabled,
                itemType = productObject.itemType,
                uiType = productObject.uiType,
                viewType = viewType,
            ).apply {
                // Unlike parseProduct, this analytics object also carries the source object's
                // carousel section, pfm, page name and eVar values.
                productModelForAnalytics = ProductModelForAnalytics(
                    pageImpressionId = productObject.pageImpressionId,
                    carouselSection = productObject.carouselSection,
                    pfm = productObject.pfm,
                    pageName = productObject.pageName,
                    agreementId = productObject.agreementId,
                    featuredProductId = productObject.featuredProductId,
                    departmentName = productObject.departmentName,
                    evar14 = productObject.evar14,
                    evar12 = productObject.evar12,
                    search = productObject.searchTerm,
                )
            }
        }

        /** Builds the models of a list of product objects, in their order. */
        @JvmStatic
        fun parse(productObjects: List<ProductObject>?): List<ProductModel> =
            productObjects.orEmpty().map { parse(it) }
    }

    /** Set by the main view model when the product was acted on from a personalized carousel. */
    @IgnoredOnParcel
    var fromPersonalizedCarousel: Boolean = false

    /** Label of the card's schedule-and-save button, set by the main view model; null for none. */
    @IgnoredOnParcel
    var saveAndScheduleLabel: String? = null

    /** Whether the card shows its schedule-and-save button, set by the main view model. */
    @IgnoredOnParcel
    var saveAndScheduleVisibility: Boolean? = null

    /** Whether this product is already checked off in the shopping list (set by the list and purchase-history screens). */
    @IgnoredOnParcel
    var itemCheckedInList: Boolean = false

    /**
     * Marks a product added to the cart from an offer details page whose offer lists UPCs that
     * can go to the cart (see DealsUtils.hasWeeklyAdToCartEligibleOffers).
     */
    private var weeklyAdToCartEligibleOffers: Boolean = false

    // This flag is not parceled either, so a model rebuilt from a parcel or made by copy reads
    // false until the setter runs again.
    fun hasWeeklyAdToCartEligibleOffers(): Boolean = weeklyAdToCartEligibleOffers

    fun setHasWeeklyAdToCartEligibleOffers(hasEligibleOffers: Boolean) {
        weeklyAdToCartEligibleOffers = hasEligibleOffers
    }

    /** Number of reviews of the product as text, filled from the product source by [parseProduct]. */
    @IgnoredOnParcel
    var productReviewCount: String? = null

    /** Unit of the size tag (for example "oz"), filled from the product source by [parseProduct]. */
    @IgnoredOnParcel
    var sizeTagUnitOfMeasure: String? = null

    /** Size quantity of one item as text, filled from the product source by [parseProduct]. */
    @IgnoredOnParcel
    var itemSizeQty: String? = null

    /** Number of items in the package as text, filled from the product source by [parseProduct]. */
    @IgnoredOnParcel
    var itemPackageQty: String? = null

    /** Unit of the package count (for example "ct"), filled from the product source by [parseProduct]. */
    @IgnoredOnParcel
    var itemPackageUOM: String? = null

    /** Variant group of the product, set when the product card reads its base-variant data. */
    @IgnoredOnParcel
    var variantDetailsData: VariantDetailsData? = null

    /** Whether the product card still sends its base-variant notification; cleared once it is sent. */
    @IgnoredOnParcel
    var restrictBaseVariantNotificatinCall: Boolean? = true

    /** Analytics tag of the AEM zone carousel that lists the product, set by the zone data mapper. */
    @IgnoredOnParcel
    var analyticsTag: String? = null

    /** The featured-past-purchases carousel that a list entry of item type 24 stands for. */
    @IgnoredOnParcel
    var spaCarouselUiModel: com.gg.uma.feature.mylist.model.SpaCarouselUiModel? = null

    /** Whether the product is shown inside the featured-past-purchases carousel of buy it again. */
    @IgnoredOnParcel
    var productInFeaturedPastCarousel: Boolean = false

    /** Search facets of the product (price, promotion, display type, sales rank) that the product lists sort by. */
    @IgnoredOnParcel
    var facets: ProductFacets? = null

    /** Quantity of the product in the customer's last order, filled from the product source by [parseProduct]. */
    @IgnoredOnParcel
    var previousQty: Int = 0

    /** Whether the substitution flow preselected this substitute itself rather than the shopper. */
    @IgnoredOnParcel
    var isAutoSelected: Boolean = false

    /**
     * Where the cart puts accessibility focus back after a stepper change on this item: the view
     * id, whether focus still has to be restored, and the row the item had when it left the cart.
     */
    @IgnoredOnParcel
    var adaFocusViewId: Int? = null

    @IgnoredOnParcel
    var adaFocusRequire: Boolean = false

    @IgnoredOnParcel
    var adaFocusPosition: Int? = null

    /** The overall number of products the source reported, kept on every product of a page. */
    @IgnoredOnParcel
    var productCount: Int = 0

    /** The place of the product in its list; placeholder rows hold -1. */
    @IgnoredOnParcel
    var position: Int = 0

    /** The spotlight video ad this card plays, set when the search results place the ad in the grid. */
    @IgnoredOnParcel
    var videoContent: com.gg.uma.feature.spotlight.ui.VideoContent? = null

    /** Whether the substitution flow picked this substitute from its search results. */
    @IgnoredOnParcel
    var isItemAddedFromSearch: Boolean = false

    /**
     * The groups the cart sorts its products into when it parses a cart: forever-clip deals,
     * over-the-counter items, free items and fresh items. Set by whoever knows the group; false
     * otherwise.
     */
    @IgnoredOnParcel
    var isForeverClipEnable: Boolean = false

    @IgnoredOnParcel
    var isOTC: Boolean = false

    @IgnoredOnParcel
    var isFreeProduct: Boolean = false

    @IgnoredOnParcel
    var isFresh: Boolean = false

    /** Whether the product carries a subscribe-and-save subscription. */
    val isSnsSubscribed: Boolean
        get() = snsSub != null

    /** Whether this cart sub header row heads the made-to-order basket. */
    @IgnoredOnParcel
    var isMtoBasket: Boolean = false

    /** The product's online (ecom) description; accepted: no product parser fills it yet. */
    @IgnoredOnParcel
    var ecomDescription: String? = null

    /** Whether the product is in the weekly ad; the seller search refresh carries it over, nothing sets it yet. */
    @IgnoredOnParcel
    var inAd: Boolean = false

    /** Product ids this row stands for: its own id (a cart sub-header row holds no ids of its group). */
    fun getProductIdList(): List<String> = listOfNotNull(id)
}
