package com.zendevia.common.product

import java.io.Serializable

/**
 * An amount in one currency.
 */
data class Money(
    val amount: Double,
    val currencyCode: CurrencyCode
) : Serializable
