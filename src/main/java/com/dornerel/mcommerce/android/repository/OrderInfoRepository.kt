/*
 * Holds the default slot-reservation logic for ordering: it turns stored preference flags into
 * flash, premium, DUG and modify-order states, picks the zip code for flash requests, saves a
 * reserved slot, works out reminder delays and builds request models. Implementers must supply
 * getAvailableSlotsSuspend and reserveSlotSuspend; the other suspend members have defaults. Each
 * preferences accessor builds a new object from the singleton app context on every call, so any
 * state these defaults share lives in what those objects read and write, not in the interface.
 * getStoreDeliveryWindowFromAPIAndSaveLocal stores the banner window data that
 * compareAndSaveDeliveryWindowsText later reads.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.core.component.notifications.NotificationScheduler
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.BannerDeliveryStoresResponse
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.FlashDugRequest
import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.PremiumRequestModel
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.HandleBannerDeliveryStores
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

interface OrderInfoRepository {

    companion object {
        /**
         * Log tag for the debug and verbose calls below.
         */
        const val TAG = "OrderInfoRepository"
    }
    /**
     * A new instance on every call; nothing is cached here.
     */
    fun deliveryTypePreferences(): DeliveryTypePreferences =
        DeliveryTypePreferences(Settings.GetSingltone().appContext)

    fun orderPreferences(): OrderPreferences =
        OrderPreferences(Settings.GetSingltone().appContext)

    fun userPreferences(): UserPreferences =
        UserPreferences(Settings.GetSingltone().appContext)

    fun cartPreferences(): CartPreferences =
        CartPreferences(Settings.GetSingltone().appContext)

    fun loginPreferences(): LoginPreferences =
        LoginPreferences(Settings.GetSingltone().appContext)

    val isDUGOnly: Boolean
        get() = deliveryTypePreferences().isOnlyDUG


    /**
     * True only when isPremiumDeliveryEnabled passes, which just echoes the argument, and the
     * stored slotType equals the PREMIUM string with case kept (ignoreCase is false).
     */
    fun isPremiumSlotSelected(isDeliverySelected: Boolean): Boolean {
        val isPremium = isPremiumDeliveryEnabled(isDeliverySelected) && (deliveryTypePreferences().slotType.equals(
            EliteSlotType.PREMIUM.toString(), false))
        return isPremium
    }

    /**
     * Despite the name, no flash flag is checked: this is true whenever the order is not in modify
     * mode.
     */
    val isFlashEnabledAndNotModifyOrder
        get() = !orderPreferences().isInModifyOrderMode


    /**
     * Flash delivery also needs attended delivery to be selected.
     */
    val isFlashDeliveryEnabled: Boolean
        get() {
            return isFlashEnabledAndNotModifyOrder && deliveryTypePreferences().isAttendedDeliverySelected
        }

    /**
     * Flash DUG needs DUG fulfillment and no modify mode; it does not depend on attended delivery.
     */
    val isFlashDugEnabled: Boolean
        get() {
            return deliveryTypePreferences().isFulfillmentTypeDugSelected && !orderPreferences().isInModifyOrderMode
        }

    /**
     * A flash slot needs one of the two flash modes plus an exact match of the stored slotType
     * with the FLASH string.
     */
    val isFlashSlotSelected
        get() = (isFlashDeliveryEnabled || isFlashDugEnabled) &&
                (deliveryTypePreferences().slotType == EliteSlotType.FLASH.toString())


    /**
     * Always the same value as isFlashEnabledAndNotModifyOrder.
     */
    val isFlashSlotUnavailable: Boolean
        get() = isFlashEnabledAndNotModifyOrder

    val isFlashUnavailableSlotV2Enabled: Boolean
        get() {
            // Flash DUG turns this on even when the utility flag is off.
            return (Utils.isFlashUnavailableSlotV2Enabled() && isFlashEnabledAndNotModifyOrder) || isFlashDugEnabled
        }

    /**
     * Branch order decides the zip: marketplace first, then flash delivery, then flash DUG only
     * when checkDugFlash is true, else null. With the default arguments the DUG branch is never
     * reached, so default-argument callers get null in flash DUG mode.
     */
    fun getDeliveryZipcodeForFlash(
        isMarketplace: Boolean = false, checkDugFlash: Boolean = false
    ): String? {
        return when {
            isMarketplace -> {
                // marketplace home address zip code
                deliveryTypePreferences().marketplaceHomeAddressZipCode.takeIf {
                    (!it.isNullOrEmpty())
                }
                    ?: deliveryTypePreferences().homeAddressZipCode ?: userPreferences().temporaryZip
            }

            isFlashDeliveryEnabled -> {
                //Normal Delivery only
                deliveryTypePreferences().homeAddressZipCode ?: userPreferences().temporaryZip
            }

            checkDugFlash && isFlashDugEnabled -> {
                // for Flash DUG
                deliveryTypePreferences().selectedDugStoreZip ?: ""
            }

            else -> {
                return null
            }
        }
    }

    /**
     * Cancels any reminder under the tag first, so a call that returns null still clears the old
     * reminder. It adds reminderTime units of the Calendar field timeType to the checkout-by date.
     * Example: checkout-by 10:00, Calendar.MINUTE, -15 gives 9:45; called at 9:30 it returns
     * 900000 ms. It returns null when no flash slot is selected, there is no date, or the target
     * time has passed.
     */
    fun getNotificationReminderDurationForFlashReserveSlot(reminderTime: Int, timeType: Int): Long? {
        NotificationScheduler.cancel("RESERVATION_REMINDER_TAG")
        if(isFlashSlotSelected) {
            val checkoutBy = deliveryTypePreferences().displayCheckoutByTimeTSAsDate
            checkoutBy?.let {
                val calendar = Calendar.getInstance(Locale.US)
                calendar.time = checkoutBy
                calendar.add(timeType, reminderTime)
                val diff = calendar.timeInMillis - Calendar.getInstance(Locale.US).timeInMillis
                if (diff > 0) {
                    return diff
                }
            }
        }
        return null
    }

    /**
     * Returns half the time left before expiry: expiry 60 minutes away gives 1800000 ms. It
     * returns null for a missing or past expireDate, or when neither slot check passes, and both
     * checks fail in modify-order mode. The earlier reminder is cancelled either way.
     */
    fun getNotificationReminderDurationForReserveSlot(expireDate: Date?): Long? {
        NotificationScheduler.cancel("RESERVATION_REMINDER_TAG")

        if ((isDeliverySlotSelected || isDugSlotSelected) && expireDate != null) {
            val calendar = Calendar.getInstance(Locale.US)
            calendar.time = expireDate
            val diff = calendar.timeInMillis - Calendar.getInstance(Locale.US).timeInMillis
            if (diff > 0) {
                return (diff / 2)
            }
        }

        return null
    }

    /**
     * The formatted checkout-by time written by saveReservedSlotPreferenceFromSlotDetails, or an
     * empty string.
     */
    val flashSlotEndTime: String
        get() = deliveryTypePreferences().displayCheckoutByTimeTS ?: ""

    /**
     * Default arguments are evaluated at each call from current preferences. deliveryZipcode uses
     * getDeliveryZipcodeForFlash() with its defaults, and isPageSourceRequired mirrors
     * isFlashDeliveryEnabled.
     */
    suspend fun getAvailableSlotsSuspend(
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        id: String,
        orderId: String = "",
        storeId: String = "",
        isVIP: String? = null,
        deliveryZipcode: String? = getDeliveryZipcodeForFlash(),
        isPageSourceRequired: Boolean = isFlashDeliveryEnabled,
        selectedMorePill : SlotSelectorViewModel.MoreOptionSlotMode,
        cartId : String,
        isSlotAvailable : Boolean
    ): DataWrapper<Slots>

    /**
     * Unless overridden, returns a FAILED wrapper with no data.
     */
    suspend fun getEliteSlotsSuspend(
        storeId: String,
        serviceType: String,
        cartId : String,
        deliveryZipcode: String
    ) : DataWrapper<Slots> = DataWrapper(null, DataWrapper.STATUS.FAILED)

    /**
     * Unless overridden, returns a FAILED wrapper with no data.
     */
    suspend fun getPromiseAvailabilityForecastSuspend(
        fulfillmentType: String,
        slotDate: String,
        storeId: String = "",
        deliveryZipcode: String? = getDeliveryZipcodeForFlash(),
        isFulfillmentTypeDelivery: Boolean,
        hasAlcohol: Boolean? = null,
        itemRetailSect : String? = null
    ): DataWrapper<AvailabilityForecast> = DataWrapper(null, DataWrapper.STATUS.FAILED)

    suspend fun reserveSlotSuspend(
        cartId: String,
        slotId: String,
        deliveryType: String,
        orderId: String,
        storeId: String,
        startTime: String? = null,
        endTime: String? = null,
        slotType: String? = null,
        serviceType: String? = null,
        deliveryZipCode: String? = getDeliveryZipcodeForFlash(),
        type : String? = null
    ): DataWrapper<List<Promotion>>

    /**
     * Clears both the reserved slot fields and the modify display time, the two stores that
     * saveReservedSlotPreferenceFromSlotDetails fills.
     */
    fun clearReservedSlotPreferenceData() {
        deliveryTypePreferences().clearReservedSlotPreferenceData()
        orderPreferences().clearModifyDisplayTime()
    }

    /**
     * Writes every reserved-slot field into one delivery-type preferences object. slotType is
     * written before setModifyDisplayTime is called, and isFlashSlotSelected reads slotType, so
     * the display format chosen follows this slot's type.
     */
    fun saveReservedSlotPreferenceFromSlotDetails(reservedSlot: SlotDetails) {
        val outFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        with(deliveryTypePreferences()) {
            // Any non-empty slot id sets this preference flag, DUG slots included.
            isDeliverySlotSelected = !reservedSlot.slotId.isNullOrEmpty()
            slotId = reservedSlot.slotId
            deliveryType = reservedSlot.deliveryType

            // A null service type leaves the previously stored one as it was.
            reservedSlot.serviceType?.let {
                previousReservedServiceType = it
            }
            // Codes: Delivery with Unattended gives 0, Delivery with Attended or anything else
            // gives 2, DUG gives 6, and any other or null service type gives 2. Matching ignores
            // case. isDeliverySlotSelected tests 0 or 2 and isDugSlotSelected tests 6.
            deliverySlotType = when {
                ((reservedSlot.serviceType?.lowercase())
                        == "Delivery".lowercase()) -> {
                    when (reservedSlot.deliveryType?.lowercase()) {
                        "Unattended".lowercase() -> {
                            0
                        }

                        "Attended".lowercase() -> {
                            2
                        }

                        else -> {
                            2
                        }
                    }
                }

                (reservedSlot.serviceType?.lowercase() == "DUG".lowercase()) -> {
                    6
                }

                else -> 2
            }
            selectedDeliveryPreferenceType = deliverySlotType
            selectedWindow = reservedSlot.slotType

            // Both parses share one try. If the start parse throws, endDate is not assigned
            // either; if only the end parse throws, the new startDate is kept. The exception is
            // only logged.
            try {
                startDate =
                    if (reservedSlot.displayStartTS != null) outFormatter.parse(reservedSlot.displayStartTS) else null
                endDate =
                    if (reservedSlot.displayEndTS != null) outFormatter.parse(reservedSlot.displayEndTS) else null
            } catch (e: ParseException) {
                LogAdapter.debug(
                    TAG,
                    e.localizedMessage
                )
            }
            // Stored as a display string in the h:mm a pattern, or an empty string when the slot
            // has no checkout-by timestamp.
            displayCheckoutByTimeTS =
                reservedSlot.displayCheckoutByTimeTS?.let { DateConversionUtils.getFormattedDate(it, "yyyy-MM-dd'T'HH:mm:ss", "h:mm a", false) } ?: ""

            // Null when the slot has no checkout-by timestamp. This Date feeds
            // getNotificationReminderDurationForFlashReserveSlot.
            displayCheckoutByTimeTSAsDate =
                if (reservedSlot.displayCheckoutByTimeTS != null) reservedSlot.displayCheckoutByTimeTS?.let { formatDate(it) }  else null

            slotType = reservedSlot.type ?: ""
            // -1 is stored when the slot gives no maximum item count.
            flashMaxItemCount = reservedSlot.maxItemCount ?: -1
            // A null premium flag counts as false.
            isPremiumSlotSelected = reservedSlot.premium == true
            // Only an exact "DUG" takes the pickup branch; this match keeps case, unlike the one
            // above. Flash DUG shows just the start time and other DUG shows a fulfillment
            // date-time. Every other service type, null included, goes to the delivery branch with
            // a start-to-end range from the flash or non-flash helper.
            orderPreferences().setModifyDisplayTime(when (reservedSlot.serviceType) {
                "DUG" -> {
                    if (isFlashSlotSelected) {
                        DateConversionUtils.getFormattedDate(
                            reservedSlot.displayStartTS,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "h:mm a",
                            false
                        )
                    } else {
                        Utils.getFulfillmentDateTime(
                            reservedSlot.displayStartTS,
                            "yyyy-MM-dd'T'HH:mm:ss"
                        )
                    }
                }

                else -> {
                    if (isFlashSlotSelected)
                        DateConversionUtils.getReservedTimeSlotForFlash(
                            reservedSlot.displayStartTS,
                            reservedSlot.displayEndTS
                        )
                    else
                        Utils.getFlashDeliverySelectedDisplayTime(
                            reservedSlot.displayStartTS,
                            reservedSlot.displayEndTS,
                            "yyyy-MM-dd'T'HH:mm:ss"
                        )
                }
            })
            LogAdapter.verbose(TAG, "Reserved slot details has been saved into Preferences.")
        }
    }


    /**
     * A new object on each access, as with the other preferences.
     */
    val timeStampPreferences: TimeStampPreferences
        get() = TimeStampPreferences(Settings.GetSingltone().getAppContext())




    /**
     * Uses cached window data first. When the user's storeId matches a listed id and the one-hour
     * CTA text exists, it saves that text and returns early. Store type 2 uses the localized
     * resource with the banner name; otherwise "%@/" is replaced by the banner name followed by
     * "/". If any piece is missing it falls back to checkOneHourDeliveryText.
     */
    fun compareAndSaveDeliveryWindowsText() {
        val bannerName = BannerUtils.getString(R.string.title_home)
        val isPremiumSlot = cartPreferences().storeType == 2
        deliveryTypePreferences().bannerDeliveryStoresWindowData?.let { windowData ->
            windowData.listStoreIds?.let { listStoreIds ->
                val matchedStoreId: Int? = listStoreIds.find {
                    // Ids are compared as strings, so 1234 matches "1234" but not "01234".
                    it.toString() == userPreferences().storeId
                }
                matchedStoreId?.let {
                    windowData.oneHourCta?.text?.let{
                        if (isPremiumSlot){
                            val localizedText = Settings.GetSingltone()
                                .appContext.getString(R.string.order_info_delivery_window_one_hour, bannerName)
                            deliveryTypePreferences().bannerDeliveryStoreOneHourText = localizedText
                        }else
                            deliveryTypePreferences().bannerDeliveryStoreOneHourText = it.replace("%@/", "$bannerName/", false)
                        // Returning here stops the fallback from overwriting the matched text.
                        return
                    }
                }
            }
        }
        checkOneHourDeliveryText(bannerName,isPremiumSlot)
    }

    /**
     * Fallback text: the localized premium string for store type 2, otherwise the common one-hour
     * window string.
     */
    private fun checkOneHourDeliveryText(bannerName: String, isPremiumSlot: Boolean) {
        when {
            isPremiumSlot -> {
                val localizedText = Settings.GetSingltone()
                    .appContext.getString(R.string.order_info_delivery_window_one_hour, bannerName)
                deliveryTypePreferences().bannerDeliveryStoreOneHourText = localizedText
            }
            else -> {
                deliveryTypePreferences().bannerDeliveryStoreOneHourText =
                    BannerUtils.getString(R.string.common_delivery_window_one_hour)
            }
        }
    }
    /**
     * Calls the network only when the timestamp preference reports the cache as due. On success it
     * saves the response and the cache time before building the text, so the new data is used. On
     * error, or when the cache is not due, the text is built from whatever window data was saved
     * earlier.
     */
    suspend fun getStoreDeliveryWindowFromAPIAndSaveLocal()  {
        if(timeStampPreferences.isBannerDeliveryStoresWindowReadyForExecution) {
            HandleBannerDeliveryStores(object :
                SuspendedDelegate<BannerDeliveryStoresResponse> {
                override suspend fun onSuccess(response: BannerDeliveryStoresResponse) {
                    response?.let {
                        LogAdapter.debug(TAG, it.toString())
                        deliveryTypePreferences().bannerDeliveryStoresWindowData = it
                        timeStampPreferences.bannerDeliveryStoresApiCacheTime =
                            Date().time
                        compareAndSaveDeliveryWindowsText()
                    }
                }
                override suspend fun onError(error: NetworkErrorWrapper) {
                    LogAdapter.debug(TAG, ""+error.toString())
                    compareAndSaveDeliveryWindowsText()
                }
            }).startSuspendedNwConnection(false)
        } else {
            compareAndSaveDeliveryWindowsText()
        }
    }

    /**
     * Has a lasting side effect: a cart count of zero or less resets the stored MTO flag to false.
     * The MTO value is still true when mtoMaxPrepTime is nonzero, so an empty cart with prep time
     * 30 still sends true. Prep fields are set only with sendPrepItemFlag, and prepTime stays null
     * unless it is above 0.
     */
    fun getMtoRequestModel(isDeliveryNeedToCheck:Boolean=true,sendPrepItemFlag: Boolean=false): MtoRequestModel {
        if (cartPreferences().cartItemsCount <= 0) {
            cartPreferences().isMTOOrder = false
        }
        return MtoRequestModel(
            cartPreferences().isMTOOrder || cartPreferences().mtoMaxPrepTime != 0,
            cartPreferences().mtoMaxPrepTime,
            cartPreferences().cartItemsCount.toString()
        ).apply {
            if (sendPrepItemFlag) {
                prepItem = cartPreferences().isPrepListItemAvailable
                prepTime =
                    if (cartPreferences().maxPrepListTime > 0) cartPreferences().maxPrepListTime else null
            }
            // With the delivery check on, coordinates need flash delivery (attended and no modify
            // mode). With it off, no modify mode is enough.
            if ((isDeliveryNeedToCheck && isFlashDeliveryEnabled)
                || (!isDeliveryNeedToCheck && isFlashEnabledAndNotModifyOrder)
            ) {
                lat = deliveryTypePreferences().geoCodeLatitude
                long = deliveryTypePreferences().geoCodeLongitude
            }
        }
    }

    /**
     * Returns a model only for Attended, Unattended or Delivery (case ignored) with a non-empty
     * slotType, so DUG gives null. The premium flag is an exact, case-kept match with the PREMIUM
     * string.
     */
    fun getPremiumRequestModel(slotType: String?, deliveryType: String): PremiumRequestModel? {
        val isNormalDelivery =
            (deliveryType.equals("Attended", true) || deliveryType.equals(
                "Unattended",
                true
            ) || deliveryType.equals("Delivery", true))
        if (isPremiumDeliveryEnabled(isNormalDelivery) && !slotType.isNullOrEmpty()) {
            return PremiumRequestModel(slotType.equals(EliteSlotType.PREMIUM.toString()))
        } else {
            return null
        }
    }


    fun getFlashDeliveryGeoCodes(deliveryType: String): MtoRequestModel? {
        val isNormalDelivery =
            (deliveryType.equals("Attended", true) || deliveryType.equals(
                "Unattended",
                true
            ) || deliveryType.equals("Delivery", true))

        // false skips the attended-delivery check, so lat/long are filled whenever not in modify
        // mode; the block below then drops them for non-delivery types such as DUG.
        val mtoObj = getMtoRequestModel(false)
        mtoObj?.let {
            //lat/long stay in the request only for normal delivery
            if (!isNormalDelivery) {
                it.lat = null
                it.long = null
            }
            return it
        }
        return null
    }

    /**
     * Non-null only in flash DUG mode, so its second field is then always true.
     */
    val flashDugRequestData: FlashDugRequest?
        get() {
            if (isFlashDugEnabled) {
                return FlashDugRequest(
                    deliveryTypePreferences().isCartRestricted,
                    isFlashDugEnabled,
                    cartPreferences().cartItemsCount
                )
            }
            return null
        }

    val serviceType: String?
        get() {
            // Maps the stored preference code to a service-type string and uppercases it;
            // "InStore" in any case returns null.
            val serviceType = Utils.getServiceTypeStringForERUMs(deliveryTypePreferences().selectedDeliveryPreferenceType).uppercase()
            return if (serviceType.equals("InStore", ignoreCase = true)) {
                null
            } else {
                serviceType
            }
        }

    val isDeliverySlotSelected: Boolean
        get() {
            // Needs a stored slot id, no modify mode, code 0 or 2, and a service type of DELIVERY.
            if (!deliveryTypePreferences().slotId.isNullOrEmpty() && !orderPreferences().isInModifyOrderMode && (deliveryTypePreferences().selectedDeliveryPreferenceType == 0 || deliveryTypePreferences().selectedDeliveryPreferenceType == 2)) {
                val delivery = "Delivery".uppercase()
                val serviceType = serviceType?.uppercase()
                if (delivery == serviceType) {
                    return true
                }
            }
            return false
        }

    val isDugSlotSelected: Boolean
        get() {
            // Same as the delivery check, but for code 6 and service type DUG.
            if (!deliveryTypePreferences().slotId.isNullOrEmpty() && !orderPreferences().isInModifyOrderMode && (deliveryTypePreferences().selectedDeliveryPreferenceType == 6)) {
                val dug = "DUG".uppercase()
                val serviceType = serviceType?.uppercase()
                if (dug == serviceType) {
                    return true
                }
            }
            return false
        }

    /**
     * Formats the stored expiry with US locale, so 14:05 becomes "2:05 PM"; an empty string when
     * no date is stored.
     */
    val expiryTime: String
        get() {
            val date: Date? = deliveryTypePreferences().expireDate
            val dateFormat: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)
            return date?.let { dateFormat.format(it) } ?: ""
        }

    /**
     * Turns the callback-based reschedule call into a suspend call. The callback is set on the
     * factory instance before the request starts. Success resumes with a SUCCESS wrapper; an error
     * resumes with FAILED plus the error string and code, each an empty string when null. This
     * wrapper is the core component type, not the unqualified DataWrapper used elsewhere here.
     */
    suspend fun confirmReScheduleOrder(
        orderId: String, slotId: String,storeId: String
    ): com.dornerel.core.component.data.DataWrapper<RescheduleOrderDetails> {

        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<RescheduleOrderDetails> {
                override fun onSuccess(response: RescheduleOrderDetails) {
                    continuation.resume(
                        com.dornerel.core.component.data.DataWrapper(
                            response,
                            com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS,
                        )
                    )
                }

                override fun onError(error: NetworkError) {
                    continuation.resume(
                        com.dornerel.core.component.data.DataWrapper(
                            null,
                            com.dornerel.core.component.data.DataWrapper.STATUS.FAILED,
                            error.errorString
                                ?: "",
                            error.errorCode
                                ?: ""
                        )
                    )
                }

            }).confirmRescheduleOrder(orderId, slotId,storeId).startNwConnection()
        }
    }

    /**
     * Returns its argument unchanged, so the premium checks depend only on the caller's delivery
     * flag.
     */
    fun isPremiumDeliveryEnabled(isDeliverySelected: Boolean): Boolean = isDeliverySelected
}
