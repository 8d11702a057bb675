/*
 * Reacts to each edit of the search field by toggling the cancel, scan and clear controls and
 * filtering the recent-search adapter. It then chooses among a suggestion call, a suggestions-only
 * view and a database load of recent searches, based on the text length. It reads and writes
 * shared state on the fragment: searchTerm, isRecent, isFromProductDetailPage and callSuggestion.
 */
package com.dornerel.mcommerce.android.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import java.util.Locale

/**
 * Text watcher to handle text changes for the search field
 */
class SearchOldTextWatcher(
    private val editText: EditText,
    private val fragment: SearchOldFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No implementation
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // If this watcher is on editText, setText re-runs onTextChanged with trimmed text; this
        // outer call then returns without handling the untrimmed s.
        if (editText.text.toString().startsWith(" ")) {
            // The trim predicate drops every leading and trailing character at or below a space,
            // so "  shoes " becomes "shoes".
            editText.setText(editText.text.toString().trim { it <= ' ' })
            return
        }
        // Non-empty text shows only the clear icon, and empty text restores cancel and scan.
        if (!TextUtils.isEmpty(s)) {
            fragment.binding.searchLayout.tvCancelSearch.visibility = View.GONE
            fragment.binding.searchLayout.imageScanBtn.visibility = View.GONE
            fragment.binding.searchLayout.imageCancel.visibility = View.VISIBLE
        } else {
            fragment.binding.searchLayout.tvCancelSearch.visibility = View.VISIBLE
            fragment.binding.searchLayout.imageScanBtn.visibility = View.VISIBLE
            fragment.binding.searchLayout.imageCancel.visibility = View.GONE
        }
        // The recent list is filtered on a lowercased copy, while searchTerm below keeps the
        // original case.
        val searchTermValue = editText.text.toString().lowercase(Locale.getDefault())
        if (fragment.adapterRecent != null) {
            fragment.adapterRecent?.filter(searchTermValue)
        }

        fragment.searchTerm = s.toString()
        fragment.searchTerm?.let {
            // Two or more characters request suggestions only while callSuggestion is true;
            // otherwise that text falls through to the database branch.
            if (s.length > 1 && fragment.callSuggestion) {
                fragment.makeSuggestionCall(s.toString())
                fragment.isRecent = false
            } else if (s.length == 1) {
                fragment.adapterRecent?.updateData(ArrayList(), it)
                fragment.showOnlySuggestions()
            } else {
                fragment.getAllRecentSearchFromDb(
                    fragment.SQL_SELECTION,
                    fragment.SQL_SELECTIONARG,
                    3, it
                )
                fragment.isRecent = true
                fragment.isFromProductDetailPage = false
            }
        }
        // Resetting here means a false callSuggestion skips suggestions for just one change.
        fragment.callSuggestion = true
    }

    override fun afterTextChanged(s: Editable) {
        // No implementation
    }
}
