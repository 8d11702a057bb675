/*
 * Keeps font-scale thresholds and process-wide mutable sizes in a companion object, reached
 * without an instance.
 */
package com.gg.uma.constants

class FontScaleConstants {
    companion object {
        /**
         * These are plain val, not const. They sit in adjacent pairs one hundredth apart, such as
         * 1.25 and 1.26, between 0 and Float.MAX_VALUE.
         */
        val FONT_SCALE_MIN = 0.0f
        val FONT_SCALE_0_81 = 0.81f
        val FONT_SCALE_0_82 = 0.82f
        val FONT_SCALE_0_99 = 0.99f
        val FONT_SCALE_DEFAULT = 1.0f
        val FONT_SCALE_1_1 = 1.1f
        val FONT_SCALE_1_25 = 1.25f
        val FONT_SCALE_1_26 = 1.26f
        val FONT_SCALE_1_50 = 1.5f
        val FONT_SCALE_1_51 = 1.51f
        val FONT_SCALE_1_75 = 1.75f
        val FONT_SCALE_1_76 = 1.76f
        val FONT_SCALE_MAX = Float.MAX_VALUE

        /**
         * This is shared mutable state. Each field holds 0 until some code assigns it, so a read
         * made before that yields 0.
         */
        var UPDATED_FONT_SCALE_OF_10SP = 0F
        var UPDATED_FONT_SCALE_OF_12SP = 0F
        var UPDATED_FONT_SCALE_OF_14SP = 0F
        var UPDATED_FONT_SCALE_OF_16SP = 0F
        var UPDATED_FONT_SCALE_OF_18SP = 0F
        var UPDATED_FONT_SCALE_DIMENSION_OF_12SP = 0
        var UPDATED_FONT_SCALE_DIMENSION_OF_16SP = 0
        var UPDATED_DEAL_CARD_HEIGHT = 0F
        var UPDATED_PC_HEIGHT_WITHOUT_COUPON = 0F
        var UPDATED_PC_HEIGHT_WITH_COUPON = 0F
        var UPDATED_BTN_HEIGHT_OUT_OF_STOCK_BTN = 0F
        var UPDATED_MAX_LINES_OF_2 = 0
        var UPDATED_MAX_LINES_OF_3 = 0
    }
}
