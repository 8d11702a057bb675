/*
 * A collapsible stepper that lets the user change either an integer quantity or, when displayType
 * equals DISPLAY_TYPE_WEIGHT, a float weight. Tapping the container animates it between
 * collapsedWidth and expandedWidth, and only the expanded state shows and enables the plus and
 * minus buttons. Each button press changes the amount and announces it at once, then
 * updateQuantity debounces a callApi that shows a progress view, locks both buttons and reports
 * the amount to the listener. When onApiFinished runs, moduleType 1 first plays a pulse animation;
 * then updateStepperView unlocks the buttons, collapses at zero and makes the TalkBack
 * announcement, using any text stored by onApiFinishedTalkBack. An outside touch collapses an
 * expanded stepper.
 */
package com.dornerel.coreui.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getFloatOrThrow
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil

import com.dornerel.coreui.R
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.databinding.UmaStepperViewBinding
import com.dornerel.coreui.util.OnOutsideTouchViewListener
import com.dornerel.coreui.util.dp
import com.dornerel.coreui.util.hide
import com.dornerel.coreui.util.setVisible
import com.dornerel.coreui.util.show

class StepperViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStepperView(context, attrs, defStyleAttr), OnOutsideTouchViewListener {

    companion object {
        const val SCALE_ANIM_DURATION = 200L
        const val SUCCESS_ANIM_DURATION = 1050L
        /**
         * Debounce delay in updateQuantity while the amount stays above zero; a change that
         * reaches zero is sent with no delay.
         */
        const val API_DELAY = 1000L
        /**
         * When displayType has this value, every branch reads weight, maxWeight and
         * weightIncrement instead of quantity and maxQuantity.
         */
        const val DISPLAY_TYPE_WEIGHT = 3
    }

    /**
     * Read by the accessibility delegate, dismiss and detectOutsideTouch; expand sets it after
     * starting the resize, and collapse sets it before.
     */
    private var isExpanded = false

    /**
     * Set to true once initViews has applied collapsedWidth to the container.
     */
    var hasBeenInitStepperNeedsResize = false

    /**
     * Both widths come from readAttributes, with defaults of 40dp and 140dp, and changeSize uses
     * them as resize targets.
     */
    var collapsedWidth = 0
    private var expandedWidth = 0

    /**
     * Both animators are kept so that the next resize or onDetachedFromWindow can cancel a running
     * one.
     */
    private var scaleAnimation: ValueAnimator? = null
    private var successAnimation: AnimatorSet? = null

    private var disabledColor = 0
    private var primaryColor = 0

    /**
     * Set to true just before callApi and reset to false in updateStepperView.
     */
    private var loading = false
    private var collapsable: Boolean = false
    /**
     * Holds one announcement override; updateStepperView reads it and clears it, so it applies to
     * a single announcement only.
     */
    private var pendingTalkBackText: String = ""

    var binding: UmaStepperViewBinding

    /**
     * Binding is inflated before readAttributes because readAttributes calls updateValues, which
     * writes to the bound views; initViews runs after readAttributes so it sizes the container
     * with the XML widths.
     */
    init {
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        disabledColor = ContextCompat.getColor(context, R.color.uma_stepper_disabled)
        collapsable = true
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.uma_stepper_view, this, true)
        readAttributes(attrs)
        loading = false
        initViews()
        updateValues()
    }

    // A null value is treated as "can add".
    var canAddItem: Boolean? = true
        set(value) {
            // Null is stored as true, and then updateStepperView reapplies the plus button state,
            // which may also collapse the stepper and announce. The "= true" initializer runs
            // after the init block and does not call this setter, so during init the field is
            // null; the "!= false" checks treat that null as allowed.
            field = value ?: true
            updateStepperView()
        }

    /**
     * Returns null with no effect when attrs is null. Otherwise it reads the amounts, limits and
     * widths, applies them to the views with updateValues, and only then recycles the TypedArray.
     */
    override fun readAttributes(attrs: AttributeSet?): Unit? {

        return attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.StepperViewV2, 0, 0)

            apiTime = typedArray.getInt(
                R.styleable.BaseStepperView_apiTime,
                0
            )
            quantity = typedArray.getInt(R.styleable.BaseStepperView_quantity, 1)
            // Falls back to 10 if the attribute value cannot be read as an int.
            maxQuantity = try {
                typedArray.getInt(R.styleable.BaseStepperView_maxQuantity, 10)
            } catch (e: NumberFormatException) {
                10
            }
            displayType = typedArray.getInt(R.styleable.BaseStepperView_displayType, -1)
            weight = try {
                // getFloatOrThrow throws IllegalArgumentException when the attribute is absent, so
                // weight defaults to 0f only in that case.
                typedArray.getFloatOrThrow(R.styleable.BaseStepperView_weightValue)
            } catch (e: IllegalArgumentException) {
                0f
            }
            maxWeight = typedArray.getFloat(R.styleable.BaseStepperView_maxWeight, 10f)
            weightIncrement = typedArray.getFloat(R.styleable.BaseStepperView_weightIncrement, 0.25f)
            weightType = typedArray.getString(R.styleable.BaseStepperView_weightType) ?: "lb"
            collapsedWidth = typedArray.getDimensionPixelOffset(
                R.styleable.StepperViewV2_collapsedWidth,
                40.dp.toInt()
            )
            expandedWidth = typedArray.getDimensionPixelOffset(
                R.styleable.StepperViewV2_expandedWidth,
                140.dp.toInt()
            )
            showToastMsg = typedArray.getBoolean(R.styleable.StepperViewV2_showToastMsg, false)
            updateValues()
            typedArray.recycle()

        }
    }

    private fun initViews() {
        binding.clStepper.layoutParams.width = collapsedWidth
        // For moduleType 2 the height also equals collapsedWidth, so the collapsed container is
        // square.
        if (moduleType == 2)
            binding.clStepper.layoutParams.height = collapsedWidth
        binding.clStepper.requestLayout()
        hasBeenInitStepperNeedsResize = true

        // collapsable is set to true in init, so the stepper is focusable.
        isFocusable = collapsable

        binding.ivStepperPlus.addButtonAnnouncement(true)

        binding.ivStepperMinus.addButtonAnnouncement(true)

        // Used only on the madeToOrderProduct path. When canAddItem is false it does not
        // increment; with showToastMsg it tells the listener that the limit was reached.
        val debounceOnClickListener = DebounceOnClickListener { v ->
            if (canAddItem != false) {
                lastPressedButtonId = v.id
                incrementPlusStepper()
            } else if (showToastMsg) {
                listener?.onMtoCartLimitReached()
            }
        }
        binding.ivStepperPlus.setOnClickListener { v ->
            if (madeToOrderProduct) {
                debounceOnClickListener.onClick(v)
            } else {
                lastPressedButtonId = binding.ivStepperPlus.id
                incrementPlusStepper()
            }
        }

        binding.ivStepperMinus.setOnClickListener { v ->
            lastPressedButtonId = v.id

            if (displayType == DISPLAY_TYPE_WEIGHT) {
                if (weight > 0) {
                    // The weight stops at 0f, where the removal announcement fires, for example
                    // 0.5 - 0.25 - 0.25.
                    weight = (weight - weightIncrement).coerceAtLeast(0f)
                    announceForAccessibility(
                        if (weight == 0f) context.getString(R.string.coreui_stepper_view_remove) else weight.toString()
                    )
                }
            } else {
                lastPressedButtonId = v.id
                if (quantity > 0) {
                    quantity--

                    announceForAccessibility(
                        if (quantity == 0) context.getString(R.string.coreui_stepper_view_remove) else quantity.toString()
                    )
                }
            }

            // Runs even when the amount was already zero, so a press at zero still sends the
            // update with no delay.
            updateQuantity()
        }

        // The tap toggles the stepper open and shut; expand and collapse also animate the width
        // and notify the listener.
        binding.clStepper.setOnClickListener {
            if (!isExpanded) {
                expand(true)
            } else {
                collapse(true)
            }
        }
        // TalkBack reads the container as a Button. Its description is rebuilt on each query from
        // the current expanded state, the amount text and stepperFor, with separate string sets
        // for moduleType 1 and for the other module types.
        ViewCompat.setAccessibilityDelegate(
            binding.clStepper,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = Button::class.java.name
                    if (moduleType == 1) {
                        info.contentDescription = context.getString(
                            if (isExpanded) R.string.coreui_stepper_view_update_quantity_expanded else R.string.coreui_stepper_view_update_quantity_collapsed,

                            displayTypeText(), stepperFor
                        )
                    } else {
                        info.contentDescription = context.getString(
                            if (isExpanded) R.string.coreui_stepper_view_update_quantity_expanded_list else R.string.coreui_stepper_view_update_quantity_collapsed_list,

                            displayTypeText(), stepperFor
                        )
                    }
                }
            }
        )
    }

    /**
     * For example, weight 1.5 with weightType "lb" gives "1.5 lb", and quantity 3 gives "3".
     */
    private fun displayTypeText(): String {
        return "${if (displayType == DISPLAY_TYPE_WEIGHT) "$weight $weightType" else quantity.toString()}"
    }

    private fun updateQuantity() {
        // Dropping the pending post merges rapid presses into one call. For example, three taps
        // within a second send a single onAmountUpdate with the final amount.
        apiHandler.removeCallbacksAndMessages(null)
        apiHandler.postDelayed(
            {
                loading = true
                callApi()
            },
            if ((displayType == DISPLAY_TYPE_WEIGHT && weight > 0) || (displayType != DISPLAY_TYPE_WEIGHT && quantity > 0))
                API_DELAY else 0L
        )
    }

    /**
     * Locks both buttons and hides the label behind the progress view until onApiFinished leads to
     * updateStepperView. Both quantity and weight are passed whatever the displayType.
     */
    override fun callApi() {
        binding.stepperProgressView.show()
        binding.tvStepperQuantity.hide()

        setEnable(binding.ivStepperPlus, false)
        setEnable(binding.ivStepperMinus, false)

        listener?.onAmountUpdate(this, quantity, weight)
    }

    /**
     * Same lock as callApi, but it reports the amounts the caller gives and leaves the quantity
     * and weight fields unchanged.
     */
    override fun callApiWithQuantity(quantityToUpdate: Int, weightToUpdate: Float) {
        binding.stepperProgressView.show()
        binding.tvStepperQuantity.hide()

        setEnable(binding.ivStepperPlus, false)
        setEnable(binding.ivStepperMinus, false)

        listener?.onAmountUpdate(this, quantityToUpdate, weightToUpdate)
    }



    override fun onApiFinished() {
        binding.stepperProgressView.hide()

        if (moduleType == 1) {
            binding.ivStepperSuccess.show()
            // Scales the success icon through 1.0, 1.2, 0.9 and back to 1.0 over 1050 ms.
            // Animator.cancel also triggers onAnimationEnd, so updateStepperView still runs if
            // changeSize cancels this pulse.
            successAnimation = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(binding.ivStepperSuccess,View.SCALE_Y,1.0f,1.2f,0.9f,1.0f),
                    ObjectAnimator.ofFloat(binding.ivStepperSuccess,View.SCALE_X,1.0f,1.2f,0.9f,1.0f),
                )
                duration = SUCCESS_ANIM_DURATION
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        updateStepperView()

                    }
                })
                start()
            }
        } else {
            updateStepperView()
        }
    }

    private fun updateStepperView() {
        // In weight mode the plus button is enabled only below maxWeight. In quantity mode it also
        // needs canAddItem to be exactly true. The minus button is always re-enabled.
        setEnable(
            binding.ivStepperPlus,
            if (displayType == DISPLAY_TYPE_WEIGHT) weight < maxWeight else (canAddItem == true && quantity < maxQuantity)
        )
        setEnable(binding.ivStepperMinus, true)
        loading = false

        binding.ivStepperSuccess.hide()
        binding.tvStepperQuantity.show()

        // The stored text is copied and cleared before either branch uses it, so it replaces only
        // this one announcement.
        val pendingText = pendingTalkBackText
        pendingTalkBackText = ""
        // At zero the stepper collapses (collapsable is true), moves focus, and announces the
        // removal: with the cart total for moduleType 1, or as a list removal otherwise.
        if ((displayType == DISPLAY_TYPE_WEIGHT && weight == 0f) || (displayType != DISPLAY_TYPE_WEIGHT && quantity == 0)) {
            if (collapsable) {
                collapse(true)
            }
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            val accText = pendingText.ifEmpty {
                if (moduleType == 1) {
                    context.getString(
                        R.string.coreui_stepper_view_item_removed,
                        total.toString()
                    )
                } else {
                    context.getString(R.string.coreui_stepper_view_item_removed_list)
                }
            }
            announceForAccessibility(accText)
        } else {
            // A nonzero amount is announced as the amount in cart with the total for moduleType 1,
            // or as the amount in list otherwise.
            var accText =
                pendingText.ifEmpty {
                    if (moduleType == 1) {
                        context.getString(
                            R.string.coreui_stepper_view_quantity_in_cart,

                            if (displayType == DISPLAY_TYPE_WEIGHT) weight.toString() else quantity.toString(),
                            total.toString()
                        )
                    } else {
                        context.getString(
                            R.string.coreui_stepper_view_quantity_in_list,

                            if (displayType == DISPLAY_TYPE_WEIGHT) weight.toString() else quantity.toString()
                        )
                    }
                }
            announceForAccessibility(accText)
        }
    }

    override fun updateValues(outsideTouch: Boolean) {
        // The minus icon becomes a trash can when the next press would reach zero. For example,
        // quantity 1, or weight 0.25 with an increment of 0.25.
        if ((displayType == DISPLAY_TYPE_WEIGHT && weight <= weightIncrement) || (displayType != DISPLAY_TYPE_WEIGHT && quantity <= 1)) {
            binding.ivStepperMinus.setImageResource(R.drawable.core_ui_ic_trash)
        } else {
            binding.ivStepperMinus.setImageResource(R.drawable.ic_coreui_remove)
        }

        // Weight uses exact equality with maxWeight; this holds because incrementPlusStepper
        // clamps to maxWeight itself.
        setEnable(
            binding.ivStepperPlus,
            (canAddItem != false) && (displayType != DISPLAY_TYPE_WEIGHT || weight != maxWeight) &&
                    (displayType == DISPLAY_TYPE_WEIGHT || quantity != maxQuantity)
        )

        // The label changes only while the amount is above zero, so at zero it keeps its previous
        // text.
        if (displayType == DISPLAY_TYPE_WEIGHT) {
            if (weight > 0) {
                binding.tvStepperQuantity.text = context.getString(
                    R.string.coreui_stepper_view_lbs_vs_each_amount,
                    weight.toString(),  weightType
                )
            }
        } else {
            if (quantity > 0)
                binding.tvStepperQuantity.text = quantity.toString()
        }

        // For example, quantity 10 with maxQuantity 10 gives "10 max", and weight 2.5 below the
        // maximum gives "2.5".
        val maxText =
            if (displayType == DISPLAY_TYPE_WEIGHT) if (weight == maxWeight) "$weight max" else "$weight" else if (quantity == maxQuantity) "$quantity max" else "$quantity"

        binding.ivStepperPlus.contentDescription = if (moduleType == 1) context.getString(
            R.string.coreui_stepper_view_increase_quantity,
            maxText, stepperFor
        ) else context.getString(
            R.string.coreui_stepper_view_increase_quantity_list,
            maxText, stepperFor
        )

        // Describes the minus button as decrease while a press leaves the amount above zero, and
        // as remove otherwise.
        binding.ivStepperMinus.contentDescription = if (moduleType == 1) context.getString(
            if ((displayType == DISPLAY_TYPE_WEIGHT && weight > weightIncrement) || (displayType != DISPLAY_TYPE_WEIGHT && quantity > 1)) R.string.coreui_stepper_view_decrease_quantity else R.string.coreui_stepper_view_remove_item,
            maxText, stepperFor
        ) else context.getString(
            if ((displayType == DISPLAY_TYPE_WEIGHT && weight > weightIncrement) || (displayType != DISPLAY_TYPE_WEIGHT && quantity > 1)) R.string.coreui_stepper_view_decrease_quantity_list else R.string.coreui_stepper_view_remove_item_list,
            maxText, stepperFor
        )
    }

    fun expand(animate: Boolean) {
        // The flag changes after changeSize, so a non-animated expand runs onApiFinished while
        // isExpanded is still false.
        changeSize(binding.clStepper, true, animate)
        isExpanded = true

        announceForAccessibility(
            context.getString(
                R.string.coreui_stepper_view_item_expanded,
                stepperFor
            )
        )
        listener?.onStepperVisibilityChange(true)
    }

    fun collapse(animate: Boolean) {
        // The flag is cleared first, so detectOutsideTouch and the accessibility delegate already
        // report the collapsed state while the resize runs.
        isExpanded = false
        changeSize(binding.clStepper, false, animate)

        announceForAccessibility(
            context.getString(
                R.string.coreui_stepper_view_item_collapsed,
                stepperFor
            )
        )
        listener?.onStepperVisibilityChange(false)
    }

    fun dismiss() {
        // Collapses only when expanded, so outside touches on a collapsed stepper do nothing.
        if (isExpanded) {
            collapse(true)
        }
    }

    override fun onOutsideTouch() {
        dismiss()
    }

    val isStepperExpanded: Boolean
        get() = isExpanded

    private fun changeSize(view: View, isExpand: Boolean, isAnimate: Boolean) {
        var endWidth = if (isExpand) expandedWidth else collapsedWidth

        // The non-animated path cancels both animations, sets the width directly and applies the
        // button state at once. An expand also hides the label and reruns onApiFinished, so the
        // pulse and the announcement happen again.
        if (!isAnimate) {
            successAnimation?.cancel()
            scaleAnimation?.cancel()
            view.layoutParams.width = endWidth
            changeStepperState(isExpand)
            if (isExpand) {
                binding.tvStepperQuantity.hide()
                onApiFinished()
            }
        } else {
            // A running resize is cancelled before the next one is built.
            scaleAnimation?.cancel()
            // Starts from view.width, the width from the last layout pass, and writes each frame
            // into layoutParams.
            scaleAnimation = ValueAnimator.ofInt(view.width, endWidth).apply {
                duration = SCALE_ANIM_DURATION
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    view.layoutParams.width = it.animatedValue as Int
                    view.requestLayout()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Also runs after a cancel, because Animator.cancel calls onAnimationEnd.
                        // A cancelled resize therefore still applies its target button state.
                        changeStepperState(isExpand)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        // On cancel the width jumps straight to this animation's target.
                        view.layoutParams.width = endWidth
                        view.requestLayout()
                    }
                })
            }
            scaleAnimation?.start()
        }
    }

    /**
     * The parameter shadows the field and does not change it. Buttons are shown, clickable and
     * visible to accessibility only for true.
     */
    fun changeStepperState(isExpanded: Boolean) {
        binding.ivStepperMinus.setVisible(isExpanded)
        binding.ivStepperPlus.setVisible(isExpanded)

        val importantForAccessibility =
            if (isExpanded) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO

        binding.ivStepperPlus.isClickable = isExpanded
        binding.ivStepperPlus.importantForAccessibility = importantForAccessibility
        binding.ivStepperMinus.isClickable = isExpanded
        binding.ivStepperMinus.importantForAccessibility = importantForAccessibility

        binding.clStepper.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Chooses the container background from the current isExpanded flag.
     */
    fun updateStepperColor() {
        if (isExpanded) {
            binding.clStepper.setBackgroundResource(R.drawable.core_ui_uma_stepper_view_bg)
        } else {
            binding.clStepper.setBackgroundResource(R.drawable.core_ui_uma_stepper_new_disabled_background)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if ((displayType == DISPLAY_TYPE_WEIGHT && weight <= weightIncrement) || (displayType != DISPLAY_TYPE_WEIGHT && quantity <= 1) && successAnimation != null)
            successAnimation?.cancel()
        // Cancelling snaps the width to the resize target and applies its button state through the
        // listeners above.
        scaleAnimation?.cancel()
    }

    override fun detectOutsideTouch(): Boolean {
        // True only while expanded and collapsable.
        return isExpanded && collapsable
    }

    private fun isEnable(view: AppCompatImageView) = view.isEnabled

    private fun setEnable(view: AppCompatImageView, value: Boolean) {
        // With showToastMsg the button stays enabled even when value is false, so clicks still
        // reach the plus listener's limit branch. The tint shows primaryColor or disabledColor
        // according to value alone.
        view.isEnabled = showToastMsg || value
        view.imageTintList =
            if (value) ColorStateList.valueOf(primaryColor) else ColorStateList.valueOf(
                disabledColor
            )
    }

    private fun incrementPlusStepper() {
        if (displayType == DISPLAY_TYPE_WEIGHT) {
            if (weight < maxWeight) {
                // The increment is clamped so the weight lands exactly on maxWeight. For example,
                // 9.9 + 0.25 = 10.15 is not below 10, so the weight becomes 10.0 and is announced
                // as "10.0 max".
                weight = if (weight + weightIncrement < maxWeight) {
                    weight + weightIncrement
                } else {
                    maxWeight
                }

                announceForAccessibility(if (weight == maxWeight) "$weight max" else weight.toString())
            }
        } else {
            if (quantity < maxQuantity) {
                quantity++
                announceForAccessibility(if (quantity == maxQuantity) "$quantity max" else quantity.toString())
            }
        }

        // Called even when the amount is already at its maximum, so the debounce timer restarts.
        updateQuantity()
    }

    /**
     * Keeps the text for this stepper's next announcement, where it replaces the built-in one.
     */
    override fun onApiFinishedTalkBack(accessibilityTextNew: String) {
        // updateStepperView reads it and clears it, so it affects one announcement only.
        pendingTalkBackText = accessibilityTextNew
    }
}
