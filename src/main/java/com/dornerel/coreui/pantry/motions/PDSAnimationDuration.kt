/*
 * Picks an animation duration by pairing one of three tiers with an animation type, reading each
 * value from PDSGlobal duration tokens.
 */
package com.dornerel.coreui.pantry.motions

import compose.PDSGlobal

/**
 * Defines predefined animation duration ranges for various animations.
 */
enum class PDSAnimationDuration {
    SHORT, MODERATE, LONG;

    /**
     * FADE_IN and ENTER take the tier's longer token, all other types its shorter one; for
     * example, MODERATE with EXIT yields animationDuration200.
     */
    fun getDuration(animation: PDSAnimation): Int = when (this) {
        SHORT -> if (animation == PDSAnimation.FADE_IN || animation == PDSAnimation.ENTER) {
            PDSGlobal.animationDuration250
        } else {
            PDSGlobal.animationDuration100
        }

        MODERATE -> if (animation == PDSAnimation.FADE_IN || animation == PDSAnimation.ENTER) {
            PDSGlobal.animationDuration350
        } else {
            PDSGlobal.animationDuration200
        }

        LONG -> if (animation == PDSAnimation.FADE_IN || animation == PDSAnimation.ENTER) {
            PDSGlobal.animationDuration450
        } else {
            PDSGlobal.animationDuration300
        }
    }
}
