package com.gg.uma.feature.yourorder.model

/**
 * The kinds of row of the your-order screen: the search field, a section heading, the item rows of
 * each section, and the summary, payment and privacy policy rows.
 */
enum class YourOrderUIType {
    SEARCH_FIELD,
    HEADING,
    SHOPPING_IN_PROGRESS,
    SUBSTITUTION,
    APPROVED_SUBSTITUTION,
    OUT_OF_STOCK,
    SHOPPED,
    ORDER_SUMMARY,
    PAYMENT_SUMMARY,
    PRIVACY_POLICY
}
