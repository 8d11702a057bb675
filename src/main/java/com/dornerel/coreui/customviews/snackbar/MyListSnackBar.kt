/*
 * Builds a bottom snackbar from an inflated MyListSnackBarView. make fills in the text, sets the
 * animation's visibility and moves the text container's horizontal bias, then wraps the view in
 * MyListSnackBar. The wrapper clears the base bar's background and padding, and show announces the
 * message when make was asked to.
 */
package com.dornerel.coreui.customviews.snackbar

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.R

/**
 * The content view is passed both as the bar's content and as its ContentViewCallback.
 */
class MyListSnackBar(
    val parent: ViewGroup,
    val content: MyListSnackBarView,
    val contentDescription: String? = null
) : BaseTransientBottomBar<MyListSnackBar>(parent, content, content) {

    /**
     * A transparent background and zero padding leave only the inflated layout visible.
     */
    init {
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        fun make(
            @StringRes resId: Int,
            viewGroup: ViewGroup,
            showDrawable: Int = ZERO,
            textHorizontalBias: Float = ALIGN_CENTER,
            announceForAccessibility: Boolean = true,
        ): MyListSnackBar {
            val view =
                LayoutInflater.from(viewGroup.context)
                    .inflate(
                        R.layout.uma_layout_mylist_snackbar,
                        viewGroup,
                        false
                    ) as MyListSnackBarView
            view.findViewById<TextView>(R.id.snackbar_text).also {
                it.text = viewGroup.context.resources.getString(resId)
            }
            view.findViewById<LottieAnimationView>(R.id.animationView).also {
                // showDrawable is used directly as a View visibility value, and the default ZERO
                // equals View.VISIBLE.
                it.visibility = showDrawable
            }

            // The constraints are copied from the root, the container's bias is changed, and the
            // result is written back to the root. For example, a bias of 0.0 (ALIGN_START) pins
            // the container to the start, while the default 0.6 puts it just right of center.
            val set = ConstraintSet()
            set.clone(view.findViewById<ConstraintLayout>(R.id.snackbar_layout_root))
            set.setHorizontalBias(
                view.findViewById<ConstraintLayout>(R.id.snackbar_container).id,
                textHorizontalBias
            )
            set.applyTo(view.findViewById<ConstraintLayout>(R.id.snackbar_layout_root))
            // Passing the string as contentDescription is what makes show announce it, and null
            // skips the announcement.
            return if (announceForAccessibility) MyListSnackBar(
                viewGroup, view, viewGroup.context.resources.getString(
                    resId
                )
            ) else MyListSnackBar(viewGroup, view, null)
        }

        private const val ALIGN_CENTER = 0.6f
        const val ALIGN_START = 0.0f
        const val ZERO = 0
    }

    override fun show() {
        super.show()
        contentDescription?.also {
            view.announceForAccessibility(it)
        }
    }
}
