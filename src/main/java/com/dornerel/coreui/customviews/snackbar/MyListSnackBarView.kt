/*
 * Supplies the snackbar content: a ConstraintLayout that inflates its item layout into itself and
 * acts as the ContentViewCallback.
 */
package com.dornerel.coreui.customviews.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback
import com.dornerel.coreui.R

class MyListSnackBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defaultStyle), ContentViewCallback {
    init {
        View.inflate(context, R.layout.uma_item_mylist_snackbar, this)
    }

    /**
     * Both callbacks do nothing, so the inner content is not animated separately.
     */
    override fun animateContentIn(delay: Int, duration: Int) = Unit

    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
