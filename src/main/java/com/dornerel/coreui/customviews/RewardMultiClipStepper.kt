/*
 * Drives a reward clip stepper: a single "use points" button while nothing is clipped, and
 * clip/unclip buttons around a quantity once at least one reward is clipped. A button click
 * changes the pending quantity in `updatedQty`, shows a spinner and, after `DELAY_TIME`, fires the
 * click listener set on the stepper itself. That listener can read `getFlowType()` and must end
 * the round with `onApiSuccess`. `onApiSuccess` sets `clippedCount`, whose setter redraws,
 * announces the change, clears `clickedView` and hides the spinner. `clickedView` is the state
 * shared by this whole cycle and stays non-null until `clippedCount` is assigned.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ViewSwitcher

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.dornerel.coreui.R

class RewardMultiClipStepper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the lookups run on first use in `init`, after the layout is inflated; reading it
     * earlier would cache lookups made before inflation.
     */
    private val stepperButtons by lazy {
        arrayOf(
            findViewById<View>(R.id.btn_no_clipped_rewards),
            findViewById(R.id.btn_clip_reward),
            findViewById(R.id.btn_unclip_reward)
        )
    }
    private var isLoading = false
    private val btnUnclip
        get() = findViewById<ButtonAnnouncingTextView>(R.id.btn_unclip_reward)
    private val btnClip
        get() = findViewById<ButtonAnnouncingTextView>(R.id.btn_clip_reward)
    private val btnNoClipped
        get() = findViewById<ButtonAnnouncingTextView>(R.id.btn_no_clipped_rewards)
    private val viewSwitcher
        get() = findViewById<ViewSwitcher>(R.id.viewSwitcher)
    /**
     * The pending quantity while a request is in flight, clamped at 0, so unclipping at 0 stays at
     * 0 instead of going to -1.
     */
    private var updatedQty: Int = 0
        set(value) {
            field = if (value > 0) value else 0
        }
    private var clickedView: View? = null
    var clippedCount = 0
        set(value) {
            // When the count is unchanged, for example after a failed request is rolled back, the
            // view and announcement are skipped, but the pending quantity, click and spinner are
            // still reset below.
            if (field != value) {
                field = if (value > 0) value else 0
                updateStepperView(field)
                callAccessibilityEvent()
            }
            updatedQty = field
            clickedView = null
            setLoading(false)
        }
    /**
     * Only a changed value recolors, whereas `totalClippedCount` recolors on every assignment.
     */
    var hasEnoughRewards = false
        set(value) {
            if (field != value) {
                field = value
                updateStepperButtonColor()
            }
        }
    var totalClippedCount: Int = 0
        set(value) {
            field = value
            updateStepperButtonColor()
        }
    var hasClipByDatePassed: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateStepperButtonColor()
            }
        }
    var noOfRewardsRequired = 1
        set(value) {
            field = value
            updateNoClippedBtnText()
        }
    /**
     * `rewardDetailScreen` is read only here, so it must be set before `noOfRewardsRequired` to
     * pick the text style.
     */
    private fun updateNoClippedBtnText() {
        if (rewardDetailScreen) {
            btnNoClipped.setTextAppearance(R.style.RewardPointsDetailSheetBtnTextStyle)
        } else {
            btnNoClipped.setTextAppearance(R.style.RewardPointsCarouselBtnTextStyle)
        }
        btnNoClipped.background = ContextCompat.getDrawable(context,R.drawable.uma_large_cta_bg)

        // Quantity is grouped by the default locale, e.g. 1500 becomes "1,500" in an English
        // locale.
        btnNoClipped.text =
        String.format(
            resources.getString(R.string.use_x_pts),
            String.format("%,d", noOfRewardsRequired)
        )
    }
    var itemDescription = ""
        set(value) {
            // `setContentDesc` runs only when the description changes and reads
            // `noOfRewardsRequired` at that moment, so that count should be set first.
            if (field != value) {
                field = value
                setContentDesc()
            }
        }

    private fun setLoading(value: Boolean) {
        isLoading = value
        // While loading, every button is disabled and the quantity and use-points button give way
        // to the spinner.
        if (isLoading) {
            stepperButtons.onEach {
                it.isClickable = false
                it.isEnabled = false
            }
            findViewById<AppCompatTextView>(R.id.tv_clipped_rewards_qty).visibility = View.GONE
            btnNoClipped.visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.rewards_spinner).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.tv_clipped_rewards_qty).visibility = View.VISIBLE
            btnNoClipped.visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.rewards_spinner).visibility = View.GONE

            // On finish, only the buttons on the shown `ViewSwitcher` child become clickable: the
            // use-points button on child 0, clip and unclip on child 1.
            stepperButtons.forEach {
                if (it == btnNoClipped) {
                    it.isClickable = viewSwitcher.displayedChild == 0
                    it.isEnabled = (viewSwitcher.displayedChild == 0)
                } else {
                    it.isClickable = viewSwitcher.displayedChild == 1
                    it.isEnabled = viewSwitcher.displayedChild == 1

                }
            }
        }
    }

    init {
        // A `ViewGroup` skips its own drawing by default; this turns drawing back on.
        setWillNotDraw(false)
        LayoutInflater.from(context).inflate(R.layout.reward_stepper_view, this, true)
        initViews(*stepperButtons)
    }
    var multiClipLimit = 5
        set(value) {
            // Clamped to at least 1, so a limit of 0 or less becomes 1.
            field = if (value > 1) value else 1
        }
    var rewardRefundable = true
    var rewardDetailScreen = false

    /**
     * Determines the flow type based on the current state of the stepper and user actions.
     *
     * @return A string representing the flow type.
     *
     * The method evaluates several conditions to decide the appropriate flow type:
     *
     * 1. **Not Enough Rewards**: If there are insufficient rewards and the user is trying to clip a reward, return `NOT_ENOUGH_REWARDS`.
     * 2. **Clip Reward / Warning Can't Be Unclipped**: If the reward can be clipped, or the no-clipped button was clicked within the limit, return `CLIP_REWARD` when the reward is refundable and `WARNING_CANT_BE_UNCLIPPED` otherwise.
     * 3. **Unclip Reward**: If the reward is refundable and the user is trying to unclip, return `UNCLIP_REWARD`.
     * 4. **Clip Limit Exceeded**: If the user is not unclipping and the clip limit is exceeded or the total clipped count reaches the limit, return `CLIP_LIMIT_EXCEEDED`.
     * 5. **Clip Date Passed Warning**: If the clip date has passed and the user is trying to clip, return `CLIP_DATE_PASSED_WARNING`.
     * 6. **Reward Cannot Be Reclaimed**: If the reward is not refundable and the user is trying to unclip, return `REWARD_CANNOT_BE_RECLAIMAED`.
     * 7. **Stepper Error**: For any other case, return `STEPPER_ERROR`.
     */
    fun getFlowType():String {
        // Order decides ties: too few points wins over everything, and an exceeded limit is
        // reported before a passed clip date. Example: limit 5, total 4, a clip click takes
        // `updatedQty` from 5 to 6, so `isClippable` fails and `CLIP_LIMIT_EXCEEDED` follows.
        if (!hasEnoughRewards && (clickedView == btnClip || clickedView == btnNoClipped)) {
            return NOT_ENOUGH_REWARDS
        } else if (isClippable()
            || (clickedView == btnNoClipped && updatedQty <= multiClipLimit
                    && totalClippedCount < multiClipLimit && !hasClipByDatePassed)
        ) {
            // The use-points branch mirrors `isClippable`, only for the first clip.
            return if (rewardRefundable) CLIP_REWARD else WARNING_CANT_BE_UNCLIPPED
        } else if (rewardRefundable && clickedView == btnUnclip) {
            return UNCLIP_REWARD
        } else if ((updatedQty > multiClipLimit
                    || totalClippedCount >= multiClipLimit)
            && clickedView != btnUnclip
        ) {
            return CLIP_LIMIT_EXCEEDED
        } else if (hasClipByDatePassed
            && (clickedView == btnClip || clickedView == btnNoClipped)
        ) {
            return CLIP_DATE_PASSED_WARNING
        } else if (!rewardRefundable && clickedView == btnUnclip) {
            return REWARD_CANNOT_BE_RECLAIMAED
        }else {
            return STEPPER_ERROR
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A click in progress owns the display until its result arrives, so attaching does not
        // redraw over the pending state.
        if (clickedView == null) {
            updateStepperView(clippedCount)

        }
    }

    private fun initViews(vararg views: View) {
        for (view in views) {
            // Only the unclip button decrements; clip and use-points both increment.
            view.setOnClickListener { clickedView ->
                if (clickedView == btnUnclip) {
                    updatedQty -= 1
                } else {
                    updatedQty += 1
                }
                setLoading(true)
                // `ZERO` delay moves accessibility focus to the spinner as soon as it is shown.
                addRequestFocus(findViewById(R.id.rewards_spinner), ZERO)
                this@RewardMultiClipStepper.clickedView = clickedView
                // The delay lets the spinner appear first. The host's listener on the stepper then
                // receives the click with `clickedView` already set.
                postDelayed({ this@RewardMultiClipStepper.callOnClick() }, DELAY_TIME)
            }
        }
    }

    private fun updateStepperView(updatedQty: Int) {
        // At 0 the use-points button is shown and is the only one exposed to accessibility; above
        // 0 it is hidden from it.
        if (updatedQty == 0) {
            viewSwitcher.displayedChild = 0
            btnNoClipped.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES;
        } else {
            viewSwitcher.displayedChild = 1
            btnNoClipped.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            findViewById<ConstraintLayout>(R.id.stepper_layout).contentDescription =
                updatedQty.toString()
            findViewById<AppCompatTextView>(R.id.tv_clipped_rewards_qty).text =
                updatedQty.toString()
            updateStepperButtonColor()
        }
    }

    private fun updateStepperButtonColor() {
        // Define button colors
        if (updatedQty >= multiClipLimit
            || totalClippedCount >= multiClipLimit
            || !hasEnoughRewards
            || hasClipByDatePassed
        ) {
            btnClip.setTextColor(
                ContextCompat.getColor(
                    context, R.color.rewards_btn_disabled
                )
            )
        } else {
            btnClip.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
        }

        if (rewardRefundable) {
            btnUnclip.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            btnUnclip.setTextColor(ContextCompat.getColor(context, R.color.rewards_btn_disabled))
        }
    }

    fun onApiSuccess(isSuccess: Boolean) {
        // A failed request reverses the optimistic step from the click handler. The announcement
        // is made here because the reverted value normally equals `clippedCount`, and that setter
        // would then skip it.
        if (!isSuccess) {
            if (clickedView == btnUnclip) {
                updatedQty += 1
            } else {
                updatedQty -= 1
            }
            callAccessibilityEvent()
        }
        // Ends the request cycle in every case through the `clippedCount` setter.
        clippedCount = updatedQty
    }
    private fun callAccessibilityEvent(){
        var view: View? = clickedView
        // Unclipping down to 0 hides the unclip button, so focus moves to the use-points button
        // instead.
        val text: String = if (clippedCount == 0 && clickedView == btnUnclip) {
            view = btnNoClipped
            context.getString(R.string.rwd_unclipped, updatedQty)
        } else if (clickedView == btnUnclip) {
            context.getString(R.string.rwd_unclipped, updatedQty)
        } else if (clickedView == btnClip || clickedView == btnNoClipped) {
            // After a clip the stepper child is shown, so focus goes to the clip button even when
            // use-points was pressed.
            view = btnClip
            context.getString(R.string.rwd_clipped, updatedQty)
        } else {
            ""
        }
        addRequestFocus(view)
        announceForAccessibility(text)
    }
    private fun setContentDesc() {
        btnNoClipped.contentDescription = "${
            String.format(
                context.resources.getQuantityString(
                    R.plurals.use_points,
                    noOfRewardsRequired
                ), noOfRewardsRequired
            )
        } ${String.format(context.getString(R.string.redeem_item), itemDescription)}"
        btnClip.contentDescription = context.getString(R.string.rwd_increment_quantity)
        btnUnclip.contentDescription = context.getString(R.string.rwd_decrement_quantity)
    }

    /**
     * `updatedQty` already includes the click, so reaching exactly the limit still counts as
     * clippable. Example: limit 5 and quantity 5 pass, while 6 fails.
     */
    fun isClippable() = clickedView == btnClip
            && updatedQty <= multiClipLimit
            && totalClippedCount < multiClipLimit
            && !hasClipByDatePassed

    private fun addRequestFocus(view: View?, delay: Long = DELAY_TIME_ONE_MS) {
        // A null view does nothing. The action is posted with a delay so that it runs after the
        // visibility changes made in the same pass.
        view?.apply {
            postDelayed({
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, delay)

        }

    }

    companion object {
        private const val ZERO = 0L
        const val DELAY_TIME = 300L
        const val DELAY_TIME_ONE_MS=100L
        const val CLIP_REWARD = "clip_reward"
        const val UNCLIP_REWARD="unclip_reward"
        const val CLIP_LIMIT_EXCEEDED = "clip_limit_exceeded"
        const val NOT_ENOUGH_REWARDS = "not_enough_rewards"
        const val WARNING_CANT_BE_UNCLIPPED = "warning_cant_be_unclipped"
        const val CLIP_DATE_PASSED_WARNING = "clip_date_passed_warning"
        const val REWARD_CANNOT_BE_RECLAIMAED = "reward_cannot_be_reclaimed"
        const val STEPPER_ERROR = "stepper_error"
    }
}
