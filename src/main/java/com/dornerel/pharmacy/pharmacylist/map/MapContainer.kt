package com.dornerel.pharmacy.pharmacylist.map

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds the map fragment and reports every touch to [listener] before the map handles it, so the
 * overlay can keep scrolling parents from taking the gesture.
 */
class MapContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnTouchListener {
        fun onTouch(ev: MotionEvent?)
    }

    var listener: OnTouchListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        listener?.onTouch(ev)
        return super.dispatchTouchEvent(ev)
    }
}
