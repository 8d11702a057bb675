/*
 * After a 100 ms pause, gives input and accessibility focus to one row of the search entry
 * suggestion list.
 */
package com.gg.uma.feature.search.ui

import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.delay

internal suspend fun SearchEntryFragment.focusSuggestionItem(position: Int) {
    delay(100)
    // Nothing happens when no view holder is bound at that position.
    binding?.suggestionsRecyclerview?.findViewHolderForAdapterPosition(position)?.itemView?.let {
        val  tvTitle =it.findViewById<TextView>(R.id.tv_item) ?: it
        tvTitle.requestFocus()
        tvTitle.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
