package com.gg.uma.feature.celebrations

/**
 * Visual variants of the clip button.
 */
public enum class ClipButtonVariant { DASHED, TRANSPARENT }
