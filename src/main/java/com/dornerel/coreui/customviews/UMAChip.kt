/*
 * Material chip that reads two custom attributes and changes what accessibility services report.
 * It presents itself as a clickable button, never as checkable. On API 30 and above it describes
 * its checked state in words unless moduleType is 2. setUMAChipColor recolours fill and stroke
 * from a UMAChipColorType.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import com.google.android.material.chip.Chip
import com.dornerel.coreui.R

public class UMAChip : Chip {
	var accessibiltyChipSelected = false
	var moduleType = 1

	/**
	 * This constructor skips readAttributes, so both fields keep their defaults of false and 1.
	 */
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		readAttributes(attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		readAttributes(attrs)
	}

	private fun readAttributes(attrs: AttributeSet?) {
		// With no attribute set the defaults stay; the TypedArray is recycled only inside this
		// branch, after both reads.
		attrs?.let {
			val typedArray = context.obtainStyledAttributes(
				it, R.styleable.AccessibilityChipSelected, 0, 0
			)
			accessibiltyChipSelected =
				typedArray.getBoolean(R.styleable.AccessibilityChipSelected_announce_selection, false)
			moduleType =
				typedArray.getInt(R.styleable.AccessibilityChipSelected_module_type, 1)

			typedArray.recycle()
		}

	}

	override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
		super.onInitializeAccessibilityNodeInfo(info)
		info.className = Button::class.java.name
		// With checkable turned off, the selected state is conveyed only through the state
		// description below.
		info.isCheckable = false
		info.isClickable = true
		// State description is set manually on API 30 and above; module type 2 announces no state
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
			val state: String = if (moduleType == 2) {
				""
			} else {
				getState()
			}

			info.stateDescription = state
		}
		val contentDescription = getContentDescription()
		// A null content description stays null instead of becoming the text "null".
		info.contentDescription = contentDescription?.toString()
	}
	private fun getState(): String {
		var state = ""
		if (isChecked()) {
			state = context.getString(R.string.txt_selected)
		} else {
			state = context.getString(R.string.txt_not_selected)
		}
		return state
	}

	/** Gives the chip the fill and stroke of [colorType]. */
	fun setUMAChipColor(colorType: UMAChipColorType) {
		chipBackgroundColor = androidx.core.content.ContextCompat.getColorStateList(context, colorType.backgroundColor)
		chipStrokeColor = androidx.core.content.ContextCompat.getColorStateList(context, colorType.strokeColor)
	}
}
