package com.dornerel.pharmacy.repository

/**
 * Selects how a store lookup is keyed: by coordinates or by zip/address text.
 */
enum class StoresRequestType {
    //These hold the types of requests that can be made to the store API
    STORES_FETCH_LAT_LONG,
    STORES_FETCH_ZIP_OR_ADDRESS,
}
