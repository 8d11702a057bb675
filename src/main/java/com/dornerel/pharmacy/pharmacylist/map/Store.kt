/*
 * Holds one store's listing data and builds two address strings once, when the object is
 * constructed: a content description and a single-line form.
 */
package com.dornerel.pharmacy.pharmacylist.map

import com.dornerel.pharmacy.util.AddressUtils

/**
 * Only itemType, storeIndex, storeId, isCurrentStore, direction and expanded are var, so only
 * these can change after construction.
 */
data class Store(
    val locationID: String? = null,
    val storeName: String? = "",
    val distance: Double? = 0.0,
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0,
    val address: String? = "",
    val state: String? = null,
    val zipCode: String? = "",
    val isClosed: Boolean = false,
    val domainName: String? = null,
    var itemType: Int = 0,
    var storeIndex: Int = 0,
    var storeId: String? = null,
    var isCurrentStore: Boolean = false,
    var direction: String? = null,
    val timeZoneId: String? = null,
    val imageUrl: String? = null,
    val availableAppointments: Int? = null,
    val hoursMonday: String? = null,
    val hoursSaturday: String? = null,
    val hoursSunday: String? = null,
    val phoneNumber: String? = null,
    val webUrl: String? = null,
    var expanded: Boolean = false
) {
    /**
     * A null address is passed on as an empty string, so AddressUtils never receives null.
     */
    val addressContentDescription: String = AddressUtils.getContentDescriptionForAddress(address ?: "")

    // Address on a single line, with line breaks turned into comma separators
    val fullAddress: String = if (address != null && address.isNotEmpty()) {
        // For example, "12 Main St\nSpringfield" becomes "12 Main St, Springfield", while a null
        // or empty address gives "".
        if (address.contains("\n")) {
            address.replace("\n", ", ")
        } else {
            address
        }
    } else {
        ""
    }
}
