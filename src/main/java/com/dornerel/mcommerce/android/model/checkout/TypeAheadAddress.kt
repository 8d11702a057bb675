/*
 * Holds one address match that Gson fills from the JSON keys named in each SerializedName. Every
 * field is nullable and defaults to null, so a missing key leaves its field null.
 * getAddressToDisplay joins four of these fields into one comma-separated line.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class TypeAheadAddress(
    @SerializedName("Address")
    val address: String? = null,
    @SerializedName("Address1")
    val address1: String? = null,
    @SerializedName("Address2")
    val address2: String? = null,
    @SerializedName("Address3")
    val address3: String? = null,
    @SerializedName("DeliveryAddress")
    val deliveryAddress: String? = null,
    @SerializedName("DeliveryAddress1")
    val deliveryAddress1: String? = null,
    @SerializedName("DeliveryAddress2")
    val deliveryAddress2: String? = null,
    @SerializedName("DeliveryAddress3")
    val deliveryAddress3: String? = null,
    @SerializedName("CountryName")
    val countryName: String? = null,
    @SerializedName("ISO3166_2")
    val iso_2: String? = null,
    @SerializedName("ISO3166_3")
    val iso_3: String? = null,
    @SerializedName("ISO3166_N")
    val iso_N: String? = null,
    @SerializedName("SuperAdministrativeArea")
    val superAdministrativeArea: String? = null,
    @SerializedName("AdministrativeArea")
    val administrativeArea: String? = null,
    @SerializedName("SubAdministrativeArea")
    val subAdministrativeArea: String? = null,
    @SerializedName("Locality")
    val locality: String? = null,
    @SerializedName("PostalCode")
    val postalCode: String? = null,
    @SerializedName("PostalCodePrimary")
    val postalCodePrimary: String? = null
) {
    /**
     * String templates turn a null field into the text "null". For example, address1 "1 Main St",
     * locality null, administrativeArea "CA" and postalCodePrimary "94000" give "1 Main St, null,
     * CA, 94000". Only address1 is used, not address or the delivery fields.
     */
    fun getAddressToDisplay() = "$address1, $locality, $administrativeArea, $postalCodePrimary"
}
