package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.constants.AisleConstants
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.PreferenceKey
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.showPriceChangeToast
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Product detail screen. It also receives bottom-sheet clicks, deeplink handling and product-list
 * results through the interfaces it implements.
 */
class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {

    /**
     * Read only when a marketplace product fails to load. When true, Go Back opens a new
     * SellerSearchFragment instead of popping the back stack.
     */
    private var isFromSellerSearch: Boolean = false // To keep instance of which screen we came across
    /**
     * Marks that the quantity change came from the plus stepper. showPriceDifferenceToast clears
     * it only when it shows a toast, so each time it is set there is at most one toast.
     */
    private var isPlusStepperClick: Boolean = false


    /**
     * Picks the status bar color in a fixed order: marketplace seller, then wine shop, then
     * marketplace deeplink, then the default. A product that has seller data and is also
     * wine-eligible gets the seller color, because that branch is tested first.
     */
    private fun changeStatusBarColorForPDP() {
        // Needs both sellerId and sellerName to be non-empty, and the current fragment to be a
        // ProductDetailsFragment. That last test is by type, so any product detail instance on top
        // satisfies it.
        if (viewModel.product.sellerId.isNotNullOrEmpty() && viewModel.product.sellerName.isNotNullOrEmpty() && com.gg.uma.api.util.Utils.getCurrentFragment(activity) is ProductDetailsFragment) {
            requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
        } else if (viewModel.wineWalledGardenProgram && (viewModel.product.wineEligible?.equals("WE", true) == true
                    || viewModel.product.wineEligible?.equals("ALL", true) == true)) {
            // Reached only when wineWalledGardenProgram is on and wineEligible equals "WE" or
            // "ALL", ignoring case. A null wineEligible makes both comparisons null, and `== true`
            // treats that as false. fromWine is only ever set to true here, never back to false.
            allReviewsViewModel.fromWine = true
            requireActivity().setStatusBarColor(ScreenName.WINESHOP_SEARCH_SCREEN)
        } else if (viewModel.isPDPFromMkpDeeplink) {
            // This test does not look at seller id, seller name or the current fragment. A
            // marketplace deeplink gets the seller color even when the first branch failed on
            // those.
            requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
        } else {
            // No argument is passed, so setStatusBarColor uses its own default when nothing above
            // matched.
            requireActivity().setStatusBarColor()
        }
    }

    /**
     * Shows a retry dialog for a failed product detail load. Marketplace products get their own
     * analytics, a centered layout, a "go back" label and a different Go Back target. Every other
     * product gets the plain error dialog.
     */
    private fun handleProductDetailApiFailure(errorCode: String?, errorMessage: String?) {
        // The branch depends only on viewModel.isFromMarketplace, not on any seller data.
        if (viewModel.isFromMarketplace) {
            // The fallback string is used only for the analytics call. The dialog below still
            // receives the raw errorMessage, which may be null.
            val message = errorMessage
                ?: Settings.GetSingltone().getAppContext().getString(R.string.marketplace_page_load_common_err_msg)
            MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                "ACTION_SELLER_PDP_ERROR",
                errorCode,
                message
            )
            // The first argument is "" here, unlike the other branch, so errorCode is not passed
            // to the marketplace dialog.
            displayError(
                "", errorMessage, { _, _ ->
                    fetchProductDetails()
                    // Retry triggers a new fetch first and then logs. This call passes
                    // errorMessage, not the fallback, so the logged message can be null.
                    MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                        "ACTION_SELLER_PDP_MODAL_CLICK_TRY_AGAIN",
                        errorMessage = errorMessage
                    )
                }, { _, _ ->
                    if (isFromSellerSearch) {
                        // A product reached from seller search goes back by replacing the screen
                        // with a fresh SellerSearchFragment. The back stack is not popped in that
                        // case.
                        replaceFragment(
                            SellerSearchFragment(),
                            "sellerSearch",
                            "productdetail"
                        )
                    } else {
                        // When the screen is nested in a HomeContainerFragment, that container's
                        // stack is popped. Otherwise the activity's fm pops immediately, which
                        // runs synchronously rather than being queued.
                        val fragment = parentFragment as? HomeContainerFragment
                        if (fragment != null) {
                            fragment.popBackStack()
                        } else {
                            activity.fm.popBackStackImmediate()
                        }
                    }
                    // Logged after navigation has already been requested, with the raw
                    // errorMessage.
                    MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                        "ACTION_SELLER_PDP_MODAL_CLICK_GO_BACK",
                        errorMessage = errorMessage
                    )
                }, Gravity.CENTER, "", getString(R.string.go_back_text)
            )
        } else {
            // Non-marketplace failures pass errorCode through to the dialog and align it to
            // Gravity.START.
            displayError(
                errorCode, errorMessage, { _, _ ->
                    fetchProductDetails()
                }, { di, _ ->
                    di.dismiss()
                    // The toolbar is hidden and the dialog dismissed before the screen is left, in
                    // that order.
                    activity?.toolbar?.visibility = View.GONE
                    val fragment = parentFragment as? HomeContainerFragment
                    // Same pop rule as the marketplace branch: the container's stack if there is
                    // one, otherwise the activity's fm.
                    if (fragment != null) fragment.popBackStack() else activity.fm.popBackStackImmediate()
                }, Gravity.START
            )
        }

    }

    /**
     * Shows a toast when the price of a cart item has changed since it was added. It needs an
     * attached activity and a true result from shouldShowPriceDifferenceToast.
     */
    private fun showPriceDifferenceToast() {
        if (activity != null && shouldShowPriceDifferenceToast()) {
            // Cleared before the toast is built, so another toast needs another plus-stepper
            // click. If no toast is due, the flag stays set.
            isPlusStepperClick = false
            // Which string is chosen depends only on isItemPriceIncrease(cart price, current
            // product price). Both strings show the cart-side price, productModelFromObject.price,
            // never the current one.
            val message =
                if (mainActivityViewModel.isItemPriceIncrease(productModelFromObject.price, viewModel.product.price)) {
                    getString(
                        R.string.msg_for_cart_item_price_less_than_today_price,
                        formatCurrency(productModelFromObject.price)
                    )
                } else {
                    getString(
                        R.string.msg_for_cart_item_price_more_than_today_price,
                        formatCurrency(productModelFromObject.price)
                    )
                }
            (activity as? Activity)?.showPriceChangeToast(message)
        }
    }

    /**
     * Checks whether the orderAmends_phase_one flag is enabled and,
     * if it is, checks for a price difference for the plus stepper only
     */

    private fun shouldShowPriceDifferenceToast(): Boolean {
        // The feature flag is checked first. When it is off, the result is false and the stored
        // price is never read.
        if (!UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled()) return false
        // The stored price is looked up by product id. The toast message instead formats
        // productModelFromObject.price, so the comparison and the displayed amount come from
        // different sources.
        val originalAddedPriceOfCartItem =
            Settings.getPriceByProductId(productModelFromObject.id)
        val latestPriceOfCartItem = viewModel.product.price
        // Needs both a plus-stepper click and a price change reported by isTherePriceChange(stored
        // price, latest price).
        return isPlusStepperClick && mainActivityViewModel.isTherePriceChange(
            originalAddedPriceOfCartItem,
            latestPriceOfCartItem
        )
    }


    /**
     * The newInstance overloads form a chain. Each one adds a single trailing parameter, fills it
     * with a fixed default and calls the next overload, until the last one writes the Bundle.
     * Adding an option means adding one more link and a new key in the final overload.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ProductDetailsFragment {
            // Example: newInstance() stores productId as AisleConstants.EMPTY_STRING, fromCart
            // false, price 0.0, fulfillable true, quantity 0, in stock true, and offer type
            // Constants.OFFER_TYPE_W.
            return newInstance(AisleConstants.EMPTY_STRING)
        }

        @JvmStatic
        fun newInstance(productId: String?): ProductDetailsFragment {
            return newInstance(productId, false)
        }

        @JvmStatic
        fun newInstance(productId: String?, isFromCart: Boolean): ProductDetailsFragment {
            // A missing cart price starts as 0.0. The final overload also turns a null price into
            // 0.0.
            return newInstance(productId, isFromCart, 0.0)
        }

        @JvmStatic
        fun newInstance(productId: String?, isFromCart: Boolean, cartItemPrice: Double?): ProductDetailsFragment {
            // Orders are treated as fulfillable unless the caller says otherwise.
            return newInstance(productId, isFromCart, cartItemPrice, true)
        }

        @JvmStatic
        fun newInstance(productId: String?, isFromCart: Boolean, cartItemPrice: Double?, isOrderFulfillable: Boolean?): ProductDetailsFragment {
            return newInstance(productId, isFromCart, cartItemPrice, isOrderFulfillable, false)
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                false
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                true
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean
        ): ProductDetailsFragment {
            // The default here is true, unlike the false defaults around it. Every short overload
            // therefore stores TO_LOAD_FOR_MULTI_SAVINGS as true.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                false
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean
        ): ProductDetailsFragment {
            // The offer type defaults to Constants.OFFER_TYPE_W, not to an empty value.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                Constants.OFFER_TYPE_W
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?
        ): ProductDetailsFragment {
            // fragTag is given AisleConstants.EMPTY_STRING here, not null. The
            // PRODUCT_DETAIL_ACTIVITY fallback in the final overload applies only when a caller
            // passes null explicitly.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?
        ): ProductDetailsFragment {
            // Quantity defaults to 0, the same value the final overload stores for null.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                0
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?
        ): ProductDetailsFragment {

            // Products are assumed to be in stock unless the caller says otherwise.
            return newInstance(productId, isFromCart, cartItemPrice, isOrderFulfillable, isSponsored, isFromHome, isSearchResult, isFromLink, offerType, sellerId,
                sellerName, fragTag, quantity, true)
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                AisleConstants.EMPTY_STRING
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                false
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                false,
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
            isFromRecentlyPurchased: Boolean,
        ): ProductDetailsFragment {
            // Passes null rather than false. The final overload stores a null isLoyaltyProgram as
            // false.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                null
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                false,
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                false
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                ""
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale : Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                ""
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                ""
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                reference,
                false
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?,
            isFromSponsoredWidget: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                reference,
                isFromSponsoredWidget,
                false
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?,
            isFromSponsoredWidget: Boolean,
            isEditWeight: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                reference,
                isFromSponsoredWidget,
                isEditWeight,
                false
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?,
            isFromSponsoredWidget: Boolean,
            isEditWeight: Boolean,
            isSellerDeliverable: Boolean
        ): ProductDetailsFragment {
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                reference,
                isFromSponsoredWidget,
                isEditWeight,
                isSellerDeliverable,
                false
            )
        }

        @JvmStatic
        fun newInstance(
            productId: String?,
            isFromCart: Boolean,
            cartItemPrice: Double?,
            isOrderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?,
            isFromSponsoredWidget: Boolean,
            isEditWeight: Boolean,
            isSellerDeliverable: Boolean,
            isMSS: Boolean
        ): ProductDetailsFragment {
            // The last link in the chain. isServiceAddressDeliverable defaults to false.
            return newInstance(
                productId,
                isFromCart,
                cartItemPrice,
                isOrderFulfillable,
                isSponsored,
                isFromHome,
                isSearchResult,
                isFromLink,
                offerType,
                sellerId,
                sellerName,
                fragTag,
                quantity,
                isInStock,
                title,
                subtitle,
                imageUrl,
                isOnSale,
                isFromRecentlyPurchased,
                isLoyaltyProgram,
                isFromBarcodeScanner,
                isFromSimilarProducts,
                zipCode,
                storeId,
                reference,
                isFromSponsoredWidget,
                isEditWeight,
                isSellerDeliverable,
                isMSS,
                false
            )
        }

        // Creates the fragment and stores every product detail option in its arguments
        @JvmStatic
        fun newInstance(
            productId: String?, fromCart: Boolean, cartItemPrice: Double?, orderFulfillable: Boolean?,
            isSponsored: Boolean,
            isFromHome: Boolean,
            isSearchResult: Boolean,
            isFromLink: Boolean,
            offerType: String?,
            sellerId: String?,
            sellerName: String?,
            fragTag: String?,
            quantity: Int?,
            isInStock: Boolean?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isOnSale: Boolean,
            isFromRecentlyPurchased: Boolean,
            isLoyaltyProgram: Boolean?,
            isFromBarcodeScanner: Boolean,
            isFromSimilarProducts: Boolean,
            zipCode: String?,
            storeId: String?,
            reference: String?,
            isFromSponsoredWidget: Boolean,
            isEditWeight: Boolean,
            isSellerDeliverable: Boolean,
            isMSS: Boolean,
            isServiceAddressDeliverable: Boolean
        ): ProductDetailsFragment {
            // Every option is written to the arguments Bundle, and null values are replaced where
            // a default exists. Example: productId null, quantity null and isInStock null are
            // stored as AisleConstants.EMPTY_STRING, 0 and true.
            val fragment = ProductDetailsFragment()
            // The Bundle is created here, so none of the `arguments?.` calls below is skipped.
            fragment.arguments = Bundle()
            fragment.arguments?.putString(AisleConstants.KEY_PRODUCT_ID, productId ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putBoolean(Constants.FROM_CART, fromCart)
            fragment.arguments?.putDouble(KEY_CART_ITEM_PRICE, cartItemPrice ?: 0.0)
            // A null orderFulfillable is stored as true, so readers never see a missing value.
            fragment.arguments?.putBoolean(Constants.FULFILLABLE, orderFulfillable ?: true)
            fragment.arguments?.putBoolean(AisleConstants.KEY_SPONSORED, isSponsored)
            fragment.arguments?.putBoolean(Constants.IS_FROM_HOME_INT, isFromHome)
            // isSearchResult is stored under Constants.TO_LOAD_FOR_MULTI_SAVINGS. Readers must use
            // that key to get it back.
            fragment.arguments?.putBoolean(Constants.TO_LOAD_FOR_MULTI_SAVINGS, isSearchResult)
            fragment.arguments?.putBoolean(Constants.FROM_DEEPLINK, isFromLink)
            // offerType, sellerId and sellerName are stored as given, including null. Unlike the
            // other strings, they get no empty-string fallback.
            fragment.arguments?.putString(AisleConstants.KEY_OFFER_TYPE, offerType)
            fragment.arguments?.putString(AisleConstants.KEY_SELLER_ID, sellerId)
            fragment.arguments?.putString(AisleConstants.KEY_SELLER_NAME, sellerName)
            // A null fragTag becomes PRODUCT_DETAIL_ACTIVITY.
            fragment.arguments?.putString(PreferenceKey.LOAD_FRAGMENT_TAG, fragTag ?: PRODUCT_DETAIL_ACTIVITY)
            // A null quantity is stored as 0 under KEY_ORDER_AMENDS_QUANTITY.
            fragment.arguments?.putInt(KEY_ORDER_AMENDS_QUANTITY, quantity ?: 0)
            // A null isInStock is stored as true.
            fragment.arguments?.putBoolean(Constants.KEY_IS_INSTOCK_PRODUCT, isInStock ?: true)
            fragment.arguments?.putString(KEY_SEARCH_RESULT_FAV_LOYALTY_CARD_TITLE, title ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putString(KEY_SEARCH_RESULT_FAV_LOYALTY_CARD_SUBTITLE, subtitle ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putString(KEY_SEARCH_RESULT_FAV_LOYALTY_CARD_IMG_URL, imageUrl ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putBoolean(KEY_IS_ON_SALE, isOnSale)
            fragment.arguments?.putBoolean(Constants.IS_FROM_RECENTLY_PURCHASED, isFromRecentlyPurchased)
            // A null isLoyaltyProgram is stored as false.
            fragment.arguments?.putBoolean(Constants.KEY_FROM_LOYALTY_PROGRAM, isLoyaltyProgram ?: false)
            fragment.arguments?.putBoolean(Constants.IS_FROM_BARCODE_SCANNER, isFromBarcodeScanner)
            fragment.arguments?.putBoolean(Constants.IS_FROM_SIMILAR_PRODUCTS, isFromSimilarProducts)
            fragment.arguments?.putString(Constants.KEY_ZIP_CODE, zipCode ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putString(AisleConstants.KEY_STORE_ID, storeId ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putString(Constants.REFERENCE_NAME, reference ?: AisleConstants.EMPTY_STRING)
            fragment.arguments?.putBoolean(Constants.KEY_SPONSORED_PRODUCT_WIDGET, isFromSponsoredWidget)
            // isEditWeight is stored under Constants.KEY_IS_BUNDLE. Readers must use that key.
            fragment.arguments?.putBoolean(Constants.KEY_IS_BUNDLE, isEditWeight)
            // isSellerDeliverable is stored under Constants.KEY_IS_GIFT.
            fragment.arguments?.putBoolean(Constants.KEY_IS_GIFT, isSellerDeliverable)
            // isMSS is stored under Constants.KEY_IS_MARKETPLACE.
            fragment.arguments?.putBoolean(Constants.KEY_IS_MARKETPLACE, isMSS)
            fragment.arguments?.putBoolean(Constants.IS_SERVICE_ADDRESS_DELIVERABLE, isServiceAddressDeliverable)
            return fragment

        }
    }


}
