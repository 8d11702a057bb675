/*
 * Holds the host app's shopping settings and listeners for the shopping screens. Settings that
 * screens observe sit in private mutable StateFlows exposed read-only, so each new collector gets
 * the latest value at once. One-off requests go through SharedFlows with no replay:
 * setShoppingViewOptions and dismiss emit on requests, and openShoppingCart emits on
 * cartOpenRequests only under the embedded cart behaviour. Listeners are volatile fields written
 * only by their setters.
 */
package com.zendevia.shopping.internal

import com.zendevia.datatracking.PurchaseTracker
import com.zendevia.shopping.EmbeddedCartFactory
import com.zendevia.shopping.Shopping
import com.zendevia.shopping.ShoppingViewOptions
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The host app's shopping settings and listeners, kept for the shopping screens, which read them
 * and follow [requests] (close, refresh) and [cartOpenRequests].
 */
internal class ShoppingImpl(
    private val purchaseTracker: PurchaseTracker,
) : Shopping {

    /**
     * Starts at 0; collectors of numberOfItemsInCartFlow see each change, and setting the same
     * count twice notifies once, since a StateFlow skips equal values.
     */
    private val _numberOfItemsInCart = MutableStateFlow(0)
    val numberOfItemsInCartFlow: StateFlow<Int> = _numberOfItemsInCart.asStateFlow()

    override var numberOfItemsInCart: Int
        get() = _numberOfItemsInCart.value
        set(value) {
            _numberOfItemsInCart.value = value
        }

    /**
     * Starts with the light theme and default product cards; the scoped shopping module reads
     * .value each time it provides ShoppingViewOptions.
     */
    private val _viewOptions = MutableStateFlow(ShoppingViewOptions())
    val viewOptions: StateFlow<ShoppingViewOptions> = _viewOptions.asStateFlow()

    /**
     * Starts as Callback, so openShoppingCart calls the cart listener until the host sets another
     * behaviour.
     */
    private val _cartBehaviour = MutableStateFlow<Shopping.CartBehaviour>(Shopping.CartBehaviour.Callback)
    val cartBehaviour: StateFlow<Shopping.CartBehaviour> = _cartBehaviour.asStateFlow()

    /**
     * null until the host sets a status, so screens can tell never set apart from any status.
     */
    private val _ctaButtonStatus = MutableStateFlow<Shopping.CtaButtonStatus?>(null)
    val ctaButtonStatus: StateFlow<Shopping.CtaButtonStatus?> = _ctaButtonStatus.asStateFlow()

    private val _ctaSecondaryButtonStatus = MutableStateFlow<Shopping.CtaButtonStatus?>(null)
    val ctaSecondaryButtonStatus: StateFlow<Shopping.CtaButtonStatus?> = _ctaSecondaryButtonStatus.asStateFlow()

    /**
     * No replay: a request emitted while no screen collects is lost. With 8 extra slots and
     * DROP_OLDEST, tryEmit never suspends or fails; a ninth pending value pushes out the oldest.
     */
    private val _requests = MutableSharedFlow<ShoppingSingleton>(
        extraBufferCapacity = REQUEST_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val requests: SharedFlow<ShoppingSingleton> = _requests.asSharedFlow()

    /**
     * Same buffering as requests: a cart open request made while nothing collects is dropped.
     */
    private val _cartOpenRequests = MutableSharedFlow<Unit>(
        extraBufferCapacity = REQUEST_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val cartOpenRequests: SharedFlow<Unit> = _cartOpenRequests.asSharedFlow()

    @Volatile
    var onProductHydrationListener: Shopping.OnProductHydrationListener? = null
        private set

    @Volatile
    var onProductCardClickListener: Shopping.OnProductCardClickListener? = null
        private set

    @Volatile
    var onCartClickListener: Shopping.OnCartClickListener? = null
        private set

    @Volatile
    var onCtaButtonClickListener: Shopping.OnCtaButtonClickListener? = null
        private set

    @Volatile
    var onCtaSecondaryButtonClickListener: Shopping.OnCtaSecondaryButtonClickListener? = null
        private set

    @Volatile
    var onProductLinkClickListener: Shopping.OnProductLinkClickListener? = null
        private set

    @Volatile
    var onShoppingErrorListener: Shopping.OnShoppingErrorListener? = null
        private set

    @Volatile
    var embeddedCartFactory: EmbeddedCartFactory? = null
        private set

    override fun setOnProductHydrationListener(listener: Shopping.OnProductHydrationListener?) {
        onProductHydrationListener = listener
    }

    /**
     * With the callback behaviour the host's cart listener is told (it has no video at hand here);
     * with an embedded cart the screens open it; without a cart nothing happens.
     */
    override fun openShoppingCart() {
        // Reads the behaviour at call time; Embedded is matched by type, Callback and NoCart by
        // equality.
        when (cartBehaviour.value) {
            // With no cart listener set, the call does nothing.
            Shopping.CartBehaviour.Callback -> onCartClickListener?.onCartClick(null)
            is Shopping.CartBehaviour.Embedded -> _cartOpenRequests.tryEmit(Unit)
            Shopping.CartBehaviour.NoCart -> Unit
        }
    }

    override fun setShoppingCartBehaviour(behaviour: Shopping.CartBehaviour) {
        _cartBehaviour.value = behaviour
    }

    /**
     * Open screens take the new options when they refresh.
     */
    override fun setShoppingViewOptions(viewOptions: ShoppingViewOptions) {
        // Stored before the request is emitted, so a screen that refreshes on
        // AlternateShoppingSingleton already reads the new options.
        _viewOptions.value = viewOptions
        _requests.tryEmit(AlternateShoppingSingleton.INSTANCE)
    }

    override fun dismiss() {
        // DefaultShoppingSingleton on requests is the close request open screens follow.
        _requests.tryEmit(DefaultShoppingSingleton.INSTANCE)
    }

    override fun setOnProductCardClickListener(listener: Shopping.OnProductCardClickListener?) {
        onProductCardClickListener = listener
    }

    override fun setOnCartClickListener(listener: Shopping.OnCartClickListener?) {
        onCartClickListener = listener
    }

    override fun setOnCtaButtonClicked(listener: Shopping.OnCtaButtonClickListener?) {
        onCtaButtonClickListener = listener
    }

    override fun setCtaButtonStatus(status: Shopping.CtaButtonStatus) {
        _ctaButtonStatus.value = status
    }

    override fun setOnCtaSecondaryButtonClicked(listener: Shopping.OnCtaSecondaryButtonClickListener?) {
        onCtaSecondaryButtonClickListener = listener
    }

    override fun setCtaSecondaryButtonStatus(status: Shopping.CtaButtonStatus) {
        _ctaSecondaryButtonStatus.value = status
    }

    override fun setOnProductLinkClickListener(listener: Shopping.OnProductLinkClickListener?) {
        onProductLinkClickListener = listener
    }

    override fun setOnShoppingErrorListener(listener: Shopping.OnShoppingErrorListener?) {
        onShoppingErrorListener = listener
    }

    /**
     * Stores the factory only; whether the cart is embedded is set separately through
     * setShoppingCartBehaviour.
     */
    override fun setEmbeddedCartFactory(factory: EmbeddedCartFactory) {
        embeddedCartFactory = factory
    }

    override fun trackPurchase(
        orderId: String,
        value: Double?,
        currencyCode: String?,
        countryCode: String?,
        additionalInfo: Map<String, String>,
    ) {
        // Passes every argument unchanged to the injected purchase tracker.
        purchaseTracker.trackPurchase(orderId, value, currencyCode, countryCode, additionalInfo)
    }

    private companion object {
        /**
         * Extra buffer slots of each request flow beyond its zero replay.
         */
        const val REQUEST_BUFFER = 8
    }
}
