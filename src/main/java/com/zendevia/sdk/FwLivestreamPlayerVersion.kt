package com.zendevia.sdk

/**
 * The livestream player the host app chooses.
 */
enum class FwLivestreamPlayerVersion {
    V1,
    V2,
}
