/*
 * Holds one donation record; its fields mirror DonationData exactly, yet equals never matches
 * across the two classes.
 */
package com.dornerel.andztp.model

data class Donation(
    val _id: String?,
    val charity_name: String?,
    val division_name: String?,
    val division_number: String?,
    val end_date: String?,
    val plu: String?,
    val start_date: String?,
    val store_id: String?
)
