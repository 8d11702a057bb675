/*
 * Compound summary card that inflates its layout into itself through data binding and fills every
 * child once, at construction, from XML attributes. There are no setters, so the content cannot
 * change afterwards. The init block inflates first, then passes one TypedArray through an image
 * step and a text step before recycling it. The text step builds two lines of the form "$amount
 * label", each a SpannableString whose amount part is bold, coloured and sized and whose label
 * part gets its own colour and size. Each filled view is marked important for accessibility and
 * given its visible text as content description.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaMemberSummaryViewLayoutBinding

class UMAMemberSummaryView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * Assigned in init before applyCustomAttributes runs, since both helpers write into its views.
	 */
	private var binding: UmaMemberSummaryViewLayoutBinding

	init {
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// attachToRoot true adds the inflated layout as children of this view.
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.uma_member_summary_view_layout,
			this,
			true
		)
		applyCustomAttributes(attrs)
	}

	private fun applyCustomAttributes(attrs: AttributeSet?) {
		val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UMAMemberSummaryView)
		//apply image attributes
		applyImageAttributes(typedArray)
		//apply text attributes
		applyTextAttributes(typedArray)
		// Recycled only after both helpers finish; neither may keep the TypedArray.
		typedArray.recycle()
	}

	private fun applyImageAttributes(typedArray: TypedArray) {
		val imageResId = typedArray.getResourceId(R.styleable.UMAMemberSummaryView_memberSummaryImage, 0)
		val contentDesc = typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummaryImageContentDes)
		// 0 means the attribute was not given; the image then keeps whatever the layout sets, and
		// its accessibility settings are left alone.
		if (imageResId != 0) {
			binding.imgLogo.setImageResource(imageResId)
			binding.imgLogo.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
			binding.imgLogo.contentDescription = contentDesc
		}
	}

	private fun applyTextAttributes(typedArray: TypedArray) {

		// Title
		val title =
			typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummaryTextTitle)
		// Sub Title (Learn More)
		val subTitle =
			typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummaryTitleSubText)
		// A missing title leaves the view empty.
		binding.txtTitle.text = title
		binding.txtTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
		binding.txtTitle.contentDescription = title

		binding.txtLearnMore.text = subTitle
		binding.txtLearnMore.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
		binding.txtLearnMore.contentDescription = subTitle
		// OR keeps the existing paint flags and adds the underline.
		binding.txtLearnMore.paintFlags =
			binding.txtLearnMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG

		//Amount text
		val amountText =
			typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummaryTextAmount)
		// A missing colour or size falls back to 0 for the span.
		val amountTextColor =
			typedArray.getColor(R.styleable.UMAMemberSummaryView_memberSummaryAmountTextColor, 0)
		val amountTextSize: Long =
			typedArray.getDimensionPixelSize(R.styleable.UMAMemberSummaryView_memberSummaryAmountFontSize, 0)
				.toLong()

		//Saved Since Text
		val savedSinceText =
			typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummaryTextSavedSince)
		val savedSinceTextColor =
			typedArray.getColor(R.styleable.UMAMemberSummaryView_memberSummarySavedSinceTextColor, 0)
		val savedSinceTextSize: Long =
			typedArray.getDimensionPixelSize(
				R.styleable.UMAMemberSummaryView_memberSummarySavedSinceFontSize,
				0
			).toLong()

		val startAmountIndex = 0
		// orEmpty turns a missing amount into just "$". Example: amount "120" and label "saved so
		// far" give "$120 saved so far". amountLabel has length 4, so the amount spans cover
		// indices 0 to 4, and the space sits at index 4.
		val amountLabel = "\$" + amountText.orEmpty()
		val endAmountIndex = amountLabel.length
		val savedSinceLabel = savedSinceText.orEmpty()

		val label = "$amountLabel $savedSinceLabel"
		val spannable = SpannableString(label)

		spannable.setSpan(
			StyleSpan(Typeface.BOLD),
			startAmountIndex,
			endAmountIndex,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		spannable.setSpan(
			ForegroundColorSpan(amountTextColor),
			startAmountIndex,
			endAmountIndex,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		spannable.setSpan(
			AbsoluteSizeSpan(amountTextSize.toInt()),
			startAmountIndex,
			endAmountIndex,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		// Starting at endAmountIndex + 1 skips the separating space; with the example the label
		// spans run from 5 to 17, the end of the 17-character label.
		spannable.setSpan(
			ForegroundColorSpan(savedSinceTextColor), endAmountIndex + 1,
			endAmountIndex + savedSinceLabel.length + 1,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		spannable.setSpan(
			AbsoluteSizeSpan(savedSinceTextSize.toInt()), endAmountIndex + 1,
			endAmountIndex + savedSinceLabel.length + 1,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		binding.txtSavedSince.text = spannable
		binding.txtSavedSince.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
		// The content description is the same styled text, so a screen reader reads the "$" sign
		// and both parts in one pass.
		binding.txtSavedSince.contentDescription = spannable

		//Sub Amount
		val subAmountText =
			typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummarySubTextAmount)
		val subAmountTextColor =
			typedArray.getColor(R.styleable.UMAMemberSummaryView_memberSummarySubAmountTextColor, 0)
		val subAmountTextSize: Long =
			typedArray.getDimensionPixelSize(
				R.styleable.UMAMemberSummaryView_memberSummarySubAmountFontSize,
				0
			).toLong()

		//Saved In Text
		val subSavedInText =
			typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummarySubTextSavedIn)
		val subSavedInTextColor =
			typedArray.getColor(R.styleable.UMAMemberSummaryView_memberSummarySubSavedInTextColor, 0)
		val subSavedInTextSize: Long =
			typedArray.getDimensionPixelSize(
				R.styleable.UMAMemberSummaryView_memberSummarySubSavedInFontSize,
				0
			).toLong()

		// The second line is built the same way as the first, with its own attributes for text,
		// colours and sizes; its label spans again start one past the space.
		val subStartAmountIndex = 0
		val subAmountLabel = "\$" + subAmountText
		val subEndAmountIndex = subAmountLabel.length
		val subSavedInLabel = subSavedInText.toString()

		val subLabel = "$subAmountLabel $subSavedInLabel"
		val subSpannable = SpannableString(subLabel)

		subSpannable.setSpan(
			StyleSpan(Typeface.BOLD),
			subStartAmountIndex,
			subEndAmountIndex,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		subSpannable.setSpan(
			ForegroundColorSpan(subAmountTextColor),
			subStartAmountIndex,
			subEndAmountIndex,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		subSpannable.setSpan(
			AbsoluteSizeSpan(subAmountTextSize.toInt()),
			subStartAmountIndex,
			subEndAmountIndex,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		subSpannable.setSpan(
			ForegroundColorSpan(subSavedInTextColor), subEndAmountIndex + 1,
			subEndAmountIndex + subSavedInLabel.length + 1,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		subSpannable.setSpan(
			AbsoluteSizeSpan(subSavedInTextSize.toInt()), subEndAmountIndex + 1,
			subEndAmountIndex + subSavedInLabel.length + 1,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		binding.txtSavedIn.text = subSpannable
		binding.txtSavedIn.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
		binding.txtSavedIn.contentDescription = subSpannable
	}
}
