/*
 * Holds the state shared by all product cards and the rules that turn a ProductModel into what a
 * card shows: price text and its spoken description, coupon state, aisle text, size and pack tags,
 * availability hours, variant data and the kind of stepper. Callers first set the mutable flags,
 * mostly through updateProductCardType and also through fields such as
 * isInEditModeWithUnattendedDelivery and storeId, because many checks read these fields rather
 * than taking parameters. Feature flags from ProductCardFeatureFlag and the lazily built
 * preference objects gate most of the visibility rules. Since this is a single object, every card
 * sees whichever flag values were set last. checkMtoLimit, sendBaseVariantNotification and
 * getProductVariantData change state as well as reading it.
 */
package com.gg.uma.ui.compose.productcard

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.reviews.ReviewCardUiModel
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel
import com.gg.uma.ui.compose.productcard.uimodel.ProductSizePrepTimeMtoWrapperUiModel
import com.gg.uma.ui.compose.productcard.uimodel.ProductVariantData
import com.gg.uma.ui.compose.productcard.uimodel.ReviewVideoViewUiModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.model.getOffer
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.model.getVisibilityForSoldAndShippedBySeller
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.unifiedanalytics.model.UAEContextData
import compose.PDSGlobal
import compose.PDSTheme
import java.util.Calendar

/**
 * A singleton, so every field below is process-wide and is shared by all screens and cards that
 * read it.
 */
object ProductCardItemWrapper {

    /**
     * Built on first use from the Settings singleton, so the application context must already be
     * registered there.
     */
    val appContext: Context by lazy { Settings.GetSingltone().getAppContext() }

    /**
     * Unlike the lazy fields, this is read when the object is first initialised, and that read
     * forces appContext at the same moment.
     */
    val resources: Resources = appContext.resources

    /**
     * A getter, so it is evaluated again on each read and a login or logout is seen right away.
     */
    val isLoggedIn: Boolean get() = ProductCardItemWrapperIsLoggedIn()

    fun isNetworkAvailable(): Boolean = ProductCardItemWrapperIsNetworkAvailable()

    val cartPreferences: CartPreferences by lazy { CartPreferences(appContext) }

    /**
     * Lazy, so the A/B flag is fixed at its first read for the life of the process.
     */
    val autoClipABTestFlag: Boolean by lazy(ProductCardItemWrapperAutoClipABTestFlag)

    val userPreferences: UserPreferences by lazy { UserPreferences(appContext) }

    private val storeDetailsHelper: StoreDetailsHelper by lazy { StoreDetailsHelper() }

    /**
     * Lazy; it holds the base variant data and made-to-order info read by the variant and MTO
     * checks further down.
     */
    val aemSupportPreferences by lazy(ProductCardItemWrapperAemSupportPreferences)

    val deliveryTypePreferences: DeliveryTypePreferences by lazy { DeliveryTypePreferences(appContext) }

    /**
     * Fills the resource template with Constants.MAX_QTY and builds the text once, on first read.
     */
    val maxItemMessage: String by lazy {
        Settings.GetSingltone().appContext.resources
            .getString(R.string.maximum_limit_product_below, "${Constants.MAX_QTY}")
    }

    /**
     * Computed once when the object is initialised, so a flag that changes later is not seen here.
     */
    val isSnapPrepOrSizeTagFFEnabled =
        ProductCardFeatureFlag.isSnapAndPrepTagEnabled || ProductCardFeatureFlag.isSizeTagsPCEnabled

    /**
     * These card-type flags start as false, and updateProductCardType overwrites all four
     * together; isInISMMode and the stepper checks read them.
     */
    var isCarouselProductCard: Boolean = false

    var isVerticalProductCard: Boolean = false

    var isHorizontalProductCard: Boolean = false

    var isSpotlightVideoProductCard: Boolean = false

    var addButtonClick: Boolean = false

    var isOfferDetailsFragment: Boolean = false

    /**
     * Starts at 1 and is only set by callers.
     */
    var noOfColumn: Int = 1

    /**
     * Read by isValidForShowMapLink to ask whether store links and maps are on for this store.
     */
    var storeId = ""

    var totalCartCount = "0"

    var isFromPDP = false

    var showCustomerReviews = false

    var enabledGridExperience: Constants.GridComponentExperience? = Constants.GridComponentExperience.EXP_A

    /**
     * Starts at -1 before any carousel position has been set.
     */
    var selectedCarouselPosition = -1

    var isNotificationEnabledForBaseVariantExp = false

    var isTestReviewsInPCmBoxEnabled = false

    var isBestSellerBadgeMBoxEnabled = false

    var isBaseVariantExpBEnabled = false

    /**
     * Read by the stepper, offer, select-weight and similar-item checks, where restricted products
     * are blocked while it is true.
     */
    var isInEditModeWithUnattendedDelivery = false

    var displayPricePerWeightInWrapper = false

    var selectWeightBtnClickForAddToList = false

    /**
     * True when productAvgRating is non-null and productReviewDisplayEligible equals "true" in any
     * case; the also block leaves the rating value unchanged.
     */
    fun ProductModel.showCustomerProductRating(): Boolean =
        productAvgRating
            ?.also { if (it.isNotBlank()) it.toDoubleOrNull()?.toDouble() }
            ?.takeIf { productReviewDisplayEligible?.equals("true", true) == true } != null

    /**
     * To check product recently purchased by customer
     * based on showBuyItAgain flag & carousel section is buy it again or not
     */
    fun ProductModel.isToShowBuyItAgainText(): Boolean =
        showBuyItAgain && ((productModelForAnalytics.carouselSection != resources.getString(R.string.buy_it_again))) && !isForMarketPlace

    /**
     * Checks product required extra preparation time
     * True when isMtoProduct is "true" and a preparation time is set
     */
    fun ProductModel.isToDisplayPrepTime(): Boolean =
        isMtoProduct?.equals("true", true) == true && preparationTime != null

    /**
     * Needs both the mbox field set by callers and the remote flag, so turning on either one alone
     * shows no badge.
     */
    fun ProductModel.isToDisplayBestSeller(): Boolean = isBestSellerBadgeMBoxEnabled && ProductCardFeatureFlag.isBestSellerBadgeEnabled

    fun ProductModel.isToDisplayAvailabilityLabel(): Boolean = ProductCardFeatureFlag.isAvailabilityLabelEnabled

    /**
     * Checks is priceText is to display or not
     */
    fun ProductModel.isToShowPriceText(): Boolean = price > 0

    /**
     * For a weighted item this compares pricePer with itself and is true whenever pricePer is not
     * null; for other items it compares price with pricePer.
     */
    fun ProductModel.isProductPriceSameWithPricePerUnit(): Boolean = getPricePerUnitOrEach() == pricePer

    // Price per unit for weighted products, otherwise the item price
    fun ProductModel.getPricePerUnitOrEach(): Double? =
        if (checkSellByWeight(sellByWeight) && displayType == 3) pricePer else price

    // this function returns true only if weightString is not null and the price is shown, i.e "dot" bullet need to be displayed by price view or not.
    fun ProductModel.isToShowPricePerWeight(): Boolean = weightString != null && isToShowPriceText()

    /**
     * True only for cards that are not the weighted displayType 3 layout and that carry a
     * non-empty estimate text.
     */
    fun ProductModel.isToShowPriceApprox(): Boolean =
        !((checkSellByWeight(sellByWeight)) && displayType == 3) && !displayEstimateText.isNullOrEmpty()

    /**
     * Needs a non-zero price, a weight-sold product (see checkSellByWeight) with displayType 3,
     * and no restricted item during unattended-delivery edit mode.
     */
    fun isToShowSelectWeightView(product: ProductModel): Boolean =
        product.price != 0.0 && !(isInEditModeWithUnattendedDelivery && product.restricted) && checkSellByWeight(product.sellByWeight) && product.displayType == 3

    /**
     * True only when the product is made to order and the preferences hold department details for
     * the made-to-order department id.
     */
    fun isStoreEligibleForMto(isMadeToOrderProduct: Boolean?): Boolean =
        isMadeToOrderProduct == true && !storeDetailsHelper.getDepartmentDetailFromPref(aemSupportPreferences.madeToOrderInfo?.departmentId).isNull()

    /**
     * Adds a full stop to the estimate text, so an estimate of "est" gives "est."; when the
     * approximate label is not shown the result is empty.
     */
    fun ProductModel.getApproxLabel(): String = if (isToShowPriceApprox()) {
        displayEstimateText?.takeIf { it.isNotEmpty() }?.let { "$it." } ?: resources.getString(R.string.product_price_view_approx)
    } else ""

    fun ProductModel.getSponsoredLabel(): String = if (showSponsored) {
        resources.getString(com.dornerel.pharmacy.R.string.sponsored)
    } else ""

    /**
     * Aisle text is shown only in ISM mode and only for a non-empty location that is not the
     * ask-associate text, compared ignoring case.
     */
    fun ProductModel.isToShowAisleInformation(): Boolean {
        if (isInISMMode()) {
            val aisleLocation =
                aisleLocation.takeIf { it.isNotNullOrEmpty() && !aisleLocation.equals(resources.getString(R.string.ask_associate), true) }
            aisleLocation?.let {
                return true
            }
        }
        return false
    }

    /**
     * Carousel and vertical cards depend on the ISM state alone, while other card types also count
     * an in-store delivery preference, so call updateProductCardType first.
     */
    fun isInISMMode(): Boolean {
        return if (isCarouselProductCard || isVerticalProductCard) {
            checkISMConditionOnISMBasis()
        } else {
            checkISMConditionOnISMBasis() || deliveryTypePreferences.isInStorePreference
        }
    }

    /**
     * Both the ISM wrapper flag and the user's saved ismState must be true.
     */
    fun checkISMConditionOnISMBasis(): Boolean = ProductCardFeatureFlag.isIsmWrapper && userPreferences.ismState

    fun checkISMProductCardType(): Boolean = checkISMConditionOnISMBasis() && ProductCardFeatureFlag.isOmniIsmProductCardsEnabled

    /**
     * The ISM stepper is used only on horizontal cards, and never for marketplace products.
     */
    fun AddCtaUiModel.isIsmProductCardStepperV2(): Boolean = checkISMProductCardType() && isHorizontalProductCard && isMarketplaceProduct != true

    /**
     * Regular stepper for horizontal cards whenever the ISM card type does not apply; between them
     * it and isIsmProductCardStepperV2 cover the non-marketplace horizontal card.
     */
    fun isRegularProductCardStepper(): Boolean = !checkISMProductCardType() && isHorizontalProductCard

    /**
     * Fills seven template slots in a fixed order: sponsored (carousel cards only), approximate,
     * promo, price, per-unit, original price and the caller's price-per-weight text; a slot that
     * does not apply is passed as an empty string.
     */
    fun ProductModel.getProductPriceContentDescription(pricePerWeight: String?, isCarouselCard: Boolean): String {
        // A missing original price counts as 0, so a promo needs a real original price above the
        // current one; for example 4.99 against 3.99 is a promo and adds the original-price slot.
        val isPromo = (originalPrice ?: 0.0) > price
        return resources.getString(
            R.string.product_price_content_description,
            (if (isCarouselCard && showSponsored) resources.getString(R.string.product_price_view_sponsored) else ""),
            if (isToShowPriceApprox()) {
                resources.getString(R.string.product_price_view_approx_long)
            } else {
                ""
            },
            (if (isPromo) resources.getString(R.string.product_price_view_promo) else ""),
            ProductCardUtils.formatDouble(price),
            priceUnit.takeIf { !it.isNullOrBlank() }?.let {
                "${resources.getString(R.string.text_per)} ${if (it.contains("ea", true)) resources.getString(R.string.text_each) else it}"
            } ?: "",
            if (isPromo) {
                resources.getString(R.string.product_price_view_original, ProductCardUtils.formatDouble(originalPrice))
            } else {
                ""
            },
            pricePerWeight,
        )
    }

    /**
     * Both made-to-order customisation and the wrapper product flag must be set.
     */
    fun ProductModel.isToShowStartingAt(): Boolean = isMtoCustomizeProduct && isWrapperProduct

    /**
     * Needs the ISM state, store links and maps turned on for the current storeId, and either
     * valid coordinates or a department from the resource array.
     */
    fun AisleInfo.isValidForShowMapLink(): Boolean {
        // Returns false as soon as no department array is obtained.
        val validDepartmentArray = resources.getStringArray(R.array.valid_store_departments_for_aisle_maplink) ?: return false
        return this@ProductCardItemWrapper.checkISMConditionOnISMBasis() && Utils.isStoreLinkAndMapEnabled(storeId) &&
                (isValidCoordinates() || containsValidDepartments(validDepartmentArray))
    }

    /**
     * Trims the location and treats a blank one as missing, so a missing location falls back to
     * the ask-associate text.
     */
    fun ProductModel.getAisleInformation(): String {
        var number = this.aisleLocation?.trim().takeIf { !it.isNullOrEmpty() }
        // Any location longer than 14 characters is cut to 15 and gets "..." added, so a
        // 20-character aisle becomes 15 characters followed by "...".
        if ((number?.length ?: 0) > 14) {
            number = "$number".take(15).plus("...")
        }
        return number ?: resources.getString(R.string.ask_associate)
    }

    /**
     * Weight-sold items with displayType 3 get select-weight rather than a stepper. With the bulk
     * flag on, "P" items of that type are left out; otherwise only "W" items of that type are left
     * out, so a "P" item with the flag off can still get a stepper.
     */
    fun ProductModel.isToDisplayIncrementOrStepper(): Boolean =
        if (ProductCardFeatureFlag.isSelectWeightForBulkProductFFEnabled && sellByWeight == "P") {
            (!(sellByWeight == "P" && displayType == 3 && !sellByWeight.isNullOrEmpty())) && isToShowStepperView(this)
        } else {
            (!(sellByWeight == "W" && displayType == 3 && !sellByWeight.isNullOrEmpty())) && isToShowStepperView(this)
        }

    /**
     * Besides price and the restriction check, the product must have no unavailability message.
     */
    fun isToShowStepperView(product: ProductModel): Boolean = product.price != 0.0 &&
            !(isInEditModeWithUnattendedDelivery && product.restricted) && product.getUnavailabilityMessage().isEmpty()

    /**
     * Unlike isToShowStepperView, this skips the unavailability check, so an item with an
     * unavailability message can still count as weighted.
     */
    fun isWeightedProduct(product: ProductModel): Boolean =
        isToShowStepperViewForList(product) && checkSellByWeight(product.sellByWeight) && product.displayType == 3

    /**
     * "W" always counts as sold by weight, "P" counts only while the bulk select-weight flag is
     * on, and null or any other value never counts.
     */
    fun checkSellByWeight(sellByWeight: String?): Boolean {
        return if (sellByWeight == "P") {
            ProductCardFeatureFlag.isSelectWeightForBulkProductFFEnabled
        } else {
            sellByWeight == "W"
        }
    }

    /**
     * The same as isToShowStepperView without the unavailability-message check; isWeightedProduct
     * is built on it.
     */
    fun isToShowStepperViewForList(product: ProductModel): Boolean = product.price != 0.0 && !(isInEditModeWithUnattendedDelivery && product.restricted)

    /**
     * Stepper-eligible products that are not made-to-order customisable; updatePDSStepperType
     * treats these as regular.
     */
    fun isNonWeightedOrRegularProduct(productModel: ProductModel): Boolean {
        return productModel.isToDisplayIncrementOrStepper() && !productModel.isMtoCustomizeProduct
    }

    /**
     * Shown only when getOffer, given isToShowOfferText, returns View.VISIBLE.
     */
    fun ProductModel.getCouponVisibility(): Boolean = getOffer(false, isToShowOfferText()) == View.VISIBLE

    /**
     * Appends each offer's status in offersState order with no separator, so two offers give their
     * two statuses joined end to end.
     */
    fun ProductModel.getCouponUpdatedStatus(): String {
        val couponStatuses = StringBuilder()
        offersState.forEach { coupon ->
            couponStatuses.append(coupon.status)
        }
        return couponStatuses.toString()
    }

    /**
     * Gives the clip button text, its status and whether the description is shown, chosen from how
     * many offers there are and how many are clipped or applied.
     */
    fun ProductModel.getCouponData(): Triple<String, PDSClipButtonStatus, Boolean> {
        val totalCoupons = offersState.size
        val clippedCoupons = offersState.count { it.isClipped }
        val appliedCoupons = offersState.count { it.isApplied }

        var couponText = ""
        val couponStatus: PDSClipButtonStatus
        var isDescriptionVisible = false

        when {
            // Example with three offers and none clipped: plural deals-available text for 3,
            // UN_CLIPPED and no description.
            totalCoupons > 1 -> {
                if (clippedCoupons == 0) {
                    couponText = resources.getQuantityString(R.plurals.deals_available, totalCoupons, totalCoupons)
                    couponStatus = PDSClipButtonStatus.UN_CLIPPED
                } else {
                    // Example with three offers, two clipped and one applied: the applied count
                    // takes priority, so the text reads 1 of 3 and the status is CLIPPED.
                    couponText = resources.getString(
                        R.string.deals_clipped_new,
                        if (appliedCoupons > 0) appliedCoupons else clippedCoupons,
                        totalCoupons,
                    )
                    couponStatus = PDSClipButtonStatus.CLIPPED
                }
            }
            // A single offer shows its price as the text and turns the description on; being
            // clipped or applied marks it CLIPPED.
            totalCoupons == 1 -> {
                val singleCoupon = offersState.firstOrNull()
                isDescriptionVisible = true
                // If that offer's price is null, the text is the literal "null", since toString is
                // called on the nullable value.
                couponText = singleCoupon?.price.toString()
                couponStatus = when {
                    singleCoupon?.isClipped == true -> PDSClipButtonStatus.CLIPPED
                    singleCoupon?.isApplied == true -> PDSClipButtonStatus.CLIPPED
                    else -> PDSClipButtonStatus.UN_CLIPPED
                }
            }
            else -> {
                // With no offers the text stays empty, the button is UN_CLIPPED and there is no
                // description.
                couponStatus = PDSClipButtonStatus.UN_CLIPPED
            }
        }

        return Triple(couponText, couponStatus, isDescriptionVisible)
    }

    /**
     * Needs offers, a positive price and no restricted item during unattended-delivery edit mode.
     * The flag then picks the availability test: out-of-stock or a status of exactly "inactive"
     * (case-sensitive), or else any unavailability message.
     */
    fun ProductModel.isToShowOfferText(): Boolean =
        offersState.isNotEmpty() &&
                price > 0 &&
                !(isInEditModeWithUnattendedDelivery && restricted) && if (ProductCardFeatureFlag.oosInBIANewExperience) {
            !(isItemOutOfStock || status.equals("inactive", false))
        } else {
            getUnavailabilityMessage().isEmpty()
        }

    fun ProductModel.getMkpSellerInfoLabelVisibility(): Boolean =
        getVisibilityForSoldAndShippedBySeller() == View.VISIBLE

    /**
     * Hidden for marketplace, mkp and wine items. Otherwise shown when the custom-list flag is on,
     * or when the product is not made to order for this store.
     */
    fun ProductModel.getAddToListVisibility(): Boolean = !isForMarketPlace && !isMkpItem &&
            !isForWine && (MyListFeatureFlagUtils.isECom1pCustomListV1Enabled() || !isStoreEligibleForMto(isMadeToOrderProduct))

    /**
     * Turns on the limit state once the MTO cart count has reached the MTO maximum, or once the
     * card's quantity has reached its own maxQty.
     */
    fun showButtonEnabled(addCtaUiModel: AddCtaUiModel): Boolean = cartPreferences.mtoCartCount == Settings.getMaxQtyMTO() || addCtaUiModel.qty >= addCtaUiModel.maxQty

    // Increments the stored MTO cart count when the next item still fits the MTO limit
    fun checkMtoLimit(quantity: Int, maxQuantity: Int): Boolean {
        val updatedMtoCartCount = cartPreferences.mtoCartCount + 1
        // Worked example with an MTO maximum of 5: a count of 3 becomes 4, which is under 5, so it
        // passes only if quantity < maxQuantity. A count of 4 becomes 5, equal to the maximum, so
        // it passes whatever the quantity. A count of 5 becomes 6 and fails. Each passing call
        // saves the new count, so calling twice counts two items.
        val isWithinMtoLimit = (updatedMtoCartCount < Settings.getMaxQtyMTO() && quantity < maxQuantity) ||
                updatedMtoCartCount == Settings.getMaxQtyMTO()
        if (isWithinMtoLimit) {
            cartPreferences.mtoCartCount = updatedMtoCartCount
        }
        return isWithinMtoLimit
    }

    /**
     * Needs the product to be in the base variant test list under the feature flag, and the
     * experience-B field set by callers.
     */
    fun ProductModel.isProductVariantEnabled(): Boolean = isBaseVariantFFEnabled() && isBaseVariantExpBEnabled

    /**
     * Sends the base variant notification for the prefetched campaign at most once for each
     * variant model.
     */
    fun ProductCardUiModel.sendBaseVariantNotification() {
        val isBaseVariantFFEnabledFromTestList = variantDataUiModel?.isBaseVariantFFEnabled == true
        val restrictBaseVariantNotificatinCallValue = variantDataUiModel?.restrictBaseVariantNotificationCall == true
        if (isHorizontalProductCard && isBaseVariantFFEnabledFromTestList && isNotificationEnabledForBaseVariantExp && restrictBaseVariantNotificatinCallValue == true) {
            // The guard is cleared before sending, so later recompositions of the same card do not
            // notify again.
            variantDataUiModel?.restrictBaseVariantNotificationCall = false
            ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_BASE_VARIANT.campaignId))
        }
    }

    /**
     * Looks up the product id in the base variant test list, which gives a variant type, and then
     * looks up the details for that type. It builds the more-variants text, its description and
     * the label of this product's own variant. With no match, the first four fields stay null.
     */
    fun ProductModel.getProductVariantData(): ProductVariantData {
        val bpnId = id
        var variantLabel: String? = null
        var moreVariantText: String? = null
        var description: String? = null
        var itemVariant : String? = null
        aemSupportPreferences.baseVariantData.takeIf { it?.testList?.containsKey(bpnId?.toInt()) == true }?.let { baseVariantData ->
            val type = baseVariantData.testList?.get(bpnId?.toInt() ?: 0)
            // The count excludes the product itself, so a list of 4 variants gives "3".
            baseVariantData.variantDetails?.takeIf { it.containsKey(type) }?.get(type)?.let { variantDetailsData ->
                val variantCount: String? = variantDetailsData.list?.size?.minus(1)?.toString()
                moreVariantText =
                    resources.getString(R.string.more_variant_info, variantCount, variantDetailsData.type.toString())
                description = resources.getString(
                    R.string.more_variant_info_content_desc, variantCount, variantDetailsData.type.toString()
                )
                // Of the two variant types, "flavors" labels by name and "sizes" by size; any
                // other type leaves itemVariant null.
                variantDetailsData.list?.firstOrNull { it?.bpnId == bpnId }?.let { baseVariant ->
                    when (variantDetailsData.type) {
                        "flavors" -> itemVariant = baseVariant.name
                        "sizes" -> itemVariant = baseVariant.size
                    }
                    // Changes the shared variant entry and the product itself, so this is a write
                    // as well as a read.
                    baseVariant.isVariantSelected = true
                }
                this@getProductVariantData.variantDetailsData = variantDetailsData
                val ozString = resources.getString(R.string.unit_oz)
                val ouncesString = resources.getString(R.string.unit_ounces)
                // A variant ending in the unit_oz text, ignoring case, has it replaced by the
                // unit_ounces text; any other variant is used as it is.
                variantLabel = itemVariant?.takeIf { it.endsWith(ozString, ignoreCase = true) }?.replace(ozString, ouncesString, ignoreCase = true) ?: itemVariant
            }
        }
        return ProductVariantData(
            itemVariant,
            moreVariantText,
            variantLabel,
            description,
            isBaseVariantFFEnabled = isBaseVariantFFEnabled(),
            restrictBaseVariantNotificationCall = restrictBaseVariantNotificatinCall,
            isHorizontalProductCard && isProductVariantEnabled()
        )
    }

    /**
     * Converts the product id with toInt before looking it up in the test list; the flag must also
     * be on.
     */
    fun ProductModel.isBaseVariantFFEnabled(): Boolean =
        ProductCardFeatureFlag.isToShowProductVariant && aemSupportPreferences.baseVariantData?.testList?.containsKey(id?.toInt()) == true

    /**
     * Picks the stepper from product kind, availability and the unavailability message; in a list
     * search, products count as regular or weighted whether or not they are available.
     */
    fun ProductModel.updatePDSStepperType(message: String, isProductListSearch: Boolean = false): PDSStepperType {
        val isRegularProduct = !isProductUnavailable() && isNonWeightedOrRegularProduct(this) && message.isEmpty()
        val isRegularProductInListSearch = isProductListSearch && isNonWeightedOrRegularProduct(this)
        val isCustomizableProduct = !isProductUnavailable() && isMadeToOrderProduct && isMtoCustomizeProduct && message.isEmpty()
        val isWeightedProductItem = !isProductUnavailable() && isWeightedProduct(this) && message.isEmpty()
        val isWeightedProductInListSearch = isProductListSearch && isWeightedProduct(this)
        // Multiline made-to-order cases are subsets of the regular and weighted cases, which is
        // why the when below checks them first; moving them lower would make them unreachable.
        val isRegularMultiline = isRegularProduct && isMadeToOrderProduct && !isCustomizableProduct
        val isWeightedMultiline = isWeightedProductItem && isMadeToOrderProduct && !isCustomizableProduct
        return when {
            isRegularMultiline -> PDSStepperType.REGULAR_CART_MULTILINE
            isWeightedMultiline -> PDSStepperType.WEIGHTED_MULTILINE_PRODUCT
            isRegularProduct || isRegularProductInListSearch -> PDSStepperType.REGULAR
            isCustomizableProduct -> PDSStepperType.CUSTOMIZABLE
            isWeightedProductItem || isWeightedProductInListSearch -> PDSStepperType.WEIGHTED
            else -> PDSStepperType.DISABLED
        }
    }

    /**
     * Packs the click and the card's current coupon, list, quantity and weight state into one
     * request. Only the first offer is sent with a coupon click, and a missing clip status becomes
     * UN_CLIPPED.
     */
    fun ProductModel.getUpdatedOnClickRequestModel(
        clickType: ClickType,
        addCtaUiModel: ProductCardUiModel,
        isCarouselClickEvent: Boolean = false,
    ): OnClickRequestModel<*> = OnClickRequestModel(
        addCtaUiModel.position,
        clickType,
        this,
        couponClickRequestModel = if (addCtaUiModel.couponUiModel?.offers.isNullOrEmpty()) {
            null
        } else {
            CouponClickRequestModel(
                addCtaUiModel.couponUiModel?.offers.orEmpty().first(),
                addCtaUiModel.couponUiModel?.clipStatus?.let {
                    mutableStateOf(it)
                } ?: mutableStateOf(PDSClipButtonStatus.UN_CLIPPED),
            )
        },
        mutableStateOf(addCtaUiModel.addToListUiModel?.isAddedToProductList ?: false),
        pdsStepperType = addCtaUiModel.addCtaUiModel?.pdsStepperType ?: PDSStepperType.REGULAR,
        quantity = addCtaUiModel.addCtaUiModel?.qty ?: 0,
        weight = addCtaUiModel.addCtaUiModel?.selectedWeight?.toDouble() ?: 0.0,
        quantityAddedInProductList = addCtaUiModel.addCtaUiModel?.quantityAddedInProductList ?: 0,
        selectedWeightInProductList = addCtaUiModel.addCtaUiModel?.selectedWeightInProductList?.toDouble() ?: 0.0,
        isWeightSelectedFrmProductList = addCtaUiModel.addCtaUiModel?.isWeightSelectedFrmProductList ?: false,
        isCarouselClickEvent = isCarouselClickEvent,
    )

    /**
     * True for coupon clip, add to cart and select weight, and false for every other click type.
     */
    fun checkIsCouponClickTypeAddCtaClickType(clickType: ClickType): Boolean = (clickType == ClickType.COUPON_CLIPPED || clickType == ClickType.ADD_TO_CART || clickType == ClickType.SELECT_WEIGHT)

    /**
     * Checked in order: horizontal, then new scan, then multiple carousel list, then carousel, and
     * VPC in all other cases. isMyListScreen and isEligibleItemCard are not read by the when, so
     * they also lead to VPC.
     */
    fun getProductCardType(
        isToDisplayHorizontalProductCard: Boolean = false,
        isToDisplayCarouselProductCard: Boolean = false,
        isMultipleCarouselList: Boolean = false,
        isNewScan: Boolean = false,
        /** The list screens' eligible-item carousels show the vertical cards that the other flags leave as default. */
        isMyListScreen: Boolean = false,
        /** The shopping list's eligible-item cards show vertical cards as well. */
        isEligibleItemCard: Boolean = false,
    ): ProductCardType {
        return when {
            isToDisplayHorizontalProductCard -> ProductCardType.HPC
            // The new scan sheet lists its products as horizontal cards, as the scan screen does.
            isNewScan -> ProductCardType.HPC
            isMultipleCarouselList -> ProductCardType.MULTIPLE_CAROUSEL_LIST
            isToDisplayCarouselProductCard -> ProductCardType.CPC
            else -> ProductCardType.VPC
        }
    }

    /**
     * Builds a new UserPreferences each call and is true only if an active subscription has a
     * productBpn equal to the product id.
     */
    fun isProductSubscribed(product: ProductModel): Boolean =
        UserPreferences(appContext).getSnSAllSubscriptionList()?.itemsSubscribed?.any {
            it.productBpn.equals(product.id) && it.isActiveSubscription == true
        } ?: false

    /**
     * Transparent background when asked for, otherwise the exp_d_bg_color resource; needs a
     * composition because it reads a color resource.
     */
    @Composable
    fun getPriceBackgroundColor(isTransparentBackground: Boolean = false): Color =
        if (isTransparentBackground) PDSTheme.colorBackgroundTransparent else colorResource(R.color.exp_d_bg_color)

    /**
     * Precedence is made to order, then buy it again, then best seller, then the default grey, so
     * the first true flag decides.
     */
    fun getLabelBgColor(isToShowMadeToOrderLabel: Boolean, isBuyItAgain: Boolean, isToShowBestSellerLabel: Boolean): Color {
        return if (isToShowMadeToOrderLabel) {
            PDSGlobal.colorGeneralYellow20
        } else if (isBuyItAgain) {
            PDSGlobal.colorGeneralGrey20
        } else if (isToShowBestSellerLabel) {
            PDSTheme.colorBackgroundPrimaryLow
        } else {
            PDSGlobal.colorGeneralGrey30
        }
    }

    /**
     * Call this before the card checks, since it overwrites all four card-type flags together.
     * MULTIPLE_CAROUSEL_LIST counts as a carousel, NON_SCROLLABLE_GRID as vertical, and any type
     * not named here leaves all four false.
     */
    fun updateProductCardType(
        productCardType: ProductCardType,
        isProductListSearch: Boolean = false,
    ) {
        isHorizontalProductCard = productCardType == ProductCardType.HPC
        isCarouselProductCard = productCardType == ProductCardType.CPC || productCardType == ProductCardType.MULTIPLE_CAROUSEL_LIST
        isVerticalProductCard = productCardType == ProductCardType.VPC || productCardType == ProductCardType.NON_SCROLLABLE_GRID
        isSpotlightVideoProductCard = productCardType == ProductCardType.SVPC
    }

    /**
     * Copies the parameters into a LoadProductListResultsConfig. The enabledGridExperience and
     * displayPricePerWeightInWrapper parameters are passed on as given, and the object's fields
     * with the same names are neither read nor written here.
     */
    fun <T> updateLoadProductListResultsConfig(
        productListResults: SnapshotStateList<T>,
        enabledGridExperience: Constants.GridComponentExperience? = null,
        productCardType: ProductCardType,
        isLastPage: Boolean? = false,
        productListState: ProductListState = ProductListState.IDLE,
        isProductListSearch: Boolean = false,
        hideCarouselHeader: Boolean = false,
        isFeaturedOrSponsored: Boolean = false,
        dataDrivenUiData: AEMZoneUiModel? = null,
        displayPricePerWeightInWrapper: Boolean = false,
        screenName: AdScreen? = null,
        uaeContextData: UAEContextData? = null,
        isViewOOSProductFromList: Boolean = false,
        subsectionList: List<String>? = null,
        myListUiModel: BaseUiModel? = null,
        searchQuery: String? = null,
        isAskAnythingCarousel: Boolean = false,
        isProductClickable: Boolean = true,
        itemsFromSearchItemList: List<ProductModel>? = null,
        showDivider: Boolean = false,
        /** Passed by the deals carousels; the product card type already tells a carousel, so it is accepted only. */
        isCarousel: Boolean = false,
        /** Passed by the list screens' eligible items; the cards show the price they are given, so it is accepted only. */
        showOriginalPriceWhenPersRecoRemoved: Boolean = false,
        /** Passed by the list screens' eligible items; the cards have one design, so it is accepted only. */
        isNewMyListDesignEnabled: Boolean = false,
        /** Passed by the shopping list's eligible items; the cards open a product by its own id, so it is accepted only. */
        shouldUseUniqueIdForDetailScreenId: Boolean = false,
        /** Passed by the shopping list's eligible items; the cards' add-to-list control is set by the card itself, so it is accepted only. */
        shouldShowAddToList: Boolean = false,
        /** Passed by the similar-items cards of the list redesign; the config has no add-to-list switch, so it is accepted only. */
        displayAddToListBtn: Boolean = false,
        /** Passed by the similar-items grid opened from a list; the config has no list-origin field, so it is accepted only. */
        isFromList: Boolean = false,
        /** Passed by the clipped deals item grid; the cards of this version keep their actions on, so it is accepted only. */
        enableActions: Boolean = true,
    ): LoadProductListResultsConfig<T> = LoadProductListResultsConfig(
        productListResults = productListResults,
        enabledGridExperience = enabledGridExperience,
        productCardType = productCardType,
        isLastPage = isLastPage,
        productListState = productListState,
        isProductListSearch = isProductListSearch,
        hideCarouselHeader = hideCarouselHeader,
        isFeaturedOrSponsored = isFeaturedOrSponsored,
        dataDrivenUiData = dataDrivenUiData,
        displayPricePerWeightInWrapper = displayPricePerWeightInWrapper,
        screenName = screenName,
        uaeContextData = uaeContextData,
        isViewOOSProductFromList = isViewOOSProductFromList,
        subSectionList = subsectionList,
        myListUiModel = myListUiModel,
        isAskAnythingCarousel = isAskAnythingCarousel,
        searchQuery = searchQuery,
        isProductClickable = isProductClickable,
        itemsFromSearchItemList = itemsFromSearchItemList,
        showDivider = showDivider,
    )

    /**
     * Wraps the four parameters in a ReviewVideoViewUiModel with no change; by default the
     * thank-you and full-screen values are false.
     */
    fun updateReviewVideoViewConfiguration(
        reviewCardUiModel: ReviewCardUiModel? = null,
        isToShowThankYou: Boolean? = false,
        isFullScreenVideoView: Boolean? = false,
        reviewVideoPosition: Int? = null,
    ): ReviewVideoViewUiModel = ReviewVideoViewUiModel(
        reviewCardUiModel = reviewCardUiModel,
        isToShowThankYou = isToShowThankYou,
        isFullScreenVideoView = isFullScreenVideoView,
        reviewVideoPosition = reviewVideoPosition,
    )

    /**
     * Returns the pack text, the size text and a spoken description for the size tag, chosen from
     * package quantity, item size quantity and units.
     */
    fun ProductModel.getSizeWeightAndPackTag(): Triple<String, String, String> {
        val unitOfMeasure = sizeTagUnitOfMeasure?.lowercase()?.let { Util.getUnitOfMeasureContentDescription(it) } ?: ""
        // Retrieve and format item size quantity
        val qty = itemSizeQty?.toFloatOrNull() ?: 0f
        // Whole numbers lose their decimals, so "12.0" becomes "12" while "1.5" stays "1.5"; a
        // missing or unparsable size becomes "0".
        val formattedQty = if (qty % 1 == 0f) qty.toInt().toString() else qty.toString()
        // Parsed as a Double and then truncated, so "2.7" gives a package quantity of 2.
        val packageQty = itemPackageQty?.toDoubleOrNull()?.toInt() ?: 0
        // With no package unit the ct resource text is used, so scenarios 1 and 3 always have a
        // unit to print.
        val packageUOM = itemPackageUOM?.takeIf { it.isNotEmpty() } ?: resources.getString(R.string.ct)

        return when {
            // Scenario 1: Package quantity > 1 and quantity is valid
            packageQty > 1 && formattedQty != "0" && sizeTagUnitOfMeasure.isNotNullOrEmpty() -> {
                // Example: package quantity 6 with unit "pk", size "12" and unit of measure "oz"
                // gives "6 pk" and "12 oz".
                val formattedPackageQty = "$packageQty $packageUOM"
                val formattedItemSizeQty = "$formattedQty $sizeTagUnitOfMeasure"
                val contentDescription = Util.getUnitOfMeasureContentDescription(packageUOM.lowercase())
                val packSizeContentDesc = resources.getString(
                    R.string.size_weight_pack_tag_content_description,
                    packageQty,
                    contentDescription,
                    formattedQty,
                    unitOfMeasure,
                )
                Triple(formattedPackageQty, formattedItemSizeQty, packSizeContentDesc)
            }

            // Scenario 2: Package quantity <= 1 and quantity is valid
            packageQty <= 1 && formattedQty != "0" && sizeTagUnitOfMeasure.isNotNullOrEmpty() -> {
                // No pack text here; for example size "16" in "oz" gives only "16 oz".
                val formattedItemSizeQty = "$formattedQty $sizeTagUnitOfMeasure"
                val itemSizeContentDescription = resources.getString(
                    R.string.item_size_qty_content_description,
                    formattedQty,
                    unitOfMeasure,
                )
                Triple("", formattedItemSizeQty, itemSizeContentDescription)
            }

            // Scenario 3: Package quantity > 1 but quantity is zero or units are missing
            packageQty > 1 && packageUOM.isNotNullOrEmpty() -> {
                val formattedPackageQty = "$packageQty $packageUOM"
                // Used when the size quantity is zero or its unit is missing; only the pack
                // quantity and unit are described.
                val contentDescription = packageUOM.lowercase().let { Util.getUnitOfMeasureContentDescription(it) } ?: ""
                val itemSizeContentDescription = resources.getString(
                    R.string.item_size_qty_content_description,
                    packageQty.toString(),
                    contentDescription,
                )
                Triple(formattedPackageQty, "", itemSizeContentDescription)
            }

            // Scenario 4: Default case (No valid data)
            else -> Triple("", "", "")
        }
    }

    /**
     * True when the size tag, prep time, SNAP tag or availability label has something to show,
     * except for wine, marketplace and mkp items.
     */
    fun ProductModel.displaySizePrepTimeMTOWrapperComponent(): Boolean {
        val displayPrepTime = ProductCardFeatureFlag.isSizeTagsPCEnabled && isToDisplayPrepTime()
        val sizeInfo = getSizeWeightAndPackTag()
        val displayItemSizeQty = sizeInfo.first.isNotNullOrEmpty() || sizeInfo.second.isNotNullOrEmpty()
        val isAnyDataForSizeTag = ProductCardFeatureFlag.isSizeTagsPCEnabled && displayItemSizeQty
        // The SNAP tag is counted only on horizontal cards, so call updateProductCardType first.
        val displaySnapEligibleCX446File = ProductCardFeatureFlag.isSizeTagsPCEnabled && isHorizontalProductCard && snapEligible == true
        // Reads today's weekday from DateConversionUtils.currentDate, so the availability label
        // can change from day to day.
        val calendar = Calendar.getInstance().apply {
            time = DateConversionUtils.currentDate
        }
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val displayAvailableTime = isToDisplayAvailabilityLabel() && getAvailabilityTimeDisplay(dayOfWeek).isNotNullOrEmpty()
        return (isAnyDataForSizeTag || displayPrepTime || displaySnapEligibleCX446File || displayAvailableTime) &&
                !isForWine && !isForMarketPlace && !isMkpItem
    }

    /**
     * Saturday and Sunday have their own hours; any other day, or a null day, uses the weekday
     * fields.
     */
    fun ProductModel.getAvailabilityTimeDisplay(dayOfWeek: Int?): String? {
        val (startTime, endTime) = when (dayOfWeek) {
            Calendar.SATURDAY -> fulfillmentStartTimeSaturday to fulfillmentEndTimeSaturday
            Calendar.SUNDAY -> fulfillmentStartTimeSunday to fulfillmentEndTimeSunday
            else -> fulfillmentStartTime to fulfillmentEndTime // Default to weekday times
        }

        // A missing start or end time means no label.
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
            return null
        }

        // "00:00" to "00:00" means no label, and "00:00" to "23:59" uses the after_10_am_only
        // text. A start of "00:00" gives a before-only label with the end time, and an end of
        // "23:59" gives an after-only label with the start time.
        if (startTime == "00:00" && endTime == "00:00") {
            return null
        } else if (startTime == "00:00" && endTime == "23:59") {
            return Settings.GetSingltone().appContext.resources.getString(R.string.after_10_am_only)
        } else if (startTime == "00:00") {
            return Settings.GetSingltone().appContext.resources.getString(R.string.before_only, DateConversionUtils.convert24HrFormatTo12(endTime).uppercase())
        } else if (endTime == "23:59") {
            return Settings.GetSingltone().appContext.resources.getString(R.string.after_only, DateConversionUtils.convert24HrFormatTo12(startTime).uppercase())
        }

        // Any other window, such as "09:00" to "17:00", shows both times after 12-hour conversion
        // and uppercasing.
        return Settings.GetSingltone().appContext.resources.getString(
            R.string.only_availability_label,
            DateConversionUtils.convert24HrFormatTo12(startTime).uppercase(),
            DateConversionUtils.convert24HrFormatTo12(endTime).uppercase(),
        )
    }

    fun getPackageSizeWeightQtyTagContentDesc(
        sizePrepTimeMtoWrapperUiModel: ProductSizePrepTimeMtoWrapperUiModel?,
        shouldDisplayPrepTimeTag: Boolean,
        shouldDisplaySnapTag: Boolean,
        prepTimeContentDesc: String,
        availabilityContentDesc: String,
        snapLabel: String,
        shouldDisplayAvailableDisplayTimeTag: Boolean,
    ): String {
        return when {
            // A null model gives an empty description. Otherwise the size description leads and
            // the shown parts follow in the order prep time, availability, snap, joined with
            // single spaces.
            sizePrepTimeMtoWrapperUiModel == null -> ""
            shouldDisplayPrepTimeTag || shouldDisplayAvailableDisplayTimeTag || shouldDisplaySnapTag -> listOfNotNull(
                "${sizePrepTimeMtoWrapperUiModel.packageSizeWeightQtyTagContentDesc}",
                prepTimeContentDesc.takeIf { shouldDisplayPrepTimeTag },
                availabilityContentDesc.takeIf { shouldDisplayAvailableDisplayTimeTag },
                snapLabel.takeIf { shouldDisplaySnapTag }
            ).joinToString(" ")
            else -> sizePrepTimeMtoWrapperUiModel.packageSizeWeightQtyTagContentDesc ?: ""
        }
    }

    /**
     * The same department check as isStoreEligibleForMto without requiring a made-to-order
     * product.
     */
    fun isStoreDeptIdIsSameAsMtoDeptId(): Boolean =
        !storeDetailsHelper.getDepartmentDetailFromPref(aemSupportPreferences.madeToOrderInfo?.departmentId).isNull()

    /**
     * Restricted items during unattended-delivery edit mode cannot be clicked unless they are out
     * of stock.
     */
    fun similarItemIsClickable(product: ProductModel): Boolean = !(isInEditModeWithUnattendedDelivery && product.restricted) || product.isItemOutOfStock

    /**
     * A price that shows the NLP price keeps its coloured background even without a strike price.
     */
    @Composable
    fun getPriceBackgroundColor(isTransparentBackground: Boolean, showNlpPrice: Boolean): Color =
        getPriceBackgroundColor(isTransparentBackground && !showNlpPrice)

    /**
     * Card type of a list search result that is already in the list. The list search shows
     * horizontal cards, in the list or not.
     */
    fun getInListUi(): ProductCardType = getProductCardType(isToDisplayHorizontalProductCard = true)

    /**
     * Card type of a list search result that is not in the list.
     */
    fun getSearchUi(): ProductCardType = getProductCardType(isToDisplayHorizontalProductCard = true)
}
