package com.gg.uma.feature.fp.ui

/**
 * Test tags of the savings card: its two columns and, in each, the value and its description.
 */
object FpSavingsCardViewTestTags {
    const val FP_SAVINGS_CARD_VIEW_FIRST_COLUMN = "fp_savings_card_view_first_column"
    const val FP_SAVINGS_CARD_VIEW_SECOND_COLUMN = "fp_savings_card_view_second_column"
    const val FP_SAVINGS_CARD_VIEW_ITEM_VALUE = "fp_savings_card_view_item_value"
    const val FP_SAVINGS_CARD_VIEW_ITEM_DESC = "fp_savings_card_view_item_desc"
}
