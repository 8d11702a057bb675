package com.zendevia.shopping

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.product.Product
import com.zendevia.error.shopping.ShoppingError

/**
 * Entry point for shopping configuration. Every listener setter takes a nullable listener, so the
 * signature accepts null. The behaviour, options, status and factory setters take non-null values.
 */
interface Shopping {

    /**
     * Number of items in the shopping cart
     *
     * @property numberOfItemsInCart must be transmitted to show its value on the cart
     */
    var numberOfItemsInCart: Int

    /**
     * Sets the product information hydration listener
     *
     * @param[listener] Your listener that will be called when [OnProductHydrationListener.onProductHydration] is called
     *
     * @see [OnProductHydrationListener]
     */
    fun setOnProductHydrationListener(listener: OnProductHydrationListener?)

    /**
     * Opens the shopping cart
     *
     * @see CartBehaviour
     */
    fun openShoppingCart()

    /**
     * Configures how the shopping cart embeds in the player view
     *
     * @param[behaviour]
     *
     * @see [CartBehaviour]
     */
    fun setShoppingCartBehaviour(behaviour: CartBehaviour)

    /**
     * Customizes the visibility and appearance of the shopping options
     *
     * @param[viewOptions] Your custom view options
     *
     * @see[ShoppingViewOptions]
     */
    fun setShoppingViewOptions(viewOptions: ShoppingViewOptions)

    /**
     * Dismisses the shopping embedded cart
     */
    fun dismiss()

    /**
     * Sets the click listener to be invoked when the user clicks anywhere on a product card
     *
     * @param[listener] Your listener that will be called when the user tap on product card
     *
     * @see[OnProductCardClickListener]
     */
    fun setOnProductCardClickListener(listener: OnProductCardClickListener?)

    /**
     * Sets the click listener to be invoked when the user triggers the shopping cart if
     * [CartBehaviour.Callback] was configured
     *
     * @param[listener] Your listener that will be called when the user toggles the cart icon if [CartBehaviour.Callback]
     * was configured
     *
     * @see[OnCartClickListener]
     * @see[CartBehaviour]
     */
    fun setOnCartClickListener(listener: OnCartClickListener?)

    /**
     * Sets the click listener to be invoked when the user clicks on the cta button of the product card
     *
     * @param[listener] Your listener that will be called when the user tap on the cta button that belongs to the product card
     *
     * @see[OnCtaButtonClickListener]
     */
    fun setOnCtaButtonClicked(listener: OnCtaButtonClickListener?)

    /**
     * Sets the cta primary button's status
     *
     * @param[status] Status to be set to primary cta
     *
     * @see[CtaButtonStatus]
     */
    fun setCtaButtonStatus(status: CtaButtonStatus)

    /**
     * Sets the click listener to be invoked when the user clicks on the secondary cta button of the product card
     *
     * @param[listener] Your listener that will be called when the user tap on the secondary cta button that belongs to the product card
     *
     * @see[OnCtaSecondaryButtonClickListener]
     */
    fun setOnCtaSecondaryButtonClicked(listener: OnCtaSecondaryButtonClickListener?)

    /**
     * Sets the cta secondary button's status
     *
     * @param[status] Status to be set to secondary cta
     *
     * @see[CtaButtonStatus]
     */
    fun setCtaSecondaryButtonStatus(status: CtaButtonStatus)

    /**
     * Sets the click listener to be invoked when the user clicks on the product link on the product card
     *
     * @param[listener] Your listener that will be called when the user tap on the link of the product card
     *
     * @see[OnProductLinkClickListener]
     */
    fun setOnProductLinkClickListener(listener: OnProductLinkClickListener?)

    /**
     * Sets the error handling for shopping errors
     *
     * @param[listener] Your listener that will be called when there is an error in the SDK
     *
     * @see[OnShoppingErrorListener]
     */
    fun setOnShoppingErrorListener(listener: OnShoppingErrorListener?)

    /**
     * Sets the embedded cart factory to be used
     * @param[factory] Your custom embedded cart factory implementation based on [EmbeddedCartFactory]
     *
     * @see [EmbeddedCartFactory]
     */
    fun setEmbeddedCartFactory(factory: EmbeddedCartFactory)

    /**
     * Records a purchase for the given order. Only orderId is required; value, currencyCode and
     * countryCode default to null. The additionalInfo default is evaluated on every call, so each
     * call that omits it gets its own empty map, never one shared between calls.
     */
    fun trackPurchase(
        orderId: String,
        value: Double? = null,
        currencyCode: String? = null,
        countryCode: String? = null,
        additionalInfo: Map<String, String> = mutableMapOf(),
    )

    /**
     * videoInfo is nullable here and in every listener below, so implementations must handle calls
     * that come with no current video.
     */
    interface OnProductHydrationListener {
        /**
         * Called when you need to hydrate product information
         *
         * @param [products] Linked product details that you need to hydrate with your data
         * @param [hydrator] ProductHydrator that hydrates product information
         * @param [videoInfo] Information about the current video
         * @see[ProductHydrator]
         */
        fun onProductHydration(
            products: List<Product>,
            hydrator: ProductHydrator,
            videoInfo: VideoInfo?,
        )
    }

    /**
     * Unlike the cta button listeners, this returns a Boolean, as does OnProductLinkClickListener;
     * the other callbacks in this interface return nothing.
     */
    interface OnProductCardClickListener {
        /**
         * Called when a product card is clicked
         *
         * @param [productId] Id of the product when clicked
         * @param [unitId] ProductUnit Id for the clicked product
         * @param [productWebUrl] Link of the clicked product
         * @param [videoInfo] Information about the current video
         * @param [product] Data class that holds information of the clicked product
         * @see[Product]
         */
        fun onProductCardClick(
            productId: String,
            unitId: String,
            productWebUrl: String,
            videoInfo: VideoInfo?,
            product: Product,
        ): Boolean
    }

    interface OnCartClickListener {
        /**
         * Called when shopping cart is clicked
         *
         * @param [videoInfo] Information about the current video
         * @see[OnCartClickListener]
         */
        fun onCartClick(videoInfo: VideoInfo?)
    }

    /**
     * This takes the same five arguments as the card, secondary cta and link listeners, so one
     * product handler can serve all four.
     */
    interface OnCtaButtonClickListener {
        /**
         * Called when the cta button located under the product card is clicked
         *
         * @param [productId] Id of the clicked product
         * @param [unitId] ProductUnit Id for the clicked product
         * @param [productWebUrl] Link of the clicked product
         * @param [videoInfo] Information about the current video
         * @param [product] Data class clicked product information
         * @see[Product]
         */
        fun onCtaButtonClick(
            productId: String,
            unitId: String,
            productWebUrl: String,
            videoInfo: VideoInfo?,
            product: Product,
        )
    }
    interface OnCtaSecondaryButtonClickListener {
        /**
         * Called when the secondary cta button located under the product card is clicked
         *
         * @param [productId] Id of the clicked product
         * @param [unitId] ProductUnit Id for the clicked product
         * @param [productWebUrl] Link Of the clicked product
         * @param [videoInfo] Information about the current video
         * @param [product] Data class clicked product information
         * @see[Product]
         */
        fun onCtaSecondaryButtonClick(
            productId: String,
            unitId: String,
            productWebUrl: String,
            videoInfo: VideoInfo?,
            product: Product,
        )
    }

    interface OnProductLinkClickListener {
        /**
         * Called when product link is clicked
         *
         * @param [productId] Id of the clicked product
         * @param [unitId] ProductUnit Id for the clicked product
         * @param [productWebUrl] Link Of the clicked product
         * @param [videoInfo] Information about the current video
         * @param [product] Data class clicked product information
         * @see[Product]
         */
        fun onProductLinkClick(
            productId: String,
            unitId: String,
            productWebUrl: String,
            videoInfo: VideoInfo?,
            product: Product,
        ): Boolean
    }

    interface OnShoppingErrorListener {
        /**
         * Called when shopping SDK encounters an error
         *
         * @param [error] Type of the error that occurred
         * @see[ShoppingError]
         */
        fun onShoppingError(error: ShoppingError)
    }

    /**
     * Sealed, so a when over it can be exhaustive without an else; adding a variant breaks such
     * whens until they handle it. Callback and NoCart are singletons, while Embedded is compared
     * by its title, so two Embedded values with equal titles are equal.
     */
    sealed interface CartBehaviour {
        object Callback : CartBehaviour
        data class Embedded(val title: String) : CartBehaviour
        object NoCart : CartBehaviour
    }

    /**
     * Three payload-free singleton states, used by both the primary and secondary cta status
     * setters. Being sealed, a when over them needs no else branch.
     */
    sealed class CtaButtonStatus {
        object Loading : CtaButtonStatus()
        object Success : CtaButtonStatus()
        object Error : CtaButtonStatus()
    }
}
