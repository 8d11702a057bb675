/*
 * Helpers for phone input: strip formatting from a number, build an `InputFilter` that keeps text
 * matching a regex, and append filters to an `EditText`.
 */
package com.dornerel.fulfillment.dugarrival.utils

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

fun getUnformattedPhoneNumber(str: String): String {
    // Strips hyphens, parentheses and spaces, so "(555) 123-4567" becomes "5551234567".
    return str.replace("-|[(]|[)]| ".toRegex(), "").trim()
}

fun createEditTextRegexFilter(regex: String): InputFilter {
    return InputFilter { source, start, end, dest, dstart, dend ->
        if (source == null) return@InputFilter ""
        // Empty input, such as a deletion, is accepted, because returning null keeps the change.
        if (source.isEmpty()) return@InputFilter null
        return@InputFilter when {
            // A null result accepts the input and "" rejects it. Input passes if it matches alone,
            // or if the text before the cursor plus the input matches.
            source.matches(regex.toRegex()) -> null
            dstart > 0 && dest != null && "${dest.subSequence(0, dstart)}$source".matches(regex.toRegex()) -> null
            // Returns the text being replaced, so an edit that fails the regex leaves the old
            // characters in place.
            dend > 0 && dest != null -> dest.subSequence(dstart, dend)
            else -> ""
        }
    }
}

fun addEditTextRegexFilters(field: EditText, filters: Array<InputFilter>) {
    val currentFilters = field.filters
    // The new filters go after the existing ones, which keep their order. Filters run in array
    // order.
    val newFilters = arrayOfNulls<InputFilter>(currentFilters.size + filters.size)
    System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.size)
    for ((i, filter) in filters.withIndex()) {
        newFilters[currentFilters.size + i] = filter
    }
    field.filters = newFilters
}
