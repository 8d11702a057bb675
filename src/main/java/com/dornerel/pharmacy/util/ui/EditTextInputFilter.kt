package com.dornerel.pharmacy.util.ui

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

fun createEditTextRegexFilter(regex: String) = object : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source != null) {
            // keep (no replacement) if source is empty (deletion of characters) or matches regex
            if (source.isEmpty() || source.matches(Regex(regex))) return null

            // combine the current entry before the cursor (dest) + new entry (source) for regex check matching
            if (dstart > 0 && dest != null) {
                // Only text before the cursor is joined with the new entry. For example, with
                // "12/" and the cursor at 3, typing "5" tests "12/5" against the whole regex.
                val valueToCheck = dest.subSequence(0, dstart).toString() + source
                if (valueToCheck.matches(Regex(regex))) return null
            }
            // Returning the replaced slice of dest leaves the field unchanged when a rejected
            // entry would have overwritten a selection.
            if (dend > 0 && dest != null) {
                // keep the replaced characters of dest instead of the new entry
                return dest.subSequence(dstart, dend)
            }
        }
        // reject the new entry
        return ""
    }
}

fun EditText.addEditTextRegexFilters(filters: Array<InputFilter>) {
   val oldFiltersList = this.filters
   // add filters
   val newFiltersList = arrayOfNulls<InputFilter>(oldFiltersList.size + filters.size)
   System.arraycopy(oldFiltersList, 0, newFiltersList, 0, oldFiltersList.size)
   var numberFiltersAdded = 0
   filters.forEach {
      newFiltersList[oldFiltersList.size + numberFiltersAdded] = it
      numberFiltersAdded += 1
   }
   // Every slot is filled by the copy and the loop, so this does not throw.
   this.filters = newFiltersList.requireNoNulls()
}
