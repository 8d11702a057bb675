package com.zendevia.player.common

/**
 * The livestream player version the scopes are built for, mapped from FwLivestreamPlayerVersion.
 */
enum class PlayerVersion {
    V1,
    V2,
}
