/*
 * Pairs a nullable state with a nullable license number; neither has a default value.
 */
package com.dornerel.pharmacy.model

data class DriversLicense(
    val state: String?,

    val number: String?
)
