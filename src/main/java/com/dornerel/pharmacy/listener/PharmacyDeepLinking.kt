/*
 * Callback for routing a push section together with its key-value deep-link data.
 */
package com.dornerel.pharmacy.listener

interface PharmacyDeepLinking {

    fun pharmacyDeepLinking(pushSection: String, deepLinkData: Map<String, String>)
}
