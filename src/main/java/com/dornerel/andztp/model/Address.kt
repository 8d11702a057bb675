/*
 * Holds a postal address; every field, including both street lines, may be null.
 */
package com.dornerel.andztp.model

data class Address(
    val city: String?,
    val country: String?,
    val line1: String?,
    val line2: String?,
    val state: String?,
    val zipcode: String?
)
