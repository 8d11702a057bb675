/*
 * Reports drags past the list's top or bottom edge to an optional listener. The init block
 * replaces the edge effect factory, so every edge effect keeps its normal pull behaviour and also
 * calls onPulled with the direction it was created for. onPulled maps that direction to one
 * listener method.
 */
package com.zendevia.shopping.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that tells its [OverscrollListener] when the user keeps dragging past its top or bottom
 * edge.
 */
class OverscrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    interface OverscrollListener {
        fun onTopOverscroll()

        fun onBottomOverscroll()
    }

    private var overscrollListener: OverscrollListener? = null

    init {
        // Set in init so that every edge effect the list creates already reports.
        edgeEffectFactory = object : EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
                object : EdgeEffect(view.context) {
                    // Both onPull overloads are overridden because the platform may call either
                    // one; super keeps the usual edge feedback.
                    override fun onPull(deltaDistance: Float, displacement: Float) {
                        super.onPull(deltaDistance, displacement)
                        onPulled(direction)
                    }

                    override fun onPull(deltaDistance: Float) {
                        super.onPull(deltaDistance)
                        onPulled(direction)
                    }
                }
        }
    }

    fun setOverScrollListener(listener: OverscrollListener) {
        overscrollListener = listener
    }

    fun removeOverScrollListener() {
        overscrollListener = null
    }

    /**
     * Runs on every pull step, so one drag can report many times. Left and right pulls are
     * ignored, and with no listener nothing happens.
     */
    private fun onPulled(direction: Int) {
        when (direction) {
            EdgeEffectFactory.DIRECTION_TOP -> overscrollListener?.onTopOverscroll()
            EdgeEffectFactory.DIRECTION_BOTTOM -> overscrollListener?.onBottomOverscroll()
        }
    }
}
