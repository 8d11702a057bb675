package com.gg.uma.feature.slotselector.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCase
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCase
import com.gg.uma.util.DateConversionUtils
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class SlotSelectorViewModel : BaseViewModel(), OnClick<Any> {


    private var orderType: Int = DELIVERY
    private var initialServiceType: String? = null
    private var zipCode: String? = null
    private var pickupStore: DugObject? = null
    private var deliveryAddress: String? = null
    private var deliveryStoreId: String? = null
    private var validateZipCode: ZipValidationResponse? = null

    private lateinit var deliveryTypePreferences: DeliveryTypePreferences
    private lateinit var userPreferences: UserPreferences


    lateinit var slotSelectorUseCase: SlotSelectorUseCase

    lateinit var ucaAndStoreUseCase: UCAandStoreUseCase

    private var reservedSlotString: String? = ""

    private var reservedSlotFee: String? = ""
    private var preselectReserveSlot: Boolean = false


    @Bindable
    fun getContentDescriptionReservedSlot(): String? {
        // Without a preselected reserved slot, only the slot date and time are read out.
        return if (preselectReserveSlot) {
            BannerUtils.getString(R.string.new_prebook_reserved_slot_cd) + " " + getSlotDateDayFullContentDescription(
                getReservedSlotDateTime()
            ) + " " + BannerUtils.getString(
                R.string.uma_checkout_slots_edit
            ) + " " + (if (getReservedSlotActiveFPUser()) String.format(
                BannerUtils.getString(R.string.ss_delivery_fee_free_content_description),
                reservedSlotFee
            ) + BannerUtils.getString(com.dornerel.pharmacy.R.string.free) else "$reservedSlotFee ") + BannerUtils.getString(
                R.string.new_prebook_reserved_slot_cd
            )
        } else {
            getReservedSlotDateTime()
        }
    }

    private fun getReservedSlotDate(): OrderSlotDate {

        val date = DateConversionUtils.parseDateWithFormat(inputDateFormat, reservedSlotString)

        val formattedDate =
            DateConversionUtils.formatDate(
                outputDateFormat, date
            )

        return OrderSlotDate(
            date,
            DateConversionUtils.formatDate(outputDayFormat, date) ?: "",
            formattedDate
        )
    }


    internal suspend fun setPickupAddress() {
        setPickupStore(slotSelectorUseCase.getCachedPickupStore())
        // The closest store is looked up only when no pickup store is cached.
        if (pickupStore.isNull()) {
            zipCode?.let {
                val pickupResponse = slotSelectorUseCase.getClosestPickupStore(
                    it,
                    Settings.GetSingltone().appBanner
                )
                if (pickupResponse.isSuccess()) {
                    setPickupOrDeliveryUnavailableForZip(false)
                    setPickupStore(pickupResponse.data)
                } else {
                    // A failed lookup clears the store and marks the zip unavailable for pickup.
                    setPickupOrDeliveryUnavailableForZip(true)
                    setPickupStore(null)
                }

            } ?: run {
                setPickupStore(null)
            }

        }
    }

    fun callStoreDetails(
        storeId: String?,
        storeZipCode: String?
    ) {
        // This is launched in viewModelScope, so callers return before the store details load, and
        // the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadStoreDetails(storeId,this@SlotSelectorViewModel,storeZipCode)
        }
    }

    /**
     * This is also true when both IDs are null.
     */
    fun checkDeliveryAndPickupSameStore() = deliveryStoreId == pickupStore?.roNo

    private suspend fun setDeliveryAddress() {
        if (deliveryAddress.isNullOrBlank()) {
            slotSelectorUseCase.getCachedDeliveryAddress().also {
                // For a delivery start, the cached address is used only if it ends in the current
                // zip code.
                if (!isInitialServiceTypePickup()) {
                    // the last five characters of the address hold its zip code
                    if (zipCode.equals(it?.trim()?.takeLast(5))) {
                        setDeliveryAddress(it)
                    }
                } else {
                    setDeliveryAddress(it)
                }
                // If no address was found, the home zip code is used, or the current zip when
                // there is no home zip.
                if (deliveryAddress.isNullOrBlank()) {
                    deliveryTypePreferences.getHomeAddressZipCode()
                        .let { homeZipCode ->
                            setDeliveryAddress(
                                when {
                                    homeZipCode.isNotNullOrEmpty() ->
                                        deliveryTypePreferences.getHomeAddressZipCode()
                                    else -> zipCode
                                }
                            )
                        }

                }
            }
        }
        // With partial zip coverage the zip is not validated, so deliveryStoreId keeps its earlier
        // value and the unavailable flag is left unchanged.
        if (deliveryTypePreferences.getDeliveryAddressZipCoverage() == "PARTIAL") {
            return
        }
        deliveryAddress?.let {

            // The zip is the last five characters of the trimmed address, e.g. "Main St, CA 94588"
            // gives "94588".
            validateZipCode =
                ucaAndStoreUseCase.getDeliveryStoreID(it.trim().takeLast(5))
            // A store ID is kept only when the validation response says delivery is enabled;
            // otherwise it becomes null, which marks the zip as unavailable.
            deliveryStoreId = validateZipCode?.let { zipCode ->
                when {
                    !zipCode.isNull() && zipCode.deliveryEnabled -> zipCode.storeId
                    else -> null
                }
            }
            setPickupOrDeliveryUnavailableForZip(deliveryStoreId.isNull())
        }
    }

    fun isInitialServiceTypeDelivery() =
        initialServiceType.equals("Delivery", true)

    fun isInitialServiceTypePickup() =
        initialServiceType.equals("DUG", true)

    internal suspend fun setAddresses(isFromOrderTypeChange: Boolean) {

        // The zip passed on is the home zip for delivery and the selected store's zip for pickup.
        val orderZipCode: String? = when (orderType) {
            DELIVERY -> deliveryTypePreferences.getHomeAddressZipCode()
            DUG -> deliveryTypePreferences.getSelectedDugStoreZip()
            else -> null
        }
        when {

            // The initial service type is matched ignoring case; if it is neither type, nothing is
            // set.
            isInitialServiceTypeDelivery() -> {
                deliveryStoreId = userPreferences.getStoreId()
                setDeliveryAddress()
                afterDeliveryCheck(isFromOrderTypeChange, orderZipCode)
            }
            isInitialServiceTypePickup() -> {


                if (zipCode.isNullOrBlank()) {
                    // For a pickup start with no zip, the last five characters of the pickup
                    // store's address are used.
                    zipCode = pickupStore?.fullAddress?.trim()?.takeLast(5)
                }
                setDeliveryAddress()
                afterPickupCheck(isFromOrderTypeChange, orderZipCode)
            }
        }
    }

    private suspend fun afterDeliveryCheck(
        isFromOrderTypeChange: Boolean,
        zipCode: String?
    ) {
        // Delivery store details are reloaded only after an order type change and only when the
        // delivery and pickup stores differ.
        if (orderType == OrderType.DELIVERY.code && isFromOrderTypeChange && !checkDeliveryAndPickupSameStore()) {
            callStoreDetails(
                deliveryStoreId,
                zipCode
            )
        }
        // A missing pickup store is loaded first, and its details are fetched only when it differs
        // from the delivery store.
        if (orderType == OrderType.DUG.code && (pickupStore.isNull())) {
            setPickupAddress()
            if (!checkDeliveryAndPickupSameStore()) {
                callStoreDetails(
                    pickupStore?.roNo,
                    zipCode
                )
            }
        } else if (orderType == OrderType.DUG.code && isFromOrderTypeChange && !checkDeliveryAndPickupSameStore()) {
            callStoreDetails(
                pickupStore?.roNo,
                zipCode
            )
        }
    }

    private suspend fun afterPickupCheck(
        isFromOrderTypeChange: Boolean,
        zipCode: String?
    ) {
        if (orderType == OrderType.DELIVERY.code && isFromOrderTypeChange && !checkDeliveryAndPickupSameStore()) {
            callStoreDetails(
                deliveryStoreId,
                zipCode
            )
        }
        // reload the pickup store when its address or its store number is empty
        if (orderType == OrderType.DUG.code && (pickupStore?.fullAddress.isNullOrEmpty() || pickupStore?.roNo?.isEmpty() == true)) {
            setPickupAddress()
            if (!checkDeliveryAndPickupSameStore()) {
                callStoreDetails(
                    pickupStore?.roNo,
                    zipCode
                )
            }
        } else if (orderType == OrderType.DUG.code && isFromOrderTypeChange && !checkDeliveryAndPickupSameStore()) {
            callStoreDetails(
                pickupStore?.roNo,
                zipCode
            )
        }
    }


    companion object {
        /**
         * These formatters must be assigned before getReservedSlotDate runs, or reading them
         * throws. They are shared by every instance.
         */
        private lateinit var inputDateFormat: SimpleDateFormat
        private lateinit var outputDateFormat: SimpleDateFormat
        private lateinit var outputDayFormat: SimpleDateFormat

        const val DELIVERY = 1
        const val DUG = 2
    }

}
