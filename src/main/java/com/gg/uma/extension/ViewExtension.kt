package com.gg.uma.extension

import android.view.View
import android.view.ViewGroup

object ViewExtension {
    private const val DEFAULT_SIZE: Int = 0

    fun View.setHorizontalPadding(padding: Int) {
        setPadding(padding.getPx(), DEFAULT_SIZE, padding.getPx(), DEFAULT_SIZE)
    }

    fun View.setLayoutMargins(
        leftMargin: Int = DEFAULT_SIZE,
        topMargin: Int = DEFAULT_SIZE,
        rightMargin: Int = DEFAULT_SIZE,
        bottomMargin: Int = DEFAULT_SIZE,
    ) {
        // Throws if layoutParams is null or not MarginLayoutParams. Margins skip getPx, unlike
        // padding.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        // Reassigning requests a new layout so the margins apply.
        this.layoutParams = params
    }
}
