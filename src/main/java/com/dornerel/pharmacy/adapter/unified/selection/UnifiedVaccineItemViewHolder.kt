/*
 * Holds file-private text labels for the checked and unchecked item states.
 */
package com.dornerel.pharmacy.adapter.unified.selection

private const val CHECKED = "checked"
private const val NOT_CHECKED = "not checked"
