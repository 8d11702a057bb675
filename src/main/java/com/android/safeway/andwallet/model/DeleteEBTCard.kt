/*
 * Groups a customer id, success message and tender id, all non-null strings.
 */
package com.android.safeway.andwallet.model

data class DeleteEBTCard(
    val customerId:String,
    val successMsg: String,
    val tenderId: String
)
