package com.raltetia.roktsdk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * The placeholder the legacy engine draws an embedded placement into. Its listeners hear the
 * placement's height whenever it changes and the margins the placement asks for.
 */
class WidgetLegacy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val dimensionListeners: MutableSet<RoktWidgetLegacyDimensionCallBack> = mutableSetOf()
    private var lastHeightDp = -1

    fun registerDimensionListener(listener: RoktWidgetLegacyDimensionCallBack) {
        dimensionListeners.add(listener)
    }

    /**
     * Shows the placement's view in place of the one shown before; null empties the widget.
     */
    internal fun showPlacementView(view: View?) {
        removeAllViews()
        if (view != null) {
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Margins the placement asks for, in dp.
     */
    internal fun setPlacementMargins(start: Int, top: Int, end: Int, bottom: Int) {
        dimensionListeners.forEach { it.onMarginChanged(start, top, end, bottom) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val heightDp = (h / resources.displayMetrics.density).roundToInt()
        if (heightDp != lastHeightDp) {
            lastHeightDp = heightDp
            dimensionListeners.forEach { it.onHeightChanged(heightDp) }
        }
    }
}
