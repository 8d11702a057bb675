/*
 * Holds a mutable, nullable toast title and link, both null by default.
 */
package com.gg.uma.feature.reward.uimodel

data class ToastMessagesUiModel(
    var title: String? = null,
    var ctaLink: String? = null,
)
