package com.zendevia.common.cta

/**
 * A CTA delay counts either seconds or a percentage of the video's length.
 */
public enum class CtaDelayUnit {
    SECONDS,
    PERCENTAGE
}
