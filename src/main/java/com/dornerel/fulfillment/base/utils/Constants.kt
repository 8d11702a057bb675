package com.dornerel.fulfillment.base.utils

/**
 *
 * Holds the reusable global constants.
 */
object Constants {
    /**
     * Shared string literals kept in one place instead of repeated at call sites.
     */
    const val EMPTY = ""
    const val SPACE = " "

    const val SYMBOL_HYPHEN = "-"
}
