/*
 * Holds one optional email address as a request body, which is null by default.
 */
package com.gg.uma.feature.progressiveprofiling.model

data class CustomerEmailSearchRequest(
    val emailAddress: String? = null
)
