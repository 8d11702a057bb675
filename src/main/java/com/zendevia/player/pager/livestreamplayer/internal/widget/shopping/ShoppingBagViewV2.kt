/*
 * A FrameLayout that, on construction, inflates the shopping bag V2 layout binding and attaches it
 * to itself as a child, adding no behaviour of its own.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.shopping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewShoppingBagV2Binding

internal class ShoppingBagViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        FwLivestreamPlayerViewShoppingBagV2Binding.inflate(LayoutInflater.from(context), this, true)
    }
}
