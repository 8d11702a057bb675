/*
 * Same fields as Donation; start and end dates stay plain strings and are never parsed here.
 */
package com.dornerel.andztp.model

data class DonationData(
    val _id: String?,
    val charity_name: String?,
    val division_name: String?,
    val division_number: String?,
    val end_date: String?,
    val plu: String?,
    val start_date: String?,
    val store_id: String?
)
