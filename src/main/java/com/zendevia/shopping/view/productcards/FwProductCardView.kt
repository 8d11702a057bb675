package com.zendevia.shopping.view.productcards

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The base of a host app's own product card, supplied through ProductCardsOptions.Custom and laid
 * out in cells of the size given there.
 */
abstract class FwProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
