/*
 * Holds one customer address as a Gson model: fields marked with SerializedName map to JSON keys,
 * while the Transient fields (storesList, the wine values and the validation and API flags) are
 * skipped by Gson and by Java serialization, so they only hold values set in code. On top of the
 * data it formats the address as text, filters the store lists by banner, sets the selected
 * purpose and reads validation outcomes from the statuses list. Equality and hashing use only five
 * fields. The BaseAddress accessors simply return the matching properties.
 */
package com.dornerel.mcommerce.android.model.account

import android.text.TextUtils
import com.gg.uma.feature.fulfillment.model.ValidationStatuses
import com.gg.uma.feature.scheduleorder.model.FulfillmentType
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.model.profile.UserInfo
import com.dornerel.mcommerce.android.util.Utils
import java.io.Serializable

/**
 * Every constructor parameter has a default of null or false, so Kotlin also emits a no-arg
 * constructor and each property below is initialized from the parameter of the same name.
 */
class Address(
    zipCode: String? = null,
    city: String? = null,
    cities: List<String>? = null,
    phone: List<Phone>? = null,
    address1: String? = null,
    state: String? = null,
    address2: String? = null,
    addressName: String? = null,
    addressType: AddressType? = null,
    addressId: String? = null,
    stores: List<Store>? = null,
    storesList: List<EcomDeliveryStore>? = null,
    name: UserInfo? = null,
    storeId: String? = null,
    purposes: List<Any>? = null,
    notes: List<Notes>? = null,
    isSelectedAddress: Boolean? = null,
    selectedAddressPurposes: List<Purpose>? = null,
    selectedBanner: String? = null,
    banner: String? = null,
    geoCodes: GeoCode? = null,
    zipCodeExtn: String? = null,
    lastUpdatedTimestamp: String? = null,
    fulfillmentType: FulfillmentType? = null,
    zipCoverage: String? = null,
    statuses: List<ValidationStatuses>? = null,
    deliveryStores: List<DeliveryStore>? = null,
    selectedAddressBanner: String? = null,
    postalCodeExtn: String? = null,
    addressTypes: List<AddressType>? = null,
    stateCode: String? = null,
    country: String? = null,
    postalCode: String? = null,
    addressHash: String? = null,
    wineStoreId: String? = null,
    hasWineInZip: Boolean = false,
    hasWineInBanner: Boolean = false,
    isZipValidationError: Boolean = false,
    isStoreByAddressApiResponse: Boolean = false,
    isFulfillmentApiRequest: Boolean = false,
    bannerName: String? = null,
    isPublicAddress: Boolean = false
) : BaseAddress, Serializable {
    @SerializedName("zipCode")
    var zipCode: String? = zipCode

    @SerializedName("city")
    var city: String? = city

    @SerializedName("cities")
    var cities: List<String>? = cities

    @SerializedName("phone")
    var phone: List<Phone>? = phone

    @SerializedName("address1")
    var address1: String? = address1

    @SerializedName("state")
    var state: String? = state

    @SerializedName("address2")
    var address2: String? = address2

    @SerializedName("addressName")
    var addressName: String? = addressName

    @SerializedName("addressType")
    var addressType: AddressType? = addressType

    @SerializedName("addressId")
    var addressId: String? = addressId

    // Read-only after construction; equals, hashCode, filterAddressBookBanners and
    // isValidAddressWithNoStore all read it.
    @SerializedName("stores")
    val stores: List<Store>? = stores

    // Not filled from JSON, so filterBanners returns an empty list unless code assigns this list.
    @Transient
    var storesList: List<EcomDeliveryStore>? = storesList

    @SerializedName("name")
    var name: UserInfo? = name

    @SerializedName("storeId")
    var storeId: String? = storeId

    @SerializedName("purposes")
    var purposes: List<Any>? = purposes

    @SerializedName("notes")
    var notes: List<Notes>? = notes

    @SerializedName("isSelectedAddress")
    var isSelectedAddress: Boolean? = isSelectedAddress

    @SerializedName("selectedAddressPurposes")
    var selectedAddressPurposes: List<Purpose>? = selectedAddressPurposes

    @SerializedName("selectedBanner")
    var selectedBanner: String? = selectedBanner

    @SerializedName("banner")
    var banner: String? = banner

    @SerializedName("geoCodes")
    var geoCodes: GeoCode? = geoCodes

    @SerializedName("zipCodeExtn")
    var zipCodeExtn: String? = zipCodeExtn

    @SerializedName("lastUpdatedTimestamp")
    var lastUpdatedTimestamp: String? = lastUpdatedTimestamp

    @SerializedName("fulfillmentType")
    var fulfillmentType: FulfillmentType? = fulfillmentType

    @SerializedName("zipCoverage")
    var zipCoverage: String? = zipCoverage

    @SerializedName("statuses")
    var statuses: List<ValidationStatuses>? = statuses

    @SerializedName("deliveryStores")
    var deliveryStores: List<DeliveryStore>? = deliveryStores

    @SerializedName("selectedAddressBanner")
    var selectedAddressBanner: String? = selectedAddressBanner

    @SerializedName("postalCodeExtn")
    var postalCodeExtn: String? = postalCodeExtn

    @SerializedName("addressTypes")
    var addressTypes: List<AddressType>? = addressTypes

    @SerializedName("stateCode")
    var stateCode: String? = stateCode

    @SerializedName("country")
    var country: String? = country

    @SerializedName("postalCode")
    var postalCode: String? = postalCode
    @SerializedName("addressHash")
    var addressHash: String? = addressHash
    // Like the other Transient fields below, this comes back as the JVM default (null or false)
    // after Java deserialization.
    @Transient
    var wineStoreId: String? = wineStoreId
    @Transient
    var hasWineInZip: Boolean = hasWineInZip
    @Transient
    var hasWineInBanner: Boolean = hasWineInBanner

    @Transient
    var isZipValidationError: Boolean = isZipValidationError
    @Transient
    var isStoreByAddressApiResponse: Boolean = isStoreByAddressApiResponse

    @Transient
    var isFulfillmentApiRequest: Boolean = isFulfillmentApiRequest

    @SerializedName("bannerName")
    var bannerName: String? = bannerName

    @SerializedName("isPublicAddress")
    var isPublicAddress: Boolean = isPublicAddress

    fun setAddressTypeString(addressTypes: String?) {
        // addressType becomes a new AddressType even when the argument is null, so the previous
        // value is always replaced.
        addressType = AddressType(addressTypes)
    }

    @Deprecated("Use {@link Address#toString}")
    fun getFullAddress(isTypeShown: Boolean): String? {
        var fullAddress: String? = ""
        if (isTypeShown && addressType != null) {
            // When type labels are requested, addressType.name must not be null, because the
            // double-bang throws on null. Only "1" and "2" add a label; any other code adds
            // nothing.
            val addressName = (addressType!!.name!!.trim { it <= ' ' })
                if(addressName.equals("1")) {
                    fullAddress += "Residential\n"
                }
                else if(addressName.equals("2")) {
                    fullAddress += "Business\n"
                }
        }
        // The first street line is added only when labels are shown, so with isTypeShown false the
        // text starts at address2 or at the city.
        if (isTypeShown && !TextUtils.isEmpty(address1?.trim { it <= ' ' })) {
            fullAddress += address1?.trim { it <= ' ' } + "\n"
        }
        if (!TextUtils.isEmpty(address2?.trim { it <= ' ' })) fullAddress += address2?.trim { it <= ' ' } + "\n"
        // City, state and zip are joined with no null checks, so a missing value appears as the
        // text "null".
        fullAddress += city + ", " + state + " " + zipCode
        return fullAddress
    }

    /**
     * Get stringified representation of address optionally shown with address type label
     *
     * @param withAddressType boolean flag to show address type label
     * @return String
     */
    fun toString(withAddressType: Boolean = false): String {
        val SPACE = " "
        val NEWLINE = "\n"

        // The label line is added only when getAddressTypeText returns non-blank text, and it is
        // followed by a newline.
        val addressTypeString =
            (if (withAddressType && !getAddressTypeText().isNullOrBlank()) getAddressTypeText() + NEWLINE else "")
        // Only address2 is defaulted. A null address1 prints as "null", and a missing address2
        // still leaves the space, as in "5 Elm \nCity, ST 12345".
        val address2 = if (address2 != null) address2 else ""

        return addressTypeString + address1 + SPACE + address2 + NEWLINE + city + ", " + state + SPACE + zipCode
    }

    // A null address2 leaves a trailing space, as in "5 Elm ".
    val streetAddress: String
        get() = "$address1 ${address2 ?: ""}"

    fun getStreetAddressV2(separator: String = ""): String? {
        // The separator is used only when there is a second line. If address1 is null and address2
        // is empty, the result is null.
        return if (!address2.isNullOrEmpty()) address1 + separator + address2 else address1
    }
    // Nulls are not checked here, so they appear as "null".
    fun getCityStateZip(): String {
        return "$city, $state $zipCode"
    }

    fun filterBanners(): List<EcomDeliveryStore?> {
        return when {
            // If any store that delivers to the zip carries the alternative banner, no banners are
            // offered at all.
            storesList?.any {
                it.doesZipcodeDeliver == true && it.banner == Utils.getAlternativeBannerName()
            } == true -> {
                emptyList()
            }
            else -> {
                // Otherwise it keeps delivering stores with other banners and keeps the first
                // store per banner, ignoring case. For example, delivering stores with banners "x"
                // and "X" and a non-delivering store give one result, the "x" store.
                storesList?.filter {
                    it.doesZipcodeDeliver == true && it.banner != Utils.getAlternativeBannerName()
                }?.distinctBy {
                    it.banner?.lowercase()
                } ?: emptyList()
            }
        }
    }

    fun filterAddressBookBanners(): List<Store?> {
        return when{
            // This uses the Transient-free stores list, and, unlike filterBanners, it does not
            // check zip delivery or remove duplicate banners.
            stores?.any {
                it.banner == Utils.getAlternativeBannerName()
            } == true -> {
                emptyList()
            }
            else -> {
               // The exclusion here compares against Utils.getBannerName(), while the check above
               // uses the alternative banner name.
               stores?.filter {
                   it.banner != Utils.getBannerName() }
                   ?: emptyList()
            }
        }
    }

    // These BaseAddress accessors return the backing properties unchanged.
    override fun zipCode(): String? = zipCode
    override fun city(): String? = city
    override fun address1(): String? = address1
    override fun address2(): String? = address2
    override fun state(): String? = state
    override fun geoCodes(): GeoCode? = geoCodes
    override fun addressId(): String? = addressId
    override fun storeId(): String? = storeId
    override fun zipCoverage() = zipCoverage

    /**
     * Assigns the marketplace or delivery purpose as the selected address purpose.
     * @param isMarketPlace, true for the marketplace purpose
     */
     fun assignSelectedPurpose(isMarketPlace: Boolean) {
        // Replaces the whole purposes list with exactly one entry, MARKETPLACE or DELIVERY.
        selectedAddressPurposes = listOf(if(isMarketPlace) Purpose(SelectedAddress.PurposesName.MARKETPLACE.toString()) else Purpose(SelectedAddress.PurposesName.DELIVERY.toString()))
    }

    val deliveryInstructions: Notes?
        get() = notes?.firstOrNull { it.type.equals("DELIVERY_INSTRUCTIONS", true) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Address) return false

        // Only these five fields are compared, so two addresses that differ only in zip, state or
        // addressId are equal.
        return this.address1 == other.address1
                && this.city == other.city
                && this.addressName == other.addressName
                && this.isZipValidationError == other.isZipValidationError
                && this.stores == other.stores
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals, each folded in with multiplier 31 and 0 for null,
        // so equal objects produce equal hashes.
        var result = address1?.hashCode() ?: 0
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (addressName?.hashCode() ?: 0)
        result = 31 * result + isZipValidationError.hashCode()
        result = 31 * result + (stores?.hashCode() ?: 0)
        return result
    }
    fun isInValidAddress(): Boolean {
        // A null or empty statuses list gives false.
        return statuses?.any { it.code == ValidationStatusesCodes.CCVS1003.name } ?: false
    }
    fun isValidAddressWithNoStore(): Boolean {
        // The elvis binds tighter than the "and", so this is true only when a CCVS1001 status is
        // present and stores is null or empty.
        return statuses?.any { it.code == ValidationStatusesCodes.CCVS1001.name }  ?: false
            && stores.isNullOrEmpty()
    }
    fun isIncompleteAddress(): Boolean {
        // A null or empty statuses list gives false.
        return statuses?.any { it.code == ValidationStatusesCodes.CCVS1004.name } ?: false
    }

    // The checks above match these constants by name against each status code string. CCVS1015 is
    // not used by any check in this class.
    enum class ValidationStatusesCodes {
        CCVS1001, CCVS1003, CCVS1015, CCVS1004
    }
}
