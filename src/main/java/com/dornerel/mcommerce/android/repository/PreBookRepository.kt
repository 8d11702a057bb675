/*
 * Fetches, reserves and caches delivery and pickup slots through the ERums network factory,
 * turning each callback-based request into either a suspended result or a LiveData that is posted
 * later. Request methods hand a one-off delegate to setCallBack and chain a fetch builder onto the
 * returned factory. Results come back as a DataWrapper with SUCCESS or FAILED status, and the
 * slot-by-date results are tagged with the caller's id. Reservations save the slot and its expiry
 * to preferences before the caller resumes. The next-available fetches other than V2 clear the
 * flash slot flags first and refill them on success. The store id follows the modify-order mode.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.model.slot.SlotReservedResponse
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private const val PAGE_SOURCE_PREBOOK = "PREBOOK"

/**
 * Slot repository for pre-book and promise calls. Every request sets its callback on a factory from
 * NetworkFactory.getErumsFactoryInstance() and then starts it, so the callback must be set before the
 * request is started.
 */
class PreBookRepository : OrderInfoRepository {
    /**
     * Log tag for the verbose messages, taken from the runtime class's simple name.
     */
    private val TAG : String = javaClass.simpleName

    /**
     * Builds a new OktaPreferences over the application context on every call, with nothing
     * cached.
     */
    fun oktaPreferences(): OktaPreferences {
        return OktaPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * In modify-order mode this returns the modify-order store id, otherwise the user's store id;
     * the when covers both Boolean values, so it needs no else.
     */
    fun getCurrentStoreId(): String {
        return when (orderPreferences().isInModifyOrderMode) {
            (false) -> userPreferences().storeId
            (true) -> orderPreferences().modifyOrderStoreId
        }
    }

    /**
     * Cart id from cart preferences, rendered as text; both reserve calls send this value to the
     * server.
     */
    private fun getCurrentCartId(): String {
        return cartPreferences().cartId.toString()
    }

    /**
     * Cart item count from preferences; promiseReserveSlotSuspend sends it as a string.
     */
    private fun getItemCount(): Int {
        return cartPreferences().cartItemsCount
    }

    /**
     * Requests promise pre-book slots for one date and suspends until a callback resumes; both
     * outcomes carry id, so the caller can tell which request a result belongs to. A null date,
     * item count, service type or slot plan is sent as an empty string. The VIP flag comes from
     * isVIP.isNull() rather than from the text. A null selectedMorePill reaches
     * getPremiumRequestModel as the text "null". Default arguments are evaluated at call time.
     */
    suspend fun getPromiseAvailableSlotsSuspend(
        date: String?,
        itemCount: String?,
        serviceType: String?,
        id: String?,
        isVIP: String?,
        storeId: String?,
        slotPlan: String?,
        deliveryZipcode: String? = getDeliveryZipcodeForFlash(),
        isPageSourceRequired: Boolean = isFlashEnabledAndNotModifyOrder,
        isFulfillmentTypeDelivery: Boolean,
        selectedMorePill: SlotSelectorViewModel.MoreOptionSlotMode?,
        isFlashSlotUnavailable: Boolean = isFlashUnavailableSlotV2Enabled,
        isSlotAvailable: Boolean
    ): DataWrapper<Slots> {
        // The factory returned by setCallBack goes through let so that the builder's result is the
        // one started; the safe call starts a connection only when
        // fetchPromisePreBookAvailableSlotsByDate returns non-null.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Slots> {
                override fun onSuccess(response: Slots) {
                    continuation.resume(DataWrapper(response,
                        DataWrapper.STATUS.SUCCESS, null, null, null, id
                    ))
                }

                // A failed call keeps the server's error string and code and still carries id.
                override fun onError(error: NetworkError) {
                    continuation.resume(DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED, error.errorString,
                        error.errorCode, null, id))
                }
            }).let { ErumsNetworkFactory ->
                ErumsNetworkFactory.fetchPromisePreBookAvailableSlotsByDate(
                    date.orEmpty(),
                    itemCount.orEmpty(),
                    serviceType.orEmpty(),
                    !isVIP.isNull(),
                    storeId,
                    deliveryZipcode,
                    slotPlan.orEmpty(),
                    isPageSourceRequired,
                    getMtoRequestModel(false),
                    getPremiumRequestModel(selectedMorePill.toString(), serviceType.orEmpty()),
                    isFlashSlotUnavailable,
                    isFlashDugEnabled,
                    isSlotAvailable
                )
            }?.startNwConnection()
        }
    }

    /**
     * Non-promise pre-book slot lookup whose result carries id, like the promise variant; the
     * builder receives the date, store, service and delivery types, slot plan, VIP text and
     * page-source flag as given.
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
        selectedMorePill: SlotSelectorViewModel.MoreOptionSlotMode,
        cartId: String,
        isSlotAvailable: Boolean
    ): DataWrapper<Slots> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Slots> {
                override fun onSuccess(response: Slots) {
                    continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null, id))
                }

                override fun onError(error: NetworkError) {
                    continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode, null, id))
                }
            }).fetchPreBookAvailableSlotsByDate(date, storeId, serviceType, deliveryType, slotPlan, isVIP, isPageSourceRequired).startNwConnection()
        }
    }

    /**
     * Fetches the availability forecast for one fulfillment type and date. The page source is
     * "PREBOOK" only while isFlashEnabledAndNotModifyOrder is true, and null otherwise. The MTO
     * model is built with (false, true), and the current flashDugRequestData is sent as is.
     */
    override suspend fun getPromiseAvailabilityForecastSuspend(
        fulfillmentType : String, slotDate : String, storeId : String, deliveryZipcode : String?, isFulfillmentTypeDelivery: Boolean, hasAlcohol: Boolean?, itemRetailSect: String?
    ): DataWrapper<AvailabilityForecast> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<AvailabilityForecast> {
                override fun onSuccess(response: AvailabilityForecast) {
                    continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null))
                }

                override fun onError(error: NetworkError) {
                    continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode, null))
                }
            }).fetchPromiseAvailabilityForecastByDate(
                fulfillmentType, slotDate, storeId, deliveryZipcode,
                if (isFlashEnabledAndNotModifyOrder) "PREBOOK" else null,
                getMtoRequestModel(false, true),
                flashDugRequestData
                ).startNwConnection()
            }
        }
        /**
         * Fetches elite slots for the given store, service type, cart and zip code; unlike the
         * slot-by-date calls, the result carries no id, and isFlashSlotUnavailable is read when
         * the request is built.
         */
        override suspend fun getEliteSlotsSuspend(
            storeId: String,
            serviceType: String,
            cartId: String,
            deliveryZipcode: String
        ): DataWrapper<Slots> {
            return suspendCancellableCoroutine { continuation ->
                NetworkFactory.getErumsFactoryInstance().setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<Slots> {
                    override fun onSuccess(response: Slots) {
                        continuation.resume(
                            DataWrapper(
                                response,
                                DataWrapper.STATUS.SUCCESS,
                                null,
                                null,
                                null
                            )
                        )
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode,
                                null
                            )
                        )
                    }
                }).fetchPrebookEliteSlots(
                    storeId,
                    serviceType,
                    cartId,
                    deliveryZipcode,
                    getMtoRequestModel(false),
                    isFlashSlotUnavailable
                ).startNwConnection()
            }

        }

        /**
         * Reserves a pre-book slot and, on success, stores the reserved slot and its expiry in
         * preferences before resuming, so a resumed caller already sees them. The success wrapper
         * holds only SUCCESS, with no promotions list. The request sends the ids from
         * getCurrentCartId and getCurrentStoreId along with slotId, deliveryType, deliveryZipcode
         * and type.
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
            deliveryZipcode: String?,
            type: String?
        ): DataWrapper<List<Promotion>> {
            return suspendCancellableCoroutine { continuation ->
                NetworkFactory.getErumsFactoryInstance().setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<SlotReservedResponse> {
                    override fun onSuccess(response: SlotReservedResponse) {
                        // Unit.run only feeds reservedSlot into the null-safe chain, so the elvis
                        // branch logs only when reservedSlot is null.
                        Unit
                            .run { response.reservedSlot }
                            ?.run {
                                saveReservedSlotPreferenceFromSlotDetails(this)
                                // Returning Unit keeps the chain non-null after saving, so the
                                // elvis log does not run for a saved slot.
                                Unit
                            }
                            ?: LogAdapter.verbose(TAG, "Unable to save slot details into Preferences.")

                        Unit
                            .run { response.reservation }
                            ?.run {
                                // Expiry text is parsed with a US-locale yyyy-MM-dd'T'HH:mm:ss
                                // pattern and no zone, so the device's default time zone applies;
                                // text that does not match makes parse throw ParseException inside
                                // onSuccess.
                                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                                // A null expiryTime leaves the stored expireDate unchanged.
                                this.expiryTime?.run { deliveryTypePreferences().expireDate = dateFormat.parse(this) }
                                LogAdapter.verbose(TAG, "Expire time has been saved into Preferences.")
                            }
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }).preBookReserveSlot(
                    getCurrentCartId(),
                    getCurrentStoreId(),
                    slotId,
                    deliveryType,
                    deliveryZipcode,
                    type
                ).startNwConnection()
            }
        }

        /**
         * Promise variant of the reservation, with the same preference updates on success; the
         * request also carries the item count, the MTO model, a page source and the flash DUG
         * data.
         */
        suspend fun promiseReserveSlotSuspend(isFromOrderReschedule: Boolean, cartId: String?, slotId: String?,
                                       storeId : String?, deliveryType: String?,
                                       deliveryZipCode: String? = getDeliveryZipcodeForFlash(),
                                       type: String?, pageSource: String? = null , isPageSourceRequired: Boolean = isFlashEnabledAndNotModifyOrder ): DataWrapper<List<Promotion>> {
            return suspendCancellableCoroutine { continuation ->
                val flashDugRequestData = this@PreBookRepository.flashDugRequestData
                // For the page source, an explicit pageSource wins; otherwise it is "PREBOOK" when
                // isPageSourceRequired is true, else null. For example, a null pageSource with the
                // flag true sends "PREBOOK". A premium request model is built only when there is
                // no flash DUG data.
                NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SlotReservedResponse> {
                    override fun onSuccess(response: SlotReservedResponse) {
                        // Same null-safe save as the pre-book reservation: the inner Unit limits
                        // the elvis log to a missing slot.
                        Unit
                            .run { response.reservedSlot }
                            ?.run {
                                saveReservedSlotPreferenceFromSlotDetails(this)
                                Unit
                            }
                            ?: LogAdapter.verbose(TAG, "Unable to save slot details into Preferences.")

                        Unit.run { response.reservation }?.run {
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                            this.expiryTime?.run { deliveryTypePreferences().expireDate = dateFormat.parse(this) }
                            LogAdapter.verbose(TAG, "Expire time has been saved into Preferences.")
                        }
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }).promiseReserveSlot(isFromOrderReschedule,
                    getCurrentCartId(),
                    getCurrentStoreId(),
                    slotId.orEmpty(),
                    getItemCount().toString(),
                    deliveryZipCode,
                    type,
                    getMtoRequestModel(false, true),
                    pageSource ?: if (isPageSourceRequired) "PREBOOK" else null,
                    if (flashDugRequestData == null) getPremiumRequestModel(type, deliveryType.orEmpty()) else null,
                    isFlashDugEnabled,
                    flashDugRequestData
                ).startNwConnection()
            }
        }

        @JvmOverloads
        fun getPromiseReservedSlot(
            liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(),
            storeId: String = getCurrentStoreId(),
            deliveryZipcode: String? = getDeliveryZipcodeForFlash(false,true),
            isPageSourceRequired: Boolean = isFlashEnabledAndNotModifyOrder,
            serviceType: String? = this.serviceType
            ): LiveData<DataWrapper<Boolean>> {
            val isFlash = isFlashEnabledAndNotModifyOrder
            if (isFlash){
                clearReservedSlotPreferenceData()
            }
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<SlotDetails> {
                override fun onSuccess(response: SlotDetails) {
                    // A response with no slot id counts as no reservation and falls through to the
                    // false result.
                    if (!response.slotId.isNullOrEmpty()) {
                        val selectedType = deliveryTypePreferences().selectedDeliveryPreferenceType
                        // The slot only counts when its service type fits the selected delivery preference type
                        val isMatchingSlot = ((selectedType == 0 || deliveryTypePreferences().selectedDeliveryPreferenceType == 2) && "Delivery".lowercase() == response.serviceType?.lowercase())
                            || (deliveryTypePreferences().selectedDeliveryPreferenceType == 6 && "DUG".lowercase() == response.serviceType?.lowercase())
                        // Worked cases: preference 2 with service type "DELIVERY" matches, because
                        // both sides are lowercased. Preference 0 also matches delivery.
                        // Preference 6 with "Delivery" does not match. Any other preference never
                        // matches.
                        if (isMatchingSlot) {
                            // With a serviceType, the full slot and its expiry are saved; without
                            // one, only the slot's service type is recorded as the previous
                            // reserved type.
                            if (serviceType != null) {
                                saveReservedSlotPreferenceFromSlotDetails(response)
                                response.expiryTime?.let {
                                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                                    deliveryTypePreferences().expireDate = dateFormat.parse(it)
                                    LogAdapter.verbose(TAG, "Expire time has been saved into Preferences.")
                                }
                            } else {
                                response.serviceType?.let {
                                    deliveryTypePreferences().previousReservedServiceType = it }
                            }
                            liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
                            // Returns from onSuccess so the no-match steps below are skipped.
                            return
                        }
                    }
                    // No usable match marks the delivery slot unselected and posts false with
                    // SUCCESS, so FAILED is kept for network errors.
                    deliveryTypePreferences().setIsDeliverySlotSelected(false)
                    if (serviceType == null) {
                        response.serviceType?.let { deliveryTypePreferences().previousReservedServiceType = it }
                    }
                    liveData.postValue(DataWrapper(false, DataWrapper.STATUS.SUCCESS))
                }

                // A network error also clears the delivery-slot-selected flag and posts false with
                // FAILED and the error details.
                override fun onError(error: NetworkError) {
                    deliveryTypePreferences().setIsDeliverySlotSelected(false)
                    liveData.postValue(DataWrapper(false, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                }
            }).fetchPromisePreBookReservedSlot(storeId, deliveryZipcode, isPageSourceRequired,
                getMtoRequestModel(false, true),
                flashDugRequestData,
                serviceType
            ).startNwConnection()
            return liveData
        }

        /**
         * Fetches the first available promise slots, caches them in preferences and returns the
         * LiveData immediately. The page source is "FIRSTSLOT" when flash delivery is enabled. The
         * service type is sent as the fulfillment type only while the first-slot enhancement flag
         * is on. onDone runs after either callback has posted; the empty-store branch posts FAILED
         * without calling it.
         */
        @JvmOverloads
        fun getPromiseNextAvailableSlots(
            liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(),
            storeId: String = getCurrentStoreId(),
            deliveryZipcode: String? = getDeliveryZipcodeForFlash(false,true),
            isFlashDeliveryEnabled: Boolean = this@PreBookRepository.isFlashDeliveryEnabled,
            onDone: (() -> Unit)? = null
            ): LiveData<DataWrapper<Boolean>> {
            // Clearing runs before the store check, so an empty store id also leaves the flash
            // flags off.
            clearNextAvailableSlots() // Reset values before so we do not least on outdated times
            // The else branch is the whole setCallBack chain, so an empty store id makes no
            // request.
            if (storeId.isEmpty())
                liveData.postValue(DataWrapper(false,
                    DataWrapper.STATUS.FAILED,
                    "No Store ID found",
                    NetworkErrorMessages.SERVICE_ERROR.errorCode))
            else
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse> {
                override fun onSuccess(response: NextAvailableSlotsResponse) {
                    // Every returned slot is copied with slotStatus "ATTENDED"; null entries stay
                    // null, and a null list is saved as null, which turns both flash flags off.
                    val slots = response.availableSlots?.map { slot ->
                        slot?.copy(
                            slotStatus = "ATTENDED"
                        )
                    }
                    // isFlashStore falls back to false when the response omits it.
                    saveNextAvailableSlots(slots, response.isFlashStore ?: false)
                    LogAdapter.verbose(TAG, "Next Available slots (ERums) Order Preferences updated")
                    liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
                    // The first-slot update time is stored only on success, after the value is
                    // posted.
                    TimeStampPreferences.getTimeStampPreferences().setFirstSlotApiUpdateTime(Date().time)
                    onDone?.invoke()
                }
                override fun onError(error: NetworkError) {
                    LogAdapter.verbose(TAG, "Next Available slots (ERums) were not retrieved due to error: ${error.errorString}")
                    liveData.postValue(DataWrapper(false, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    onDone?.invoke()
                }
            }).fetchPromiseNextAvailableSlots(
                storeId,
                deliveryZipcode,
                getMtoRequestModel(false, true),
                flashDugRequestData,
                if (isFlashDeliveryEnabled) "FIRSTSLOT" else null,
                if (isFirstSlotEnhancementEnabled()) serviceType else null
            ).startNwConnection()
            return liveData
        }

        /**
         * Suspending form of the promise next-available fetch, with the same clearing, ATTENDED
         * copies and preference writes, but it resumes the continuation and sends no fulfillment
         * type. A null or empty store id resumes FAILED at once, without a request.
         */
        @JvmOverloads
        suspend fun getPromiseNextAvailableSlotsCancellable(
            storeId: String? = getCurrentStoreId(),
            deliveryZipcode: String? = getDeliveryZipcodeForFlash(false,true),
            isFlashDeliveryEnabled: Boolean = this@PreBookRepository.isFlashDeliveryEnabled
        ): DataWrapper<Boolean> = suspendCancellableCoroutine { continuation ->
            clearNextAvailableSlots() // Reset values before so we do not least on outdated times
            if (storeId.isNullOrEmpty()) {
                continuation.resume(
                    DataWrapper(false,
                        DataWrapper.STATUS.FAILED,
                        "No Store ID found",
                        NetworkErrorMessages.SERVICE_ERROR.errorCode)
                )
            }
            else {
                NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse> {
                    override fun onSuccess(response: NextAvailableSlotsResponse) {
                        val slots = response.availableSlots?.map { slot ->
                            slot?.copy(
                                slotStatus = "ATTENDED"
                            )
                        }
                        saveNextAvailableSlots(slots, response.isFlashStore ?: false)
                        LogAdapter.verbose(TAG, "Next Available slots (ERums) Order Preferences updated")
                        // The update timestamp is written after resume, still inside onSuccess.
                        continuation.resume(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
                        TimeStampPreferences.getTimeStampPreferences().setFirstSlotApiUpdateTime(Date().time)
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.verbose(TAG, "Next Available slots (ERums) were not retrieved due to error: ${error.errorString}")
                        continuation.resume(DataWrapper(false, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }).fetchPromiseNextAvailableSlots(
                    storeId,
                    deliveryZipcode,
                    getMtoRequestModel(false, true),
                    flashDugRequestData,
                    if (isFlashDeliveryEnabled) "FIRSTSLOT" else null
                ).startNwConnection()
            }

        }

        /**
         * Returns the raw next-available response without clearing or writing any preferences;
         * pageSource and fulfillmentType are passed through unchanged. An empty store id resumes
         * FAILED with null data and makes no request.
         */
        @JvmOverloads
        suspend fun getPromiseNextAvailableSlotsCancellableV2(
            storeId: String = getCurrentStoreId(),
            deliveryZipcode: String? = getDeliveryZipcodeForFlash(false,true),
            pageSource: String? = null,
            fulfillmentType: String? = null,
            /** Accepted from the flash callers; the promise slot service of this version takes no slot plan. */
            slotPlan: String? = null,
            /** Accepted from the flash callers; the promise slot service of this version takes no service type. */
            serviceType: String? = null
        ): DataWrapper<NextAvailableSlotsResponse> = suspendCancellableCoroutine { continuation ->
            if (storeId.isEmpty()){
                continuation.resume(DataWrapper(null,
                    DataWrapper.STATUS.FAILED,
                    "No Store ID found",
                    NetworkErrorMessages.SERVICE_ERROR.errorCode))
            } else
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse> {
                override fun onSuccess(response: NextAvailableSlotsResponse) {
                    continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                }
            }).fetchPromiseNextAvailableSlots(
                storeId,
                deliveryZipcode,
                getMtoRequestModel(false, true),
                flashDugRequestData,
                pageSource,
                fulfillmentType
            ).startNwConnection()
        }

        /**
         * Reads the first-slot enhancement flag again on each call.
         */
        fun isFirstSlotEnhancementEnabled(): Boolean {
            return UtilFeatureFlagRetriever.isFirstSlotEnhancementEnabled()
        }

        /**
         * Older next-available lookup that sends only the store id. It clears and refills the same
         * flash preferences as the promise variants. It makes no empty-store check and records no
         * first-slot update time.
         */
        @JvmOverloads
        fun getNextAvailableSlots(
            liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(),
            storeId: String = getCurrentStoreId(),
            onDone: (() -> Unit)? = null
            ): LiveData<DataWrapper<Boolean>> {
            clearNextAvailableSlots() // Reset values before so we do not least on outdated times
            NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse> {
                override fun onSuccess(response: NextAvailableSlotsResponse) {
                    val slots = response.availableSlots?.map { slot ->
                        slot?.copy(
                            slotStatus = "ATTENDED"
                        )
                    }
                    saveNextAvailableSlots(slots, response.isFlashStore ?: false)
                    LogAdapter.verbose(TAG, "Next Available slots (ERums) Order Preferences updated")
                    liveData.postValue(DataWrapper(true, DataWrapper.STATUS.SUCCESS))
                    onDone?.invoke()
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.verbose(TAG, "Next Available slots (ERums) were not retrieved due to error: ${error.errorString}")
                    liveData.postValue(DataWrapper(false, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    onDone?.invoke()
                }
            }).fetchNextAvailableSlots(storeId).startNwConnection()
            return liveData
        }

        /**
         * Caches the first FLASH-type slot found for delivery and for DUG, comparing service types
         * without regard to case; a null service type never matches. Start times and availability
         * flags are written for both. The flash slot id and checkout-by text follow the selected
         * preference type, 2 for delivery and 6 for DUG. For example, preference 6 with a DUG
         * flash slot stores that slot's id, while preference 0 stores a null id.
         */
        private fun saveNextAvailableSlots(slots: List<SlotDetails?>?, isFlashStore: Boolean = false) {
            val flashDeliveryCount = slots?.find { slot -> slot?.serviceType.equals("Delivery",ignoreCase = true) && slot?.type == EliteSlotType.FLASH.toString()}?.maxItemCount
            val flashDugCount = slots?.find { slot -> slot?.serviceType.equals("DUG",ignoreCase = true) && slot?.type == EliteSlotType.FLASH.toString()}?.maxItemCount

            val deliverySlot = slots?.find { slot -> slot?.serviceType.equals("Delivery", ignoreCase = true) && slot?.type == EliteSlotType.FLASH.toString() }
            val dugSlot = slots?.find { slot -> slot?.serviceType.equals("DUG", ignoreCase = true) && slot?.type == EliteSlotType.FLASH.toString() }

            orderPreferences().apply {
                flashDeliverySlotStartTime = deliverySlot?.slotStartTS
                // Availability is simply whether a matching flash slot was found.
                setFLASHSlotAvailable(deliverySlot.isNull().not())
                flashDugSlotStartTime = dugSlot?.slotStartTS
                setFLASHDUGSlotAvailable(dugSlot.isNull().not())
                setFlashSlotId(when(deliveryTypePreferences().selectedDeliveryPreferenceType){
                    2 -> deliverySlot?.slotId
                    6 -> dugSlot?.slotId

                    else -> {null}
                })
            }

            deliveryTypePreferences().apply{
                setIsFlashStore(isFlashStore)
                // The checkout-by timestamp goes to DateConversionUtils.getFormattedDate with
                // input pattern yyyy-MM-dd'T'HH:mm:ss and output pattern h:mm a; a missing slot or
                // timestamp gives an empty string.
                val displayCheckoutByTimeForFlashDug = if(selectedDeliveryPreferenceType == 6)
                    dugSlot?.displayCheckoutByTimeTS?.run {
                        DateConversionUtils.getFormattedDate(this, "yyyy-MM-dd'T'HH:mm:ss", "h:mm a", false)
                    } ?: ""
                else ""
                val displayCheckoutByTimeForFlash = if(selectedDeliveryPreferenceType == 2)
                    deliverySlot?.displayCheckoutByTimeTS?.run {
                        DateConversionUtils.getFormattedDate(this, "yyyy-MM-dd'T'HH:mm:ss", "h:mm a", false)
                    } ?: ""
                else ""
                // Only types 6 and 2 write the display time, so any other type keeps whatever was
                // stored before.
                if (selectedDeliveryPreferenceType == 6) {
                    setDisplayCheckoutByTimeTS(displayCheckoutByTimeForFlashDug)
                } else if (selectedDeliveryPreferenceType == 2) {
                    setDisplayCheckoutByTimeTS(displayCheckoutByTimeForFlash)
                }
            }

        }

        /**
         * Resets the flash availability flags and slot id only; stored flash start times and
         * checkout-by text stay as they were.
         */
        private fun clearNextAvailableSlots() {
            orderPreferences().apply {
                setFLASHSlotAvailable(false)
                setFLASHDUGSlotAvailable(false)
                setFlashSlotId(null)
            }
        }

        /**
         * Builds the request and the LiveData on the IO dispatcher. The posted wrapper always
         * carries storeId as its data, with SUCCESS or FAILED and error details, and the response
         * body itself is discarded.
         */
        suspend fun fetchStoreDetails(storeId: String) : LiveData<DataWrapper<String>> =
            withContext(Dispatchers.IO) {
                val storeDetailsLiveData =  MutableLiveData<DataWrapper<String>>()
                NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Any> {
                    override fun onSuccess(response: Any) {
                        storeDetailsLiveData.postValue(DataWrapper(storeId, DataWrapper.STATUS.SUCCESS))
                    }
                    override fun onError(error: NetworkError) {
                        storeDetailsLiveData.postValue(DataWrapper(storeId, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }).fetchStoreDetails(storeId)
                storeDetailsLiveData
            }
}

/**
 * A copy of the slot with [slotStatus] set; every other field is the slot's own.
 */
private fun SlotDetails.copy(slotStatus: String?): SlotDetails =
    copy().also { it.slotStatus = slotStatus }
