package com.zendevia.common.cta

import java.io.Serializable

/**
 * How long after playback starts the CTA button shows (or highlights): [value] in [unit].
 */
public data class CtaDelay(
    public val value: Float,
    public val unit: CtaDelayUnit
) : Serializable
