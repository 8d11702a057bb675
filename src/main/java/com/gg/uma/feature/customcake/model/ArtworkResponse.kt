package com.gg.uma.feature.customcake.model

/**
 * Artwork configuration of a custom cake design, fetched by HandleArtwork for one decopac id.
 */
data class ArtworkResponse(
    val data: Data? = null
)
