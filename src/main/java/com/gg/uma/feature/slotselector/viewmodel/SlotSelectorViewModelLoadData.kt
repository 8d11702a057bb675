/*
 * Performs one full load of the slot picker as an extension of SlotSelectorViewModel, called from
 * its loadData. On first initialization it resolves the order type and address from cached
 * preferences, then refreshes addresses, loads featured tiles or the day strip unless the zip is
 * unavailable, and finally updates the DUG texts and sends screen analytics. The spinner stays on
 * for the whole sequence because each step suspends in order.
 */
package com.gg.uma.feature.slotselector.viewmodel

import com.dornerel.mcommerce.android.BR

/**
 * Steps run in order: initialization, addresses, slots, then bindings and analytics. Address
 * resolution must finish first, because isPickupOrDeliveryUnavailableForZip and the store ids it
 * sets decide what is fetched.
 */
internal suspend fun SlotSelectorViewModel.loadData(
    initialize: Boolean,
    shouldSkipSetAddresses: Boolean,
    isFromOrderTypeChange: Boolean,
    isViewPillsOnAndIsFromError: Boolean,
    isFromOnHiddenChange: Boolean
) {

    if (initialize) {
        // Without a service type from the caller, the cached preference code decides it; e.g. code
        // 6 gives orderType 2 and "dug", while an unknown code gives NONE with code 0.
        if (initialServiceType.isNullOrEmpty()) {
            val deliveryPreferenceCode = slotSelectorUseCase.getCachedServiceType() ?: 0
            orderType = SlotSelectorViewModel.OrderType.fromDeliveryPreferenceCode(deliveryPreferenceCode).code
            initialServiceType = SlotSelectorViewModel.OrderType.fromDeliveryPreferenceCode(deliveryPreferenceCode).apiText

            // Any type other than delivery, including NONE, loads the pickup address and pickup
            // zip.
            if (isInitialServiceTypeDelivery().not()) {
                setPickupAddress()
                zipCode = slotSelectorUseCase.getCachedPickupZip()
            } else {
                setDeliveryAddress()
                zipCode = slotSelectorUseCase.getCachedDeliveryZip()
            }
        } else {
            // A given service type text only sets orderType; an unknown text gives 0.
            orderType = SlotSelectorViewModel.OrderType.fromText(initialServiceType ?: "").code
        }
    }
    shouldDisableBottomSheetDrag = false
    _showProgressBar.value = true

    // Skipping leaves the addresses and the unavailable flag from the previous load.
    if (!shouldSkipSetAddresses) {
        setAddresses(isFromOrderTypeChange)
    }

    // An unavailable zip skips all slot loading, but only while the order type differs from the
    // initial one, because the getter returns false otherwise.
    if (!isPickupOrDeliveryUnavailableForZip) {
        // Delivery in checkout or prebook shows featured tiles; everything else loads the day
        // strip.
        if (orderType == 1 && (mode == 2 || mode == 1)) {
            fetchEliteSlots(isViewPillsOnAndIsFromError)
        } else {
            // Premium delivery in order mode opens straight on the more-delivery list.
            if (isPremiumDeliveryEnabled() && orderType == 1 && mode == 3) {
                pageStyle = SlotSelectorViewModel.Companion.PageStyle.MORE_DELIVERY
            }
            loadDeliverySlots()
        }
    }
    shouldDisableBottomSheetDrag = false
    _showProgressBar.value = false

    notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugText)
    notifyPropertyChanged(BR.shouldShowPrescriptionRefillsDugSlotSelectedText)
    checkOneHourDugText()
    // Screen analytics go out only on first initialization or when the screen becomes visible
    // again, and only in checkout or prebook mode.
    if (initialize || isFromOnHiddenChange) {
        if (mode == 2 || mode == 1)
            trackStateAnalyticsCall()
    }
}
