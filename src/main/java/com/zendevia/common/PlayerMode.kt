/*
 * Two player display modes, full bleed and fit, as enum constants.
 */
package com.zendevia.common

enum class PlayerMode {
    FULL_BLEED_MODE,
    FIT_MODE
}
