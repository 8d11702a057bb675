/*
 * Holds one immutable value made of an action string, two nested objects, an unavailable-item
 * count, a weight debit and a set of boolean flags.
 */
package com.android.safeway.andwallet.model

/**
 * Being a data class, equality, hashCode, toString and copy come from all constructor properties;
 * none is nullable, so every property, including both nested objects, must be given at
 * construction.
 */
data class RemoveSubstitutions(
    val action: String,
    val customerPreferences: CustomerPreferences,
    val freshpassSavingsEnabled : Boolean,
    val hasRestrictedItems :Boolean,
    val isEpeEcomPromoEnabled:Boolean,
    val isHybridStore: Boolean,
    val isLbVsEachEnabled: Boolean,
    val isMTOOrder: Boolean,
    val isOversizedCart: Boolean,
    val isPremiumStore: Boolean,
    val isRolloutWYSIWYGEnabled: Boolean,
    val isSCPEnabled: Boolean,
    val isSNAP2Enabled: Boolean,
    val isSellerAvailableForZipCode:Boolean,
    val isSnapUser: Boolean,
    val isTaxEnabled:Boolean,
    val isWYSIWYGEnabled: Boolean,
    val isWalletEnabled: Boolean,
    val  orderMinimumWaiverEnabled:Boolean,
    val storeChanged: Boolean,
    val substitutionsAllowed: Boolean,
    val unAvailableItemsCount: Int,
    val weightDebit: Double,
    val wysiwygOrderSummary: WysiwygOrderSummary,
    val zipAddressNotAvailable: Boolean
)
