package com.zendevia.datatracking.internal.commerce

/**
 * The commerce tracking settings of the environment.
 */
internal interface CommerceSettings {
    suspend fun getCommerceTrackingConfig(): CommerceTrackingConfig
}
