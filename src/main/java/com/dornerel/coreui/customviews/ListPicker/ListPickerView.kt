package com.dornerel.coreui.customviews.ListPicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel picker over a list of items, each shown by its toString(). Subclasses fix the item type.
 */
open class ListPickerView<T>(context: Context?, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    /**
     * Replaces the items shown; the wheel does not wrap around from the last item to the first.
     */
    fun setItems(items: List<T>) {
        // The old labels are cleared first, since NumberPicker checks them against the new range.
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        displayedValues = if (items.isEmpty()) null else items.map { it.toString() }.toTypedArray()
        wrapSelectorWheel = false
    }
}
