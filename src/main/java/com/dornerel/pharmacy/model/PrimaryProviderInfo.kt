/*
 * Mutable holder for provider contact details in which every field defaults to null, and the
 * address is split into strings plus a State.
 */
package com.dornerel.pharmacy.model

data class PrimaryProviderInfo(var name: String?=null,
                               var address: String?=null,
                               var secondaryAddress: String? = null,
                               var city: String? = null,
                               var state: State? = null,
                               var zip: String? = null,
                               var phoneNumber: String?=null)
