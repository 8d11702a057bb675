/*
 * Maps the user's stored font scale preference to concrete text sizes, pixel sizes and line
 * limits, then applies them to views. Each load function takes a Context and builds a Guava
 * TreeRangeMap from closed font-scale ranges to resource values. It looks up the preference read
 * through UserPreferences and writes the match, or the base value when no range matches, into a
 * mutable field of FontScaleConstants. The apply and getter functions only read those shared
 * fields, so the matching load must run before them, and again after the preference changes;
 * otherwise views get whatever value the field held before. The last two functions resize a tag
 * view and a button through FontScaleUtils.
 */
package com.gg.uma.util.extensions

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_0_81
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_0_82
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_0_99
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_1
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_25
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_26
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_50
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_51
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_75
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_1_76
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_DEFAULT
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_MAX
import com.gg.uma.constants.FontScaleConstants.Companion.FONT_SCALE_MIN
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_FONT_SCALE_DIMENSION_OF_12SP
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_FONT_SCALE_DIMENSION_OF_16SP
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_FONT_SCALE_OF_10SP
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_FONT_SCALE_OF_12SP
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_FONT_SCALE_OF_14SP
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_FONT_SCALE_OF_16SP
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_FONT_SCALE_OF_18SP
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_MAX_LINES_OF_2
import com.gg.uma.constants.FontScaleConstants.Companion.UPDATED_MAX_LINES_OF_3
import com.gg.uma.util.FontScaleUtils
import com.google.common.collect.Range
import com.google.common.collect.TreeRangeMap
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.UMATagBadgeView
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView

/**
 * This method loads the font scale dimension for 10sp.
 *
 */
fun Context?.loadFontScaleFor10sp() {
	// A null Context makes the call a no-op, leaving UPDATED_FONT_SCALE_OF_10SP at its previous
	// value.
	this?.let {
		// getDimension resolves the resource to pixels as a Float, which applyTextSize later uses
		// with COMPLEX_UNIT_PX.
		val defaultValue = resources.getDimension(R.dimen.text_size_10)
		// Keys are font scales and values are sizes. Range.closed includes both ends and throws
		// IllegalArgumentException if the lower constant exceeds the upper one. Where two puts
		// overlap, the later one overrides the shared part.
		val dimensionRangesMap = TreeRangeMap.create<Float, Float>()
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_0_81), resources.getDimension(com.dornerel.pharmacy.R.dimen.text_size_8))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_0_82, FONT_SCALE_0_99), resources.getDimension(R.dimen.text_size_9))
		// This is a single-point range: only a scale exactly equal to FONT_SCALE_DEFAULT maps
		// here, since Float keys are compared exactly.
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_DEFAULT, FONT_SCALE_DEFAULT), defaultValue)
		// Example: a stored scale anywhere from FONT_SCALE_1_1 to FONT_SCALE_1_25 inclusive makes
		// the lookup below return the text_size_12 pixel value for this 10sp base.
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_1_25), resources.getDimension(R.dimen.text_size_12))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_26, FONT_SCALE_1_50), resources.getDimension(R.dimen.text_size_14))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_51, FONT_SCALE_1_75), resources.getDimension(R.dimen.text_size_16))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_76, FONT_SCALE_MAX), resources.getDimension(R.dimen.text_size_18))
		// The lookup returns null for a scale inside none of the closed ranges, such as one
		// between the end of a range and the start of the next, or one outside FONT_SCALE_MIN to
		// FONT_SCALE_MAX. The elvis then falls back to the base size.
		UPDATED_FONT_SCALE_OF_10SP = dimensionRangesMap[getFontScale()] ?: defaultValue
	}
}

/**
 * This method updated the font scale dimension for AppCompatTextView - 10sp.
 *
 */
fun AppCompatTextView?.applyTextViewFontScaleFrom10Sp() {
	this?.apply {
		// Reads the shared value written by loadFontScaleFor10sp; nothing is recomputed from the
		// current preference here.
		applyTextSize(UPDATED_FONT_SCALE_OF_10SP)
	}
}

/**
 * This method loads the font scale dimension for 12sp.
 *
 */
fun Context?.loadFontScaleFor12sp() {
	this?.let {
		// Uses the same lookup scheme as the 10sp loader, shifted up: the table runs from
		// text_size_10 at the smallest range to text_size_20 at the largest.
		val defaultValue = resources.getDimension(R.dimen.text_size_12)
		val dimensionRangesMap = TreeRangeMap.create<Float, Float>()
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_0_81), resources.getDimension(R.dimen.text_size_10))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_0_82, FONT_SCALE_0_99), resources.getDimension(com.dornerel.pharmacy.R.dimen.text_size_11))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_DEFAULT, FONT_SCALE_DEFAULT), defaultValue)
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_1_25), resources.getDimension(R.dimen.text_size_14))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_26, FONT_SCALE_1_50), resources.getDimension(R.dimen.text_size_16))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_51, FONT_SCALE_1_75), resources.getDimension(R.dimen.text_size_18))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_76, FONT_SCALE_MAX), resources.getDimension(R.dimen.text_size_20))
		UPDATED_FONT_SCALE_OF_12SP = dimensionRangesMap[getFontScale()] ?: defaultValue
		// Also refreshes the integer pixel size for 12sp, so getTextViewFontScaleDimensionFrom12Sp
		// stays in step with this Float value after one call here.
		loadFontScaleDimensionFor12sp()
	}
}

/**
 * This method updates the font scale dimension for AppCompatTextView - 12sp.
 *
 */
fun AppCompatTextView?.applyTextViewFontScaleFrom12Sp() {
	this?.apply {
		// Applies the Float stored by loadFontScaleFor12sp, in pixels.
		applyTextSize(UPDATED_FONT_SCALE_OF_12SP)
	}
}

/**
 * This method loads the font scale dimension for 14sp.
 *
 */
fun Context?.loadFontScaleFor14sp() {
	this?.let {
		// With a 14sp base, a scale in the FONT_SCALE_1_76 to FONT_SCALE_MAX range selects
		// text_size_22, the largest entry.
		val defaultValue = resources.getDimension(R.dimen.text_size_14)
		val dimensionRangesMap = TreeRangeMap.create<Float, Float>()
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_0_81), resources.getDimension(R.dimen.text_size_12))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_0_82, FONT_SCALE_0_99), resources.getDimension(R.dimen.text_size_13))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_DEFAULT, FONT_SCALE_DEFAULT), defaultValue)
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_1_25), resources.getDimension(R.dimen.text_size_16))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_26, FONT_SCALE_1_50), resources.getDimension(R.dimen.text_size_18))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_51, FONT_SCALE_1_75), resources.getDimension(R.dimen.text_size_20))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_76, FONT_SCALE_MAX), resources.getDimension(R.dimen.text_size_22))
		// Unlike the 12sp and 16sp loaders, this one refreshes no integer pixel variant.
		UPDATED_FONT_SCALE_OF_14SP = dimensionRangesMap[getFontScale()] ?: defaultValue
	}
}

/**
 * This method updates the font scale dimension for AppCompatTextView - 14sp.
 *
 */
fun AppCompatTextView?.applyTextViewFontScaleFrom14Sp() {
	this?.apply {
		// Applies the Float stored by loadFontScaleFor14sp.
		applyTextSize(UPDATED_FONT_SCALE_OF_14SP)
	}
}

/**
 * This method loads the font scale dimension for 16sp.
 *
 */
fun Context?.loadFontScaleFor16sp() {
	this?.let {
		val defaultValue = resources.getDimension(R.dimen.text_size_16)
		val dimensionRangesMap = TreeRangeMap.create<Float, Float>()
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_0_81), resources.getDimension(R.dimen.text_size_14))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_0_82, FONT_SCALE_0_99), resources.getDimension(R.dimen.text_size_15))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_DEFAULT, FONT_SCALE_DEFAULT), defaultValue)
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_1_25), resources.getDimension(R.dimen.text_size_18))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_26, FONT_SCALE_1_50), resources.getDimension(R.dimen.text_size_20))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_51, FONT_SCALE_1_75), resources.getDimension(R.dimen.text_size_22))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_76, FONT_SCALE_MAX), resources.getDimension(R.dimen.text_size_24))
		UPDATED_FONT_SCALE_OF_16SP = dimensionRangesMap[getFontScale()] ?: defaultValue
		// Refreshes the integer pixel size for 16sp alongside the Float, as the 12sp loader does.
		loadFontScaleDimensionFor16sp()
	}
}

/**
 * This method updates the font scale dimension for AppCompatTextView - 16sp.
 *
 */
fun AppCompatTextView?.applyTextViewFontScaleFrom16Sp() {
	this?.apply {
		applyTextSize(UPDATED_FONT_SCALE_OF_16SP)
	}
}

/**
 * This method loads the font scale dimension for 18sp.
 *
 */
fun Context?.loadFontScaleFor18sp() {
	this?.let {
		// With an 18sp base, the table ends at text_size_26, taken from the pharmacy module's
		// resources rather than this module's R.
		val defaultValue = resources.getDimension(R.dimen.text_size_18)
		val dimensionRangesMap = TreeRangeMap.create<Float, Float>()
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_0_81), resources.getDimension(R.dimen.text_size_16))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_0_82, FONT_SCALE_0_99), resources.getDimension(R.dimen.text_size_17))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_DEFAULT, FONT_SCALE_DEFAULT), defaultValue)
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_1_25), resources.getDimension(R.dimen.text_size_20))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_26, FONT_SCALE_1_50), resources.getDimension(R.dimen.text_size_22))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_51, FONT_SCALE_1_75), resources.getDimension(R.dimen.text_size_24))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_76, FONT_SCALE_MAX), resources.getDimension(com.dornerel.pharmacy.R.dimen.text_size_26))
		// A scale outside every range falls back to the text_size_18 base.
		UPDATED_FONT_SCALE_OF_18SP = dimensionRangesMap[getFontScale()] ?: defaultValue
	}
}

/**
 * This method updates the font scale dimension for AppCompatTextView - 18sp.
 *
 */
fun AppCompatTextView?.applyTextViewFontScaleFrom18Sp() {
	this?.apply {
		// Applies the Float stored by loadFontScaleFor18sp.
		applyTextSize(UPDATED_FONT_SCALE_OF_18SP)
	}
}

/**
 * This method sets the font scale dimension for AppCompatTextView.
 *
 * @param textSize value
 */
fun AppCompatTextView?.applyTextSize(textSize: Float?) {
	this?.apply {
		// A null view or a null size leaves the view's text size unchanged.
		textSize?.let {
			// COMPLEX_UNIT_PX tells the view the value is already in pixels, so it is used without
			// any further sp or dp conversion.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
		}
	}
}

/**
 * This method sets the number of lines to show in a text view.
 *
 * @param maxLines of an textview
 */
fun AppCompatTextView?.applyMaxLines(maxLines: Int) {
	this?.apply {
		// Text beyond this many lines is cut at the end of the last visible line and marked with
		// an ellipsis, per the next line.
		this.maxLines = maxLines
		this.ellipsize = TextUtils.TruncateAt.END
	}
}

/**
 * Get current font scale from UserPreferences
 *
 * @return font scale
 */
fun Context?.getFontScale(): Float {
	// Creates a new UserPreferences on every call, so each loader reads the preference as it
	// stands when the loader runs.
	return UserPreferences(this).userFontScalePreference
}

/**
 * This method loads the font scale dimension pixel size for 12sp.
 *
 */
fun Context?.loadFontScaleDimensionFor12sp() {
	this?.let {
		// getDimensionPixelSize yields a whole pixel count, unlike the Float loaders, for callers
		// that need Int sizes.
		val defaultValue = resources.getDimensionPixelSize(R.dimen.text_size_12)
		val dimensionRangesMap = TreeRangeMap.create<Float, Int>()
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_0_81), resources.getDimensionPixelSize(R.dimen.text_size_10))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_0_82, FONT_SCALE_0_99), resources.getDimensionPixelSize(com.dornerel.pharmacy.R.dimen.text_size_11))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_DEFAULT, FONT_SCALE_DEFAULT), defaultValue)
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_1_25), resources.getDimensionPixelSize(R.dimen.text_size_14))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_26, FONT_SCALE_1_50), resources.getDimensionPixelSize(R.dimen.text_size_16))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_51, FONT_SCALE_1_75), resources.getDimensionPixelSize(R.dimen.text_size_18))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_76, FONT_SCALE_MAX), resources.getDimensionPixelSize(R.dimen.text_size_20))
		// A scale inside no range gets the text_size_12 base in whole pixels.
		UPDATED_FONT_SCALE_DIMENSION_OF_12SP = dimensionRangesMap[getFontScale()] ?: defaultValue
	}
}

/**
 * This method returns the font scale dimension pixel size for AppCompatTextView - 12sp.
 *
 */
fun getTextViewFontScaleDimensionFrom12Sp(): Int {
	// Returns whatever the last loadFontScaleDimensionFor12sp call stored, whether it was called
	// directly or through loadFontScaleFor12sp.
	return UPDATED_FONT_SCALE_DIMENSION_OF_12SP
}

/**
 * This method loads the font scale dimension pixel size for 16sp.
 *
 */
fun Context?.loadFontScaleDimensionFor16sp() {
	this?.let {
		val defaultValue = resources.getDimensionPixelSize(R.dimen.text_size_16)
		val dimensionRangesMap = TreeRangeMap.create<Float, Int>()
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_0_81), resources.getDimensionPixelSize(R.dimen.text_size_14))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_0_82, FONT_SCALE_0_99), resources.getDimensionPixelSize(R.dimen.text_size_15))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_DEFAULT, FONT_SCALE_DEFAULT), defaultValue)
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_1_25), resources.getDimensionPixelSize(R.dimen.text_size_18))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_26, FONT_SCALE_1_50), resources.getDimensionPixelSize(R.dimen.text_size_20))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_51, FONT_SCALE_1_75), resources.getDimensionPixelSize(R.dimen.text_size_22))
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_76, FONT_SCALE_MAX), resources.getDimensionPixelSize(R.dimen.text_size_24))
		// A scale inside no range gets the text_size_16 base in whole pixels.
		UPDATED_FONT_SCALE_DIMENSION_OF_16SP = dimensionRangesMap?.get(getFontScale()) ?: defaultValue
	}
}

/**
 * This method returns the font scale dimension pixel size for AppCompatTextView - 16sp.
 *
 */
fun getTextViewFontScaleDimensionFrom16Sp(): Int {
	// Returns whatever the last loadFontScaleDimensionFor16sp call stored, whether it was called
	// directly or through loadFontScaleFor16sp.
	return UPDATED_FONT_SCALE_DIMENSION_OF_16SP
}

/**
 * This method loads the max number of lines for 2 lines.
 *
 */
fun Context?.loadMaxLines2ForFontScale() {
	this?.let {
		// The line limit is lines_count_1 for scales up to the default and lines_count_2 for
		// scales from FONT_SCALE_1_1 through FONT_SCALE_MAX.
		val defaultValue = resources.getInteger(com.dornerel.mcommerce.android.R.integer.lines_count_1)
		val dimensionRangesMap = TreeRangeMap.create<Float, Int>()
		// With only two ranges, this lower one covers everything from FONT_SCALE_MIN through
		// FONT_SCALE_DEFAULT, inclusive.
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_DEFAULT), defaultValue)
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_MAX), resources.getInteger(com.dornerel.mcommerce.android.R.integer.lines_count_2))
		// If FONT_SCALE_DEFAULT is below FONT_SCALE_1_1, a scale strictly between them falls in
		// neither range and gets the lines_count_1 default.
		UPDATED_MAX_LINES_OF_2 = dimensionRangesMap[getFontScale()] ?: defaultValue
	}
}

/**
 * This method updates the max number of lines for AppCompatTextView - 2 lines.
 *
 */
fun AppCompatTextView?.applyTextViewMaxLines2() {
	this?.apply {
		// Sets both the line limit and end ellipsizing, using the value stored by
		// loadMaxLines2ForFontScale.
		applyMaxLines(UPDATED_MAX_LINES_OF_2)
	}
}

/**
 * This method loads the max number of lines for 3 lines.
 *
 */
fun Context?.loadMaxLines3ForFontScale() {
	this?.let {
		// Uses the same two-range scheme as loadMaxLines2ForFontScale, one step higher:
		// lines_count_2 up to the default scale, lines_count_3 from FONT_SCALE_1_1.
		val defaultValue = resources.getInteger(com.dornerel.mcommerce.android.R.integer.lines_count_2)
		val dimensionRangesMap = TreeRangeMap.create<Float, Int>()
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_MIN, FONT_SCALE_DEFAULT), defaultValue)
		dimensionRangesMap?.put(Range.closed(FONT_SCALE_1_1, FONT_SCALE_MAX), resources.getInteger(com.dornerel.mcommerce.android.R.integer.lines_count_3))
		// A scale in neither range falls back to lines_count_2.
		UPDATED_MAX_LINES_OF_3 = dimensionRangesMap[getFontScale()] ?: defaultValue
	}
}

/**
 * This method updates the max number of lines for AppCompatTextView - 3 lines.
 *
 */
fun AppCompatTextView?.applyTextViewMaxLines3() {
	this?.apply {
		// Uses the value stored by loadMaxLines3ForFontScale, with end ellipsizing.
		applyMaxLines(UPDATED_MAX_LINES_OF_3)
	}
}

/**
 * Sets the tag view height from the given dimension, scaled by the current font scale.
 *
 * @param heightId dimension resource of the base height
 */
fun UMATagBadgeView.updateUMATagViewHeight(heightId: Int = com.dornerel.mcommerce.android.R.dimen.height_22) {
	// Requires that layout params are already set on the view; otherwise the call throws
	// NullPointerException rather than skipping.
	val params: ViewGroup.LayoutParams = layoutParams
		?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
	// The base height is read in pixels as a Float and passed through FontScaleUtils for the
	// current scale. toInt then truncates it toward zero, so 43.9 becomes 43.
	params.height = FontScaleUtils.getTagViewHeightWithFontScale(context.resources.getDimension(heightId)).toInt()
	// Reassigning layoutParams, rather than only changing the object, makes the view request a new
	// layout so the height change takes effect.
	layoutParams = params
}

/**
 * Sets the button height to the out of stock button height for the current font scale.
 *
 */
fun ButtonAnnouncingTextView.updateButtonHeight() {
	// As with the tag view, missing layout params cause a NullPointerException.
	val params: ViewGroup.LayoutParams = layoutParams
		?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
	// The height comes entirely from FontScaleUtils; the button's current size plays no part.
	params.height = FontScaleUtils.getOutOfStockBtnHeight()
	// Reassigning triggers a relayout with the new height.
	layoutParams = params
}
