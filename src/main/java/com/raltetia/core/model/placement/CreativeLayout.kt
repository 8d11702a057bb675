package com.raltetia.core.model.placement

/**
 * The creative of an offer in the layouts format.
 */
data class CreativeLayout(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptionsMap: Map<String, ResponseOption>,
    val copy: Map<String, String>,
)
