package com.zendevia.shopping.internal.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The behaviour of the shopping sheet. While the list inside it is scrolled, dragging belongs to
 * the list; once the list reports an overscroll at its edge, [isOverscrollEnabled] lets the drag
 * move the sheet itself.
 */
internal class ShoppingBottomSheetBehavior<V : View> : BottomSheetBehavior<V>() {

    var isOverscrollEnabled: Boolean
        get() = isDraggable
        set(value) {
            isDraggable = value
        }
}
