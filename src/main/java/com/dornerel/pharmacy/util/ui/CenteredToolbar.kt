/*
 * Draws the toolbar title in its own TextView and recenters it horizontally across the full
 * toolbar width on every layout. The title view takes the theme's titleTextAppearance at
 * construction, and setTitle updates its text and spoken description.
 */
package com.dornerel.pharmacy.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.Toolbar

class CenteredToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, intArrayOf(R.attr.titleTextAppearance),
            defStyleAttr, 0
        )
        // The finally block recycles the TypedArray even if reading the resource id throws.
        val textAppearance = try {
            typedArray.getResourceId(0, 0)
        } finally {
            typedArray.recycle()
        }

        // An id of 0 means the attribute did not resolve, so the TextView keeps its default
        // appearance.
        if (textAppearance != 0) {
            titleView.setTextAppearance(textAppearance)
        }
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // This centers against the whole toolbar, not the space left beside navigation or menu
        // items; for example, width 400 and a title width of 120 give x = 140.
        titleView.x = (width - titleView.getWidth()) / 2.0f
    }

    // Accessibility
    override fun setTitle(title: CharSequence?) {
        // The base constructor calls this before titleView has been assigned.
        @Suppress("SENSELESS_COMPARISON")
        if (titleView == null) return
        titleView.text = title
        // The title is inserted into a format string, so screen readers hear more than the bare
        // title.
        titleView.contentDescription = context.getString(com.dornerel.pharmacy.R.string.pharmacy_title_content_description,
            title)
    }
}
