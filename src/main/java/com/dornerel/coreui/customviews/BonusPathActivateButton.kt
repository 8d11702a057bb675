/*
 * Drives the clip/activate call-to-action row of a deal card. It inflates one data-binding layout
 * holding a button layout, an "added" label, an eligible-products link and a challenge progress
 * area. Callers push state through the setters; most store a flag and call updateView, which
 * recomputes visibility, colors, the label's start drawable and the progress color from all flags
 * together. updateView then hands off to configureButtonUI, which decides the button's text,
 * background and final visibility. Because the rules read several flags at once, call order
 * matters: setDealsEligibleItems and setChallengeCompletePadding read other flags as they stand
 * when called.
 */
package com.dornerel.coreui.customviews

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.horizontalProgressBarGraph.UmaHorizontalProgressBar
import com.dornerel.coreui.databinding.CoreUiClipCouponBinding
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.underLine
import kotlin.math.roundToInt

class BonusPathActivateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: CoreUiClipCouponBinding
    /**
     * Central flag: nearly every visibility rule below requires it, and configureButtonUI branches
     * first on it.
     */
    private var isClipped = false
    /**
     * Can only become true while neither challenge flag is set; see setDealsEligibleItems.
     */
    private var isDealsEligibleItems = false
    private var isChallenge = false
    private var isBehavioralChallenge = false
    private var isBehavioralOfferDetails = false
    private var challengeComplete = false
    private var behavioralChallengeComplete = false
    private var showEligibleProducts = true
    private var clipCouponBackgroundDrawable = R.drawable.bg_deal_clip_selector_bold_border
    private var clipTextColor = R.color.uma_primary_1
    private var eligibleProductTextColor = R.color.uma_primary_1
    private var addItemDrawable: Drawable? = null
    private var showDrawableAnimation = false
    private var isfreshPassBonusPath = false
    private var isFromOfferDetail = false
    /**
     * Raw status as passed, null included; only the "Completed" comparison in
     * setBehavioralChallengeCompleted turns it into the boolean flag.
     */
    private var behavioralStatus: String? = ""
    private var isTempProgress = false
    private var qualificationBehavior: String? = null
    /**
     * Nullable; only the value true enables variant B, so null and false behave alike.
     */
    private var isDealsSortAbTestVariantB: Boolean? = false

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the layout's children direct content of the
        // ConstraintLayout, which is why the layout-param casts below use
        // ConstraintLayout.LayoutParams.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.core_ui_clip_coupon, this, true
        )
        // Runs once with defaults (not clipped, not eligible), so configureButtonUI shows the
        // button with the clip-deal text before any setter is called.
        updateView()
    }

    fun setClipped(clipped: Boolean?) {
        if (clipped != null) {
            this.isClipped = clipped
        }
        // A null argument keeps the previous state but still refreshes the view.
        updateView()
    }

    fun setDealsEligibleItems(dealsEligibleItems: Boolean) {
        // Reads the challenge flags as currently set, so setChallenge or setBehavioralChallenge
        // must come first for the eligible flag to be forced false.
        if (isChallenge || isBehavioralChallenge) {
            isDealsEligibleItems = false
            updateView()
        } else {
            this.isDealsEligibleItems = dealsEligibleItems
            updateView()
        }
    }

    fun setButtonText(buttonText: String?) {
        binding.signUp.text = buttonText
    }

    fun getClipDealBtnTextView(): AppCompatTextView {
        return binding.signUp
    }


    fun setChallenge(challenge: Boolean?) {
        if (challenge != null) {
            this.isChallenge = challenge
        }
        updateView()
    }

    fun setTemporalProgressBar(tempProgress: Boolean) {
        this.isTempProgress = tempProgress
        updateView()
    }

    fun setBehavioralChallenge(challenge: Boolean?) {
        if (challenge != null) {
            this.isBehavioralChallenge = challenge
        }
        updateView()
    }

    fun setBehavioralOfferDetails(isOfferDetails: Boolean) {
        this.isBehavioralOfferDetails = isOfferDetails
        updateView()
    }

    fun setChallengeNeed(need: String?) {
        // Binding variables are consumed by the layout's expressions; no updateView is needed.
        binding.need = need
    }

    fun setChallengeHave(have: String?) {
        binding.have = have
    }

    fun setChallengeCompleted(completed: Boolean?) {
        if (completed != null) {
            this.challengeComplete = completed
        }
        updateView()
    }

    fun setBehavioralChallengeCompleted(bonusPathStatus: String?) {
        behavioralStatus = bonusPathStatus
        // A null status is stored but leaves the completion flag unchanged and skips the redraw.
        bonusPathStatus?.let { status ->
            if (status.equals(BEHAVIORAL_STATUS_COMPLETED, true)) {
                this.behavioralChallengeComplete = true
                updateView()
            } else {
                this.behavioralChallengeComplete = false
                updateView()
            }
        }
    }

    fun setChallengePercentage(progress: Double?) {
        progress?.let {
            // The bar is looked up by id on each call; a null progress leaves it untouched.
            findViewById<UmaHorizontalProgressBar>(R.id.umaProgressBar).setProgressPercentage(it)
        }
        Log.d("****", "$progress")
    }

    fun setAddedItemText(addedTitle: String?) {
        binding.tvClippedAdded.text = addedTitle
    }

    fun getClippedBtnTextView(): AppCompatTextView {
        return binding.tvClippedAdded
    }

    fun setEligibleProductsText(eligibleProducts: String?) {
        binding.tvEligibleProducts.text = eligibleProducts
        // Underline styling is reapplied on every text change.
        binding.tvEligibleProducts.underLine(true)
    }

    fun getEligibleProductTextView(): AppCompatTextView {
        return binding.tvEligibleProducts
    }

     fun setClipCouponBackgroundDrawable(drawableRes: Int) {
        clipCouponBackgroundDrawable = drawableRes
        updateView()
    }

    /**
     * Sets the background directly, but configureButtonUI may replace it during the refresh when
     * unclipped or in variant B.
     */
    fun setClipCouponBackgroundDrawable(drawableRes: Drawable?) {
        binding.clipCouponLayout.background = drawableRes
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
        this.addItemDrawable = drawable
        updateView()
    }

    fun setAddedItemTextSize(size: Float) {
        // Size is taken in raw pixels, not sp; the two setters below do the same.
        binding.tvClippedAdded.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setSignUpTextSize(size: Float) {
        binding.signUp.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setEligibleDealsTextSize(size: Float) {
        binding.tvEligibleProducts.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setAddItemDrawablePadding(padding: Float) {
        // Rounded to the nearest whole pixel, e.g. 6.5 becomes 7.
        binding.tvClippedAdded.compoundDrawablePadding = padding.roundToInt()
    }

    fun setShowDrawableAnimation(isAnimated: Boolean) {
        showDrawableAnimation = isAnimated
        updateView()
    }

    fun setClipCouponLayout(height: Float) {
        binding.clipCouponLayout.layoutParams.height = height.roundToInt()
    }

    fun getClipCouponLayout(): LinearLayout {
        return binding.clipCouponLayout
    }

    fun setClipCouponLayoutMargin(margin: Float) {
        val params =
            binding.clipCouponLayout.layoutParams as LayoutParams
        params.topMargin = margin.roundToInt()
        binding.clipCouponLayout.layoutParams = params
    }

    fun setChallengeCompletePadding(challengeCompletePaddingStart: Boolean) {
        // When the fresh-pass flag is set, the first branch is skipped and the second runs
        // whatever the argument is.
        if (challengeCompletePaddingStart && !isfreshPassBonusPath) {
            val eligibleProductParams =
                binding.tvEligibleProducts.layoutParams as LayoutParams
            val clippedProductParams =
                binding.tvClippedAdded.layoutParams as LayoutParams
            // Pins the eligible-products link to the right of the added label, top-aligned to the
            // parent, with a 20 px start margin.
            eligibleProductParams.startToEnd = R.id.tv_clipped_added
            eligibleProductParams.topToTop = LayoutParams.PARENT_ID
            eligibleProductParams.marginStart = 20
            binding.tvEligibleProducts.layoutParams = eligibleProductParams
            // Uses the behavioral completion flag as it stands, so setBehavioralChallengeCompleted
            // must be called earlier for the completed layout.
            if (behavioralChallengeComplete) {
                clippedProductParams.bottomToBottom = LayoutParams.PARENT_ID
                clippedProductParams.marginStart = 80
                // These constraints are added on top of the existing params; no earlier constraint
                // is cleared.
                clippedProductParams.startToEnd=R.id.tv_eligible_products
                clippedProductParams.endToStart=R.id.clip_coupon_layout
                binding.tvClippedAdded.layoutParams = clippedProductParams
            } else {
                clippedProductParams.endToEnd = R.id.clip_V3_Constraint_Layout
                binding.tvClippedAdded.layoutParams = clippedProductParams
            }
        } else if (isfreshPassBonusPath) {
            val clippedProductParams =
                binding.tvClippedAdded.layoutParams as LayoutParams
            clippedProductParams.marginStart = 80
            binding.tvClippedAdded.layoutParams = clippedProductParams
        }
    }

    fun setClipButtonHorizontalMargin(margin: Float) {
        val clipParams =
            binding.clipV3ConstraintLayout.layoutParams as LayoutParams
        // The same rounded margin is applied to both sides.
        clipParams.marginStart = margin.roundToInt()
        clipParams.marginEnd = margin.roundToInt()
        binding.clipV3ConstraintLayout.layoutParams = clipParams
    }

    private fun updateView() {
        // configureButtonUI at the end of this method sets this visibility again, so its rules
        // decide the final state.
        binding.clipCouponLayout.visibility =
            if (isClipped && (isDealsEligibleItems || dealsSortVariantBEnabled())) VISIBLE else GONE
        // Example: clipped, no challenge, not offer details, not eligible, variant B off makes
        // isRegularClippedDeal true, so the label shows. Turning eligible on hides it.
        binding.tvClippedAdded.visibility =
            if ((isRegularClippedDeal() || isCompletedContinuityDeal() ||
                        isCompletedBehavioralChallengeDetail()) &&
                !isDealsEligibleItems && !dealsSortVariantBEnabled()
            ) VISIBLE else GONE
        // The progress area shows only for a clipped continuity challenge that is not yet
        // complete.
        binding.challengeLayout.visibility =
            if (isClipped && isChallenge && !challengeComplete) VISIBLE else GONE
        // Three cases show the link: clipped and not completed outside offer details; clipped
        // behavioral challenge complete inside offer details; completed fresh-pass challenge
        // outside offer detail. All also need eligible items off and variant B off.
        binding.tvEligibleProducts.visibility =
            if (((isClipped && showEligibleProducts && !isBehavioralOfferDetails &&
                        !behavioralChallengeComplete && !challengeComplete) || (isClipped && showEligibleProducts &&
                        behavioralChallengeComplete && isBehavioralOfferDetails) ||
                        (isChallenge && isfreshPassBonusPath &&
                                challengeComplete && !isFromOfferDetail)) && !isDealsEligibleItems &&
                !dealsSortVariantBEnabled()
            ) VISIBLE else GONE
        binding.tvEligibleProducts.setTextColor(context.getColor(eligibleProductTextColor))
        // An in-progress behavioral challenge overrides the eligible-link color set on the line
        // above.
        if (isBehavioralChallenge && !behavioralChallengeComplete) {
            binding.tvClippedAdded.setTextColor(context.getColor(R.color.uma_primary_1))
            binding.tvEligibleProducts.setTextColor(context.getColor(R.color.uma_coreui_new_edit_text_text_color))
        } else {
            binding. tvClippedAdded.setTextColor(context.getColor(R.color.deals_added_color))
        }
        // Only acts when a drawable has been supplied. In that case an in-progress behavioral
        // challenge clears the label's start drawable, and any other state shows it.
        if (isBehavioralChallenge && !behavioralChallengeComplete) {
            this.addItemDrawable?.let {
                binding.tvClippedAdded.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null, null, null
                )
            }
        } else {
            this.addItemDrawable?.let {
                binding.tvClippedAdded.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    it,
                    null, null, null
                )
            }
        }
        // animateView resets the flag, so later refreshes do not replay the animation.
        if (showDrawableAnimation) {
            animateView(binding.tvClippedAdded,binding.tvEligibleProducts)
        }
        // Temporary progress switches the bar to its own color; otherwise the primary color is
        // used.
        if (isTempProgress) {
            findViewById<UmaHorizontalProgressBar>(R.id.umaProgressBar).setProgressDrawableColor(
                this.resources.getColor(R.color.uma_temp_progress_bar))
        } else {
            findViewById<UmaHorizontalProgressBar>(R.id.umaProgressBar).setProgressDrawableColor(
                this.resources.getColor(R.color.uma_primary_1))
        }
        // Runs last so its background and visibility choices win over those made above.
        configureButtonUI(binding.signUp, binding.clipCouponLayout)
    }

    // Slides both views in from an offset while fading them to full opacity; runs only once per request.
    private fun animateView(clipConfirmed: View, allClipped: View) {
        // Each view jumps to its start offset and half opacity before the animators run.
        clipConfirmed.translationX = CoreUIUtils.convertDpToPixel(CLIP_CONFIRMED_OFFSET, context)
        allClipped.translationX = CoreUIUtils.convertDpToPixel(ALL_CLIPPED_OFFSET, context)
        clipConfirmed.alpha = OPACITY_ON_START
        allClipped.alpha = OPACITY_ON_START

        // Each animator gets its own copy of the holder pair; each view starts from its own offset
        // and both end at x = 0, alpha 1.
        val translationX =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X.name, ORIGINAL_POSITION_X)
        val fade = PropertyValuesHolder.ofFloat(View.ALPHA.name, ORIGINAL_OPACITY)

        val translationClipConfirmed =
            ObjectAnimator.ofPropertyValuesHolder(clipConfirmed, translationX, fade).apply {
                interpolator = interpolatorPath
            }

        val translationAllClipped =
            ObjectAnimator.ofPropertyValuesHolder(allClipped, translationX.clone(), fade.clone()).apply {
                interpolator = interpolatorPath
            }

        // Both animators share the 150 ms duration and the same curve, so the two views arrive
        // together.
        AnimatorSet().apply {
            duration = DURATION
            playTogether(translationClipConfirmed, translationAllClipped)
            start()
        }

        // Cleared right after start(), not when the animation ends.
        showDrawableAnimation = false
    }

    private fun configureButtonUI(textView: TextView, clipCouponLayout: LinearLayout) {
        // Hidden by default; only the branches below make it visible again.
        clipCouponLayout.visibility = GONE
        // Variant B gets the navigation background and an unclipped button gets the bold border.
        // Other clipped states keep whatever background is current.
        if (dealsSortVariantBEnabled()) {
            clipCouponLayout.background =
                ContextCompat.getDrawable(context, R.drawable.behavioral_deal_navigation_state)
        } else if (!isClipped) {
            clipCouponLayout.background =
                ContextCompat.getDrawable(context, R.drawable.bg_deal_clip_selector_bold_border)
        }
        // In this eligible-items state, the text and color are replaced only in variant B;
        // otherwise the text from setButtonText remains.
        if (isClipped && (isDealsEligibleItems || dealsSortVariantBEnabled()) && !isChallenge &&
            !isBehavioralChallenge
        ) {
            clipCouponLayout.visibility = VISIBLE
            if (dealsSortVariantBEnabled()) {
                clipCouponLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.behavioral_deal_navigation_state)
                textView.text = context.getString(R.string.eligible_items_cta_text)
                textView.setTextColor(context.getColor(R.color.uma_white))
            }

        } else if ((!isClipped && !isDealsEligibleItems)) {
            // Unclipped state: either challenge kind gets the activate text, a plain deal gets the
            // clip-deal text.
            textView.setTextColor(context.getColor(clipTextColor))
            clipCouponLayout.visibility = VISIBLE
            if (!isChallenge && !isBehavioralChallenge) {
                textView.text = context.getString(R.string.coreui_clip_deal_text)
            } else {
                textView.text = context.getString(R.string.bonus_path_activate)
            }
        } else if (isClipped && isBehavioralChallenge && !behavioralChallengeComplete && !isDealsEligibleItems) {
            // With no qualification behavior set, the button stays hidden in this state.
            qualificationBehavior?.let {
                clipCouponLayout.visibility = VISIBLE
                textView.setTextColor(context.getColor(R.color.uma_white))
                clipCouponLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.behavioral_deal_navigation_state)
                // The behavior is matched against localized strings; an unmatched value gets the
                // grocery-rewards text, the same as the rewards case.
                when (it) {
                    context.getString(R.string.behavioral_offer_rewards) -> {
                        textView.text = context.getString(R.string.behavioral_go_to_grocery_rewards)
                    }

                    context.getString(R.string.behavioral_offer_account) -> {
                        textView.text = context.getString(R.string.behavioral_go_to_account_settings)
                    }

                    context.getString(R.string.behavioral_offer_cart) -> {
                        textView.text = context.getString(R.string.behavioral_go_to_cart)
                    }

                    else -> {
                        textView.text = context.getString(R.string.behavioral_go_to_grocery_rewards)
                    }
                }
            }
        }
    }

    /**
     * A null argument is ignored for both the field and the binding variable, but the view still
     * refreshes.
     */
    fun setFreshPassBonusPath(isFreshPass: Boolean? = false) {
        if (isFreshPass != null) {
            isfreshPassBonusPath = isFreshPass
            binding.isFreshPassBonus = isFreshPass
        }
        updateView()
    }

    fun setIsFromOfferDetail(isOfferDetail: Boolean) {
        isFromOfferDetail = isOfferDetail
        updateView()
    }

    fun setIsDealsSortABTestVariantB(value: Boolean? = false) {
        // Null does nothing, not even a refresh.
        value?.let {
            isDealsSortAbTestVariantB = value
            updateView()
        }
    }

    private fun dealsSortVariantBEnabled(): Boolean {
        // Example: variant flag true, clipped, and neither challenge kind gives true; setting
        // isChallenge makes it false even with the flag on.
        return (isDealsSortAbTestVariantB == true&&(!isChallenge) &&
                (!isBehavioralChallenge) && isClipped)
    }

    /**
     * Holds only for a clipped, completed behavioral challenge shown in offer details.
     */
    private fun isCompletedBehavioralChallengeDetail() = isClipped && isBehavioralChallenge &&
            behavioralChallengeComplete && isBehavioralOfferDetails

    /**
     * A clipped continuity challenge that has been completed.
     */
    private fun isCompletedContinuityDeal() = isClipped && isChallenge && challengeComplete

    /**
     * Clipped, not a continuity challenge, and not in behavioral offer details; a behavioral
     * challenge outside offer details still qualifies.
     */
    private fun isRegularClippedDeal() = isClipped && !isChallenge && !isBehavioralOfferDetails

    fun getBehavioralChallenge() = isBehavioralChallenge
    fun getChallenge() = isChallenge
    fun getClipped() = isClipped
    fun isTempProgress() = isTempProgress
    /**
     * No refresh here; the value is read by configureButtonUI on the next updateView.
     */
    fun setQualificationBehavior(qualBehavior: String?) {
        this.qualificationBehavior = qualBehavior
    }

    /**
     * Unlike setTemporalProgressBar, this does not refresh, so the bar color changes only on the
     * next updateView.
     */
    fun setTempProgress(isTempProgress: Boolean) {
        this.isTempProgress = isTempProgress
    }

    companion object {
        /**
         * Offsets in dp, converted to pixels by CoreUIUtils when the animation starts.
         */
        private const val CLIP_CONFIRMED_OFFSET = 39
        private const val ALL_CLIPPED_OFFSET = 16
        private const val DURATION = 150L
        /**
         * Control points of a cubic Bézier from (0,0) to (1,1), shared by both animators.
         */
        private val interpolatorPath = PathInterpolator(0.22f, 1.0f, 0.36f, 1.0f)
        private const val OPACITY_ON_START = 0.5F
        private const val ORIGINAL_OPACITY = 1.0F
        private const val ORIGINAL_POSITION_X = 0f
        /**
         * Matched ignoring case in setBehavioralChallengeCompleted.
         */
        private const val BEHAVIORAL_STATUS_COMPLETED = "Completed"
    }

}
