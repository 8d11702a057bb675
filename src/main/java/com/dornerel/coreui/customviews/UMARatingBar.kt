package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * The core UI rating bar that the review layouts place; data binding sets its rating and content description.
 */
class UMARatingBar : AppCompatRatingBar {
	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
