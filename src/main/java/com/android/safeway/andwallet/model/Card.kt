package com.android.safeway.andwallet.model

/**
 * model class for storing card information
 */
data class Card(
    val cardBrand: String,
    val ccAccountNum: String,
    val ccExp: String
)
