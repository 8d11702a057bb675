/*
 * Serves as the checkout data layer: each call picks a network factory, attaches a fresh delegate
 * as its callback, sets up one request and starts the connection. Results come back in one of two
 * ways. LiveData methods return the same MutableLiveData that their delegate posts into later.
 * Suspend methods wrap the request in suspendCancellableCoroutine and hand the continuation to the
 * delegate, so the coroutine stays suspended until that delegate resumes it. Cart ids, item counts
 * and delivery details are read from or written to preference stores, and AEM message text is
 * cached in AEMWebAppMessagesPreference, refreshed at most every three hours, with a bundled asset
 * as fallback.
 */
package com.gg.uma.feature.checkout.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.constants.Constants
import com.gg.uma.feature.checkout.model.AEMAppMessages
import com.gg.uma.feature.criteo.CriteoResponse
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.util.UserUtils
import com.google.gson.Gson
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.UpdatedTermsOfUse
import com.dornerel.mcommerce.android.model.checkout.Address
import com.dornerel.mcommerce.android.model.checkout.BagFeePreferenceUpdate
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.checkout.TermsOfUseResponse
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderCancellationResponse
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.HandleAddUpdateGiftServiceType
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.graphql.GraphQLNetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.repository.AddressRepositoryInterface
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderInfoRepository
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.nutrition.GetNutritionDataQuery
import com.dornerel.nutrition.type.ProductData
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The override suspend functions for slots, forecast, reservation and elite slots fulfil the
 * implemented repository contracts. Every request, LiveData or suspend, builds its own delegate
 * object, and the only field held by an instance is the AEM message preference store.
 */
class CheckoutRepository : OrderInfoRepository, AddressRepositoryInterface {
    companion object {
        /**
         * Log tag, used when the asset-parsed AEM messages are written to the debug log.
         */
        const val TAG = "CheckoutRepository"
        /**
         * Sent as the page source on the availability forecast request only when
         * isFlashEnabledAndNotModifyOrder holds; otherwise null is sent in its place.
         */
        private const val PAGE_SOURCE_CHECKOUT = "CHECKOUT"
        /**
         * Server error codes grouped by kind; each kind is a list, so one kind can map to several
         * codes and more can be added without changing its type.
         */
        val PAYMENT_ERRORS = listOf(
            "OSMS-ORDERSERVICE-0002",
            "ORD-PMT-001",
            "ORD-PMT-002",
        )
        val SLOT_ERRORS = listOf(
            "OSMS-ORDERSERVICE-200",
            "OSMS-ORDERSERVICE-400"
        )
        val COA_ERRORS = listOf(
            "OSMS-ORDERSERVICE-302"
        )
        val PROMO_CODE_ERRORS = listOf(
            "OSMS_PROMOTION_SERVICE_602"
        )
        /**
         * Unlike the service-prefixed codes above, the flash error codes are plain symbolic names.
         */
        val FLASH_ERRORS = listOf(
            "RESERVATION_EXPIRED",
            "ITEM_COUNT_EXCEEDED",
            "MTO_ITEM_PRESENT",
            "NO_CAPACITY"
        )
        val ORDER_ON_HOLD_ERRORS = listOf("OSMS-ORD-OCTS-001")
        val PLACE_ORDER_ALREADY_PLACED_ERRORS = listOf("OSMS-ORDERSERVICE-103")
        val MTO_PLACE_ORDER_ITEMS_UNAVAILABLE_ERRORS = listOf("OSMS-ORDERSERVICE-105")
        val MTO_PLACE_ORDER_NOT_AVAILABLE_TEMPORARY = listOf("OSMS-ORDERSERVICE-108")
        /**
         * Header key name paired with the profiling session id that placeOrder and
         * confirmOrderUpdates accept as a parameter.
         */
        const val SIGNIFYD_PROFILING_SESSION_ID_HEADER_KEY = "x-fds-id"
    }

    /**
     * Read fresh from cart preferences on every access, with no caching; the slot request sends it
     * as a string, so a count of 3 is sent as "3".
     */
    private val itemCount: Int
        get() = cartPreferences().cartItemsCount

    /**
     * Sync user delivery details to the deliveryPref and userPref shared preferences
     */
    fun syncDeliveryDetails(
        address: Address,
        storeId: String,
        isMarketPlaceMode: Boolean = false,
        isWineMode: Boolean = false
    ) {

        // Update shared prefs
        val deliPref = deliveryTypePreferences()
        // The address is saved for every mode, but its purpose depends on mode: MARKETPLACE when
        // isMarketPlaceMode is true, DELIVERY otherwise, wine mode included.
        val userPref = userPreferences()
        saveDeliveryAddress(deliPref, address,
            if (isMarketPlaceMode) SelectedAddress.PurposesName.MARKETPLACE
            else SelectedAddress.PurposesName.DELIVERY)

        // Only plain delivery, neither marketplace nor wine, updates the postal code and shopping
        // mode. For example, isWineMode = true saves the address above but leaves the user's
        // postal code and selected store untouched.
        if(shouldSaveShoppingModePrefs(isMarketPlaceMode, isWineMode)){
            // A null zip code is stored as an empty string rather than kept as null.
            userPref.postalCode = address.zipCode ?: ""
            // The selected store is saved as a JSON string built by Gson, always with shoppingMode
            // DELIVERY and forDelivery true, so reading it back needs the same SelectedStoreInfo
            // shape.
            UserUtils.setUserShoppingModeInPreferences(
                Settings.GetSingltone().appContext,
                Gson().toJson(SelectedStoreInfo(
                    locactionId = storeId,
                    address = address.fullAddress,
                    zipcode = address.zipCode,
                    shoppingMode = Constants.ShoppingMode.DELIVERY.mode,
                    forDelivery = true
                ))
            )
        }
    }

    /**
     * True only when both flags are false; either flag being true turns off the shopping-mode
     * write in syncDeliveryDetails.
     */
    private fun shouldSaveShoppingModePrefs(marketPlaceCheckoutMode : Boolean = false, isWineMode : Boolean = false)
            : Boolean = !marketPlaceCheckoutMode && !isWineMode

    /**
     * Function to get Checkout Response
     * @param sellerId is required for MP flow to pick checkoutCartMaps
     */
    suspend fun getCheckoutDetailsCancellable(
        cartCategory : String? = null,
        deliveryZipcode : String? = getDeliveryZipcodeForFlash(CartCategory.isMPCartCategory(cartCategory), true),
        sellerId: String? = null, cartId: String? = null ,
        refreshCart: Boolean = false,
        isWineMode: Boolean = false,
        isAutoAllocate: Boolean = false
    ) =
        suspendCancellableCoroutine<DataWrapper<Checkout>> { cancellableContinuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(
                GetCheckoutDetailsCancellableDelegate(cancellableContinuation, this, cartCategory, isWineMode)
            ).getCheckout(deliveryZipcode, cartCategory, sellerId ,
                if (cartId.isNullOrBlank()) getCartIdFromPreferencesForCartType(cartCategory, sellerId) else cartId, refreshCart, getMtoRequestModel()
                , isAutoAllocate
            )
                .startNwConnection()
        }

    /**
     * A null cartId is sent as an empty string. Note that the result uses the core component
     * DataWrapper, not the repository DataWrapper imported at the top.
     */
    suspend fun updateCheckoutBagFeePreference(cartId: String?, bagToggleEnabled: Boolean) =
        suspendCancellableCoroutine<com.dornerel.core.component.data.DataWrapper<BagFeePreferenceUpdate>> { cancellableContinuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(CheckoutRepositoryUpdateCheckoutBagFeePreferenceDelegate(cancellableContinuation))
                .updateBagFeePreference(cartId ?: "", bagToggleEnabled)
                .startNwConnection()
        }

    /**
     * Checks the cart category type and returns the correct cart Id
     */
    fun getCartIdFromPreferencesForCartType(cartCategory: String?, sellerId: String?): String {
        // Branches are checked top to bottom and the first match wins. A null category is handled
        // first so the category helpers below receive a non-null string. Any category that no
        // branch recognises falls back to the main cart id.
        return when {
            cartCategory == null -> {
                "${cartPreferences().cartId}"
            }

            // Banner carts share the main cart id with the null and fallback cases.
            CartCategory.isBannerCartCategory(cartCategory) -> {
                "${cartPreferences().cartId}"
            }

            CartCategory.isMPCartCategory(cartCategory) -> {
                // Marketplace carts are keyed by seller: with sellerId "s1" the result is
                // mpCartMap["s1"]. With no seller it uses the main cart id. Because the value goes
                // through a string template, a seller missing from the map yields the text "null".
                if (sellerId == null) "${cartPreferences().cartId}"
                else "${cartPreferences().mpCartMap[sellerId]}"
            }
            // Wine carts use their own stored id, separate from the main cart id.
            CartCategory.isWineCartCategory(cartCategory) ->{
                "${cartPreferences().wineCartId}"
            }
            else -> {
                "${cartPreferences().cartId}"
            }
        }
    }

    /**
     * Saves the gifting-removed flag in the cart preferences.
     */
    fun setGiftingRemoved(isGiftingRemoved: Boolean) {
        // Written straight to cart preferences, so the flag outlives this repository instance.
        cartPreferences().isGiftingRemoved = isGiftingRemoved
    }

    /**
     * Returns the liveData it is given before the request finishes, and the delegate posts into it
     * later. Passing an existing liveData lets a screen keep one observer across repeated calls.
     * Unlike the cancellable variant, this one sends no auto-allocate flag.
     */
    fun getEditOrderCheckoutDetails(
        liveData: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData(),
        storeId: String,
        orderId: String,
        serviceType: String? = null
    ): LiveData<DataWrapper<EditOrder>> {
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            GetEditOrderCheckoutDetailsDelegate(liveData)
        ).editCheckout(storeId, orderId, serviceType).startNwConnection()
        return liveData
    }


    /**
     * Null store and order ids are sent as empty strings. isAutoAllocate is passed through only in
     * this variant of the edit-checkout request.
     */
    suspend fun getEditOrderCheckoutDetailsCancellable(
        storeId: String?,
        orderId: String?,
        serviceType: String? = null, isAutoAllocate: Boolean = false) =
        suspendCancellableCoroutine<DataWrapper<EditOrder>> { cancellableContinuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(
                GetEditOrderCheckoutDetailsCancellableDelegate(cancellableContinuation)
            ).editCheckout(storeId ?: "", orderId ?: "", serviceType, isAutoAllocate).startNwConnection()
        }

    /**
     * A null cartId is sent as an empty string, and the result is delivered through the core
     * component DataWrapper.
     */
    suspend fun updateSubstitutionsCancellable(cartId: String?) =
        suspendCancellableCoroutine<com.dornerel.core.component.data.DataWrapper<Checkout>> { cancellableContinuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(
                CheckoutRepositorySubstitutionsCancellableCallback(cancellableContinuation)
            ).updateSubstitutions(cartId ?: "").startNwConnection()
        }

    /**
     * A null order id or version is sent as an empty string.
     */
    suspend fun updateEditOrderSubstitutionsCancellable(orderId: String?, 
                                                        version: String?) =
        suspendCancellableCoroutine<com.dornerel.core.component.data.DataWrapper<EditOrder>> { cancellableContinuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(
                CheckoutRepositoryEditOrderSubstitutionsCancellableCallback(cancellableContinuation)
            ).updateEditOrderSubstitutions(orderId ?: "", version ?: "").startNwConnection()
        }
    /**
     * Applies a credit amount to an existing order. The four nullable values go to the request
     * unchanged, and the result is posted into the returned liveData.
     */
    fun editApplyCreditOA(
        liveData: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData(),
        redeemAmount: String?,
        storeId: String?,
        orderId: String?,
        versionNumber: String?
    ): LiveData<DataWrapper<EditOrder>> {
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            EditApplyCreditOADelegate(liveData)
        ).editOrderApplyCOA(redeemAmount, storeId, orderId, versionNumber).startNwConnection()
        return liveData
    }

    fun deleteOrderUpdates(
        liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(),
        orderId: String
    ): LiveData<DataWrapper<Boolean>> {
        // The callback is an inline object, so its success and error handling is written here
        // rather than in a delegate class.
        NetworkFactory.getErumsFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<OrderCancellationResponse> {
            override fun onSuccess(response: OrderCancellationResponse) {
                // Order preferences are cleared before success is posted, so an observer reacting
                // to true already sees the cleared state.
                clearOrderPrefs()
                // The response body is discarded, and observers get only true.
                liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                // Failure carries false plus the error string and code, but not the NetworkError
                // object itself.
                liveData.postValue(
                    DataWrapper(false, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                )
            }
        }).deleteOrderUpdateV2(orderId).startNwConnection()
        return liveData
    }

    /**
     * Wipes every value in order preferences. It is public and is also called after a successful
     * order-update deletion.
     */
    fun clearOrderPrefs() {
        orderPreferences().clear()
    }

    fun confirmOrderUpdates(
        liveData: MutableLiveData<DataWrapper<PlaceOrderResponse>> = MutableLiveData(),
        storeId: String,
        orderId: String,
        profilingSessionId: String? = null,
        isSCPEnabled: Boolean = false
    ): LiveData<DataWrapper<PlaceOrderResponse>> {
        // Starts with partial error handling enabled, the same as placeOrder, and the inline
        // callback below decides what observers receive.
        NetworkFactory.getErumsFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse> {
            // The schedule-and-save status map is reset to an empty HashMap before success is
            // posted, so any saved state for that flow does not carry over past a confirmed
            // update.
            override fun onSuccess(response: PlaceOrderResponse) {
                //Clear schedule and save status map from prefs
                userPreferences().scheduleAndSaveStatusHashMap = HashMap()
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {

                // Unlike deleteOrderUpdates, the failure wrapper also includes the whole
                // NetworkError, so observers can inspect more than the code and string.
                liveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error.errorString,
                        error.errorCode,
                        error
                    )
                )
            }
        }).confirmEditOrderUpdates(storeId, orderId, profilingSessionId, isSCPEnabled)
            .startNwConnectionPartialErrorHandling(true)
        return liveData
    }

    /**
     * The promo code is applied against both the cart and the selected slot, and the updated
     * Checkout arrives through the returned liveData.
     */
    fun applyPromoCode(
        liveData: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData(),
        cartId: String?, slotId: String?, promoCode: String?
    ): LiveData<DataWrapper<Checkout>> {
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            ApplyPromoCodeDelegate(liveData)
        ).checkoutApplyPromoCode(cartId, slotId, promoCode).startNwConnection()
        return liveData
    }

    /**
     * Applies the given credit value to the cart, and the updated Checkout is posted by the
     * delegate into the returned liveData.
     */
    fun applyCreditOA(
        liveData: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData(),
        cartId: String?, appliedCoa: String?
    ): LiveData<DataWrapper<Checkout>> {
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            ApplyCreditOADelegate(liveData)
        ).checkoutApplyCredit(cartId, appliedCoa).startNwConnection()
        return liveData
    }

    /**
     * Removes the promo code from the cart, and the updated Checkout comes back through the same
     * liveData pattern.
     */
    fun deletePromoCode(
        liveData: MutableLiveData<DataWrapper<Checkout>> = MutableLiveData(),
        cartId: String?, promoCode: String?
    ): LiveData<DataWrapper<Checkout>> {
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            DeletePromoCodeDelegate(liveData)
        ).checkoutDeletePromo(cartId, promoCode).startNwConnection()
        return liveData
    }

    fun getPToken(
        liveData: MutableLiveData<DataWrapper<Payment>> = MutableLiveData(),
        uuid: String?,
        marketPlaceCheckoutMode: Boolean = false,
        sellerId: String? = null,
        cartId: String,
        storeId: String
    ): LiveData<DataWrapper<Payment>> {
        // Only an empty cartId falls back to the stored main cart id; a blank one such as " " is
        // sent as it is.
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            CheckoutRepositoryGetPTokenDelegate(liveData)
        ).checkoutPayment(
            uuid,
            marketPlaceCheckoutMode,
            sellerId,
            if (cartId.isEmpty()) "${cartPreferences().cartId}" else cartId,
            storeId
        )
            .startNwConnection()
        return liveData
    }

    /**
     * The item count comes from cart preferences, not from a parameter. The selected pill is
     * turned into its string form through a template to build the premium request model. The id
     * goes to the delegate rather than to the request.
     */
    override suspend fun getAvailableSlotsSuspend(
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        id: String,
        orderId: String,
        storeId: String,
        isVIP: String?,
        deliveryZipcode: String?,
        isPageSourceRequired: Boolean,
        selectedMorePill : SlotSelectorViewModel.MoreOptionSlotMode,
        cartId: String,
        isSlotAvailable: Boolean
    ) = suspendCancellableCoroutine<DataWrapper<Slots>> { continuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(GetAvailableSlotsDelegate(
            continuation, id
        ))
            .checkoutGetAvailableSlotsByDate(date, serviceType, deliveryType, slotPlan, itemCount.toString(), storeId, deliveryZipcode,
                getPremiumRequestModel("$selectedMorePill", deliveryType), cartId ?: "${cartPreferences().cartId}",
                isFlashUnavailableSlotV2Enabled, getFlashDeliveryGeoCodes(serviceType) , isFlashDugEnabled , isSlotAvailable
                )
            .startNwConnection()
    }


    /**
     * The page source is CHECKOUT only when isFlashEnabledAndNotModifyOrder is true, and null
     * otherwise. The MTO request model is built with the arguments false and true.
     */
    override suspend fun getPromiseAvailabilityForecastSuspend(fulfillmentType: String,
                                                      slotDate: String,
                                                      storeId: String,
                                                      deliveryZipcode: String?,
                                                      isFulfillmentTypeDelivery: Boolean, hasAlcohol: Boolean?,
                                                      itemRetailSect: String?) =
        suspendCancellableCoroutine<DataWrapper<AvailabilityForecast>> { continuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(CheckoutRepositoryPromiseAvailabilityDelegate(continuation))
                .fetchPromiseAvailabilityForecastByDate(fulfillmentType, slotDate, storeId, deliveryZipcode,
                    if (isFlashEnabledAndNotModifyOrder) PAGE_SOURCE_CHECKOUT else null, getMtoRequestModel(false, true),
                    flashDugRequestData)
                .startNwConnection()
        }

    /**
     * When deliveryZipCode is null, the postal code comes from getDeliveryZipcodeForFlash() with
     * its default arguments. The delegate also gets the slot window, type and ids, so it can act
     * on the reserved slot once the response arrives.
     */
    override suspend fun reserveSlotSuspend(
        cartId: String,
        slotId: String,
        deliveryType: String,
        orderId: String,
        storeId: String,
        startTime: String?,
        endTime: String?,
        slotType: String?,
        serviceType: String?,
        deliveryZipCode : String?, type : String?
    ) =
        suspendCancellableCoroutine<DataWrapper<List<Promotion>>> { cancellableContinuation ->
             val postalCode = deliveryZipCode ?: getDeliveryZipcodeForFlash()
            // The literal false is a fixed argument of checkoutReserveSlot. The type argument is
            // used both as the reservation type and to build the premium request model.
            NetworkFactory.getErumsFactoryInstance().setCallBack(
                CheckoutRepositoryReserveSlotDelegate(cancellableContinuation, this , startTime, endTime, slotType, slotId, serviceType, deliveryType)
            )
                .checkoutReserveSlot(
                    cartId,
                    slotId,
                    deliveryType,
                    postalCode,
                    false,
                    isFlashDeliveryEnabled,
                    type,
                    getPremiumRequestModel(type, deliveryType),
                    getFlashDeliveryGeoCodes(deliveryType),
                    isFlashDugEnabled
                )
                .startNwConnection()

        }


    /**
     * All four inputs are non-null and are sent as they are, together with the flash geo codes for
     * the service type and the flash-unavailable flag.
     */
    override suspend fun getEliteSlotsSuspend(
        storeId: String,
        serviceType: String,
        cartId: String,
        deliveryZipcode: String
    ) = suspendCancellableCoroutine<DataWrapper<Slots>> { continuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            GetEliteSlotsDelegate(continuation)
        )
            .fetchCheckoutEliteSlots(
                storeId,
                serviceType,
                cartId,
                deliveryZipcode,
                getFlashDeliveryGeoCodes(serviceType),
                isFlashSlotUnavailable
            )
            .startNwConnection()
    }

    /**
     * Java callers get generated overloads that drop email, or both email and instructions. All
     * other parameters must still be given positionally.
     */
    @JvmOverloads
    fun updateContactCheckout(
        liveData: MutableLiveData<DataWrapper<Any>>,
        cartId: String?,
        phoneNumber: String,
        instructions: String? = null,
        firstName: String?,
        lastName: String?,
        email: String? = null,
        isMessageToBeSent: Boolean?,
        storeId: String,
        sellerId: String
    ): LiveData<DataWrapper<Any>> {
        // A null cartId falls back to the stored main cart id. The delegate also gets the first
        // and last names and this repository, so it can act on the saved contact after success.
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            CheckoutRepositoryUpdateContactCheckoutDelegate(
                firstName, lastName, liveData, this
            )
        ).updateCheckoutContact(
            cartId ?: "${cartPreferences().cartId}",
            phoneNumber,
            instructions,
            firstName,
            lastName,
            email,
            isMessageToBeSent,
            storeId,
            sellerId
        ).startNwConnection()
        return liveData
    }

    /**
     * Returns nothing, so a caller sees the outcome only through a liveData it passes in. The
     * Pair's Boolean is filled by the delegate. Empty default ids are sent as they are.
     */
    fun placeOrderExpressCheckout(
        liveData: MutableLiveData<Pair<DataWrapper<PlaceOrderResponse>, Boolean>> = MutableLiveData(),
        cartId: String = "",
        storeId: String = ""
    ) {
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            CheckoutRepositoryPlaceOrderExpressCheckoutDelegate(liveData)
        ).expressCheckoutPlaceOrder(
            cartId,
            storeId
        ).startNwConnection()
    }

    /**
     * The default deliveryZipcode is computed on each call from isMarketplaceOrder, which is
     * declared before it. It is not computed when the caller supplies a value.
     */
    fun placeOrder(
        liveData: MutableLiveData<DataWrapper<PlaceOrderResponse>> = MutableLiveData(),
        cartId: String,
        slotId: String,
        buttonReference: String,
        adId: String,
        profilingSessionId: String? = null,
        isSCPEnabled : Boolean = false,
        isTokenChanged : Boolean? = null,
        orderCutOffTime: String? = null, isMarketplaceOrder : Boolean = false, isDeliOrder : Boolean = false,
        deliveryZipcode : String? = getDeliveryZipcodeForFlash(isMarketplaceOrder, true)
    ): LiveData<DataWrapper<PlaceOrderResponse>> {
        // Starts with partial error handling enabled, so errors go through the delegate's
        // partial-error path instead of the plain one.
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            CheckoutRepositoryPlaceOrderDelegate(liveData)
        ).checkoutPlaceOrder(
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
            isDeliOrder
        ).startNwConnectionPartialErrorHandling(true)
        return liveData
    }

    /**
     * Updates contact details on an existing order. Note that the request takes instructions
     * before storeId and orderId, which differs from the order of this method's parameters.
     */
    fun updateContactEditOrder(
        liveData: MutableLiveData<DataWrapper<Any>> = MutableLiveData(),
        enableNotifications: Boolean?,
        phoneNumber: String?,
        storeId: String?,
        orderId: String?,
        instructions:String?
    ): LiveData<DataWrapper<Any>> {
        // Sent through the V2 customer-info request, and the result arrives through the returned
        // liveData.
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            CheckoutRepositoryUpdateContactEditOrderDelegate(liveData)
        ).orderUpdateCustomerInfoV2(
            enableNotifications,
            phoneNumber,
            instructions,
            storeId,
            orderId
        ).startNwConnection()
        return liveData
    }

    /**
     * Uses the generic factory rather than the one used for checkout, and returns the same
     * MutableLiveData it is given.
     */
    fun getTermsOfUse(liveData: MutableLiveData<DataWrapper<TermsOfUseResponse>>): MutableLiveData<DataWrapper<TermsOfUseResponse>> {
        NetworkFactory.getGenericFactoryInstance().setCallBack(
            CheckoutRepositoryTermsOfUseDelegate(liveData)
        ).fetchTermsOfUseData().startNwConnection()
        return liveData
    }

    /**
     * The endpoint string is passed through unchanged to the generic factory's updated-content
     * request.
     */
    fun getTermsOfUseUpdatedContent(
        liveData: MutableLiveData<DataWrapper<UpdatedTermsOfUse>>,
        url_endPoint: String
    ): MutableLiveData<DataWrapper<UpdatedTermsOfUse>> {
        NetworkFactory.getGenericFactoryInstance().setCallBack(
            CheckoutRepositoryTermsOfUseUpdatedContentDelegate(liveData)
        ).fetchGetTermsOfUseUpdatedContent(url_endPoint).startNwConnection()
        return liveData
    }

     /**
      * Uses the same liveData pattern as the cart promo flow, but works on an existing order
      * identified by store and order id.
      */
     fun applyEditCardPromoCode(
        liveData: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData(),
        storeId: String?,
        orderId: String?,
        slotId: String?,
        promoCode: String?
    ): LiveData<DataWrapper<EditOrder>> {
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            ApplyEditCardPromoCodeDelegate(liveData)
        ).editOrderApplyPromoCode(storeId, slotId, orderId, promoCode).startNwConnection()
        return liveData
    }

    /**
     * Removes a promo code from an existing order, and the updated EditOrder is posted into the
     * returned liveData.
     */
    fun deleteEditOrderPromoCode(
        liveData: MutableLiveData<DataWrapper<EditOrder>> = MutableLiveData(),
        storeId: String?,
        orderId: String?,
        promoCode: String?
    ): LiveData<DataWrapper<EditOrder>> {
        NetworkFactory.getErumsFactoryInstance().setCallBack(
            DeleteEditOrderPromoCodeDelegate(liveData)
        ).editOrderDeletePromo(storeId, orderId, promoCode).startNwConnection()
        return liveData
    }

    /**
     * Builds a new TimeStampPreferences over the app context on every call rather than holding
     * one.
     */
    fun ts() = TimeStampPreferences(Settings.GetSingltone().appContext)

    /**
     * Fetches AEM messages only when the cached copy is older than three hours, and otherwise
     * returns without doing anything.
     */
    fun getAEMDugRxMessages(){
        // The current time in epoch milliseconds, compared against the stored cache time below.
        val currentTime = Date().time
        val cacheTime = currentTime - ts().aemDugRxMessagesCacheTime
        // Three hours is 3*60*60*1000 = 10,800,000 ms. A cache saved two hours ago gives
        // 7,200,000, which is not greater, so no request is made. The comparison is strict, so
        // exactly three hours also skips the request.
        if(cacheTime > 3*60*60*1000){
            (GeneralNetworkFactory().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<AEMAppMessages> {
                override fun onSuccess(response: AEMAppMessages) {
                    // Messages are saved before the timestamp is updated, so the cache time never
                    // advances unless the new values have been written.
                    getAndSaveAEMDugRxDataInPreference(response)
                    // The timestamp is updated only on success, so a failed fetch leaves it
                    // unchanged and the next call tries again.
                    ts().aemDugRxMessagesCacheTime = Date().time
                }
                override fun onError(error: NetworkError?) {
                    // On failure the bundled asset values are written, but the timestamp is not,
                    // so the network is retried on the next call.
                    getAEMDugRxFromAsset()
                }
            }) as GeneralNetworkFactory).fetchAEMDugRxMessages().startNwConnection()
        }
    }



    suspend fun adobeVisitorID(): String? {
           // The persisted visitor id is read first, and no timeout applies when it is present.
           val adobeVisitorID = Settings.GetSingltone().appContext.getSharedPreferences("visitorIDServiceDataStore", Context.MODE_PRIVATE)
               .getString("ADOBEMOBILE_PERSISTED_MID", null)

           // Returns right away when the stored id exists, skipping the slower lookup below.
           adobeVisitorID?.let { return it }

       // The fully qualified name calls the package-level function rather than this member of the
       // same name, which would otherwise call itself. After 1000 ms without a result,
       // withTimeoutOrNull returns null.
       return withTimeoutOrNull(1000){ com.gg.uma.feature.checkout.repository.adobeVisitorID() }
    }

    fun getAEMDugRxFromAsset(){
    // Parses the bundled appwebmessages.json into the same AEMAppMessages type as the network
    // response, so both paths share the save logic.
    val gson = Gson()
    val aemDugRxMessageform = gson.fromJson(AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "appwebmessages.json"), AEMAppMessages::class.java)
    // Logs the whole parsed object at debug level before saving it.
    LogAdapter.debug(TAG, aemDugRxMessageform.toString())
    getAndSaveAEMDugRxDataInPreference(aemDugRxMessageform)
}

    /**
     * Copies each field only when it is non-null, so a null field keeps whatever value an earlier
     * response saved, and a partial response merges over the stored values. The list fields at the
     * end work differently: null resets them to empty.
     */
    private fun getAndSaveAEMDugRxDataInPreference(dugRxMessages: AEMAppMessages) {
        dugRxMessages.messages?.let {
            // Frequency, subscribe and unsubscribe errors each supply an optional title, message
            // and action, and each one is saved on its own.
            it.snsCartFrequencyError?.title?.let { title ->
                aemWebAppMessagesPreference.snsCartFrequencyErrorTitle =
                    title
            }
            it.snsCartFrequencyError?.message?.let { message ->
                aemWebAppMessagesPreference.snsCartFrequencyErrorMessage =
                    message
            }
            it.snsCartFrequencyError?.action?.let { action ->
                aemWebAppMessagesPreference.snsCartFrequencyErrorAction =
                    action
            }
            it.snsCartSubscribeError?.title?.let { title ->
                aemWebAppMessagesPreference.snsCartSubscribeErrorTitle =
                    title
            }
            it.snsCartSubscribeError?.message?.let { message ->
                aemWebAppMessagesPreference.snsCartSubscribeErrorMessage =
                    message
            }
            it.snsCartSubscribeError?.action?.let { action ->
                aemWebAppMessagesPreference.snsCartSubscribeErrorAction =
                    action
            }
            it.snsCartUnSubscribeError?.title?.let { title ->
                aemWebAppMessagesPreference.snsCartUnSubscribeErrorTitle =
                    title
            }
            it.snsCartUnSubscribeError?.message?.let { message ->
                aemWebAppMessagesPreference.snsCartUnSubscribeErrorMessage =
                    message
            }
            it.snsCartUnSubscribeError?.action?.let { action ->
                aemWebAppMessagesPreference.snsCartUnSubscribeErrorAction =
                    action
            }
            // The in-hours confirmation is the only entry in this group that also carries an
            // action URL; the out-of-hours one saves just title, message and action.
            it.orderConfirmationDUGRxInHours?.title?.let { title ->
                aemWebAppMessagesPreference.orderConfirmationDugRxInHoursTitle =
                    title
            }
            it.orderConfirmationDUGRxInHours?.message?.let { message ->
                aemWebAppMessagesPreference.orderConfirmationDugRxInHoursMessage =
                    message
            }
            it.orderConfirmationDUGRxInHours?.action?.let { action ->
                aemWebAppMessagesPreference.orderConfirmationDugRxInHoursAction =
                    action
            }
            it.orderConfirmationDUGRxInHours?.actionUrl?.let { actionUrl ->
                aemWebAppMessagesPreference.orderConfirmationDugRxInHoursActionUrl =
                    actionUrl
            }
            it.orderConfirmationDUGRxOutHours?.title?.let { title ->
                aemWebAppMessagesPreference.orderConfirmationDugRxOutHoursTitle =
                    title
            }
            it.orderConfirmationDUGRxOutHours?.message?.let { message ->
                aemWebAppMessagesPreference.orderConfirmationDugRxOutHoursMessage =
                    message
            }
            it.orderConfirmationDUGRxOutHours?.action?.let { action ->
                aemWebAppMessagesPreference.orderConfirmationDugRxOutHoursAction =
                    action
            }
            // The checkout terms save title, message and action URL, but no action text.
            it.checkoutSnsTerms?.title?.let { title -> aemWebAppMessagesPreference.checkoutSnsTermsTitle = title }
            it.checkoutSnsTerms?.message?.let { message -> aemWebAppMessagesPreference.checkoutSnsTermsMessage = message }
            it.checkoutSnsTerms?.actionUrl?.let { actionUrl -> aemWebAppMessagesPreference.checkoutSnsTermsActionUrl = actionUrl }
            it.snsSelectionDataV3WithDiscount?.title?.let {title ->
                aemWebAppMessagesPreference.snsSelectionDataV3WithDiscountTitle = title
            }
            it.snsSelectionDataV3WithDiscount?.message?.let {message ->
                aemWebAppMessagesPreference.snsSelectionDataV3WithDiscountMessage = message
            }
            it.snsSelectionDataV3NoDiscount?.title?.let {title ->
                aemWebAppMessagesPreference.snsSelectionDataV3NoDiscountTitle = title
            }
            it.snsSelectionDataV3NoDiscount?.message?.let {message ->
                aemWebAppMessagesPreference.snsSelectionDataV3NoDiscountMessage = message
            }
            // The single first-time-customer messages, promo codes and analytics keys are saved
            // only when the V2 promo banner flag is off. When it is on, the lists below are saved
            // instead, and these fields keep their old values.
            if(!UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()) {
                it.firstTimeCustomerDelivery?.message?.let { message ->
                    aemWebAppMessagesPreference.firstTimeCustomerDeliveryMessage =
                            message
                }
                it.firstTimeCustomerDUG?.message?.let { message ->
                    aemWebAppMessagesPreference.firstTimeCustomerDUGMessage =
                            message
                }
                it.firstTimeCustomerDelivery?.customKeys?.analyticsKey?.let { analyticsKey ->
                    aemWebAppMessagesPreference.firstTimeCustomerDeliveryAnalyticsKeys = analyticsKey
                }
                it.firstTimeCustomerDelivery?.customKeys?.promoCode?.let { promoCode ->
                    aemWebAppMessagesPreference.firstTimeCustomerDeliveryPromoCode = promoCode
                }
                it.firstTimeCustomerDUG?.customKeys?.analyticsKey?.let { analyticsKey ->
                    aemWebAppMessagesPreference.firstTimeCustomerDugAnalyticsKeys = analyticsKey
                }
                it.firstTimeCustomerDUG?.customKeys?.promoCode?.let { promoCode ->
                    aemWebAppMessagesPreference.firstTimeCustomerDugPromoCode = promoCode
                }
            }
            it.dugAlcoholLegalAsk?.message?.let { message -> aemWebAppMessagesPreference.dugAlcoholLegalAsk = message }
            it.cartExpressCheckoutPayment?.message?.let { message -> aemWebAppMessagesPreference.cartExpressCheckoutPayment = message }
            it.cartSnsFrequencyDropDown?.title?.let {title ->
                aemWebAppMessagesPreference.cartSnsFrequencyDropDownTitle = title
            }
            it.cartSnsFrequencyDropDown?.message?.let {message ->
                aemWebAppMessagesPreference.cartSnsFrequencyDropDownMessage = message
            }
            it.cartSnsFrequencyDropDown?.action?.let {action ->
                aemWebAppMessagesPreference.cartSnsFrequencyDropDownAction = action
            }
            it.snsSelectionDataV2?.title?.let { title ->
                aemWebAppMessagesPreference.snsSelectionDataV2Title = title
            }
            it.snsSelectionDataV2?.message?.let {message ->
                aemWebAppMessagesPreference.snsSelectionDataV2Message = message
            }
            it.snsSelectionDataV2?.action?.let {action ->
                aemWebAppMessagesPreference.snsSelectionDataV2Action = action
            }
            it.snsSubscribeInfo?.message?.let { message ->
                aemWebAppMessagesPreference.snsSubscribeInfoMessage = message
            }
        }

        // With the V2 flag on, the first-time promo lists replace the stored ones. A null list
        // stores emptyList(), so old entries never linger.
        if(UtilFeatureFlagRetriever.isFirstTimePromoBannerOfferV2Enabled()){
            dugRxMessages.firstTimeCustomerPromoMessageDeliveryList
                ?.let { aemWebAppMessagesPreference.firstTimeCustomerPromoMessageDeliveryList =
                    it } ?: run { aemWebAppMessagesPreference.
                firstTimeCustomerPromoMessageDeliveryList = emptyList() }

            dugRxMessages.firstTimeCustomerPromoMessageDugList
                ?.let { aemWebAppMessagesPreference.firstTimeCustomerPromoMessageDugList =
                    it } ?: run { aemWebAppMessagesPreference.
                firstTimeCustomerPromoMessageDugList = emptyList() }
        }

        // The omni promo lists are saved whatever the flag says, and a null list is again stored
        // as empty.
        dugRxMessages.omniFirstTimeCustomerPromoMessageDeliveryList
            ?.let { aemWebAppMessagesPreference.omniFirstTimeCustomerPromoMessageDeliveryList =
                it } ?: run { aemWebAppMessagesPreference.
            omniFirstTimeCustomerPromoMessageDeliveryList = emptyList() }

        dugRxMessages.omniFirstTimeCustomerPromoMessageDugList
            ?.let { aemWebAppMessagesPreference.omniFirstTimeCustomerPromoMessageDugList =
                it } ?: run { aemWebAppMessagesPreference.
            omniFirstTimeCustomerPromoMessageDugList = emptyList() }

    }

    /**
     * The visitor id is resolved before the request is built and may be null after a wait of up to
     * one second. Null item id, price and quantity are sent as empty strings, while the order id
     * is passed through as it is.
     */
    suspend fun criteoApiCall(orderId: String?, itemId: String?, price: String?, quantity: String?): com.dornerel.core.component.data.DataWrapper<CriteoResponse> {
        val visitorId = adobeVisitorID()
        return suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(CriteoApiCallDelegate(cancellableContinuation))
                .criteoApiCall(visitorId, orderId, itemId ?: "", price ?: "", quantity ?: "")
                .startNwConnection()
        }
    }

    /**
     * A null serviceType falls back to TYPE_CHECKOUT, the same as leaving it out. Null cart id, to
     * and from are sent as empty strings, while giftMessage may stay null.
     */
    suspend fun submitGiftMessageDetail(
        cartId: String?,
        isGift: Boolean,
        to: String?,
        from: String?,
        giftMessage: String? = null,
        serviceType: HandleAddUpdateGiftServiceType? = HandleAddUpdateGiftServiceType.TYPE_CHECKOUT
    ) = suspendCancellableCoroutine<DataWrapper<Gift>> { cancellableContinuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(CheckoutRepositorySubmitGiftMessageDetailDelegate(cancellableContinuation))
            .submitGiftMessageDetail(cartId ?: "", isGift, to ?: "", from ?: "", giftMessage, serviceType ?: HandleAddUpdateGiftServiceType.TYPE_CHECKOUT)
            .startNwConnection()
    }

    /**
     * The factory is cast to GraphQLNetworkFactory to reach getNutritionData. A null order id
     * becomes an empty string, and null products become an empty list.
     */
    suspend fun getSHNutritionData(orderId: String?, storeNumber: Int, products: List<ProductData>?) =
        suspendCancellableCoroutine<DataWrapper<GetNutritionDataQuery.Data>> { cancellableContinuation ->
            (NetworkFactory.getGraphQLNetworkFactory().setCallBack(
                CheckoutRepositoryShNutritionDelegate(cancellableContinuation)
            ) as GraphQLNetworkFactory).getNutritionData(orderId ?: "", storeNumber, products ?: emptyList()).startNwConnection()
        }

    /**
     * Created once when the repository is constructed, from the app context held by Settings, so
     * that context must already be set when a CheckoutRepository is built.
     */
    val aemWebAppMessagesPreference = AEMWebAppMessagesPreference(Settings.GetSingltone().appContext)
}
