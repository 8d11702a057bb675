/*
 * Builds network request handlers for store details, delivery subscriptions, carts and marketplace
 * carts, order editing, delivery slots, checkout and order placement, rescheduling, scan offers,
 * pet cards, reward clipping, pharmacy order details and gift messages. Most methods pass their
 * arguments on unchanged. A few adjust them first: a null flag becomes false, null entries are
 * dropped from an offer list, or a check on the store id picks between two handlers. The delegate
 * inherited from BaseFactory is the only state the methods share, and each method reads it at the
 * moment it runs, so the matching callback must be set before the call. Only fetchStoreDetails
 * calls startNwConnection itself and returns that call's result; every other method returns the
 * handler it built.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.content.Context

import com.gg.uma.api.handler.store.HandleStoreDetailsResolver
import com.gg.uma.feature.cartv2.handler.HandleAddItemsToEditOrder
import com.gg.uma.feature.cartv2.handler.HandleAddToOrderFromRecipe
import com.gg.uma.feature.cartv2.handler.HandleCartV2UpdatePreferences
import com.gg.uma.feature.cartv2.handler.HandleEditCartSubstitutionItemSelection
import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.gg.uma.feature.cartv2.model.ItemRequest
import com.gg.uma.feature.checkout.handler.HandleCheckoutDriverTipUpdate
import com.gg.uma.feature.checkout.handler.HandleEditOrderDriverTipUpdate
import com.gg.uma.feature.clip.handler.HandleClipReward
import com.gg.uma.feature.clip.request.ClipOfferRequest
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.orderdetail.handler.HandleReorderAddItemsToCart
import com.gg.uma.feature.scan.handler.HandleScanService
import com.gg.uma.feature.scan.model.UpcScanOffersResponse
import com.gg.uma.feature.wallet.handler.HandlerPetCard
import com.gg.uma.feature.wallet.model.PetCardRequest
import com.gg.uma.feature.wallet.model.PetCardResponse
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.model.checkout.BagFeePreferenceUpdate
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.removesubscriptionapi.HandleRemoveSubscription
import com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi.HandleSaveSubscription
import com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi.SaveSubscriptionRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.FlashDugRequest
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.PremiumRequestModel
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.widget.CustomButton
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.CreateDiscountedSubscriptionResponse
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceResponse
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.order.NewOrderCancellationResponse
import com.dornerel.mcommerce.android.model.slot.SlotReservedResponse
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse
import com.dornerel.mcommerce.android.model.order.UpdateCustomerInfoRequest
import com.dornerel.mcommerce.android.model.order.OrderCancellationResponse
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.gg.uma.feature.checkout.model.CheckoutDriverTipUpdateResponse
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse

/**
 * Each method builds one handler around the single delegate inherited from BaseFactory. The
 * delegate is cast to the callback type that handler reports through, so the caller must set a
 * delegate matching the method it calls. The cast to the outer type throws at once if the delegate
 * is of another kind. With a plain as to a non-null type, a null delegate also throws here. The
 * generic argument is erased at runtime and goes unchecked. A delegate built for another response
 * type therefore passes the cast and fails only later, where a delivered result is used as the
 * wrong type. updateCartV2Preferences, which the store resolver calls with no delegate set, hands on
 * getDelegate() instead (null then).
 */
class ErumsNetworkFactory : BaseFactory<ErumsNetworkFactory>() {

    /**
     * This is the one method here that starts the request itself, and it returns the result of
     * startNwConnection typed as Any, so the caller gets back no handler object to keep. saveData
     * defaults to true and storeZipCode to null, and both reach the resolver as given.
     */
    fun fetchStoreDetails(
        storeId: String,
        saveData: Boolean = true,
        storeZipCode: String? = null,
    ): Any =
        HandleStoreDetailsResolver(
            delegate as NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse>,
            storeId,
            saveData,
            storeZipCode,
        ).startNwConnection()

    /**
     * Builds the enrollment handler for one customer and subscription plan pair and returns it
     * without calling startNwConnection, so the caller decides when the request runs.
     */
    fun fetchUserEnrollmentDetails(
        customerId: String,
        subscriptionPlanId: String,
    ): HandleUserEnrollmentDetails =
        HandleUserEnrollmentDetails(
            delegate as NWHandlerBaseNetworkModule.Delegate<UserEnrollmentDetails>,
            customerId,
            subscriptionPlanId,
        )

    /**
     * flowType defaults to an empty string, not null, although its type allows null; a caller that
     * passes null explicitly sends null on. Both values reach the handler as named arguments.
     */
    fun createOrReinstateSubscription(
        createSubscriptionRequest: CreateSubscriptionRequest,
        flowType: String? = ""
    ): HandleCreateOrReinstateSubscription =
        HandleCreateOrReinstateSubscription(
            delegate as NWHandlerBaseNetworkModule.Delegate<CreateSubscriptionResponse>,
            createSubscriptionRequest = createSubscriptionRequest,
            flowType = flowType,
        )

    /**
     * Has the same parameters as createOrReinstateSubscription but builds the discount handler.
     * Its delegate must therefore handle CreateDiscountedSubscriptionResponse, not
     * CreateSubscriptionResponse.
     */
    fun createDiscountSubscription(
        createSubscriptionRequest: CreateSubscriptionRequest,
        flowType: String? = "",
    ): HandleCreateDiscountSubscription =
        HandleCreateDiscountSubscription(
            delegate as NWHandlerBaseNetworkModule.Delegate<CreateDiscountedSubscriptionResponse>,
            createSubscriptionRequest = createSubscriptionRequest,
            flowType = flowType,
        )

    /**
     * The elvis turns a null isPrebookMode into false, so null and false give the handler the same
     * value. Only an explicit true gives it true.
     */
    fun fetchSubscriptionPlans(isPrebookMode: Boolean? = false): HandleDeliverySubscriptionPlans =
        HandleDeliverySubscriptionPlans(
            delegate as NWHandlerBaseNetworkModule.Delegate<SubscriptionPlansResponse>,
            isPrebookMode ?: false
        )

    /**
     * The cast is to a nullable delegate type, so with no delegate set this builds the handler
     * with null instead of throwing. fetchFPSubscriptionDetailsV2 builds the same handler class
     * but throws in that case.
     */
    fun fetchFPSubscriptionDetails(
        customerId: String,
    ): HandleFPSubscriptionDetails =
        HandleFPSubscriptionDetails(
            delegate as NWHandlerBaseNetworkModule.Delegate<SubscriptionsDetails>?,
            customerId = customerId,
        )
    /**
     * Takes the same argument and builds the same handler class as fetchFPSubscriptionDetails. The
     * only difference is the non-null cast, so a missing delegate raises an exception in this
     * method.
     */
    fun fetchFPSubscriptionDetailsV2(
        customerId: String,
    ): HandleFPSubscriptionDetails =
        HandleFPSubscriptionDetails(
            delegate as NWHandlerBaseNetworkModule.Delegate<SubscriptionsDetails>,
            customerId,
        )

    /**
     * This method and fetchSubscriptionCancelReasonsV2 both report CancellationReasons, so one
     * delegate type serves either. The choice between them only picks which handler class is
     * built.
     */
    fun fetchSubscriptionCancelReasons(): HandleDeliverySubscriptionCancelReasons =
        HandleDeliverySubscriptionCancelReasons(
            delegate as NWHandlerBaseNetworkModule.Delegate<CancellationReasons>,
        )

    /**
     * Takes no arguments, so only the delegate reaches the V2 handler from here.
     */
    fun fetchSubscriptionCancelReasonsV2(): HandleDeliverySubscriptionCancelReasonsv2 =
        HandleDeliverySubscriptionCancelReasonsv2(
            delegate as NWHandlerBaseNetworkModule.Delegate<CancellationReasons>,
        )

    /**
     * retentionEligibilityCheck is nullable but has no default, so every caller must supply it,
     * even if only as null. All four values go on positionally in declared order.
     */
    fun fetchCancelSubscription( customerId: String, reasonItem: ReasonItem,
        userComments: String, retentionEligibilityCheck: Boolean?
    ): HandleCancelSubscription =
        HandleCancelSubscription(
            delegate as NWHandlerBaseNetworkModule.Delegate<CancelSubscriptionResponse>,
            customerId,
            reasonItem,
            userComments,
            retentionEligibilityCheck
        )

    /**
     * Passes serviceType and storeId through unchanged. The delegate receives
     * DeliveryPreferenceResponse.
     */
    fun updateDeliveryPreference(
        serviceType: String,
        storeId: String,
    ): HandleErumsUpdateDeliveryPreference =
        HandleErumsUpdateDeliveryPreference(
                delegate as NWHandlerBaseNetworkModule.Delegate<DeliveryPreferenceResponse>,
                serviceType,
                storeId,
        )

    /**
     * All three arguments default to null, so a call with none of them builds the handler with
     * only the delegate. Which combination the request needs is left to the handler.
     */
    fun updateCartSettings(
        createCartRequest: CreateCartRequest? =null,
        cartId: Int? = null,
        storeId: String?=null
    ): HandleUpdateCartSettings {
        // Passes the arguments by name, so reordering the handler's parameters would not silently
        // swap cartId and storeId.
        return HandleUpdateCartSettings(
            delegate  as NWHandlerBaseNetworkModule.Delegate<GetCartResponse>,
            createCartRequest = createCartRequest,
            cartId = cartId,
            storeId = storeId
        )
    }

    /**
     * No copy of the products list is made here, so the handler receives the caller's own
     * MutableList object.
     */
    fun updateCartItems(
        cartId: Int,
        storeId: String,
        products: MutableList<ProductRequest>,
    ): HandleUpdateCart =
        HandleUpdateCart(
            delegate as NWHandlerBaseNetworkModule.Delegate<GetCartResponse>,
            cartId,
            storeId,
            products,
        )

    /**
     * cartCategoryList and wineStoreId are nullable but have no defaults, so every caller must
     * state them explicitly. The MarketplaceCart delegate type is shared with
     * getMarketplaceCartItems and removeMarketplaceCart.
     */
    fun updateMarketplaceCartItems(
        serviceType: String,
        storeId: String,
        zipCode: String,
        products: List<ProductRequest>,
        cartCategoryList: List<String>?,
        wineStoreId: String?,
    ): HandleUpdateMarketplaceCart =
        HandleUpdateMarketplaceCart(
            delegate as NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>,
            serviceType,
            storeId,
            zipCode,
            products,
            cartCategoryList,
            wineStoreId,
        )

    /**
     * Takes a single ProductRequest. The list form, updateMultipleOrderCartItems, builds a
     * different handler class, but both report EditOrder.
     */
    fun updateOrderCartItemsV2(
        orderNumber: String,
        storeId: String,
        product: ProductRequest,
    ): HandleUpdateOrderCartV2 =
        HandleUpdateOrderCartV2(
            delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
            orderNumber,
            storeId,
            product,
        )

    /**
     * Accepts a read-only List, unlike updateCartItems, so callers can pass immutable lists.
     */
    fun updateMultipleOrderCartItems(
        orderNumber: String,
        storeId: String,
        products: List<ProductRequest>
    ): HandleUpdateGlobalSubsOrderCart =
        HandleUpdateGlobalSubsOrderCart(
            delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
            orderNumber,
            storeId,
            products,
        )

    /**
     * method defaults to GET_CART and the next two parameters default to null, but cartId and
     * storeId have no defaults. Callers must therefore either name those two or pass every earlier
     * argument positionally. cartId can still be passed as null.
     */
    fun getCartItems(
            method: HandleGetCart.Method = HandleGetCart.Method.GET_CART,
            createCartRequest: CreateCartRequest? = null,
            customerId: String? = null,
            cartId: Int?,
            storeId: String,
        ): HandleGetCart =
                HandleGetCart(
                    delegate as NWHandlerBaseNetworkModule.Delegate<GetCartResponse>,
                    method,
                    createCartRequest,
                    customerId,
                    cartId,
                    storeId,
                )

    /**
     * Because createCartRequest is the only leading default, customerId and the later required
     * parameters must be named unless createCartRequest is supplied first. The three flags default
     * to false.
     */
    fun getMarketplaceCartItems(
        createCartRequest: CreateCartRequest? = null,
        customerId: String,
        storeId: String,
        zipCode: String,
        filterToValidCarts: Boolean = false,
        cartCategoryList: List<String>?,
        wineStoreId: String?,
        isMtoProduct: Boolean = false,
        isExpressCheckout: Boolean = false
    ): HandleGetMarketplaceCart {

        // All ten values go on positionally, so their order must match the handler's constructor
        // exactly. Swapping filterToValidCarts, isMtoProduct and isExpressCheckout would not fail
        // to compile because all three are Boolean.
        return HandleGetMarketplaceCart(
            delegate as NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>,
            createCartRequest,
            customerId,
            storeId,
            zipCode,
            filterToValidCarts,
            cartCategoryList,
            wineStoreId,
            isMtoProduct,
            isExpressCheckout
        )
    }

    /**
     * The return type is inferred as HandleAddToOrderFromRecipe. The product list is passed
     * through as the same object.
     */
    fun addItemsToOrderFromRecipe(
        orderId: String,
        listOfProducts: MutableList<ProductRequest>
    ) = HandleAddToOrderFromRecipe(
        delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
        orderId,
        listOfProducts
    )

    /**
     * Every parameter after zipCode has a default, so callers can supply just service type, store
     * and zip code. The later nullable values then reach the handler as null.
     */
    fun updateCartV2Preferences(
        serviceType: String,
        storeId: String,
        zipCode: String,
        cartCategoryList: List<String>? = null,
        isExpressCheckout: Boolean = false,
        cartId: String? = null,
        bagToggleEnabled: Boolean? = null
    ): HandleCartV2UpdatePreferences {
        // bagToggleEnabled is passed by name, while the values before it follow the handler's
        // positional order.
        return HandleCartV2UpdatePreferences(
            getDelegate(),
            serviceType,
            storeId,
            zipCode,
            cartCategoryList,
            isExpressCheckout,
            cartId,
            bagToggleEnabled =  bagToggleEnabled
        )
    }

    /**
     * sellerId, cartId and cartCategoryList may each be null. isExpressCheckout has no default and
     * must always be given.
     */
    fun removeMarketplaceCart(
        sellerId: String?,
        cartId: String?,
        cartCategoryList: List<String>?,
        isExpressCheckout: Boolean,
    ): HandleRemoveMarketplaceCart {
        return HandleRemoveMarketplaceCart(
            delegate as NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>,
            sellerId,
            cartId,
            cartCategoryList,
            isExpressCheckout
        )
    }
    /**
     * Builds the order-cart handler for one order number and store. Its delegate reports
     * EditOrder, like the other order-edit methods in this class.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrderCartItemsV2(
        orderNumber: String,
        storeId: String,
    ): HandleGetOrderCartV2 =
        HandleGetOrderCartV2(
            delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
            orderNumber,
            storeId,
        )

    /**
     * Takes no arguments, so only the delegate reaches the order history handler from here.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchOrderHistory(): HandleGetOrderHistory =
        HandleGetOrderHistory(
            delegate as NWHandlerBaseNetworkModule.Delegate<OrderHistoryResponse>,
        )

    /**
     * delayTime defaults to null and is passed on as given. The delegate type
     * NewOrderCancellationResponse differs from the OrderCancellationResponse used by
     * deleteOrderUpdateV2.
     */
    fun cancelOrderNew(
        orderId: String,
        delayTime: Long? = null
    ): HandleOSCOCancelOrder =
        HandleOSCOCancelOrder(
            delegate as NWHandlerBaseNetworkModule.Delegate<NewOrderCancellationResponse>,
            orderId,
            delayTime
        )

    /**
     * premiumRequestModel has no default even though it is nullable, so every caller must pass it
     * explicitly. The seven values go on positionally.
     */
    fun fetchOrderAvailableSlotsByDate(
        date: String,
        storeId: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        orderId: String,
        premiumRequestModel: PremiumRequestModel?

    ): HandleOrderGetAvailableSlotsByDate =
        HandleOrderGetAvailableSlotsByDate(
            delegate as NWHandlerBaseNetworkModule.Delegate<Slots>,
            date,
            storeId,
            serviceType,
            deliveryType,
            slotPlan,
            orderId,
            premiumRequestModel
        )

    /**
     * orderId and version are both plain Strings passed positionally, so swapping them at a call
     * site would still compile.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateEditOrderSubstitutions(orderId: String, version: String): HandleEditOrderUpdateSubstitutions =
            HandleEditOrderUpdateSubstitutions(
                delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
                orderId,
                version
            )

    // A known store id goes to the prebook slot service, otherwise the promise slot lookup is used.
    fun fetchPromisePreBookAvailableSlotsByDate(
        date: String,
        itemCount: String,
        serviceType: String,
        isFromReschedule: Boolean,
        storeId: String?,
        deliveryZipcode: String?,
        slotPlan: String,
        isPageSourceRequired: Boolean = false,
        mtoRequestModel: MtoRequestModel? = null,
        premiumRequestModel: PremiumRequestModel? = null,
        isFlashSlotUnavailable: Boolean = false,
        isFlashDugEnabled: Boolean = false,
        isSlotAvailable: Boolean = true,
    ): NWHandlerBaseNetworkModule<Slots> = if (storeId.isNotNullOrEmpty()) {
        // Taken when storeId.isNotNullOrEmpty() is true. Only this branch passes slotPlan.
        // premiumRequestModel is passed by position among named arguments, so it must stay in the
        // slot that matches the handler's parameter order.
        HandlePrebookGetAvailableSlotsByDatePrebookService(
            delegate as NWHandlerBaseNetworkModule.Delegate<Slots>,
            date,
            itemCount,
            serviceType,
            isFromReschedule,
            storeId,
            deliveryZipcode,
            isPageSourceRequired = isPageSourceRequired,
            mtoRequestModel = mtoRequestModel,
            premiumRequestModel,
            isFlashSlotUnavailable = isFlashSlotUnavailable,
            slotPlan = slotPlan,
            isFlashDugEnabled = isFlashDugEnabled,
            isSlotAvailable = isSlotAvailable,
        )
    } else {
        // Taken otherwise, with storeId passed as given. The slotPlan accepted by the outer method
        // is not handed to this handler. Both branches use the same Slots delegate type, so one
        // delegate works for either, and the caller sees only NWHandlerBaseNetworkModule<Slots>.
        HandlePromisePrebookGetAvailableSlotsByDate(
            delegate as NWHandlerBaseNetworkModule.Delegate<Slots>,
            date,
            itemCount,
            serviceType,
            isFromReschedule,
            storeId,
            deliveryZipcode,
            isPageSourceRequired = isPageSourceRequired,
            mtoRequestModel = mtoRequestModel,
            premiumRequestModel = premiumRequestModel,
            isFlashSlotUnavailable = isFlashSlotUnavailable,
            isFlashDugEnabled = isFlashDugEnabled,
            isSlotAvailable = isSlotAvailable,
        )
    }

    /**
     * Names each argument it passes. The prebook handler's other parameters, such as itemCount and
     * isFromReschedule, are left out, so the handler's own defaults apply to them. isVIP defaults
     * to null.
     */
    fun fetchPreBookAvailableSlotsByDate(
        date: String,
        storeId: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        isVIP: String? = null,
        isPageSourceRequired: Boolean = false
    ): HandlePrebookGetAvailableSlotsByDatePrebookService =
        HandlePrebookGetAvailableSlotsByDatePrebookService(
            delegate as NWHandlerBaseNetworkModule.Delegate<Slots>,
            date,
            serviceType = serviceType,
            storeId = storeId,
            isPageSourceRequired = isPageSourceRequired,
            slotPlan = slotPlan,
            isVIP = isVIP,
            deliveryType = deliveryType,
        )

    /**
     * Makes two safe casts of the same delegate: a suspending delegate fills the first argument
     * and a plain Delegate fills the second. A delegate of neither kind, or no delegate at all,
     * yields two nulls without throwing. That makes this method, like
     * fetchPromiseAvailabilityForecastByDate, the exception to the throwing casts elsewhere.
     */
    fun fetchAvailabilityForecastByDate(
        date: String,
        storeId: String,
        serviceType: String,
        deliveryType: String,
        slotDays: Int,
        slotPlan: String,
    ): HandleGetAvailabilityForecastByDate =
        HandleGetAvailabilityForecastByDate(
            delegate as? NWHandlerBaseNetworkModule.SuspendedDelegate<AvailabilityForecast>,
            delegate as? NWHandlerBaseNetworkModule.Delegate<AvailabilityForecast>,
            date,
            storeId,
            serviceType,
            deliveryType,
            slotDays,
            slotPlan
        )

    /**
     * Uses the same pair of safe casts as fetchAvailabilityForecastByDate. storeId defaults to an
     * empty string rather than null, and the trailing four options are passed by name.
     */
    fun fetchPromiseAvailabilityForecastByDate(
        fulfillmentType: String,
        slotDate: String?,
        storeId: String = "",
        deliveryZipcode: String?,
        pageSource: String? = null,
        mtoRequestModel: MtoRequestModel? = null,
        flashDugRequest: FlashDugRequest? = null,
        hasAlcohol: Boolean? = null,
        itemRetailSect: String? = null,
    ): HandlePromiseSlotsAvailabilityForecast =
        HandlePromiseSlotsAvailabilityForecast(
            delegate as? NWHandlerBaseNetworkModule.SuspendedDelegate<AvailabilityForecast>,
            delegate as? NWHandlerBaseNetworkModule.Delegate<AvailabilityForecast>,
            fulfillmentType,
            slotDate,
            storeId,
            deliveryZipcode,
            pageSource,
            mtoRequestModel = mtoRequestModel,
            flashDugRequest = flashDugRequest,
            hasAlcohol = hasAlcohol,
            itemRetailSect = itemRetailSect,
        )


    /**
     * Reserves a slot on an existing order and reports Slots. preBookReserveSlot and
     * promiseReserveSlot report SlotReservedResponse instead, so a delegate set for one does not
     * fit the others.
     */
    fun reserveOrderSlot(
        storeId: String,
        orderId: String,
        slotId: String,
        deliveryType: String,
        type: String?,
        premiumRequestModel: PremiumRequestModel? = null
    ): HandleOrderReserveSlot =
        HandleOrderReserveSlot(
            delegate as NWHandlerBaseNetworkModule.Delegate<Slots>,
            storeId,
            orderId,
            slotId,
            deliveryType,
            type,
            premiumRequestModel
        )

    /**
     * deliveryZipcode and type are nullable with no defaults, so callers must pass both
     * explicitly.
     */
    fun preBookReserveSlot(
        cartId: String,
        storeId: String,
        slotId: String,
        deliveryType: String,
        deliveryZipcode: String?, type: String?
    ): HandlePrebookReserveSlot =
        HandlePrebookReserveSlot(
            delegate as NWHandlerBaseNetworkModule.Delegate<SlotReservedResponse>,
            cartId,
            storeId,
            slotId,
            deliveryType,
            deliveryZipcode,
            type
        )

    /**
     * isFromOrderReschedule comes first and has a default, so cartId and the other required
     * parameters must be named. The handler call names that flag and then passes cartId through
     * type positionally.
     */
    fun promiseReserveSlot(isFromOrderReschedule: Boolean = false,
        cartId: String,
        storeId: String, slotId: String,
        itemCount: String, deliveryZipCode: String? = null,
        type: String? = null,
        mtoRequestModel: MtoRequestModel? = null,
        pageSource: String? = null,
        premiumRequestModel: PremiumRequestModel? = null,
        isFlashDugEnabled: Boolean = false,
        flashDugRequest: FlashDugRequest? = null
    ): HandlePromiseBookSlot =
        HandlePromiseBookSlot(
            delegate as NWHandlerBaseNetworkModule.Delegate<SlotReservedResponse>,
            isFromOrderReschedule = isFromOrderReschedule,
            cartId,
            storeId,
            slotId,
            itemCount,
            deliveryZipCode,
            type,
            mtoRequestModel = mtoRequestModel,
            pageSource = pageSource,
            premiumRequestModel = premiumRequestModel,
            isFlashDugEnabled = isFlashDugEnabled,
            flashDugRequest = flashDugRequest
        )

    /**
     * Reports SlotDetails, the same delegate type as fetchPromisePreBookReservedSlot.
     */
    fun fetchPreBookReservedSlot(storeId: String): HandleGetReservedSlot =
        HandleGetReservedSlot(
            delegate as NWHandlerBaseNetworkModule.Delegate<SlotDetails>,
            storeId,
        )

    /**
     * Has the same parameter list as fetchCheckoutEliteSlots and differs only in the handler class
     * built. deliveryZipcode is handed on under the handler's parameter name deliveryZipCode.
     */
    fun fetchPrebookEliteSlots(
        storeId: String,
        fulfillmentType: String,
        cartId: String,
        deliveryZipcode: String? = null,
        mtoRequestModel: MtoRequestModel? = null,
        isFlashSlotUnavailable: Boolean = false
    ): HandlePrebookEliteSlots =
        HandlePrebookEliteSlots(
            delegate as NWHandlerBaseNetworkModule.Delegate<Slots>,
            storeId = storeId,
            fulfillmentType = fulfillmentType,
            cartId = cartId,
            deliveryZipCode = deliveryZipcode,
            mtoRequestModel = mtoRequestModel,
            isFlashSlotUnavailable = isFlashSlotUnavailable
        )

    /**
     * The checkout counterpart of fetchPrebookEliteSlots, with the same defaults and the same
     * Slots delegate type.
     */
    fun fetchCheckoutEliteSlots(
        storeId: String,
        fulfillmentType: String,
        cartId: String,
        deliveryZipcode: String? = null,
        mtoRequestModel: MtoRequestModel? = null,
        isFlashSlotUnavailable: Boolean = false
    ): HandleCheckoutEliteSlots =
        HandleCheckoutEliteSlots(
            delegate as NWHandlerBaseNetworkModule.Delegate<Slots>,
            storeId = storeId,
            fulfillmentType = fulfillmentType,
            cartId = cartId,
            deliveryZipCode = deliveryZipcode,
            mtoRequestModel = mtoRequestModel,
            isFlashSlotUnavailable = isFlashSlotUnavailable
        )

    /**
     * Only storeId is required. Every option defaults to null or false and is passed by name after
     * the first two positional values.
     */
    fun fetchPromisePreBookReservedSlot(
        storeId: String,
        deliveryZipcode: String? = null,
        isPageSourceRequired: Boolean = false,
        mtoRequestModel: MtoRequestModel? = null,
        flashDugRequest: FlashDugRequest? = null,
        serviceType: String? = null,

        ): HandlePromiseReservationDetails =
        HandlePromiseReservationDetails(
            delegate as NWHandlerBaseNetworkModule.Delegate<SlotDetails>,
            storeId,
            deliveryZipcode,
            isPageSourceRequired = isPageSourceRequired,
            mtoRequestModel = mtoRequestModel,
            flashDugRequest = flashDugRequest,
            serviceType = serviceType
        )

    /**
     * Shares the NextAvailableSlotsResponse delegate type with fetchNextAvailableSlots. This
     * variant also carries zip code, MTO, flash and page-source options, all of them named.
     */
    fun fetchPromiseNextAvailableSlots(
        storeId: String,
        deliveryZipcode: String? = null,
        mtoRequestModel: MtoRequestModel? = null,
        flashDugRequest: FlashDugRequest? = null,
        pageSource: String? = null,
        fulfillmentType: String? = null,
        ): HandlePromiseGetNextAvailableSlotsSlotService =

        HandlePromiseGetNextAvailableSlotsSlotService(

            delegate as NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse>,
            storeId,
            deliveryZipcode = deliveryZipcode,
            mtoRequestModel = mtoRequestModel,
            flashDugRequest = flashDugRequest,
            pageSource = pageSource,
            fulfillmentType = fulfillmentType,
        )

    /**
     * Takes only a store id; no zip code or other options reach this handler.
     */
    fun fetchNextAvailableSlots(storeId: String): HandleGetNextAvailableSlots =
        HandleGetNextAvailableSlots(
            delegate as NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse>,
            storeId,
        )

    /**
     * All three arguments are nullable and passed through unchecked. This method takes a
     * ProductObject, whereas updateOrderCartItemsV2 takes a ProductRequest.
     */
    fun updateOrderedCartV2(
        storeId: String?,
        orderNumber: String?,
        product: ProductObject?,
    ): HandleErumsUpdateOrderedCartV2 =
        HandleErumsUpdateOrderedCartV2(
            delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
            storeId,
            orderNumber,
            product,
        )

    /**
     * Builds the ordered-cart read handler for one order number and store. Its delegate reports
     * EditOrder.
     */
    fun getOrderedCartV2(
        orderNumber: String,
        storeId: String
    ): HandleErumsGetOrderedCartV2 =
        HandleErumsGetOrderedCartV2(
            delegate  as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
            orderNumber,
            storeId
        )

    /**
     * refreshCart and isAutoAllocate default to false. All seven values go on positionally, so
     * their order must match the handler's constructor.
     */
    fun getCheckout(
        deliveryZipcode: String?,
        cartCategory: String?,
        sellerId: String? = null,
        cartId: String? = null,
        refreshCart: Boolean = false,
        mtoRequestModel: MtoRequestModel? = null,
        isAutoAllocate: Boolean = false
    ): HandleGetCheckout =
        HandleGetCheckout(
            delegate as NWHandlerBaseNetworkModule.Delegate<Checkout>,
            deliveryZipcode,
            cartCategory,
            sellerId,
            cartId,
            refreshCart,
            mtoRequestModel,
            isAutoAllocate
        )
/**
 * bagToggleEnabled defaults to false, so a caller that omits it sends false to the handler.
 */
@Suppress("NewApi", "UNCHECKED_CAST")
    fun updateBagFeePreference(
        cartId: String,
        bagToggleEnabled: Boolean = false
    ): HandleCheckoutBagFeePreference =
        HandleCheckoutBagFeePreference(
            delegate as NWHandlerBaseNetworkModule.Delegate<BagFeePreferenceUpdate>,
            cartId,
            bagToggleEnabled
        )

    /**
     * Reports EditOrder, whereas getCheckout reports Checkout, so the two methods need different
     * delegates.
     */
    fun editCheckout(
        storeId: String,
        orderId: String,
        serviceType: String? = null,
        isAutoAllocate: Boolean = false
    ): HandleEditCheckout =
        HandleEditCheckout(
            delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
            storeId,
            orderId,
            serviceType,
            isAutoAllocate
        )

    /**
     * Takes only a cart id and reports Checkout.
     */
    @Suppress("NewApi", "UNCHECKED_CAST")
    fun updateSubstitutions(
        cartId: String
    ): HandleUpdateSubstitutions =
        HandleUpdateSubstitutions(
            delegate as NWHandlerBaseNetworkModule.Delegate<Checkout>,
            cartId
        )

    /**
     * All four values are nullable and passed through as given.
     */
    fun editOrderApplyCOA(
        redeemAmount: String?,
        storeId: String?,
        orderId: String?,
        versionNumber: String?
    ): HandleEditOrderApplyCOA =
        HandleEditOrderApplyCOA(
            delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
            redeemAmount,
            storeId,
            orderId,
            versionNumber,

            )

    /**
     * The cast is nullable, so no delegate means a null is passed on rather than an exception. The
     * delegate's type argument is UpdateCustomerInfoRequest.
     */
    fun orderUpdateCustomerInfoV2(
            enableNotifications: Boolean?,
            phoneNumber: String?,
            instructions: String?,
            storeId: String?,
            orderId: String?
    ): HandleOrderUpdateCustomerInfoV2 =

            HandleOrderUpdateCustomerInfoV2(
                delegate as NWHandlerBaseNetworkModule.Delegate<UpdateCustomerInfoRequest>?,
                        enableNotifications,
                        phoneNumber,
                        instructions,
                        storeId,
                        orderId,

                        )

    /**
     * Takes only the order id. Its delegate must handle OrderCancellationResponse.
     */
    @Suppress("NewApi", "UNCHECKED_CAST")
    fun deleteOrderUpdateV2(
            orderId: String,
    ): HandleDeleteOrderUpdateV2 =
            HandleDeleteOrderUpdateV2(
                delegate as NWHandlerBaseNetworkModule.Delegate<OrderCancellationResponse>,
                        orderId,

                        )

    /**
     * Uses a non-null cast, so a missing delegate throws here, unlike editOrderApplyPromoCode
     * below, which uses a nullable cast.
     */
    fun editOrderDeletePromo(
        storeId: String?,
        orderId: String?,
        promoCode: String?
    ): HandleEditOrderDeletePromo =
         HandleEditOrderDeletePromo(
            delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
                 storeId,
                 orderId,
                 promoCode
        )

    /**
     * The nullable cast lets this handler be built with no delegate set. All four values may be
     * null.
     */
    fun editOrderApplyPromoCode(
            storeId: String?,
            slotId: String?,
            orderId: String?,
            promoCode: String?
    ):HandleEditOrderApplyPromoCode =
             HandleEditOrderApplyPromoCode(
                 delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>?,
                         storeId,
                         slotId,
                         orderId,
                         promoCode)

    /**
     * Shares the PlaceOrderResponse delegate type with checkoutPlaceOrder and
     * confirmEditOrderUpdates.
     */
    fun expressCheckoutPlaceOrder(
        cartId: String,
        storeId: String,
    ): HandleExpressCheckoutPlaceOrder =

        HandleExpressCheckoutPlaceOrder(
            delegate as NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse>,
            cartId,
            storeId,
        )

    /**
     * isMarketplaceOrder has no default yet follows defaulted parameters, so callers must name it.
     * isDeliOrder is passed by name, while the ten values before it go positionally in declared
     * order.
     */
    fun checkoutPlaceOrder(
        cartId: String,
        slotId: String,
        buttonReference: String,
        adId: String,
        profilingSessionId: String? = null,
        deliveryZipcode: String? = null,
        isSCPEnabled: Boolean = false,
        isTokenChanged: Boolean? = null,
        orderCutOffTime: String? = null,
        isMarketplaceOrder: Boolean?,
        isDeliOrder:Boolean = false,
    ): HandleCheckoutPlaceOrder =
        HandleCheckoutPlaceOrder(
            delegate as NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse>,
            cartId,
            slotId,
            buttonReference,
            adId,
            profilingSessionId,
            deliveryZipcode,
            isSCPEnabled,
            isTokenChanged,
            orderCutOffTime,
            isMarketplaceOrder,
            isDeliOrder = isDeliOrder
        )
/**
 * sellerId and storeId are required non-null Strings, while the contact fields and
 * isMessageToBeSent may be null. All ten values go on positionally.
 */
@Suppress("UNCHECKED_CAST")
    fun updateCheckoutContact(
        cartId: String,
        phoneNumber: String,
        instructions: String?,
        firstName: String?,
        lastName: String?,
        email: String?,
        isMessageToBeSent: Boolean?,
        storeId: String,
        sellerId: String,

    ): HandleUpdateCheckoutContact =
        HandleUpdateCheckoutContact(
            delegate as NWHandlerBaseNetworkModule.Delegate<Checkout>,
            cartId,
            phoneNumber,
            instructions,
            firstName,
            lastName,
            email,
            isMessageToBeSent,
            storeId,
            sellerId
        )

    /**
     * cartId has no default but comes after defaulted parameters, so it must be named.
     * isSlotAvailable defaults to true and is the only value passed by name.
     */
    fun checkoutGetAvailableSlotsByDate(
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        itemCount: String,
        customStoreId: String? = null,
        deliveryZipCode: String? = null,
        premiumRequestModel: PremiumRequestModel? = null,
        cartId: String,
        isFlashSlotUnavailable: Boolean = false,
        mtoRequestModel: MtoRequestModel? = null,
        isFlashDugEnabled: Boolean = false,
        isSlotAvailable: Boolean = true
    ): HandleCheckoutGetAvailableSlotsByDate =
        HandleCheckoutGetAvailableSlotsByDate(
            delegate as NWHandlerBaseNetworkModule.Delegate<Slots>,
            date,
            serviceType,
            deliveryType,
            slotPlan,
            itemCount,
            customStoreId,
            deliveryZipCode,
            premiumRequestModel,
            cartId,
            isFlashSlotUnavailable,
            mtoRequestModel,
            isFlashDugEnabled,
            isSlotAvailable = isSlotAvailable
        )

    /**
     * cartId and storeId follow defaulted parameters without defaults, so callers must name them.
     * marketPlaceCheckoutMode defaults to false and sellerId to null.
     */
    fun checkoutPayment(
        uuid: String?,
        marketPlaceCheckoutMode: Boolean = false,
        sellerId: String? = null,
        cartId: String,
        storeId:String
    ): HandleCheckoutPayment =
        HandleCheckoutPayment(
            delegate as NWHandlerBaseNetworkModule.Delegate<Payment>,
            uuid,
            marketPlaceCheckoutMode,
            sellerId,
            cartId,
            storeId
        )

    /**
     * The return type is inferred as HandleCheckoutDeletePromo. Both arguments may be null.
     */
    fun checkoutDeletePromo(
            cartId: String?,
            promoCode: String?) =
        HandleCheckoutDeletePromo(
            delegate as NWHandlerBaseNetworkModule.Delegate<Checkout>,
            cartId,
            promoCode)

    /**
     * type has no default but follows defaulted parameters, so it must be named.
     * isCheckoutLandingCalled defaults to true, and the remaining flags default to false.
     */
    fun checkoutReserveSlot(
            cartId: String,
            slotId: String,
            deliveryType: String,
            deliveryZipcode: String?,
            isCheckoutLandingCalled: Boolean = true,
            flashEnabled: Boolean = false,
            type: String?,
            premiumRequestModel: PremiumRequestModel? = null,
            mtoRequestModel: MtoRequestModel? = null,
            isFlashDugEnabled: Boolean = false
    ): HandleCheckoutReserveSlot =
        HandleCheckoutReserveSlot(
            delegate as NWHandlerBaseNetworkModule.Delegate<Checkout>,
            cartId,
            slotId,
            deliveryType,
            deliveryZipcode,
            isCheckoutLandingCalled,
            flashEnabled,
            type,
            premiumRequestModel,
            mtoRequestModel,
            isFlashDugEnabled
        )

    /**
     * appliedCoa arrives as a nullable String and is passed through without parsing.
     */
    fun checkoutApplyCredit(
            cartId: String?,
            appliedCoa: String?) =
            HandleCheckoutApplyCredit(
                    delegate as NWHandlerBaseNetworkModule.Delegate<Checkout>,
                    cartId,
                    appliedCoa
    )

    /**
     * The return type is inferred. cartId, slotId and promoCode are all nullable and go on
     * positionally.
     */
    fun checkoutApplyPromoCode(
            cartId: String?,
            slotId: String?,
            promoCode: String?) =
            HandleCheckoutApplyPromoCode(
                    delegate as NWHandlerBaseNetworkModule.Delegate<Checkout>,
                    cartId,
                    slotId,
                    promoCode
    )

    /**
     * profilingSessionId defaults to null and isSCPEnabled to false. The delegate reports
     * PlaceOrderResponse, like the place-order methods.
     */
    fun confirmEditOrderUpdates(
        storeId: String,
        orderId: String,
        profilingSessionId: String? = null,
        isSCPEnabled:Boolean=false,
    ): HandleConfirmEditOrderUpdates =
        HandleConfirmEditOrderUpdates(
            delegate as NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse>,
            storeId,
            orderId,
            profilingSessionId,
            isSCPEnabled,
        )
/**
 * ExternalNWCartDelegate is used with no type arguments, so this cast is fully checked at runtime.
 * Any other delegate type throws here.
 */
@Suppress("NewApi", "UNCHECKED_CAST")
    fun getCartLegacy() = HandleGetCartLegacy(delegate as ExternalNWCartDelegate)

    /**
     * The overload that passes method explicitly. The no-argument version lets the handler use its
     * own default.
     */
    fun getCartLegacy(method: HandleGetCartLegacy.Method) =
        HandleGetCartLegacy(delegate as ExternalNWCartDelegate, method)

    /**
     * offerObjects?.filterNotNull() keeps a null list as null and drops null entries from a
     * non-null one. For example, [a, null, b] reaches the handler as [a, b], and an empty list
     * stays empty.
     */
    fun updateCartLegacy(
        updatedItems: List<ProductObject>,
        updateItemNWHandler: CustomButton.UpdateItemNWHandler?,
        isFromCartDialog: Boolean,
        offerObjects: MutableList<OfferObject?>?
    ) = HandleUpdateCartLegacy(
        delegate as NWHandlerBaseNetworkModule.Delegate<GetCartResponse>,
        updatedItems,
        updateItemNWHandler,
        isFromCartDialog,
        offerObjects?.filterNotNull()
    )

    /**
     * The single-item overload: the only thing that tells it apart from the list overload is the
     * type of the first argument.
     */
    fun updateCartLegacy(
        updatedItem: ProductObject,
        updateItemNWHandler: CustomButton.UpdateItemNWHandler?,
        isFromCartDialog: Boolean,
        offerObjects: MutableList<OfferObject?>?
    ) = HandleUpdateCartLegacy(
        delegate as NWHandlerBaseNetworkModule.Delegate<GetCartResponse>,
        updatedItem,
        updateItemNWHandler,
        isFromCartDialog,
        offerObjects?.filterNotNull()
    )

    /**
     * Takes a list of ProductObject and passes it through as the same object. The delegate reports
     * EditOrder.
     */
    fun updateGlobalSubstitutionCartV2(
        storeId: String?,
        orderId: String?,
        product: List<ProductObject>,
    ) = HandleErumsUpdateGlobalSubstitutionCartV2(
        delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
        storeId,
        orderId,
        product,
    )

    /**
     * version is the only leading default, so orderId and the later parameters must be named
     * unless version is supplied. fulfillmentType defaults to null.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchRescheduleOrderDetails(
        version: String? = null,
        orderId: String,
        fulfillmentType: String? = null,
        storeId: String
    ): HandleGetReScheduleOrderInfo =
        HandleGetReScheduleOrderInfo(
            delegate as NWHandlerBaseNetworkModule.Delegate<RescheduleOrderDetails>,
            version,
            orderId,
            fulfillmentType,
            storeId
        )

    /**
     * Shares the RescheduleOrderDetails delegate type with fetchRescheduleOrderDetails.
     */
    fun confirmRescheduleOrder(
        orderId: String,
        slotId: String,
        storeId: String,

        ): HandleConfirmReScheduleOrder =
        HandleConfirmReScheduleOrder(
            delegate as NWHandlerBaseNetworkModule.Delegate<RescheduleOrderDetails>,
            orderId,
            slotId,
            storeId,

            )

    /**
     * The cast is nullable, so a missing delegate passes null instead of throwing. tipPercentage
     * goes as a String and tipAmount as a Double, unconverted.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateDriverTipAmount(
        cartId: String,
        tipPercentage: String,
        tipAmount: Double
    ): HandleCheckoutDriverTipUpdate =
        HandleCheckoutDriverTipUpdate(
            delegate as NWHandlerBaseNetworkModule.Delegate<CheckoutDriverTipUpdateResponse>?,
            cartId,
            tipPercentage,
            tipAmount,
        )

    /**
     * Mirrors updateDriverTipAmount for an existing order, with orderId and storeId in place of
     * cartId and the same response type.
     */
    @Suppress("UNCHECKED_CAST")
    fun editOrderUpdateDriverTipAmount(
        orderId: String,
        storeId: String,
        tipPercentage: String,
        tipAmount: Double
    ): HandleEditOrderDriverTipUpdate =
        HandleEditOrderDriverTipUpdate(
            delegate as NWHandlerBaseNetworkModule.Delegate<CheckoutDriverTipUpdateResponse>?,
            orderId,
            storeId,
            tipPercentage,
            tipAmount,
        )

    /**
     * Passes orderNumber by name.
     */
    fun reorderAddItemsToCart(
        orderNumber: String,
    ): HandleReorderAddItemsToCart =
        HandleReorderAddItemsToCart(
            delegate as NWHandlerBaseNetworkModule.Delegate<ReorderCartItemsResponse>,
            orderNumber = orderNumber
        )

    /**
     * All arguments are named, with the delegate listed last. Kotlin evaluates them in written
     * order, so the cast runs after the other values but still before the handler is constructed.
     */
    fun updateEditCartSubstitutionItem(
        itemId: String,
        request: CartSubstitutionSelectionRequest,
        orderNumber: String? = null,
        storeId: String? = null,
    ) = HandleEditCartSubstitutionItemSelection(
        itemId = itemId,
        request = request,
        orderNumber = orderNumber,
        storeId = storeId,
        delegate = delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
    )

    /**
     * Both arguments default to null and are passed by name. The delegate reports Checkout.
     */
    fun saveSubscription(
        saveSubscriptionRequest: SaveSubscriptionRequest? = null,
        cartId: String? = null,
    ): HandleSaveSubscription =
        HandleSaveSubscription(
            delegate as NWHandlerBaseNetworkModule.Delegate<Checkout>,
            saveSubscriptionRequest = saveSubscriptionRequest,
            cartId = cartId
        )

    /**
     * cartId defaults to null, and the return type is inferred as HandleRemoveSubscription.
     */
    fun removeSubscription(cartId: String? = null) =
        HandleRemoveSubscription(delegate as NWHandlerBaseNetworkModule.Delegate<Checkout>, cartId)

    /**
     * This handler takes the delegate third, after the UPC values, and also receives the caller's
     * Context.
     */
    fun fetchUPCOffers(
        upcCode: String,
        upcType: Int,
        context: Context
    ): HandleScanService {
        // Casting into a local first means a wrong delegate kind throws before the handler is
        // constructed.
        val upcScanDelegate = delegate as NWHandlerBaseNetworkModule.Delegate<UpcScanOffersResponse>
        return HandleScanService(upcCode, upcType, upcScanDelegate,context)
    }

    /**
     * Both arguments default to null, and the delegate goes last in the handler's constructor.
     */
    fun enrollmentPetCard(uuid: String? = null, petCardRequest: PetCardRequest? = null): HandlerPetCard {
        val petCardDelegate = delegate as NWHandlerBaseNetworkModule.Delegate<PetCardResponse>
        return HandlerPetCard(uuid,petCardRequest,petCardDelegate)
    }

    /**
     * The handler takes the delegate last, after the store id and request.
     */
    fun clipRewards(storeId: String, request: ClipOfferRequest): HandleClipReward {
        val clipOfferDelegate = delegate as NWHandlerBaseNetworkModule.Delegate<ClipOfferResponse>
        return HandleClipReward(storeId, request, clipOfferDelegate)
    }
    /**
     * version is the only leading default, so orderId and the later parameters must be named.
     * displayStartTS and displayEndTS go on as Strings, unparsed.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPharmacyOrderDetails(
        version: String? = null,
        orderId: String,
        storeId: String,
        displayStartTS: String,
        displayEndTS: String,
    ): HandleGetPharmacyOrderDetails =
        HandleGetPharmacyOrderDetails(
            delegate as NWHandlerBaseNetworkModule.Delegate<PharmacyOrderDetailsResponse>,
            version,
            orderId,
            storeId,
            displayStartTS,
            displayEndTS
        )

    /**
     * Takes ItemRequest values rather than the ProductRequest used by other order-edit methods.
     * The delegate reports EditOrder.
     */
    fun addItemsToEditOrder(
        orderId: String,
        listOfItems: List<ItemRequest>
    ): HandleAddItemsToEditOrder =
        HandleAddItemsToEditOrder(
            delegate as NWHandlerBaseNetworkModule.Delegate<EditOrder>,
            orderId,
            listOfItems,
        )

    /**
     * serviceType defaults to HandleAddUpdateGiftServiceType.TYPE_CHECKOUT and giftMessage to
     * null. to and from are required.
     */
    fun submitGiftMessageDetail(
        cartId: String,
        isGift: Boolean,
        to: String,
        from: String,
        giftMessage: String? = null,
        serviceType: HandleAddUpdateGiftServiceType = HandleAddUpdateGiftServiceType.TYPE_CHECKOUT
    ): HandleSubmitGiftMessageDetail {
        // The nullable cast lets the gift handler be built with no delegate set. The seven values
        // go on positionally.
        return HandleSubmitGiftMessageDetail(
            delegate as NWHandlerBaseNetworkModule.Delegate<Gift>?,
            cartId,
            isGift,
            to,
            from,
            giftMessage,
            serviceType
        )
    }
}
