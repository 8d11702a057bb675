/*
 * Holds, as one read-only value, what a checkout slot section shows: order type icon, street
 * address, order date and time, CDP text, error flags and arrow visibility.
 */
package com.gg.uma.feature.checkout.compose.slotsection

/**
 * Being a data class, instances with equal fields compare equal; only orderTypeIcon,
 * imageDescription, streetAddress and flashIcon may be null.
 */
data class SlotSectionInfoUiData(
    val orderTypeIcon: Int?,
    val orderTypeIconUrl: String,
    val isMPBasket: Boolean,
    val isWineOrder: Boolean,
    val imageDescription: String?,
    val slotContainerStrokeColor: Int,
    val slotAddressContentDesc: String,
    val slotAddressCardHeader: String,
    val isCheckoutSectionHeaderEnabled: Boolean,
    val streetAddress: String?,
    val isStreetAddressError: Boolean,
    val editArrowCTAText: String,
    val orderDateAndTime: String,
    val isBannerOrder: Boolean,
    val isOrderDateAndTimeError: Boolean,
    val isCdpSectionEnabled: Boolean,
    val cdpText: String,
    val cdpDescription: String,
    val slotContainerErrorMsg: String,
    val flashIcon: Int?,
    val isSlotTimeRightArrowNewVisible: Boolean,
    val isSlotAddressRightArrowVisible: Boolean,
    val isMTOOrder: Boolean
)
