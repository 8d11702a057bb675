package com.raltetia.core.model.placement

/**
 * One answer the user can give to an offer; url is opened for the Url action.
 */
data class ResponseOption(
    val id: String,
    val action: Action?,
    val instanceGuid: String,
    val token: String,
    val signalType: SignalType,
    val shortLabel: String?,
    val longLabel: String?,
    val shortSuccessLabel: String?,
    val isPositive: Boolean,
    val url: String?,
    val ignoreBranch: Boolean? = null,
)
