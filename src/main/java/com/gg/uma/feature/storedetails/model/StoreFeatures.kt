package com.gg.uma.feature.storedetails.model

/**
 * Contains the store specific data
 * @param isAutoReplenishmentEnabled flag to indicate if the store is auto replenishment enabled
 * @param isDarkStore flag to indicate if the store is dark store
 * @param isErumStore flag to indicate if the store id eRUM store
 * @param isExpressStore flag to indicate if the store is express store
 * @param isGuestCartEnabled flag to indicate if the store is guest cart enabled
 * @param isMFC flag to indicate if the store is mfc enabled
 * @param isStoreTippingEnabled flag to indicate if the store is storeTippingEnabled
 * @param isSubstitutions2Enabled flag to indicate if the store is Substitutions2Enabled
 * @param isWGDEnabled flag to indicate if the store is WGD enabled
 * @param isWineD2CEnabled flag to indicate if the store is wine D2C enabled
 */
data class StoreFeatures(
    val isAutoReplenishmentEnabled: Boolean?,
    val isDarkStore: Boolean?,
    val isErumStore: Boolean?,
    val isExpressStore: Boolean?,
    val isGuestCartEnabled: Boolean?,
    val isMFC: Boolean?,
    val isStoreTippingEnabled: Boolean?,
    val isSubstitutions2Enabled: Boolean?,
    val isWGDEnabled: Boolean?,
    val isWineD2CEnabled: Boolean?,
    val isSNSCNCEnabled: Boolean?,
    val isISMLocationServiceEnabled: Boolean?,
    val isDeliveryPreference: Boolean?
)
