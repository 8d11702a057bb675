package com.dornerel.mcommerce.android.model.profile

import com.dornerel.mcommerce.android.model.erumsstore.Preference

/**
 * Data class is used to hold data model for profile and preference details.
 *
 * @property isFullyRegistered whether the account is fully registered
 * @property isFromCurrentBanner
 * @property deliveryData holds most commonly used account details
 * @property dugStore holds DUG store information
 * @property preference store which customers fulfilment types wants
 * @property accountBrand information of the account's brand
 * @property storeChanged is a flag, needs to be updated whenever store changes
 * @property accountDetails holds brief details about customers preference, personal and fulfilment
 * details
 * @property aggregateId is customer account id
 * @property alternateIds corresponds to additional ids assigned to the account
 * @property inStoreData holds in store information
 * @property deliveryStoreData holds delivery store information
 * @property houseHoldAccount holds the household account details
 * @property emails list of email details registered by user
 * @property phones phone numbers added to the account
 * @property isFulfillmentTypeMatchingWithLocal flag to determine whether fulfilment matches or not.
 * @property communicationPreferences getting the communication preference details
 * @property selfMergeAccount holds the self merge account details
 */
data class ProfileData(
    val isFullyRegistered: Boolean,
    val isFromCurrentBanner: Boolean,
    val deliveryData: DeliveryData,
    val dugStore: Store?,
    val preference: String?,
    val accountBrand: String,
    var storeChanged: Boolean,
    val accountDetails: AccountDetails?,
    val aggregateId: String?,
    val alternateIds: List<ProfileTypeValue>? = null,
    val inStoreData: Store? = null,
    val deliveryStoreData: Store? = null,
    val houseHoldAccount: HouseholdAccount? = null,
    val emails: List<Email>? = null,
    val phones: List<Phone>? = null,
    var isFulfillmentTypeMatchingWithLocal: Boolean = true,
    var communicationPreferences: List<Preference>? = null,
    var selfMergeAccount: SelfMergeAccount? = null,
    val emailVerificationPrompt: Boolean? = null,
    val phoneVerificationPrompt: Boolean? = null,
)
