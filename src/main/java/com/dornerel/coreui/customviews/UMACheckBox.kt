/*
 * Check box that swaps in the library's radio selector drawable and clears minimum width and
 * height so it sizes to that drawable.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.dornerel.coreui.R

class UMACheckBox : AppCompatCheckBox {
	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		setButtonDrawable(R.drawable.uma_radio_selector_bg)
		minWidth = 0
		minHeight = 0
	}
}
