package com.zendevia.common.cta

/**
 * The look of the CTA button; null fields keep the SDK's own style.
 */
public data class CtaStyle(
    public val backgroundColor: Int? = null,
    public val textColor: Int? = null
)
