/*
 * Mutable postal address record whose fields, including its type and phone list, all default to
 * null.
 */
package com.dornerel.mcommerce.android.model

data class AddressObject(
        var addressType: AddressTypeObject? = null,
        var address1: String? = null,
        var address2: String? = null,
        var zipCode: String? = null,
        var city: String? = null,
        var state: String? = null,
        var phone: ArrayList<PhoneObject>? = null)
