/*
 * CtaOption is an immutable value with a private constructor, so it can only be made through its
 * Builder. Each Builder setter overwrites one field and returns the same Builder so calls can
 * chain. build copies the current fields into a new instance. The companion holds the fallback
 * delay unit and mode.
 */
package com.zendevia.viewoptions

import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaDelayUnit
import com.zendevia.common.cta.CtaStyle

/**
 * When and how the CTA button shows. Unset delays and mode stay null; readers apply the defaults.
 */
public class CtaOption private constructor(
    public val ctaDelay: CtaDelay?,
    public val ctaHighlightDelay: CtaDelay?,
    public val ctaMode: CtaMode?,
    public val ctaStyle: CtaStyle
) {
    public enum class CtaMode {
        FULL_WIDTH,
        COMPACT,
        SIZE_TO_FIT
    }

    public companion object {
        public val DEFAULT_CTA_DELAY_UNIT_TYPE: CtaDelayUnit = CtaDelayUnit.SECONDS
        public val DEFAULT_CTA_MODE: CtaMode = CtaMode.FULL_WIDTH
    }

    public class Builder {
        private var ctaDelay: CtaDelay? = null
        private var ctaHighlightDelay: CtaDelay? = null
        private var ctaMode: CtaMode? = null
        /**
         * Unlike the other fields, the style is never null. An unset style is a CtaStyle created
         * with its default constructor, once per Builder, and every CtaOption built from that
         * Builder receives that same instance.
         */
        private var ctaStyle: CtaStyle = CtaStyle()

        public fun ctaDelay(delay: CtaDelay?): Builder = apply { this.ctaDelay = delay }

        public fun ctaHighlightDelay(highlightDelay: CtaDelay?): Builder = apply {
            this.ctaHighlightDelay = highlightDelay
        }

        public fun ctaMode(ctaMode: CtaMode?): Builder = apply { this.ctaMode = ctaMode }

        public fun ctaStyle(ctaStyle: CtaStyle): Builder = apply { this.ctaStyle = ctaStyle }

        public fun build(): CtaOption = CtaOption(ctaDelay, ctaHighlightDelay, ctaMode, ctaStyle)
    }
}
