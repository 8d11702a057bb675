/*
 * Auto-complete field that opens its suggestion list as soon as it gains focus, even when the text
 * is empty. It does this by filtering on focus and by dropping the minimum-length threshold.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class AutoCompleteView : AppCompatAutoCompleteTextView {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // The filter is null until an adapter is set, so the check avoids filtering with no
        // adapter.
        if (focused && filter != null) {
            performFiltering(text, 0)
        }
    }

    /**
     * Returning true lifts the threshold, so empty text (zero characters) still triggers
     * filtering.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }
}
