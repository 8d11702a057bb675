package com.gg.uma.feature.customcake.model

/**
 * One uploaded file of a custom cake collection: its id (null before upload), file type, name,
 * expiry time and image details.
 */
data class Artifact(
    val id: String?,
    val fileType: String,
    val name: String,
    val expiresAt: String,
    val metaInfo: MetaInfo
)
