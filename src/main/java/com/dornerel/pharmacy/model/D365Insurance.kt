/*
 * Holds an insurance plan's name and identifiers, each a nullable string that must be passed
 * explicitly.
 */
package com.dornerel.pharmacy.model

data class D365Insurance(
    val planName: String?,
    val idNumber: String?,
    val groupNumber: String?,
    val payerId: String?
)
