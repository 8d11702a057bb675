package com.gg.uma.feature.askanythingai.uimodel

/**
 * Texts of the assistant's starter screen. A returning user sees [returnUserDescription] and a
 * new user [newUserDescription].
 */
data class WhatAskAICanDoUiModel(
    val newUserDescription: String? = null,
    val returnUserDescription: String? = null,
    val isReturnUser: Boolean = false
)
