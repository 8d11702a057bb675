package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Background image model
 */
@Serializable
data class BackgroundImage(
    val url: ThemeUrl,
    val position: BackgroundImagePosition? = null,
    val scale: BackgroundImageScale? = null
)
