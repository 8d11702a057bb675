/*
 * Builds the sheet's display state and its current page from the shared shopping state plus the
 * host app's settings, and turns taps on the two CTA buttons into tracking events and calls to the
 * host app's listeners. Both flows are cold and recomputed for each collector. The click handlers
 * read the current shared state synchronously from its value rather than from these flows. As a
 * result, a tap acts on the latest selection even before the UI has redrawn.
 */
package com.zendevia.shopping.internal.bottomsheet

import android.graphics.Color
import com.zendevia.common.product.Product
import com.zendevia.shopping.R
import com.zendevia.shopping.Shopping
import com.zendevia.shopping.ShoppingCtaButtonOptions
import com.zendevia.shopping.ShoppingEvent
import com.zendevia.shopping.ShoppingTheme
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.shared.ScreenChange
import com.zendevia.shopping.internal.shared.SharedViewModel
import com.zendevia.shopping.internal.shared.ShoppingScreen
import com.zendevia.shopping.view.ShoppingCtaButton
import com.zendevia.shopping.view.ShoppingCtaSecondaryButton
import com.zendevia.datatracking.TrackingEvent.VisitorEvent.Shopping.ProductPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The state of the shopping sheet (title, colours, cart icon, CTA buttons) and the screen it
 * shows, from the shared shopping state and the host app's settings; the taps on its CTAs.
 */
internal class ShoppingBottomSheetViewModel(
    private val sharedViewModel: SharedViewModel,
    private val shoppingImpl: ShoppingImpl,
) {
    /**
     * Every CTA tap passes through here first, so the tracking event is reported even when the
     * host app has registered no click listener.
     */
    private fun onShoppingEvent(event: ShoppingEvent) = sharedViewModel.reportShoppingEvent(event)


    /**
     * Picks the page from the selection, and an open attribute wins over an open product. With
     * both set, the page is PRODUCT_OPTIONS. A null state falls back to PRODUCTS.
     */
    val currentScreen: Flow<ScreenChange> = sharedViewModel.state
        .map { state ->
            when {
                // Checked before the product, because the options page needs the product behind it
                // to stay selected.
                state?.selectedAttribute != null -> ShoppingScreen.PRODUCT_OPTIONS
                state?.selectedProduct != null -> ShoppingScreen.PRODUCT_DETAILS
                else -> ShoppingScreen.PRODUCTS
            }
        }
        .distinctUntilChanged()
        .map { screen -> ScreenChange(page = screen, smoothScroll = true) }

    /**
     * Emits only once every source has emitted at least once. After that it emits again on any
     * change. The two button statuses are paired in an inner combine so the outer call keeps to
     * five flows, the largest typed overload of combine.
     */
    val bottomSheetState: Flow<BottomSheetState> = combine(
        sharedViewModel.state,
        shoppingImpl.viewOptions,
        shoppingImpl.numberOfItemsInCartFlow,
        shoppingImpl.cartBehaviour,
        combine(shoppingImpl.ctaButtonStatus, shoppingImpl.ctaSecondaryButtonStatus) { primary, secondary ->
            primary to secondary
        },
    ) { state, viewOptions, itemsInCart, cartBehaviour, (primaryStatus, secondaryStatus) ->
        val isDark = viewOptions.theme == ShoppingTheme.DARK
        // Also reused for the secondary button's colour, so icons and that button always follow
        // the same theme.
        val iconsColorRes = if (isDark) android.R.color.white else android.R.color.black
        // With no product open, the title is null, CTAs are hidden and both button texts fall back
        // to their defaults.
        val product = state?.selectedProduct
        // A cart count of zero or below marks the cart as empty. For example, 0 items gives
        // isShoppingCartEmpty true, while 1 gives false.
        BottomSheetState(
            title = product?.name,
            isCtaVisible = product != null,
            showShoppingCart = cartBehaviour != Shopping.CartBehaviour.NoCart,
            isShoppingCartEmpty = itemsInCart <= 0,
            backgroundDrawableRes = if (isDark) {
                // The dark and light card shapes follow the same theme check as the icons and the
                // footer.
                R.drawable.fw_shopping__shape_bg_product_card_dark
            } else {
                R.drawable.fw_shopping__shape_bg_product_card_light
            },
            iconsColorRes = iconsColorRes,
            footerColorRes = if (isDark) android.R.color.black else android.R.color.white,
            footerDividerColorRes = android.R.color.darker_gray,
            shoppingCtaButtonState = when (primaryStatus) {
                // Only Loading shows the spinner. Every other status leaves the button enabled.
                Shopping.CtaButtonStatus.Loading -> ShoppingCtaButton.UiState.loading(LOADER_COLOR)
                else -> ShoppingCtaButton.UiState.enabled(
                    defaultText = ShoppingCtaButtonOptions.Text.ADD_TO_CART,
                    text = product?.primaryCTAText,
                    loaderColor = LOADER_COLOR,
                )
            },
            shoppingCtaSecondaryButtonState = when (secondaryStatus) {
                // Same rule as the primary button, using the product's secondary text.
                Shopping.CtaButtonStatus.Loading -> ShoppingCtaSecondaryButton.UiState.loading(LOADER_COLOR)
                else -> ShoppingCtaSecondaryButton.UiState.enabled(product?.secondaryCTAText, LOADER_COLOR)
            },
            isCtaPrimaryVisible = product?.isCtaPrimaryVisible() == true,
            isCustomCtaPrimary = product?.isCustomCtaPrimary() == true,
            isCtaSecondaryVisible = product?.isCtaSecondaryVisible() == true,
            secondaryButtonColorRes = iconsColorRes,
        )
    }

    /**
     * Created once per view model, so the sheet's click actions can hold on to it.
     */
    val cta = Cta()

    /**
     * The taps on the sheet's CTA buttons, for the product and unit open in it.
     */
    inner class Cta {
        /**
         * The host app's CTA listener, or the product's own URL when the product's CTA is the
         * primary one.
         */
        fun onPrimaryCtaClicked() {
            // Each of these guards returns silently. Nothing happens if there is no state or no
            // open product. If no unit is chosen, the product's first unit is used. A product with
            // no units does nothing.
            val state = sharedViewModel.state.value ?: return
            val product = state.selectedProduct ?: return
            val unit = state.selectedUnit ?: product.units.firstOrNull() ?: return
            // Missing ids and names become empty strings, so the payload always gets non-null
            // values.
            val payload = product.toPayload(unit.id.orEmpty(), unit.name.orEmpty(), unit.price.amount, unit.price.currencyCode.toString())
            // When the product's own CTA is primary, the event is flagged true and the URL prefers
            // the custom one. For example, a null customCTAUrl falls back to the unit's URL.
            val productWebUrl = if (product.isCustomCtaPrimary()) {
                onShoppingEvent(
                    ShoppingEvent.CustomCtaButtonClick(payload, DRAWER_STATE, product.customCTAUrl, product.customCTATitle, true)
                )
                // The unit URL is only used when the product has no custom URL.
                product.customCTAUrl ?: unit.url
            } else {
                // A regular CTA always sends the unit's URL, along with the product's primary
                // text.
                onShoppingEvent(ShoppingEvent.CtaButtonClick(payload, DRAWER_STATE, unit.url, product.primaryCTAText))
                unit.url
            }
            // The host app's listener is optional, and the URL chosen above is passed on to it.
            shoppingImpl.onCtaButtonClickListener?.onCtaButtonClick(
                productId = product.id.orEmpty(),
                unitId = unit.id.orEmpty(),
                productWebUrl = productWebUrl,
                videoInfo = null,
                product = product,
            )
        }

        // Always reports a custom CTA event flagged false, whatever isCustomCtaPrimary says. The
        // URL prefers the custom one and falls back to the unit's, as on the primary path.
        fun onSecondaryCtaClicked() {
            val state = sharedViewModel.state.value ?: return
            val product = state.selectedProduct ?: return
            val unit = state.selectedUnit ?: product.units.firstOrNull() ?: return
            val payload = product.toPayload(unit.id.orEmpty(), unit.name.orEmpty(), unit.price.amount, unit.price.currencyCode.toString())
            onShoppingEvent(
                ShoppingEvent.CustomCtaButtonClick(payload, DRAWER_STATE, product.customCTAUrl, product.customCTATitle, false)
            )
            // Skipped when the host app has set no secondary listener, but the event has already
            // been reported.
            shoppingImpl.onCtaSecondaryButtonClickListener?.onCtaSecondaryButtonClick(
                productId = product.id.orEmpty(),
                unitId = unit.id.orEmpty(),
                productWebUrl = product.customCTAUrl ?: unit.url,
                videoInfo = null,
                product = product,
            )
        }
    }

    /**
     * Every event sent from this sheet carries the same drawer state, and every loader uses the
     * same colour.
     */
    private companion object {
        const val DRAWER_STATE = "expanded"
        const val LOADER_COLOR = Color.WHITE
    }
}

/**
 * The tracking payload of one unit of the product.
 */
internal fun Product.toPayload(unitId: String, unitName: String, price: Double, currency: String) = ProductPayload(
    productId = id.orEmpty(),
    productName = name,
    variantId = unitId,
    variantName = unitName,
    price = price,
    currency = currency,
    quantity = "1",
    customParameters = emptyMap(),
    businessStoreId = businessStore.id,
)
