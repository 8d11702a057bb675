/*
 * Compound view that switches between a clip button and a clipped confirmation text, with an
 * optional eligible-products text, based on a few state fields. Each state setter stores its value
 * and calls updateView, which reapplies visibility, background, colors and the start drawable from
 * all fields at once, so these setters can be called in any order. Text, size and layout setters
 * write straight to the bound views and are not replayed by updateView. When the animation flag is
 * set, updateView slides and fades the confirmation views in, and the flag is then cleared.
 */
package com.dornerel.coreui.customviews

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiClipCouponBinding
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.underLine
import kotlin.math.roundToInt

class ClipButtonV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Offsets are in dp and converted to pixels when the animation starts. DURATION is in
     * milliseconds and applies to both animators.
     */
    companion object {
        private const val ALL_CLIPPED_OFFSET = 16
        private const val CLIP_CONFIRMED_OFFSET = 39
        private const val ORIGINAL_POSITION_X = 0f
        private const val OPACITY_ON_START = 0.5f
        private const val ORIGINAL_OPACITY = 1f
        private const val DURATION = 150L
        /**
         * Cubic Bezier with control points (0.22, 1) and (0.36, 1), so progress climbs fast and
         * then eases into the end value.
         */
        private val interpolatorPath = PathInterpolator(0.22f, 1f, 0.36f, 1f)
    }

    private var isClipped = false
    /**
     * One-shot flag: animateView resets it to false, so each true value plays the animation once.
     */
    private var showDrawableAnimation = false
    /**
     * Stays null until setAddItemDrawable is called; while null, updateView leaves the
     * confirmation text's drawables as they are.
     */
    private var addItemDrawable: Drawable? = null
    private lateinit var binding: CoreUiClipCouponBinding
    private var showEligibleProducts: Boolean = true
    /**
     * Resource ids, resolved again on every updateView call.
     */
    private var clipCouponBackgroundDrawable: Int = R.drawable.bg_deal_clip_selector_bold_border
    private var clipTextColor = R.color.uma_primary_1
    private var eligibleProductTextColor = R.color.uma_primary_1

    /**
     * Runs after the field initializers above, so the first updateView sees the defaults: not
     * clipped, which shows only the clip button layout.
     */
    init {
        // attachToRoot is true, so the inflated layout becomes this view's children.
        binding =
            DataBindingUtil.inflate(
                (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
                R.layout.core_ui_clip_coupon,
                this,
                true
            )
        updateView()
    }

    fun setClipped(clipped: Boolean) {
        isClipped = clipped
        updateView()
    }

    fun setButtonText(buttonText: String) {
        binding.signUp.text = buttonText
    }

    fun getClipDealBtnTextView(): AppCompatTextView {
        return binding.signUp
    }

    fun setAddedItemText(addedTitle: String) {
        binding.tvClippedAdded.text = addedTitle
    }

    fun getClippedBtnTextView(): AppCompatTextView {
        return binding.tvClippedAdded
    }

    fun setEligibleProductsText(eligibleProducts: String) {
        binding.tvEligibleProducts.text = eligibleProducts
        binding.tvEligibleProducts.underLine(true)
    }

    fun getEligibleProductTextView(): AppCompatTextView {
        return binding.tvEligibleProducts
    }

    fun setClipCouponBackgroundDrawable(drawableRes: Int) {
        clipCouponBackgroundDrawable = drawableRes
        updateView()
    }

    fun setClipTextColor(clipTextColorValue: Int) {
        clipTextColor = clipTextColorValue
        updateView()
    }

    fun setEligibleProductTextColor(eligibleColorTextValue: Int) {
        eligibleProductTextColor = eligibleColorTextValue
        updateView()
    }

    fun setEligibleProducts(showEligibleProductsValue: Boolean) {
        showEligibleProducts = showEligibleProductsValue
        updateView()
    }

    fun setAddItemDrawable(drawable: Drawable) {
        addItemDrawable = drawable
        updateView()
    }

    /**
     * Sizes are raw pixels, not sp, so callers must scale them themselves.
     */
    fun setAddedItemTextSize(size: Float) {
        binding.tvClippedAdded.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setSignUpTextSize(size: Float) {
        binding.signUp.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setEligibleDealsTextSize(size: Float) {
        binding.tvEligibleProducts.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Rounded to whole pixels; for example, 4.5f becomes 5.
     */
    fun setAddItemDrawablePadding(padding: Float) {
        binding.tvClippedAdded.compoundDrawablePadding = padding.roundToInt()
    }

    /**
     * Setting true animates right away, because this setter's own updateView call consumes the
     * flag.
     */
    fun setShowDrawableAnimation(isAnimated:Boolean) {
        showDrawableAnimation = isAnimated
        updateView()
    }

    fun setClipCouponLayout(height: Float) {
        binding.clipCouponLayout.layoutParams.height = height.roundToInt()
    }

    /**
     * The layout's params must be ConstraintLayout.LayoutParams, or the cast throws.
     */
    fun setClipCouponLayoutMargin(margin: Float) {
        (binding.clipCouponLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            margin.roundToInt()
        // Reassigning the same params object makes the view request a new layout, so the margin
        // takes effect.
        binding.clipCouponLayout.layoutParams = binding.clipCouponLayout.layoutParams
    }

    private fun updateView() {
        // Clipped and unclipped states show different views. Eligible products need both flags, so
        // clipped with showEligibleProducts false hides that text.
        binding.clipCouponLayout.visibility = if (isClipped) GONE else VISIBLE
        binding.tvClippedAdded.visibility = if (isClipped) VISIBLE else GONE
        binding.tvEligibleProducts.visibility =
            if (isClipped && showEligibleProducts) VISIBLE else GONE
        // A fresh drawable is fetched on each call, replacing any background set elsewhere.
        binding.clipCouponLayout.background =
            ContextCompat.getDrawable(context, clipCouponBackgroundDrawable)
        binding.signUp.setTextColor(context.getColor(clipTextColor))
        binding.tvEligibleProducts.setTextColor(context.getColor(eligibleProductTextColor))
        addItemDrawable?.let {
            binding.tvClippedAdded.setCompoundDrawablesRelativeWithIntrinsicBounds(
                it,
                null,
                null,
                null
            )
        }
        if (showDrawableAnimation){
            animateView(binding.tvClippedAdded, binding.tvEligibleProducts)
        }
    }

    // Slides both views in from the right while fading them in, then disables the animation
    private fun animateView(
        clipConfirmed: View,
        allClipped: View
    ) {
        // Start values are set on the views first because each holder has only an end value, so
        // the animator takes its start from the view.
        clipConfirmed.translationX = CoreUIUtils.convertDpToPixel(CLIP_CONFIRMED_OFFSET, context)
        allClipped.translationX = CoreUIUtils.convertDpToPixel(ALL_CLIPPED_OFFSET, context)

        clipConfirmed.alpha = OPACITY_ON_START
        allClipped.alpha = OPACITY_ON_START

        val xTranslation =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X.name, ORIGINAL_POSITION_X)
        val alphaTranslation = PropertyValuesHolder.ofFloat(View.ALPHA.name, ORIGINAL_OPACITY)

        val customAnimatorClipConfirmed =
            ObjectAnimator.ofPropertyValuesHolder(clipConfirmed, xTranslation, alphaTranslation)
                .apply { interpolator = interpolatorPath }

        // The clones give the second animator its own holders instead of sharing the first
        // animator's.
        val customAnimatorAllClipped =
            ObjectAnimator.ofPropertyValuesHolder(
                allClipped,
                xTranslation.clone(),
                alphaTranslation.clone()
            )
                .apply { interpolator = interpolatorPath }

        AnimatorSet().apply {
            // The set's duration overrides each child's, so both animations run for 150 ms side by
            // side.
            duration = DURATION
            playTogether(customAnimatorClipConfirmed, customAnimatorAllClipped)
            start()
        }
        showDrawableAnimation = false
    }

    /**
     * Read-only view of the value last passed to setClipped.
     */
    val clipped: Boolean
        get() = isClipped
}
