/*
 * A LinearLayoutManager that turns off predictive item animations and lets callers turn vertical
 * scrolling on or off at runtime through a mutable flag.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

private const val TAG = "NoPredictiveItemAnimationsLayoutManager"
class NoPredictiveItemAnimationsLayoutManager : LinearLayoutManager {

    /**
     * The initializer runs after the super constructor, so the default is true for a vertical
     * layout and false for a horizontal one.
     */
    var verticalScrollable: Boolean = super.canScrollVertically()

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    /**
     * Because attrs has a default, an extra overload without attrs is generated for Java callers.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false;
    }

    override fun canScrollVertically(): Boolean {
        return verticalScrollable
    }
}
