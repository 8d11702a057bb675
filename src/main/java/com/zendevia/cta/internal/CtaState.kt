package com.zendevia.cta.internal

/**
 * What the CTA button shows: its [label] (none when hidden) and the [action] of a tap.
 */
data class CtaState(
    val label: String?,
    val action: CtaAction,
)
