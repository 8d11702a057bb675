/*
 * Immutable data for one response option, exposed to UI code through the ResponseOptionProvider
 * interface.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.ui.ResponseOptionProvider

/**
 * Only action, url and ignoreBranch are nullable; every identifier, label and the isPositive flag
 * are required.
 */
data class ResponseOptionUiModel(
    val id: String,
    val action: ActionUiModel?,
    val instanceGuid: String,
    val token: String,
    val signalType: SignalTypeUiModel,
    val shortLabel: String,
    val longLabel: String,
    val shortSuccessLabel: String,
    val isPositive: Boolean,
    val url: String?,
    val ignoreBranch: Boolean?
) : ResponseOptionProvider
