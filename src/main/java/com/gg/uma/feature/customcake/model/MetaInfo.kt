package com.gg.uma.feature.customcake.model

/**
 * Image details of an uploaded artifact, e.g. a width of "300px".
 */
data class MetaInfo(
    val width: String
)
