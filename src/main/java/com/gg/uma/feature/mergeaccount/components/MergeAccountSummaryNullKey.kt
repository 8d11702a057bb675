/*
 * Key function that ignores its argument and always returns null.
 */
package com.gg.uma.feature.mergeaccount.components

private val MergeAccountSummaryNullKey: (Any?) -> Any? = { null }
