/*
 * Holds preference data with list-valued stores and payments; all fields nullable.
 */
package com.gg.uma.feature.subscriptions.model

data class PreferencesRes(
    val isArSubscribed: Boolean?=null,
    val stores: List<StoreRes>?=null,
    val slotPreference: SlotPreferenceRes?=null,
    val payments: List<PaymentRes>?=null
)
