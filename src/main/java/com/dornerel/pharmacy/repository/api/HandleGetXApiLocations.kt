/*
 * String constants for pharmacy location and inventory error codes.
 */
package com.dornerel.pharmacy.repository.api

const val RX_AP_LOC_ERR_CODE = "Rx-AP-Loc"
const val RX_NO_STORES_FOUND_ERROR = "404 NOT_FOUND"
const val RX_NO_INVENTORY_AVAILABLE_ERROR = "NO_INVENTORY"
