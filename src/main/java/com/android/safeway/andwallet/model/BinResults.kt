package com.android.safeway.andwallet.model

/**
 * Model class for bins
 */
data class BinResults(
    val bin: String,
    val ecomEBTCash: Boolean,
    val ecomEBTSNAP: Boolean
)
