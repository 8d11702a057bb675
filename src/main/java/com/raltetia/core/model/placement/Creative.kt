package com.raltetia.core.model.placement

/**
 * The creative of an offer: its copy by key and the responses the user can give.
 */
data class Creative(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: List<ResponseOption>,
    val copy: Map<String, String>,
)
