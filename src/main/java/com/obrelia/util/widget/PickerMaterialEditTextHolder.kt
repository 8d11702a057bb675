/*
 * Makes the held MaterialEditText act as a tap-to-pick field. Once the edit text is added, it
 * cannot take focus, taps on the holder call its click listener, and an arrow icon is placed at
 * the top end. Listeners given to the holder go to the edit text, so the holder keeps its
 * forwarding listener.
 */
package com.obrelia.util.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.obrelia.util.library.R
import com.rengwuxian.materialedittext.MaterialEditText

class PickerMaterialEditTextHolder : MaterialEditTextHolder {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is MaterialEditText) {
            // Calls super so this forwarder is set on the holder itself, rather than passed to the
            // edit text by the override below.
            super.setOnClickListener {
                // Forward clicks on the holder to the edit text's listener.
                materialEditText?.callOnClick()
            }
            materialEditText?.setOnClickListener(null)
            materialEditText?.isFocusable = false
            val imageView = ImageView(context)
            imageView.setImageDrawable(resources.getDrawable(R.mipmap.arrow))
            val frameLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            frameLayoutParams.gravity = Gravity.TOP or Gravity.END
            // Converts 20dp to pixels, for example 40 at a density of 2.0.
            frameLayoutParams.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
            addView(imageView, frameLayoutParams)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        materialEditText?.setOnClickListener(l)
    }
}
