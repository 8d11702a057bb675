package com.dornerel.mcommerce.android.model

/**
 * Neither field has a default, so both must be passed, even as null.
 */
data class Brand(

    /**
     * Id of the brand
     */
    val id: Int?,

    /**
     * Name of the brand
     */
    val name: String?
)
