package com.zendevia.uikit.widget

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Indices into the relative compound drawable array: start, top, end, bottom.
 */
private const val DRAWABLE_POSITION_0 = 0

private const val DRAWABLE_POSITION_1 = 1

private const val DRAWABLE_POSITION_2 = 2

private const val DRAWABLE_POSITION_3 = 3

// start, top, end, bottom
private const val DRAWABLE_MAX_SIZE = 4

fun TextView.setDrawableStart(@DrawableRes id: Int) {
    setDrawableStart(ContextCompat.getDrawable(context, id))
}

fun TextView.setDrawableStart(start: Drawable?) {
    // Replaces only the start slot, so the top, end and bottom drawables are kept.
    val drawables = getCompoundDrawablesRelative()
    drawables[DRAWABLE_POSITION_0] = start
    applyCompoundDrawables(drawables)
}

/**
 * Applies the array with the drawables that are used as like CompoundDrawableRelative. The order should be
 * [start, top, end, bottom].
 *
 * @param drawables the four drawables to apply.
 */
fun TextView.applyCompoundDrawables(drawables: Array<Drawable?>) {
    // Throws IllegalArgumentException unless there are exactly four entries.
    require(drawables.size == DRAWABLE_MAX_SIZE) { "drawables size must be $DRAWABLE_MAX_SIZE" }
    // Each drawable gets its intrinsic size; a null entry leaves that side empty.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawables[DRAWABLE_POSITION_0],
        drawables[DRAWABLE_POSITION_1],
        drawables[DRAWABLE_POSITION_2],
        drawables[DRAWABLE_POSITION_3]
    )
}

/**
 * Adds extension for adding changing scroll state listener.
 *
 * @param action the action that emits after scroll state changed.
 *
 * @return the registered scroll listener.
 */
inline fun RecyclerView.doOnScrollStateChanged(
    crossinline action: (recyclerView: RecyclerView, newState: Int) -> Unit
): RecyclerView.OnScrollListener {
    val listener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            action(recyclerView, newState)
        }
    }
    addOnScrollListener(listener)
    // Returned so the caller can unregister it with removeOnScrollListener.
    return listener
}
