/*
 * Address accessors that all default to null, so implementers override only the fields they have,
 * plus display text built from those accessors.
 */
package com.dornerel.mcommerce.android.model.account

interface BaseAddress {
    fun address1(): String? {
        return null
    }

    fun address2(): String? {
        return null
    }

    fun city(): String? {
        return null
    }

    fun zipCode(): String? {
        return null
    }

    fun geoCodes(): GeoCode? {
        return null
    }

    fun storeId(): String? {
        return null
    }

    fun addressId(): String? {
        return null
    }

    fun state(): String? {
        return null
    }

    fun zipCoverage(): String? {
        return null
    }

    fun addressType(): AddressType? {
        return null
    }

    /**
     * A null address2 becomes empty, but the other nulls print as "null".
     */
    val fullAddress: String
        get() = address1() + " " + (address2() ?: "") + "\n" + city() + ", " + state() + " " + zipCode()

    /**
     * Any other name, or no type at all, gives null.
     */
    fun getAddressTypeText(): String? = when (addressType()?.name) {
        "1" -> "Residential"
        "2" -> "Business"
        else -> null
    }
}
