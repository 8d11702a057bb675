/*
 * Image button that shows a fixed plus icon and background, with padding chosen by the size
 * attribute; clicks are forwarded to onclickListener.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dornerel.coreui.R

class MiniPlusButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * A value of 0 selects the small padding, and any other value selects the large padding.
     */
    private var buttonSize: Int = 0

    init {

        // Attributes are read before initViews because the padding choice depends on buttonSize.
        readAttributes(attrs)
        initViews()
        // The listener is looked up at click time, so it can be assigned after construction.
        setOnClickListener {
            onclickListener?.onMiniPlusButtonClick()
        }
    }

    var onclickListener: ClickActionListener? = null
    private fun initViews() {
        scaleType = ImageView.ScaleType.CENTER
        setImageResource(R.drawable.uma_core_ui_add)
        setBackgroundResource(R.drawable.uma_core_ui_mini_plus_bg)
        // Because of ?., these lines do nothing when no layout params are attached yet.
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val padding = if (buttonSize == 0) {
            getDimension(R.dimen.uma_core_ui_small_button_padding)
        } else {
            getDimension(R.dimen.uma_core_ui_large_button_padding)
        }
        setPadding(padding, padding, padding, padding)
    }

    /***
     * Read the Attribute from the Xml both from Style and attribute
     */
    private fun readAttributes(attrs: AttributeSet?): TypedArray =
        context.theme.obtainStyledAttributes(attrs, R.styleable.MiniPlusButton, 0, 0).apply {
            try {
                buttonSize = getInteger(R.styleable.MiniPlusButton_size, 0)

            } finally {
                // Runs in finally, so the array is recycled even if reading the integer throws.
                recycle()
            }
        }

    private fun getDimension(dimenRes: Int): Int {
        return resources.getDimensionPixelSize(dimenRes)
    }

    interface ClickActionListener {
        fun onMiniPlusButtonClick()
    }


}
