/*
 * Holds the nullable name that labels an address type, defaulting to null.
 */
package com.dornerel.mcommerce.android.model

data class AddressTypeObject(
        var name: String? = null)
