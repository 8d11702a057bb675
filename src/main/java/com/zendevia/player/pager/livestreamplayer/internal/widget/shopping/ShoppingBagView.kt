/*
 * Inflates the shopping bag layout into this FrameLayout as soon as the view is constructed. The
 * view adds no state or behaviour of its own.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.shopping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewShoppingBagBinding

/**
 * View to inflate shopping bag.
 */
class ShoppingBagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToParent set to true adds the inflated layout as a child right
        // away, so no separate addView call is needed.
        val binding = FwLivestreamPlayerViewShoppingBagBinding.inflate(inflater, this, true)
    }
}
