/*
 * Models a profile API response read by Gson and derives per-banner views from it: the fulfillment
 * preference, drive-up and in-store stores, delivery zip, store and address, and account details.
 * Banner matching ignores case, and most lookups take the first match in list order, so later
 * duplicates for a banner are ignored. getFilteredData is the main entry point and gathers these
 * lookups into one ProfileData for a banner. getDeliveryAddress builds its result step by step,
 * with copy calls on a local DeliveryData. Missing lists or matches produce null, and warnings are
 * logged when a fully registered user lacks data that the preference calls for.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for keys absent from the JSON; an explicit JSON null still overwrites them, including
 * the empty-string default of pointsAllocationStatus.
 */
data class ProfileResponse(
    @SerializedName(value = "header")
    val header: Header? = null,
    @SerializedName(value = "multiAddressEnabled")
    val multiAddressEnabled: Boolean? = null,
    @SerializedName(value = "profile")
    val profile: Profile? = null,
    @SerializedName(value = "stores")
    val stores: List<Store>? = null,
    @SerializedName(value = "addresses")
    val addresses: List<Address>? = null,
    @SerializedName(value = "postalCodes")
    val postalCodes: List<PostalCode>? = null,
    @SerializedName(value = "householdAccount")
    val householdAccount: HouseholdAccount? = null,
    @SerializedName(value = "loyaltyPrograms")
    val loyaltyPrograms: List<LoyaltyProgram>? = null,
    @SerializedName(value = "selectedAddresses")
    val selectedAddresses: List<SelectedAddress>? = null,
    @SerializedName(value = "selectedAddress")
    val selectedAddress: SelectedAddress? = null,
    @SerializedName(value = "preferences")
    var preferences: List<Preference>? = null,
    @SerializedName(value = "errors")
    val errors: List<Error>? = null,
    @SerializedName(value = "address")
    var address: Address? = null,
    @SerializedName(value = "postalCode")
    var postalCode: PostalCodeV2? = null,
    @SerializedName("personalInfo")
    val personalInfo: PersonalInfo? = null,
    @SerializedName("pointsAllocationStatus")
    var pointsAllocationStatus: String? = "",
    @SerializedName("selfMergeAccount")
    var selfMergeAccount: SelfMergeAccount? = null,
    @SerializedName("emailVerificationPrompt")
    val emailVerificationPrompt: Boolean? = null,
    @SerializedName("phoneVerificationPrompt")
    val phoneVerificationPrompt: Boolean? = null,

    @SerializedName("status")
    val status: String? = null
) {
    companion object {
        /**
         * Log tag used by every warning this class emits through LogAdapter.
         */
        const val TAG = "ProfileApiTag"
    }

    // Uses the stored preference when one exists. Otherwise, if getInStore_Store finds a store for
    // the banner, it logs a warning and reports "J4U". For example, with no matching preference
    // and a "Preferred" store on the banner, the result is "J4U". With neither, the result is
    // null.
    private fun getPreference(banner: String): String? = getStorePreference(banner)
        ?: getInStore_Store(banner)?.let {
            LogAdapter.warning(
                TAG,
                """Preference is null for banner $banner,
                                            but stores are available. Setting the Preference
                                            to In-store""".trimIndent()
            )
            "J4U"
        }


    // Takes the first preference that has the fixed definition id and whose banner or bannerId
    // equals the requested banner, ignoring case, and returns its value().
    private fun getStorePreference(banner: String): String? = preferences?.firstOrNull {
        it.preferenceDefId == "2f779a23-f979-4dac-8b67-ae8a4c469e16" &&
                (it.banner.equals(banner, true) || it.bannerId.equals(banner, true))
    }?.value()


    // The preference value chooses which store-id preference is read: "DUG" reads one definition
    // id and "J4U" another, while any other value or null gives null. As a result, the DUG lookup
    // can only match under "DUG" and the J4U lookup only under "J4U".
    private fun getStoreId(banner: String): String? = when (getStorePreference(banner)) {
        "DUG" -> preferences?.firstOrNull {
            it.preferenceDefId == "8d17909f-9055-44dd-bc68-93f5fb63e616" &&
                    (it.banner.equals(banner, true) || it.bannerId.equals(banner, true))
        }?.value
        "J4U" -> preferences?.firstOrNull {
            it.preferenceDefId == "24c286a7-2e43-45f1-9c81-7238b93758ef" &&
                    (it.banner.equals(banner, true) || it.bannerId.equals(banner, true))
        }?.value
        else -> null
    }

    // Returns null unless the banner's stored preference is "DUG", because the store id comes from
    // getStoreId.
    fun getDugStore(banner: String): Store? = getDugStoreForPreferenceStoreId(banner)

    // Unlike getDugStore, this reads the drive-up store id directly, so a drive-up store is found
    // even when the current preference is "J4U".
    fun getDugStoreForProfileScreen(banner: String): Store? = stores?.firstOrNull {
        it.banner.equals(banner, true) &&
                "DriveUp" == it.storePreference
                && it.storeId == getDugStoreId(banner)
    }

    private fun getDugStoreId(banner: String): String? = preferences?.firstOrNull {
        it.preferenceDefId == "8d17909f-9055-44dd-bc68-93f5fb63e616" &&
                (it.banner.equals(banner, true) || it.bannerId.equals(banner, true))
    }?.value

    // Needs a "DriveUp" store on the banner whose storeId equals the preference-driven id, and a
    // null id never equals a store's id unless that id is also null.
    private fun getDugStoreForPreferenceStoreId(banner: String): Store? = stores?.firstOrNull {
        it.banner.equals(banner, true) &&
                "DriveUp" == it.storePreference
                && it.storeId == getStoreId(banner)
    }

    // Accepts a store marked "Preferred" or "J4U", but the id it compares against is non-null only
    // when the preference is "J4U".
    private fun getJ4UStoreForPreferenceStoreId(banner: String): Store? = stores?.firstOrNull {
        it.banner.equals(banner, true) &&
                ("Preferred" == it.storePreference
                        || "J4U" == it.storePreference)
                && it.storeId == getStoreId(banner)
    }

    fun getPostalCode(banner: String): PostalCode? =
        postalCodes?.firstOrNull { it.banner.equals(banner, true) }

    fun getSelectedAddress(banner: String): SelectedAddress? = selectedAddresses?.find {
        it.banner.equals(banner, true) && it.isPurposeDelivery()
    }

    fun getSelectedMarketplaceAddress(banner: String): SelectedAddress? = selectedAddresses?.find {
        it.banner.equals(banner, true) && it.isPurposeMarketplace()
    }

    fun getAddressById(addressId: String): Address? = addresses?.firstOrNull {
        it.addressId == addressId
    }

    // Only the first store of each address is checked. An address whose banner-matching store is
    // not first is skipped, and one with null or empty stores never matches, because a null
    // receiver's equals with a non-null banner is false.
    fun getAddressByBanner(banner: String): Address? = addresses?.firstOrNull {
        it.stores?.firstOrNull()?.banner.equals(banner, true)
    }

    fun getAddressesByBanner(banner: String): List<Address>? = addresses?.filter {
        it.stores?.firstOrNull()?.banner.equals(banner, true)
    }

    // Logs a warning on a missing drive-up store only for users with addresses whose preference is
    // "DUG"; the result is null either way.
    private fun getDugData(banner: String): Store? = getDugStore(banner)?.also {
    } ?: run {
        if (isFullyRegistered() && "DUG" == getPreference(banner)) {
            LogAdapter.warning(
                TAG,
                "Store not found from the store array when the preference is DUG on " +
                        "$banner banner, and the user is fully registered (backend issue)"
            )
        }
        null
    }

    // A postal-code entry for the banner takes priority and fills only storeId and zipCode, from
    // that entry's first store on the banner. Address and geocodes stay at their defaults. Only
    // when no entry exists does it fall back to getDeliveryAddress.
    fun getDeliveryData(banner: String): DeliveryData = getPostalCode(banner)?.let {
        DeliveryData(
            storeId = it.stores?.firstOrNull {
                it.banner.equals(banner, true)
            }?.storeId,
            zipCode = it.postalCode
        )
    } ?: run {
        getDeliveryAddress(banner)
    }

    fun getDeliveryAddress(banner: String): DeliveryData {
        var deliveryData = DeliveryData()

        // Local extension that captures deliveryData. It overwrites geocodes, address, zip and
        // store only when no zip is set yet or the zips match, compared case-sensitively. For
        // example, with seeded zip 12345, an address in 12345 replaces the store data, while one
        // in 67890 leaves 12345 and its store in place.
        fun Address.copyZipcodeAndStoreInfo(banner: String) {
            if (deliveryData.zipCode.isNullOrBlank() || deliveryData.zipCode.equals(zipCode)) {
                deliveryData = deliveryData.copy(
                    geoCodeLat = geoCodes?.latitude,
                    geoCodeLng = geoCodes?.longitude,
                    address = this,
                    zipCode = zipCode,
                    storeId = this.stores?.find {
                        it.banner.equals(banner, true)
                    }?.storeId,
                )
            }
        }

        // Seeds zip and store from the banner's postal-code entry so that the address step below
        // compares against that zip.
        getPostalCode(banner)?.let {
            deliveryData = deliveryData.copy(
                zipCode = it.postalCode, storeId = it.stores?.find {
                    it.banner.equals(banner, true)
                }?.storeId
            )
        }
        // The selected delivery-purpose address is preferred. If its id is not in the addresses
        // list, a warning is logged and the seeded values stand.
        getSelectedAddress(banner)?.addressId?.let { addressId ->
            getAddressById(addressId)?.also {
                it.copyZipcodeAndStoreInfo(banner)
            } ?: run {
                LogAdapter.warning(
                    TAG,
                    "Address not found from the addresses array by addressId:$addressId " +
                            "(backend issue)"
                )
            }
        } ?: run {
            // Reached when there is no selected delivery address or it has no addressId; it falls
            // back to the first address whose first store is on the banner.
            getAddressByBanner(banner)?.also {
                it.copyZipcodeAndStoreInfo(banner)
            } ?: run {
                getPostalCode(banner)?.let {
                    deliveryData = deliveryData.copy(
                        zipCode = it.postalCode, storeId = it.stores?.find {
                            it.banner.equals(banner, true)
                        }?.storeId

                    )
                }
                // Warns only for users with addresses whose preference is "DELIVERY", since only
                // they are expected to have a delivery address.
                if (isFullyRegistered() && "DELIVERY" == getPreference(banner)) {
                    LogAdapter.warning(
                        TAG,
                        "Address not found from the addresses array when the preference is Delivery" +
                                " on $banner banner, and the user is fully registered (backend issue)"
                    )
                }
            }
        }
        return deliveryData
    }

    // Returns the bannerId of the source of the first account status that is both
    // ONLINE_ENROLLMENT and ACTIVE.
    private fun getSourceBanner(): String? =
        profile?.accountStatuses?.firstOrNull {
            "ONLINE_ENROLLMENT" == it.type && "ACTIVE" == it.value
        }?.source?.bannerId

    // Registration is judged only by having at least one address.
    private fun isFullyRegistered(): Boolean = !addresses.isNullOrEmpty()

    // The default argument is evaluated at each call. A null source banner gives false, because
    // the requested banner is non-null.
    private fun isFromCurrentBanner(
        currentBanner: String,
        sourceBanner: String? = getSourceBanner()
    ): Boolean = sourceBanner.equals(currentBanner, true)

    // Takes the first phone with any purpose name matching, ignoring case. The == true check makes
    // phones with null purposes count as non-matching.
    private fun getPhoneNumberByPurpose(purpose: String): String? =
        profile?.phones?.firstOrNull { phone -> phone.purposes?.any { it.name.equals(purpose, ignoreCase = true) } == true }
            ?.number

    private fun getEmailByPurpose(purpose: String): String? =
        profile?.emails?.firstOrNull { email -> email.purposes?.any { it.name.equals(purpose, ignoreCase = true) } == true }
            ?.text

    // Takes the first email whatever its purpose, unlike the purpose-based lookup.
    private fun getFirstEmail(): String? = profile?.emails?.firstOrNull()?.text

    private fun getIdByType(type: String): String? =
        profile?.alternateIds?.firstOrNull { it.type?.equals(type, ignoreCase = true) == true }?.value

    private fun getLoyaltyProgramByName(name: String): String? =
        loyaltyPrograms?.firstOrNull { it.name?.equals(name, ignoreCase = true) == true }?.value

    private fun getAccountDetails(): AccountDetails = AccountDetails(
        firstName = profile?.personalInfo?.name?.firstName,
        lastName = profile?.personalInfo?.name?.lastName,
        dateOfBirth = profile?.personalInfo?.age?.dateOfBirth,
        customerType = profile?.customerType,
        phoneNumberUsedInStore = getPhoneNumberByPurpose("PRIMARY"),
        contactPhoneNumber = getPhoneNumberByPurpose("CONTACT"),
        email = getEmailByPurpose("PRIMARY"),
        firstEmail = getFirstEmail(),
        uuid = getIdByType("UUID"),
        hhid = householdAccount?.householdId,
        clubCardNumber = getLoyaltyProgramByName("CLUBCARD"),
        petCardNumberIds = getLoyaltyProgramByName("PetRxCard"),
    )

    // With deliveryAddressOnly set, delivery data comes from the address path even when a
    // postal-code entry exists; otherwise the postal-code entry wins. storeChanged always starts
    // false here. Each call can log the same warnings again through getPreference and getDugData.
    fun getFilteredData(
        banner: String,
        deliveryAddressOnly: Boolean = false
    ): ProfileData = ProfileData(
        isFullyRegistered = isFullyRegistered(),
        isFromCurrentBanner = isFromCurrentBanner(banner),
        deliveryData = if (deliveryAddressOnly) getDeliveryAddress(banner) else getDeliveryData(
            banner
        ),
        dugStore = getDugData(banner),
        preference = getPreference(banner),
        accountBrand = banner,
        storeChanged = false,
        accountDetails = getAccountDetails(),
        aggregateId = header?.aggregateId,
        alternateIds = profile?.alternateIds,
        inStoreData = getInStoreData(banner),
        deliveryStoreData = getDeliveryStore(banner),
        houseHoldAccount = householdAccount,
        emails = profile?.emails,
        phones = profile?.phones,
        communicationPreferences = getCommunicationPreferences(),
        selfMergeAccount = selfMergeAccount,
        emailVerificationPrompt = emailVerificationPrompt,
        phoneVerificationPrompt = phoneVerificationPrompt
    )

    // Scans every postal-code entry in order and returns the first nested store on the banner, so
    // the entry's own banner is not checked, unlike getPostalCode.
    fun getDeliveryStore(banner: String): Store? {
        postalCodes?.forEach { postalCode ->
            postalCode.stores?.forEach { store ->
                if (store.banner?.equals(banner, true) == true) {
                    return store
                }
            }
        }
        return null
    }

    // The first pass returns the banner's "Preferred" store. Because the second pass's condition
    // does not depend on the store, it returns the first store on the banner whenever
    // inStorePreference is "J4U"; a null preference fails equals and leads to null.
    fun getInStore_Store(banner: String): Store? {
        stores?.forEach { store ->
            if (store.banner?.equals(banner, true) == true) {
                if (store.storePreference == "Preferred") {
                    return store
                }
            }
        }
        stores?.forEach { store ->
            if (store.banner?.equals(banner, true) == true) {
                if (inStorePreference(banner).equals("J4U")) {
                    return store
                }
            }
        }
        return null
    }

    // Matches on subCategory FULFILLMENT and type METHOD, and compares only banner, not bannerId,
    // unlike getStorePreference.
    fun inStorePreference(banner: String): String? {
        preferences?.forEach { preference ->
            if ("FULFILLMENT" == preference.subCategory && "METHOD" == preference.type) {
                if (preference.banner.equals(banner, true))
                    return preference.value()
            }
        }
        return null
    }

    // The in-store store is the "Preferred" or "J4U" store whose id matches the J4U store-id
    // preference, which is null unless the preference is "J4U".
    private fun getInStoreData(banner: String): Store? {
        return getJ4UStoreForPreferenceStoreId(banner)?.also {
        } ?: run {
            null
        }
    }

    // Keeps only COMMUNICATION preferences of the three listed types; the result is null when
    // preferences is null and empty when none match.
    fun getCommunicationPreferences(): List<Preference>? =
        preferences?.filter { preference ->
            preference.category == "COMMUNICATION" &&
                    (preference.type == "FDBK_SRVY" ||
                            preference.type == "OFRS_PRMNS" ||
                            preference.type == "ORDER_UPDATES")
        }

    // Not part of the profile JSON: set once the chosen store's details show it is an ecom store.
    @Transient
    var isEcomStore: Boolean = false
}
