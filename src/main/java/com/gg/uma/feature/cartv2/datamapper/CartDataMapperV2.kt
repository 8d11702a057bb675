/*
 * Turns Cart objects into ordered lists of UI rows for the cart screens. It builds one
 * BasketUiModel per cart for the multi-basket strip, or a single CartV2UiModel, and it rebuilds a
 * CartV2UiModel's rows after items are removed. Each entry point first stores per-cart flags (SCP,
 * item availability, MTO basket) in private fields. It then calls getCartItemsList, which sorts
 * the products with getCartComparator and groups them under headers with addCategories. Both read
 * those fields, so they must hold the current cart's values before grouping. Disclaimer, bag
 * preference, gifting and summary rows follow the products, depending on edit mode, feature flags
 * and cart availability.
 */
package com.gg.uma.feature.cartv2.datamapper

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.uimodel.BagPreferenceV2UiModel
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.CartEditSearchV2UiModel
import com.gg.uma.feature.cartv2.uimodel.CartPersonalizedRecommendationCarouselUiModel
import com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel
import com.gg.uma.feature.cartv2.uimodel.CartV2DisclaimerUiModel
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.uimodel.GiftingUIModel
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isMTOCartItem
import com.dornerel.mcommerce.android.model.isMarketPlaceItem
import com.dornerel.mcommerce.android.model.isWineCartItem
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.model.order.CardSavings
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.util.isNull
import java.util.Locale

/**
 * Holds mutable per-cart state, so one instance maps one cart at a time, and a call's result can
 * depend on the flags left by the previous entry point call.
 */
class CartDataMapperV2(
    private val context: Context,
    private val deliveryTypePreferences: DeliveryTypePreferences, orderRepository: OrderRepository,
    cartRepository: CartRepository // NOSONAR
) {

    /**
     * Whether the cart being mapped uses SCP; when false, addCategories gives every available
     * product the plain cart item layout.
     */
    private var cartSCPFlag = false
    /**
     * Chooses which unavailable-group label addCategories uses and whether that group gets a count
     * subheader; it is also copied onto every row addCategories returns.
     */
    private var itemAvailabilityEnabled: Boolean = false
    /**
     * Read once at construction, so later changes to the repository's modify-order mode do not
     * affect this mapper.
     */
    private val isEditMode: Boolean = orderRepository.isInModifyOrderMode()
    /**
     * Set only by parseCartToBasketUiModel, so fetchCartUiModelList and
     * updatedUiModelListOnItemRemove group items with whatever value the last basket mapping left,
     * or false before any.
     */
    private var isMTOBasket = false
    /**
     * Copied into each BasketUiModel at mapping time, so setLegalAskMessageFlag must run before
     * parseCartToBasketUiModel for the value to show.
     */
    private var legalAskMessageFlag = ""

    val legalAskMessage: String
        get() = legalAskMessageFlag

    fun setLegalAskMessageFlag(legalAskMessageFlag: String) {
        this.legalAskMessageFlag = legalAskMessageFlag
    }

    /**
     * Maps each Cart to its own BasketUiModel.
     */
    fun parseCartToBasketUiModel(cartList: List<Cart>?, isCheckoutMode: Boolean): List<BasketUiModel> {
        val basketUiModelList = mutableListOf<BasketUiModel>()
        if (cartList != null) {
            // For each cart the three flags are assigned first, because getCartItemsList runs
            // inside the BasketUiModel constructor call and its grouping reads them for this cart.
            cartList.forEach { cart ->
                cartSCPFlag = cart.isSCPEnabled
                itemAvailabilityEnabled = cart.isItemAvailabilityEnabled
                isMTOBasket = CartCategory.isMTOCartCategory(cart.cartCategory)
                // isExpanded and isSingleBasketExpanded are true only when the list holds exactly
                // one cart, which is the only case where the bag preference row can be added;
                // prebook and flash come from global feature values and are the same for every
                // basket.
                val basketUiModel = BasketUiModel(
                    // Cart-level fields
                    cartId = cart.cartId ?: 0,
                    basketTitle = getBasketTitle(cart),
                    basketLogo = basketLogo,
                    basketLogoUrl = getBasketLogoUrl(cart),
                    itemCount = cart.cartSummary?.itemCount ?: 0,
                    uniqueItemCount = cart.items.size,
                    isExpanded = (cartList.size == 1),
                    isMarketplaceBasket = !cart.seller.isNull(),
                    isPrebooked = Features.SHOW_PREBOOK_MARKETPLACE,
                    isFlash = Features.SHOW_FLASH_MARKETPLACE,
                    cartEstSubTotal = getEstimatedSubTotal(cart.isWYSIWYGEnabled, cart.cartSummary),
                    cartStrikeThroughPrice = if (cart.isWYSIWYGEnabled) getEstSubTotalStrikeThrough(cart.cartSummary) else null,
                    itemList = getCartItemsList(cart, isCheckoutMode, isSingleBasketExpanded = (cartList.size == 1)),
                    isAutoReplenishmentEnabled = cart.isAutoReplenishmentEnabled,
                    snsSubExists = cart.snsSubExists,
                    cartIconPreviewList = getCartIconPreviewList(cart),
                    cartMinimumThreshold = cart.cartSummary?.qualifyingDollarValue(cart.isWYSIWYGEnabled),
                    enableWYSIWYG1B = cart.isWYSIWYGEnabled,
                    available = cart.isAvailable,
                    slotInfo = cart.slotInfo,
                    fulfillmentAddress = cart.fulfillmentAddress,
                    storeInfo = cart.storeInfo,
                    seller = cart.seller,
                    cartSummary = cart.cartSummary,
                    isEditMode = isEditMode,
                    serviceFee = nomServiceFee(cart.cartSummary),
                    savingsOnServiceFee = savingsOnServiceFee(cart.cartSummary),
                    minCartThresholdValue = cart.cartSummary?.minCartThresholdValue?.toInt()?.toString(),
                    isMinOrderFeeMessageEnabled = isServiceFeeMessageEnabled(cart.cartSummary, cart.isWYSIWYGEnabled),
                    isMultipleBasket = cartList.size > 1,
                    isSubstitutionV2Enabled = cart.isSubstitutions2Enabled,
                    cartCategory = cart.cartCategory,
                    storeId = cart.storeId,
                    showLegalAskMessage = legalAskMessage,
                    options = cart.items.flatMap { it.optionsItem ?: emptyList() },
                    domesticShippingFreeThreshold = cart.cartSummary?.domesticShippingFreeThreshold,
                    qualifyingShippingDollarValue = cart.cartSummary?.qualifyingShippingDollarValue,
                    qualifiedFreeShippingMsg = cart.cartSummary?.qualifiedFreeShippingMsg,
                    alcDisclamer = cart.alcDisclamer,
                    storeStateCd = cart.storeStateCd,
                    alcDisclaimerAmt = cart.alcDisclaimerAmt,
                    hasAlcohol = cart.hasAlcohol,
                    isGiftRemoved = cart.isGiftRemoved,
                )
                basketUiModelList.add(basketUiModel)
            }
        }
        // Stable sort by lowercased seller name; baskets without a seller or seller name get an
        // empty key and so sort ahead of named sellers. Example: sellers "beta", none and "Alpha"
        // sort to none, "Alpha", "beta".
        if (basketUiModelList.size > 1) basketUiModelList.sortBy { it.seller?.sellerName?.lowercase() ?: ""}
        // Find the first seller null and move it to top of the list
        val index = basketUiModelList.indexOfFirst { it.seller.isNull() }
        // Only the first basket without a seller is moved; index 0 needs no move and -1 means
        // every basket has a seller.
        if (index > 0) {
            basketUiModelList.add(0, basketUiModelList.removeAt(index))
        }
        // Runs after the seller move, so the first MTO basket ends up ahead of the seller-less
        // basket at position 0.
        var mtoCartIndex = basketUiModelList.indexOfFirst { it.cartCategory == CartCategory.ONE_P_MTO.label  }
        if (mtoCartIndex >= 0) {
            basketUiModelList.add(0, basketUiModelList.removeAt(mtoCartIndex))
        }
        // Bring Wine Cart to bottom of the strip
        val wineCartIndex = basketUiModelList.indexOfFirst { it.cartCategory == CartCategory.ONE_P_WINE.label  }
        // Only the first wine basket is moved, and because this is the last move it ends at the
        // bottom even if it was also the seller-less basket.
        if (wineCartIndex >= 0) {
            val wineCart = basketUiModelList.removeAt(wineCartIndex)
            basketUiModelList.add(wineCart)
        }
        return basketUiModelList
    }

    /**
     * Fetch cartUIModel
     */
    fun fetchCartUiModelList(
        cart: Cart?,
        isCheckoutMode: Boolean,
        recommendedProducts: List<ProductModel>? = null,
        isEnhancedEditFlow: Boolean = false
    ): CartV2UiModel? {
        var cartUiModel: CartV2UiModel? = null
        // Returns null when cart is null. isMTOBasket is not refreshed on this path, and
        // isSingleBasketExpanded keeps its false default, so the bag preference row is never added
        // here.
        cart?.let {
            itemAvailabilityEnabled = it.isItemAvailabilityEnabled
            cartSCPFlag = it.isSCPEnabled
            // Recommended products only matter in edit mode, where a non-empty list adds the
            // carousel row.
            val cartList = getCartItemsList(it, isCheckoutMode, recommendedProducts, isEnhancedEditFlow)
            cartUiModel = CartV2UiModel(
                cartListData = cartList,
                cartEstSubTotal = getEstimatedSubTotal(it.isWYSIWYGEnabled, it.cartSummary),
                cartStrikeThroughPrice = if (it.isWYSIWYGEnabled) getEstSubTotalStrikeThrough(it.cartSummary) else null,
                cartMinimumThreshold = it.cartSummary?.qualifyingDollarValue(it.isWYSIWYGEnabled),
                enableWYSIWYG1B = it.isWYSIWYGEnabled,
                isEditMode = isEditMode,
                isSubstitutionV2Enabled = it.isSubstitutions2Enabled,
                serviceFee = nomServiceFee(it.cartSummary),
                savingsOnServiceFee = savingsOnServiceFee(it.cartSummary),
                minCartThresholdValue = it.cartSummary?.minCartThresholdValue?.toInt()?.toString(),
                isMinOrderFeeMessageEnabled = isServiceFeeMessageEnabled(it.cartSummary, it.isWYSIWYGEnabled),
                cartSummary = it.cartSummary,
                slotInfo = it.slotInfo,
                customerPreferences = it.customerPreferences,
                hasAlcohol = it.hasAlcohol,
                editLevel = it.editLevel,
                gift = it.gift
            )
        }
        return cartUiModel
    }

    /**
     * Returns the service fee as text with two decimals only when it is positive; zero, negative
     * or missing gives null. Example: 3.5 becomes "3.50".
     */
    private fun nomServiceFee(cartSummary: NewCartSummary?) =
        cartSummary?.serviceFee?.toDouble()?.takeIf { it > 0 }?.let {
            String.format("%.2f", it)
        }

    /**
     * Same as the service fee text, but also null when the points-for-service feature flag is off.
     */
    private fun savingsOnServiceFee(cartSummary: NewCartSummary?) =
        cartSummary?.savingsOnServiceFee?.toDouble()?.takeIf { it > 0 && UtilFeatureFlagRetriever.isPointsForServiceEnabled() }?.let {
            String.format(Locale.getDefault(), "%.2f", it)
        }

    /**
     * Uses the WYSIWYG qualifying amount only when WYSIWYG is on and the order is not being
     * edited, otherwise the plain qualifying amount; the message also needs a positive item count.
     * Example: WYSIWYG on, not editing, WYSIWYG amount 5.0 and 3 items gives true; the same with 0
     * items gives false.
     */
    private fun isServiceFeeMessageEnabled(cartSummary: NewCartSummary?, isWYSIWYGEnabled: Boolean): Boolean =
        (if (isWYSIWYGEnabled && !isEditMode) {
            cartSummary?.qualifyingDollarValueWYSIWYG?.let {
                it > 0.0
            } ?: false
        } else {
            cartSummary?.qualifyingDollarValue?.let {
                it > 0.0
            } ?: false
        }) && cartSummary?.itemCount?.let { it > 0 } ?: false

    // Cart-level helper functions (populate the BasketUiModel parameter)
    fun getBasketTitle(cart: Cart): String {
        // Wine-shipping carts take precedence over MTO, then the seller name, and last the display
        // name of the cart's banner.
        return when {
            cart.cartCategory.isWineShippingEnabled() -> context.getString(R.string.vine_and_cellar_wine_title)
            cart.cartCategory == CartCategory.ONE_P_MTO.label -> context.getString(R.string.mto_header_redesign)
            else -> cart.seller?.sellerName
                ?: BannerUtils.getString(Banners.findByBannerName(context, cart.banner.toString()).displayName)
        }
    }

    /**
     * Same drawable for every basket; the remote logo URL is chosen separately by
     * getBasketLogoUrl.
     */
    val basketLogo
        get() = R.drawable.logo_small

    /**
     * Wine-shipping carts use the wine logo URL from AEM preferences; otherwise the seller id
     * becomes a seller-logo image URL, and a null cart, seller or id gives an empty string.
     */
    fun getBasketLogoUrl(cart: Cart?): String {
        return when {
            cart?.cartCategory.isWineShippingEnabled() -> AEMSupportPreferences.getInstance(context).wineLogoUrl
            else -> cart?.seller?.sellerId?.let {
                Util.addPresetToMkpImageUsingSellerId(it, Util.MKPImagePresetType.SELLER_LOGO)
            } ?: ""
        }
    }

    /**
     * One preview URL per item in the cart's own order, not the sorted order; a missing product id
     * is passed as an empty string.
     */
    private fun getCartIconPreviewList(cart: Cart): MutableList<String> {
        val cartMiniIconPreviewList = mutableListOf<String>()
        cart.items.forEach { product: ProductModel ->
            cartMiniIconPreviewList.add(ProductImageDimension.CART.getImageUrl(product.id.orEmpty()))
        }
        return cartMiniIconPreviewList
    }

    private fun getCartItemsList(
        cartWrapper: Cart,
        isCheckoutMode: Boolean,
        recommendedProducts: List<ProductModel>? = null,
        isEnhancedEditFlow: Boolean = false,
        isSingleBasketExpanded: Boolean = false // indicates whether single basket is expanded
    ): List<BaseUiModel> {
        // Rows are added in a fixed order: edit search row, recommendation carousel, grouped
        // products, disclaimer, bag preference, gifting, summary; each optional row has its own
        // condition below.
        val cartv2UiModelList = mutableListOf<BaseUiModel>()
        if (isEditMode) {
            cartv2UiModelList += CartEditSearchV2UiModel(
                hasPastPurchases = false,
                alcDisclamer = cartWrapper.alcDisclamer,
                storeStateCd = cartWrapper.storeStateCd,
                alcDisclaimerAmt = cartWrapper.alcDisclaimerAmt
            )
        }

        if (isEditMode) {
            if (recommendedProducts != null && recommendedProducts.isNotEmpty()) {
                cartv2UiModelList += CartPersonalizedRecommendationCarouselUiModel()
            }
        }
        // apply changes the cart's own ProductModel objects, so the seller set here stays on the
        // cart items; only the sorted list is new.
        val cartListItems = cartWrapper.items.map { item ->
            item.apply {
                // Set the seller details on each item
                seller = cartWrapper.seller
            }
        }.sortedWith(getCartComparator(isCheckoutMode))

        // A null availability is treated as available, so the products are listed.
        cartv2UiModelList += addCategories(cartListItems, isCheckoutMode, cartWrapper.isAvailable ?: true)

        //add cart v2 disclaimer view holder item
        if (cartWrapper.items.isNotEmpty()) {
            val isInStorePreferred = Utils.isInStoreDeliveryPreferenceSelected()
            // Kotlin's && binds tighter than ||, so the disclaimer shows for a banner cart with
            // in-store preference, or for an MTO cart with MTO deal support, and in both cases
            // only while the in-store-without-MBox flag is off.
            if ((isInStorePreferred && CartCategory.isBannerCartCategory(cartWrapper.cartCategory) ||
                            (UtilFeatureFlagRetriever.isMtoDealSupportEnabled() && CartCategory.isMTOCartCategory(cartWrapper.cartCategory))) &&
                    !UtilFeatureFlagRetriever.enableECommerceInStoreWithoutMBox()) {
                cartv2UiModelList += CartV2DisclaimerUiModel(isMTOCart = CartCategory.isMTOCartCategory(cartWrapper.cartCategory))
            }
        }

        if (!isEditMode && !isEnhancedEditFlow && cartWrapper.items.isNotEmpty()) {
            // A null isAvailable counts as available here, matching the default passed to
            // addCategories.
            if (cartWrapper.isAvailable != false) { //If the cart is available

                // Add BYOB preference UI model - only for expanded single basket
                if (getExpressCheckoutVisibility(cartWrapper, isCheckoutMode) && isSingleBasketExpanded
                    && (cartWrapper.isCustBagPreference && UtilFeatureFlagRetriever.isCustomerCartBagPreferenceEnabled())) {
                    // Needs express checkout visibility, an expanded single basket, the cart's own
                    // bag preference and the feature flag all at once.
                    cartv2UiModelList.add(getBYOBPreference(cartWrapper))
                }

                val giftState = cartWrapper.gift
                if ((isEditMode && giftState != null && giftState.isGift == true) || cartWrapper.isGiftEnabled == true) {
                    cartv2UiModelList.add(getGiftingModel(cartWrapper))
                }

                // Add order summary
                cartv2UiModelList.add(getCartSummary(cartWrapper))
            }
        }
        return cartv2UiModelList
    }

    /**
     * With WYSIWYG and positive card savings the subtotal is the transaction total, otherwise the
     * base price. Example: base 50.0, savings 5.0 and transaction 45.0 give 45.0 with WYSIWYG and
     * 50.0 without; a null summary gives null.
     */
    private fun getEstimatedSubTotal(isWYSIWYGEnabled: Boolean, cartSummary: NewCartSummary?): Double? {
        return if (cartSummary != null) {
            if (isWYSIWYGEnabled && (cartSummary.totalCardSavings ?: 0.0) > 0.0) {
                cartSummary.transactionTotal
            } else {
                cartSummary.totalBasePrice
            }
        } else null
    }

    /**
     * Comparator to order the cart items.
     *
     * Items are compared by whether their price is non-zero, then by stock status, then by
     * department name, description and aisle name. In checkout mode with delivery slot type 0,
     * the restricted state is compared first.
     */
    private fun getCartComparator(isCheckoutMode: Boolean): Comparator<ProductModel> {
        // Booleans sort false before true: zero-priced items come before priced ones, in-stock
        // before out-of-stock, and in the checkout branch restricted before unrestricted; null
        // names sort before non-null ones. This order decides group order, since addCategories
        // keeps groups in order of their first product.
        return if (isCheckoutMode && deliveryTypePreferences.getDeliverySlotType() == 0) {
            compareBy<ProductModel> { !it.restricted }
                .thenBy { it.price != 0.0 }
                .thenBy { it.isItemOutOfStock }
                .thenBy { it.departmentName }
                .thenBy { it.description }
                .thenBy { it.aisleName }
        } else {
            compareBy<ProductModel> { it.price != 0.0 }
                .thenBy { it.isItemOutOfStock }
                .thenBy { it.departmentName }
                .thenBy { it.description }
                .thenBy { it.aisleName }
        }
    }

    /**
     * Helper function to group products by categories: Out of Stock, Age Restricted and Normal items.
     */
    private fun addCategories(products: List<ProductModel>, isCheckoutMode: Boolean, isCartAvailable: Boolean = true): List<ProductModel> {
        // mutableMapOf keeps insertion order, so groups come out in the order their first product
        // appears in the sorted input.
        val categorisedMap = mutableMapOf<String, MutableList<ProductModel>>()
        val modifiedProducts = arrayListOf<ProductModel>()

        products.forEach { product ->
            var category = context.getString(R.string.age_restricted_items)
            // When item availability is off, the unavailable group gets the other label, which
            // never matches the subheader branch below and is handled like a department group.
            val unavailableProduct = if (itemAvailabilityEnabled) context.getString(R.string.unavailable_items) else context.getString(R.string.unavailable_products)
            if (isCheckoutMode && deliveryTypePreferences.getDeliverySlotType() == 0) {
                if (!product.restricted) {
                    category = if (isProductUnavailable(product)) {
                        unavailableProduct
                    } else {
                        // A missing department name groups the product under an empty label.
                        product.departmentName ?: ""
                    }
                }
            } else {
                category = if (isProductUnavailable(product)) {
                    unavailableProduct
                } else {
                    product.departmentName ?: ""
                }
            }
            categorisedMap.getOrPut(category) { mutableListOf() }.add(product)
        }

        categorisedMap.forEach { (category, productList) ->
            if (itemAvailabilityEnabled && category == context.getString(R.string.unavailable_items)) {
                val size = productList.size
                if (isMTOBasket || isCartAvailable) {
                    //Display Sub Header without product cards if the cart is not available.
                    modifiedProducts.add(
                        ProductModel(
                            itemType = 3,
                            viewType = ProductModel.ViewType.CART_ITEM,
                            uiType = R.layout.viewholder_cart_item_subheader,
                            description = if (isMTOBasket) {
                                // The plural string receives the group size as both the quantity
                                // and the format argument; MTO baskets use their own wording.
                                BannerUtils.getResources()
                                    .getQuantityString(R.plurals.cartv2_sub_header_mto, size, size)
                            } else {
                                BannerUtils.getResources()
                                    .getQuantityString(R.plurals.cartv2_sub_header, size, size)
                            },
                        ).apply { isMtoBasket = isMTOBasket }
                    )
                }
            } else {
                // Any product in the group with an unavailable option triggers the
                // out-of-ingredients header, which replaces the department header.
                val itemsWithOutOfIngredients = productList.find { product ->
                    product.optionsItem?.any { !it.isAvailable } == true
                }
                // Checked across the whole group: one unavailable required option in any product
                // switches the header to the required-options text.
                val areIngredientsRequired = productList.any { product ->
                    product.optionsItem?.any {
                        !it.isAvailable && it.isRequired
                    } == true
                }
                // Both headers use itemType 2, which updatedUiModelListOnItemRemove strips before
                // regrouping; MTO groups whose options are all available get no header.
                if (itemsWithOutOfIngredients != null) {
                    // Add header above the product cards if there are out of stock ingredients.
                    modifiedProducts.add(
                        ProductModel(
                            itemType = 2,
                            viewType = ProductModel.ViewType.CART_ITEM,
                            uiType = R.layout.viewholder_cart_item_subheader_out_of_ingredients,
                            description = if(areIngredientsRequired)
                                context.getString(R.string.mto_out_of_ingredients_required_options_unavailable)
                            else  context.getString(R.string.mto_out_of_ingredients),
                        )
                    )
                } else if (!isMTOBasket) {
                    // Add header above the product cards
                    modifiedProducts.add(
                        ProductModel(
                            itemType = 2,
                            viewType = ProductModel.ViewType.CART_ITEM,
                            uiType = R.layout.viewholder_cart_department_header,
                            departmentName = category
                        )
                    )
                }
            }
            // Assign the product card layouts; unavailable items use the out of stock layout.
            productList.forEach { product: ProductModel ->
                product.uiType = when {
                    // Unavailable products always get the out-of-stock layout, before the other
                    // cases are checked.
                    isProductUnavailable(product) -> {
                        R.layout.viewholder_cart_item_outofstock
                    }
                    (!product.isMTOCartItem() && !product.isMarketPlaceItem() && !product.isWineCartItem() && Utils.isInStoreDeliveryPreferenceSelected() && !isEditMode) || !cartSCPFlag -> {
                        R.layout.viewholder_cart_item
                    }

                    else -> {
                        R.layout.viewholder_scp_cart_item
                    }
                }
            }

            //Flag the last unavailable product for slight changes on ui.
            val unavailableProducts = productList.filter { product: ProductModel ->
                product.uiType == R.layout.viewholder_cart_item_outofstock
            }
            // Only the last out-of-stock product of each group is flagged, so each unavailable
            // group gets its own marker.
            if (unavailableProducts.isNotEmpty()) unavailableProducts.last().isLastUnavailableItem = true
            // When the cart is unavailable the group's headers stay but its products are left out.
            if (isCartAvailable) modifiedProducts.addAll(productList)
        }
        // Headers and products alike carry the cart's item-availability flag.
        modifiedProducts.forEach { it.itemAvailabilityEnabledForCart = itemAvailabilityEnabled }
        return modifiedProducts
    }

    /**
     * Helper function to check if a product is out of stock or has price $0.0
     */
    private fun isProductUnavailable(product: ProductModel): Boolean {
        // Price zero or below, or marked not available; this puts zero-priced items, which the
        // comparator places first, into the unavailable group.
        return product.price <= 0.0 || !product.isAvailable
    }

    fun updatedUiModelListOnItemRemove(
        cartV2UiModel: CartV2UiModel,
        productModel: List<ProductModel>,
        cartSummary: NewCartSummary?,
        isCheckoutMode: Boolean,
        updatedCartItems: List<ProductModel>? = null,
        recommendedProducts: List<ProductModel>? = null,
        isEnhancedEditFlow: Boolean = false,
        waAlcDisclaimer: WAAlcDisclaimer? = null
    ): CartV2UiModel {
        // Rebuilds the rows of the given model in place and returns the same instance; the
        // per-cart flags are not refreshed, so grouping uses the values left by the last mapping
        // call.
        val cartV2List = mutableListOf<BaseUiModel>()

        // Given updated items are used as passed, without sorting; otherwise the current product
        // rows minus the removed items, matched by equality, are reused in their existing order.
        val filteredList = if (updatedCartItems != null) {
            updatedCartItems
        } else {
            val cartItems = cartV2UiModel.cartListData.filterIsInstance<ProductModel>().filter { item ->
                item !in productModel // Exclude removed items.
                        && item.itemType != 2 // Exclude header and subheader item types.
                        && item.itemType != 3
                        && item.itemType != 0
            }
            cartItems
        }

        // Recategorize the remaining items
        val categorizedList = addCategories(filteredList, isCheckoutMode)

        // The edit search row takes its alcohol disclaimer fields from waAlcDisclaimer; a null
        // argument leaves all three null.
        if (cartV2UiModel.isEditMode) {
            val modifiedCartData = CartEditSearchV2UiModel(
                hasPastPurchases = false,
                alcDisclamer = waAlcDisclaimer?.alcDisclaimer,
                storeStateCd = waAlcDisclaimer?.storeStateCd,
                alcDisclaimerAmt = waAlcDisclaimer?.alcDisclaimerAmt,
            )
            cartV2List += modifiedCartData
        }

        if (cartV2UiModel.isEditMode) {
            if (recommendedProducts != null && recommendedProducts.isNotEmpty()) {
                cartV2List += CartPersonalizedRecommendationCarouselUiModel()
            }
        }

        // Add the new categorized list into the final list.
        cartV2List += categorizedList

        categorizedList.takeIf { it.isNotEmpty() }?.let {
            val isInStorePreferred = Utils.isInStoreDeliveryPreferenceSelected()
            // Unlike the first build, this disclaimer ignores cart category and MTO deal support
            // and always uses the non-MTO variant.
            if (isInStorePreferred && !UtilFeatureFlagRetriever.enableECommerceInStoreWithoutMBox()) {
                cartV2List += CartV2DisclaimerUiModel()
            }
        }

        // Outside the edit mode and the enhanced edit flow, add the cart summary view holder item.
        if (!cartV2UiModel.isEditMode && !isEnhancedEditFlow) {
            // Add cart summary view holder item if cart items not empty.
            if (categorizedList.isNotEmpty()) {
                // The summary comes from a temporary Cart holding only the summary and two flags,
                // so seller, category, customer preferences and subscription state take Cart's
                // defaults.
                cartV2List += getCartSummary(Cart(cartSummary = cartSummary, isWYSIWYGEnabled = cartV2UiModel.enableWYSIWYG1B, isSubstitutions2Enabled = cartV2UiModel.isSubstitutionV2Enabled))
            } else {
                // If there are no more items in the cart, set the qualifying dollar value to the WYSIWYG field
                cartSummary?.qualifyingDollarValueWYSIWYG = cartSummary?.qualifyingDollarValue
            }
        }
        // The rows are replaced before the totals are recomputed from the new summary.
        cartV2UiModel.cartListData = cartV2List
        // Update fields in cart
        cartV2UiModel.cartEstSubTotal = getEstimatedSubTotal(cartV2UiModel.enableWYSIWYG1B, cartSummary)
        cartV2UiModel.cartStrikeThroughPrice = if (cartV2UiModel.enableWYSIWYG1B) getEstSubTotalStrikeThrough(cartSummary) else null
        cartV2UiModel.cartMinimumThreshold = cartSummary?.qualifyingDollarValue(cartV2UiModel.enableWYSIWYG1B)
        cartV2UiModel.serviceFee = nomServiceFee(cartSummary)
        cartV2UiModel.minCartThresholdValue = cartSummary?.minCartThresholdValue?.toInt()?.toString()
        cartV2UiModel.isMinOrderFeeMessageEnabled = isServiceFeeMessageEnabled(cartSummary, cartV2UiModel.enableWYSIWYG1B)
        return cartV2UiModel
    }

    /**
     * Copies the toggle state and per-bag fee from the cart; a missing fee becomes 0.0 and a
     * missing preference leaves the model's defaults.
     */
    private fun getBYOBPreference(cart: Cart?): BagPreferenceV2UiModel {
        val bagPreference = BagPreferenceV2UiModel().apply {
            cart?.bagFeePreference?.let {
                updatedCheckedState = it.toggleEnabled
                bagFee = it.perBagFee?.toDouble() ?: 0.0
            }
        }
        return bagPreference
    }

    /**
     * isGiftingOn stays null when the cart has no gift, while the accessibility text treats that
     * case as off.
     */
    private fun getGiftingModel(cart: Cart?): GiftingUIModel {
        return GiftingUIModel(
            isGiftingOn = cart?.gift?.isGift,
            giftDetail = cart?.gift,
            adaText = giftingContentDesc(
                isGiftingOn = cart?.gift?.isGift ?: false,
                giftRecipientName = cart?.gift?.giftDetails?.to
            )
        )
    }

    private fun giftingContentDesc(isGiftingOn: Boolean, giftRecipientName: String?): String {
        val buttonText = if (isGiftingOn) R.string.gifting_gift_for else R.string.gifting_make_gift
        // Accessibility text is the button label, then the recipient name only when gifting is on,
        // then the button role text, joined by spaces; when off the middle part is empty, leaving
        // two spaces.
        return "${BannerUtils.getString(buttonText)} ${if (!isGiftingOn) "" else giftRecipientName} ${BannerUtils.getString(R.string.accessibility_role_button)}"
    }

    /**
     * Helper function to create order summary model and add it to list.
     */
    private fun getCartSummary(cart: Cart?): CartSummaryV2UiModel {
        // Summary fields are filled only when both cart and summary exist; customer preferences
        // are copied separately, so a cart without a summary still passes them on.
        val cartSummaryUiModel = CartSummaryV2UiModel()
        cart?.let {
            it.cartSummary?.let { cartSummary ->
                cartSummaryUiModel.seller = it.seller
                cartSummaryUiModel.cartItemsCount = cartSummary.totalItemQuantity
                cartSummaryUiModel.cartItemsPrice = cartSummary.totalBasePrice?.formatPrice()
                cartSummaryUiModel.estimatedSavings = cartSummary.totalCardSavings ?: 0.00
                cartSummaryUiModel.estimatedClubCardSavings = cartSummary.estimatedClubCardSavings ?: 0.00
                cartSummaryUiModel.enableWYSIWYG1B = it.isWYSIWYGEnabled
                cartSummaryUiModel.cartEstSubTotal = getEstimatedSubTotal(it.isWYSIWYGEnabled, cartSummary)
                // Keys are the display names of savings categories; if two entries map to the same
                // name, the later amount wins.
                cartSummaryUiModel.cartSavingsList = cartSummary.cardSavings?.associate { cardSavings ->
                    CardSavings.NewCardSavingsName.getUpdatedName(cardSavings.savingsCategoryName, (it.snsSubExists != true)) to cardSavings.savingsAmount
                }
                cartSummaryUiModel.cartCategory = it.cartCategory
                cartSummary.tax?.let { tax ->
                    cartSummaryUiModel.tax = tax
                    cartSummaryUiModel.taxTotal = tax.total
                    // Example: value 2.0 with previous 2.5 maps to (2.0, 2.5), and previous 1.5
                    // maps to (2.0, null); a null value counts as 0.0 both in the pair and in the
                    // comparison.
                    cartSummaryUiModel.taxDetails = tax.details?.associate { keyValuePair ->
                        keyValuePair.key.orEmpty() to ((keyValuePair.value ?: 0.0) to keyValuePair.previous?.takeIf { it > keyValuePair.value ?: 0.0 })// if the previous value is greater than the current value return the previous value else null
                    }
                }
                cartSummaryUiModel.originalTransactionBalance = cartSummary.originalTransactionBalace
                cartSummaryUiModel.finalTransactionTotal = cartSummary.finalTransactionTotal
            }
        }
        cart?.let {
            it.customerPreferences?.let { preferences ->
                cartSummaryUiModel.customerPreferences = preferences
            }
        }
        return cartSummaryUiModel
    }

    //Strike through total uses total original price when card savings are available
    private fun getEstSubTotalStrikeThrough(summary: NewCartSummary?): Double? {
        // Null when savings are missing or zero. Example: savings 5.0 and base price 50.0 give
        // 50.0.
        return if ((summary?.totalCardSavings ?: 0.0) > 0.0) {
            summary?.totalBasePrice
        } else null
    }

    /**
     * A member extension, so it applies only inside this class's scope; null if either side is
     * null. Example: 5.0 minus 2.0 gives 3.0, and 5.0 minus null gives null.
     */
    operator fun Double?.minus(other: Double?): Double? {
        return if (this != null && other != null) {
            this - other
        } else {
            null
        }
    }

    /**
     * Get the flag value for Bag Preference toggle.
     */
    private fun getExpressCheckoutVisibility(cart: Cart, isCheckoutMode: Boolean): Boolean {
        val isBannerCart = CartCategory.isBannerCartCategory(cart.cartCategory)
        val isAlcoholRestrictionEnabled = UtilFeatureFlagRetriever.isCheckoutAlcoholRestrictionEnabled()
        // All five conditions must hold, and checkout mode always fails it. With the alcohol
        // restriction flag on, a missing slot passes because only an explicit restriction fails;
        // with it off, a slot must exist. A new CartPreferences is created on every call.
        return CartPreferences(context).isExpressCheckout &&
                isBannerCart &&
                cart.customerPreferences != null &&
                !isCheckoutMode &&
                (if (isAlcoholRestrictionEnabled) cart.slotInfo?.isAlcoholRestriction != true else cart.slotInfo != null)
    }
}
