/*
 * Product entry listed under a food group, holding a description and its bpnNum.
 */
package com.dornerel.fulfillment.dugarrivalV2.model

data class ProductInfo(
    val description: String,
    val bpnNum: String
)
