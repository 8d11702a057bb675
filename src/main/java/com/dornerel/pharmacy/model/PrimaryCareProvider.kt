package com.dornerel.pharmacy.model

/**
 * @param address defaults to an empty D365Address when not given
 */
data class PrimaryCareProvider(val name: String?,
                               val address: D365Address = D365Address(),
                               val phoneNumber: String?)
