package com.gg.uma.feature.customcake.model

/**
 * The "data" part of the multipart collection upload sent by HandleCreateCollection: the
 * artifacts, the stage of the order ("before-cart"), the reference id and the collection type.
 */
data class CreateCollectionRequest(
    val artifacts: List<Artifact>,
    val stage: String,
    val refId: String,
    val collectionType: String
)
